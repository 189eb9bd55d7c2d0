/*
 * Holds one app package entry as a Realm-stored object that Gson fills from JSON keys prefixed
 * apppackage_ and that Android can pass between components as a Parcel. Each public getter and
 * setter goes through a realmGet$ or realmSet$ accessor rather than the field, so a Realm proxy
 * subclass that overrides those accessors serves its values instead of the plain fields. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order; bundle is
 * not part of that sequence, so a copy rebuilt from a Parcel has a null bundle.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.ConfigRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import com.google.gson.annotations.SerializedName;

public class AppPackage extends RealmObject implements Parcelable, ConfigRealmProxyInterface {

    /**
     * Android looks up this public static CREATOR to rebuild instances; createFromParcel delegates
     * to the protected Parcel constructor, and newArray supplies typed arrays of the requested
     * size.
     */
    public static final Creator<AppPackage> CREATOR = new Creator<AppPackage>() {
        @Override
        public AppPackage createFromParcel(Parcel in) {
            return new AppPackage(in);
        }

        @Override
        public AppPackage[] newArray(int size) {
            return new AppPackage[size];
        }
    };
    @SerializedName("apppackage_id")
    private int id;

    @SerializedName("apppackage_package")
    private String packageName;

    @SerializedName("apppackage_label")
    private String label;

    @SerializedName("apppackage_type")
    private String type;

    @SerializedName("apppackage_url")
    private String url;

    @SerializedName("apppackage_method")
    private String method;

    @SerializedName("apppackage_tabletaccess")
    private boolean tabletAccess;

    @SerializedName("apppackage_default")
    private boolean defaultPackage;

    private String category;

    @SerializedName("application_token")
    private String applicationToken;

    /**
     * Nested key-value list kept by Realm and filled from JSON, but never written to or read from
     * a Parcel.
     */
    @SerializedName("apppackage_bundle")
    private RealmList<KeyValuePair> bundle;

    /**
     * Local switch read by isEnabled and changed by setEnabled; it travels through the Parcel as
     * the last byte.
     */
    private boolean enabled;

    public AppPackage() {
        // Realm proxies attach their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel carries no
     * field names; moving or adding a read on one side only shifts every later value. The proxy
     * check comes first, as in the no-argument constructor.
     */
    protected AppPackage(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$packageName(in.readString());
        realmSet$label(in.readString());
        realmSet$type(in.readString());
        realmSet$url(in.readString());
        realmSet$method(in.readString());
        // Each boolean travels as one byte; any nonzero byte reads back as true, so the 1 written
        // for true and 0 for false round-trip.
        realmSet$tabletAccess(in.readByte() != 0);
        realmSet$defaultPackage(in.readByte() != 0);
        realmSet$category(in.readString());
        realmSet$applicationToken(in.readString());
        realmSet$enabled(in.readByte() != 0);
    }

    public int getId() {
        return realmGet$id();
    }

    public String getPackageName() {
        return realmGet$packageName();
    }

    public String getLabel() {
        return realmGet$label();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public boolean isTabletAccess() {
        return realmGet$tabletAccess();
    }

    public boolean isDefaultPackage() {
        return realmGet$defaultPackage();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    /** Takes the raw apppackage_domains string of the menu answer as this package's category. */
    public void updateCategory(String domains) {
        // Stores the string exactly as given, with no parsing or splitting, replacing any earlier
        // category.
        setCategory(domains);
    }

    public String getApplicationToken() {
        return realmGet$applicationToken();
    }

    public RealmList<KeyValuePair> getBundle() {
        return realmGet$bundle();
    }

    public String getType() {
        return realmGet$type();
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    /**
     * Accessors from here on read and write the plain fields; they are the overridable layer that
     * the public getters and setters above call.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$packageName() {
        return packageName;
    }

    @Override
    public void realmSet$packageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$method() {
        return method;
    }

    @Override
    public void realmSet$method(String method) {
        this.method = method;
    }

    @Override
    public boolean realmGet$tabletAccess() {
        return tabletAccess;
    }

    @Override
    public void realmSet$tabletAccess(boolean tabletAccess) {
        this.tabletAccess = tabletAccess;
    }

    @Override
    public boolean realmGet$defaultPackage() {
        return defaultPackage;
    }

    @Override
    public void realmSet$defaultPackage(boolean defaultPackage) {
        this.defaultPackage = defaultPackage;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public String realmGet$applicationToken() {
        return applicationToken;
    }

    @Override
    public void realmSet$applicationToken(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    @Override
    public RealmList realmGet$bundle() {
        return bundle;
    }

    @Override
    public void realmSet$bundle(RealmList<KeyValuePair> bundle) {
        this.bundle = bundle;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Writes id, five strings, two flag bytes, category, token and the enabled byte, matching the
     * read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$packageName());
        dest.writeString(realmGet$label());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$url());
        dest.writeString(realmGet$method());
        dest.writeByte((byte) (realmGet$tabletAccess() ? 1 : 0));
        dest.writeByte((byte) (realmGet$defaultPackage() ? 1 : 0));
        dest.writeString(realmGet$category());
        dest.writeString(realmGet$applicationToken());
        dest.writeByte((byte) (realmGet$enabled() ? 1 : 0));
    }
}
