package app.media.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Label and value pairs that a viewer shows beside a media item, in the order they were added.
 */
public class MediaExtras implements Parcelable {
    private final ArrayList<String> labels = new ArrayList<>();
    private final ArrayList<String> values = new ArrayList<>();

    public MediaExtras() {
    }

    protected MediaExtras(Parcel in) {
        in.readStringList(labels);
        in.readStringList(values);
    }

    public MediaExtras addPair(String label, String value) {
        labels.add(label);
        values.add(value);
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(labels);
        dest.writeStringList(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaExtras> CREATOR = new Creator<MediaExtras>() {
        @Override
        public MediaExtras createFromParcel(Parcel in) {
            return new MediaExtras(in);
        }

        @Override
        public MediaExtras[] newArray(int size) {
            return new MediaExtras[size];
        }
    };
}
