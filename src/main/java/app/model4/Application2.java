package app.model4;


import io.realm.ItemRealmProxyInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Application2RealmProxyInterface;

public class Application2 extends RealmObject implements Parcelable, Application2RealmProxyInterface, ItemRealmProxyInterface {

    /**
     * Gson maps by these key strings, so renaming a Java field keeps the mapping but changing a
     * key string does not.
     */
    @SerializedName("app_id")
    private int id;

    @SerializedName("app_name")
    private String name;

    @SerializedName("app_alias")
    private String alias;

    @SerializedName("app_summary_type")
    private int summaryType;

    @SerializedName("datasource_id")
    private int dataSourceId;

    @SerializedName("app_icon")
    private String icon;

    private String iconPath;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("app_package")
    private String appPackage;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("app_url")
    private String appUrl;

    @SerializedName("app_vendor")
    private String appVendor;

    @SerializedName("app_vendor_urls")
    private String appVendorUrls;

    @SerializedName("app_vendor_email")
    private String appVendorEmail;

    @SerializedName("app_vendor_helper_url")
    private String appVendorHelperUrl;

    @SerializedName("app_tutorial_url")
    private String appTutorialUrl;

    @SerializedName("app_key")
    private String appKey;

    @SerializedName("app_description")
    private String description;

    @SerializedName("app_enabled")
    private boolean enabled;

    @SerializedName("app_build_number")
    private int buildNumber;

    @SerializedName("app_hidden")
    private boolean hidden;

    @SerializedName("app_pinned")
    private boolean pinned;

    @SerializedName("app_packages")
    private RealmList<AppPackage> packages;

    @SerializedName("app_height")
    private int height;

    @SerializedName("app_width")
    private int width;

    @SerializedName("app_icondata")
    private IconData iconData;

    private int sortOrder;

    private Boolean flag;

    private RealmResults<MenuGroup> menuGroupLinks;

    @SerializedName("app_datasource")
    private RealmList<DataSource> dataSources;

    @SerializedName("app_menus")
    private RealmList<ApplicationMenu> menus;

    @SerializedName("app_color")
    private String color;

    @SerializedName("app_credentialverification")
    private boolean credentialVerification;

    private String notes;

    public Application2() {
        // Starts with no menu group links; the Parcel constructor clears them the same way before
        // reading.
        setMenuGroupLinks(null);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format. The Parcel constructor reads the same 27 values in this
        // exact order, so adding, removing or moving a field means changing both methods together,
        // or every later value lands in the wrong field.
        dest.writeInt(realmGet$id());
        dest.writeString(p6());
        dest.writeString(V5());
        dest.writeInt(Q0());
        // dataSourceId is parceled but has no public getter; j1 is its only read.
        dest.writeInt(j1());
        dest.writeString(m1());
        dest.writeString(F6());
        dest.writeString(k1());
        dest.writeString(U4());
        dest.writeString(m2());
        dest.writeString(L2());
        dest.writeString(T6());
        dest.writeString(D4());
        dest.writeString(h3());
        dest.writeString(S3());
        dest.writeString(O7());
        dest.writeString(E6());
        dest.writeString(g0());
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte) (E0() ? 0x01 : 0x00));
        dest.writeInt(f5());
        dest.writeByte((byte) (d6() ? 0x01 : 0x00));
        dest.writeByte((byte) (F4() ? 0x01 : 0x00));
        dest.writeInt(X5());
        dest.writeInt(T4());
        dest.writeInt(L());
        dest.writeByte((byte) (X() ? 0x01 : 0x00));
        // notes is the last value. packages, iconData, flag, dataSources, menus and color are not
        // written, so an instance rebuilt from a parcel has them null.
        dest.writeString(O2());
    }

    protected Application2(Parcel in) {
        setMenuGroupLinks(null);
        // Reads mirror writeToParcel one for one: ints with readInt, strings with readString,
        // booleans as a byte compared with zero.
        setId(in.readInt());
        setName(in.readString());
        g4(in.readString());
        x0(in.readInt());
        X0(in.readInt());
        f3(in.readString());
        C4(in.readString());
        n5(in.readString());
        B2(in.readString());
        g7(in.readString());
        i3(in.readString());
        M5(in.readString());
        i0(in.readString());
        o5(in.readString());
        H1(in.readString());
        U3(in.readString());
        z0(in.readString());
        E5(in.readString());
        // The four booleans are the only byte-encoded values, at positions 19, 21, 22 and 26 of
        // the sequence.
        a4(in.readByte() != 0x00);
        D1(in.readInt());
        y0(in.readByte() != 0x00);
        P1(in.readByte() != 0x00);
        e5(in.readInt());
        N7(in.readInt());
        k(in.readInt());
        c4(in.readByte() != 0x00);
        q1(in.readString());
    }

    /**
     * Creator required by the Parcelable contract; each instance is rebuilt through the protected
     * Parcel constructor.
     */
    public static final Creator<Application2> CREATOR = new Creator<Application2>() {
        @Override
        public Application2 createFromParcel(Parcel in) {
            return new Application2(in);
        }

        @Override
        public Application2[] newArray(int size) {
            return new Application2[size];
        }
    };

    /**
     * Setter&Getter
     */

    public void setId(int id) {realmSet$id(id);}

    /**
     * Public accessors delegate to the Application2RealmProxyInterface methods below, which hold the direct field reads and
     * writes. flag and iconData are the exceptions and use their fields directly.
     */
    public int getId() {return realmGet$id();}

    public void setName(String name) {q0(name);}

    public String getName() {return p6();}

    public String getAlias() {return V5();}

    public void setIcon(String icon) {f3(icon);}

    public String getIcon() {return m1();}

    public void setAppType(String type) {n5(type);}

    public String getAppType() {return k1();}

    public void setAppPackage(String appPackage) {B2(appPackage);}

    public String getAppVersion() {return m2();}

    public String getAppUrl() {return L2();}

    public String getAppVendor() {return T6();}

    public String getAppVendorUrls() {return D4();}

    public String getAppKey() {return E6();}

    public String getDescription() {return g0();}

    public void setEnabled(boolean enabled) {a4(enabled);}

    public boolean isEnabled() {return E0();}

    public void setHidden(boolean hidden) {y0(hidden);}

    public boolean isHidden() {return d6();}

    public void setPinned(boolean pinned) {P1(pinned);}

    public void setHeight(int height) {e5(height);}

    public int getHeight() {return X5();}

    public void setWidth(int width) {N7(width);}

    public int getWidth() {return T4();}

    public void setSortOrder(int order) {k(order);}

    public boolean isCredentialVerification() {return X();}

    /**
     * flag is a boxed Boolean and may be null, including after unparceling; unboxing a null into a
     * boolean throws.
     */
    public Boolean getFlag() {return flag;}

    public void setFlag(Boolean flag) {this.flag = flag;}

    public IconData getIconData() {return iconData;}

    public String getIconPath() {return F6();}

    public void setIconPath(String path) {C4(path);}

    public RealmList<AppPackage> getPackages() {return S7();}

    public void setDataSources(RealmList<DataSource> dataSources) {d1(dataSources);}

    public RealmList<DataSource> getDataSources() {return K3();}

    public void setMenuGroupLinks(RealmResults menuGroups) {
        this.menuGroupLinks = menuGroups;
    }



    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String p6() {
        return this.name;
    }

    @Override
    public String V5() {
        return this.alias;
    }

    @Override
    public int Q0() {
        return this.summaryType;
    }

    @Override
    public int j1() {
        return this.dataSourceId;
    }

    @Override
    public String m1() {
        return this.icon;
    }

    @Override
    public String k1() {
        return this.appType;
    }

    @Override
    public String U4() {
        return this.appPackage;
    }

    @Override
    public String m2() {
        return this.appVersion;
    }

    @Override
    public String L2() {
        return this.appUrl;
    }

    @Override
    public String T6() {
        return this.appVendor;
    }

    @Override
    public String D4() {
        return this.appVendorUrls;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void q0(String name) {
        this.name = name;
    }

    @Override
    public void g4(String alias) {
        this.alias = alias;
    }

    @Override
    public void x0(int type) {
        this.summaryType = type;
    }

    @Override
    public void X0(int datasourceId) {
        this.dataSourceId = datasourceId;
    }

    @Override
    public void f3(String icon) {
        this.icon = icon;
    }

    @Override
    public void n5(String type) {
        this.appType = type;
    }

    @Override
    public void B2(String appPackage) {
        this.appPackage = appPackage;
    }

    @Override
    public void g7(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void i3(String appUrl) {
        this.appUrl = appUrl;
    }

    @Override
    public void M5(String vendor) {
        this.appVendor = vendor;
    }

    @Override
    public void i0(String vendorUrl) {
        this.appVendorUrls = vendorUrl;
    }

    @Override
    public void o5(String email) {
        this.appVendorEmail = email;
    }

    @Override
    public String h3() {
        return this.appVendorEmail;
    }

    @Override
    public void H1(String appVendorHelperUrl) {
        this.appVendorHelperUrl = appVendorHelperUrl;
    }

    @Override
    public String S3() {
        return this.appVendorHelperUrl;
    }

    @Override
    public void U3(String tutorialUrl) {
        this.appTutorialUrl = tutorialUrl;
    }

    @Override
    public String O7() {
        return this.appTutorialUrl;
    }

    @Override
    public void z0(String key) {
        this.appKey = key;
    }

    @Override
    public String E6() {
        return this.appKey;
    }

    @Override
    public void E5(String description) {
        this.description = description;
    }

    @Override
    public String g0() {
        return this.description;
    }

    @Override
    public void a4(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean E0() {
        return this.enabled;
    }

    @Override
    public void D1(int buildNumber) {
        this.buildNumber = buildNumber;
    }

    @Override
    public int f5() {
        return this.buildNumber;
    }

    @Override
    public void y0(boolean isHidden) {
        this.hidden = isHidden;
    }

    @Override
    public boolean d6() {
        return this.hidden;
    }

    @Override
    public void P1(boolean isPinned) {
        this.pinned = isPinned;
    }

    @Override
    public boolean F4() {
        return this.pinned;
    }

    @Override
    public void C4(String iconPath) {
        this.iconPath = iconPath;
    }

    @Override
    public String F6() {
        return this.iconPath;
    }

    @Override
    public int L() {
        return sortOrder;
    }

    @Override
    public void k(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void c4(boolean credentialVerification) {
        this.credentialVerification = credentialVerification;
    }

    @Override
    public boolean X() {
        return credentialVerification;
    }

    @Override
    public void q1(String notes) {
        this.notes = notes;
    }

    @Override
    public String O2() {
        return notes;
    }

    @Override
    public void I2(RealmList<AppPackage> packages) {
        this.packages = packages;
    }

    @Override
    public RealmList S7() {
        return packages;
    }

    @Override
    public void d1(RealmList<DataSource> dataSources) {
        this.dataSources = dataSources;
    }

    @Override
    public int X5() {
        return this.height;
    }

    @Override
    public RealmList K3() {
        return dataSources;
    }

    @Override
    public void k0(RealmList<ApplicationMenu> menus) {
        this.menus = menus;
    }

    @Override
    public void e5(int height) {
        this.height = height;
    }

    @Override
    public void N7(int width) {
        this.width = width;
    }

    @Override
    public int T4() {
        return this.width;
    }

    @Override
    public RealmList V() {
        return menus;
    }
}
