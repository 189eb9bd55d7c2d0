/*
 * Models one application menu entry as a Realm object that Gson fills from applicationmenu_* keys
 * and that Android passes between components as a Parcelable. key, code, menuName and param are
 * read through w6, l6, L4 and x7 and written through k4, E7, s5 and L3. iconUrl, label, bgColor
 * and count are read and written directly. writeToParcel and the Parcel constructor move the same
 * eight strings in the same order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.AppsMenuRealmProxyInterface;

import java.util.ArrayList;

public class ApplicationMenu extends RealmObject implements Parcelable, AppsMenuRealmProxyInterface {

    @SerializedName("applicationmenu_key")    private String key;
    @SerializedName("applicationmenu_code")   private String code;
    @SerializedName("applicationmenu_name")   private String menuName;
    @SerializedName("applicationmenu_param")  private String param;
    @SerializedName("applicationmenu_iconurl") private String iconUrl;

    @SerializedName("applicationmenu_label")   private String label;
    @SerializedName("applicationmenu_bgcolor")  private String bgColor;
    @SerializedName("applicationmenu_count")    private String count;

    /**
     * Filled from JSON only. It is not written to the parcel, so it is null after unparceling.
     */
    @SerializedName("application_properties")   private ArrayList<Object> properties;


    /**
     * No-argument constructor, used by Realm and by Gson; all fields start null.
     */
    public ApplicationMenu() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in the order key, code, menuName, param, iconUrl, label, bgColor, count.
     * The Parcel constructor must read them in this same order, or values land in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(w6());
        dest.writeString(l6());
        dest.writeString(L4());
        dest.writeString(x7());
        dest.writeString(iconUrl);

        dest.writeString(label);
        dest.writeString(bgColor);
        dest.writeString(count);

    }

    /**
     * Reads the eight strings in write order. The first four go through the setter methods and the
     * rest go straight into their fields.
     */
    protected ApplicationMenu(Parcel in) {
        k4(in.readString());
        E7(in.readString());
        s5(in.readString());
        L3(in.readString());
        iconUrl =in.readString();

        label =in.readString();
        bgColor =in.readString();
        count =in.readString();
    }

    public static final Creator<ApplicationMenu> CREATOR = new Creator<ApplicationMenu>() {
        @Override
        public ApplicationMenu createFromParcel(Parcel in) {
            return new ApplicationMenu(in);
        }

        @Override
        public ApplicationMenu[] newArray(int size) {
            return new ApplicationMenu[size];
        }
    };


    @Override
    public String w6() {
        return key;
    }

    @Override
    public String l6() {
        return this.code;
    }

    @Override
    public String L4() {
        return menuName;
    }

    @Override
    public String x7() {
        return this.param;
    }


    @Override
    public void k4(String key) {
        this.key = key;
    }

    @Override
    public void E7(String code) {
        this.code = code;
    }

    @Override
    public void s5(String name) {
        this.menuName = name;
    }

    @Override
    public void L3(String param) {
        this.param = param;
    }
}
