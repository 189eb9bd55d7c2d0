package app.media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One image handed to a viewer: its uri, the id it is cached under, whether it is a 360 panorama,
 * and the extras shown beside it.
 */
public class MediaItem implements Parcelable {
    private final Uri uri;
    private final String cacheId;
    private final boolean panorama;
    private MediaExtras extras;

    public MediaItem(Uri uri, String cacheId, boolean panorama) {
        this.uri = uri;
        this.cacheId = cacheId;
        this.panorama = panorama;
    }

    protected MediaItem(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        cacheId = in.readString();
        panorama = in.readInt() != 0;
        extras = in.readParcelable(MediaExtras.class.getClassLoader());
    }

    /**
     * Pairs each uri with the id at the same index; a uri without an id gets a null id.
     */
    public static List<MediaItem> createWithUris(List<Uri> uris, List<String> ids, boolean panorama) {
        List<MediaItem> items = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            items.add(new MediaItem(uris.get(i), i < ids.size() ? ids.get(i) : null, panorama));
        }
        return items;
    }

    public Uri getUri() {
        return uri;
    }

    public void setExtras(MediaExtras extras) {
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(cacheId);
        dest.writeInt(panorama ? 1 : 0);
        dest.writeParcelable(extras, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
