/*
 * Holds one application entry as a Realm object that Gson fills from the JSON keys named in
 * @SerializedName and that Android can pass between components as a Parcelable. The public getters
 * and setters route through realmGet$/realmSet$ methods, and those methods read and write the
 * fields. Several of these pairs carry names unlike their fields: iconPath sits behind
 * appIconDark, sortOrder behind menuGroupId and notes behind credentialType. writeToParcel and the
 * Parcel constructor move the same 27 scalar and string values in the same order. The list, icon
 * data, flag, color and menu group link fields are not part of the parcel.
 */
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

    /**
     * packages, dataSources and menus are RealmList relations filled only from JSON. None of the
     * three is written to the parcel, so a copy rebuilt from a parcel has them null.
     */
    @SerializedName("app_packages")
    private RealmList<AppPackage> packages;

    @SerializedName("app_height")
    private int height;

    @SerializedName("app_width")
    private int width;

    /**
     * Read straight from the field by getIconData. It is not part of the parcel, so it is null
     * after unparceling.
     */
    @SerializedName("app_icondata")
    private IconData iconData;

    /**
     * Written by setSortOrder through realmSet$menuGroupId and read back only through
     * realmGet$menuGroupId. The parcel carries it as the 25th value.
     */
    private int sortOrder;

    /**
     * A boxed Boolean, so it has three states: null (never set, and always after unparceling),
     * true or false. Callers that unbox getFlag() must handle null.
     */
    private Boolean flag;

    private RealmResults<MenuGroup> menuGroupLinks;

    @SerializedName("app_datasource")
    private RealmList<DataSource> dataSources;

    @SerializedName("app_menus")
    private RealmList<ApplicationMenu> menus;

    /**
     * Filled from JSON only. It is not among the parceled values, so it is null on a copy rebuilt
     * from a parcel.
     */
    @SerializedName("app_color")
    private String color;

    @SerializedName("app_credentialverification")
    private boolean credentialVerification;

    private String notes;

    /**
     * No-argument constructor, used by Realm and by Gson. It only clears menuGroupLinks, so every
     * other field starts at its Java default: 0, false or null.
     */
    public Application2() {
        setMenuGroupLinks(null);
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors; every value written below is
        // a number, byte or string.
        return 0;
    }

    /**
     * Writes 27 values in a fixed order, and the Parcel constructor reads them back one for one.
     * Adding, removing or reordering a write without the same change there shifts every later
     * read. For example, a string would then be read where an int was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$appName());
        dest.writeString(realmGet$appAlias());
        dest.writeInt(realmGet$appSummaryType());
        // dataSourceId is parceled but has no public getter; realmGet$appDataSourceId is its only read.
        dest.writeInt(realmGet$appDataSourceId());
        dest.writeString(realmGet$appIcon());
        dest.writeString(realmGet$appIconDark());
        dest.writeString(realmGet$appType());
        dest.writeString(realmGet$appPackage());
        dest.writeString(realmGet$appVersion());
        dest.writeString(realmGet$appUrl());
        dest.writeString(realmGet$appVendor());
        dest.writeString(realmGet$appVendorUrls());
        dest.writeString(realmGet$appVendorEmail());
        dest.writeString(realmGet$appVendorHelperUrl());
        dest.writeString(realmGet$appTutorialUrl());
        dest.writeString(realmGet$appKey());
        dest.writeString(realmGet$appDescription());
        // Each boolean takes one byte: true becomes 0x01 and false becomes 0x00. The reader treats
        // any nonzero byte as true, so pinned=true round-trips as 0x01, then 0x01 != 0x00, then
        // true.
        dest.writeByte((byte) (realmGet$appEnabled() ? 0x01 : 0x00));
        dest.writeInt(realmGet$buildNumber());
        dest.writeByte((byte) (realmGet$isHidden() ? 0x01 : 0x00));
        dest.writeByte((byte) (realmGet$isPinned() ? 0x01 : 0x00));
        dest.writeInt(realmGet$appHeight());
        dest.writeInt(realmGet$appWidth());
        // sortOrder travels through the menuGroupId accessor pair as the 25th value.
        dest.writeInt(realmGet$menuGroupId());
        dest.writeByte((byte) (realmGet$credentialVerification() ? 0x01 : 0x00));
        // notes travels through the credentialType accessor pair as the last value.
        dest.writeString(realmGet$credentialType());
    }

    /**
     * Reads values exactly in write order. For example, the fifth value is readInt into
     * dataSourceId because the fifth write is realmGet$appDataSourceId. Anything not in the parcel
     * stays null or default: packages, dataSources, menus, iconData, flag and color.
     */
    protected Application2(Parcel in) {
        setMenuGroupLinks(null);
        // setId and setName end in the same realmSet$ methods that the following lines call
        // directly, so mixing the two styles changes nothing.
        setId(in.readInt());
        setName(in.readString());
        realmSet$appAlias(in.readString());
        realmSet$appSummaryType(in.readInt());
        realmSet$appDataSourceId(in.readInt());
        realmSet$appIcon(in.readString());
        realmSet$appIconDark(in.readString());
        realmSet$appType(in.readString());
        realmSet$appPackage(in.readString());
        realmSet$appVersion(in.readString());
        realmSet$appUrl(in.readString());
        realmSet$appVendor(in.readString());
        realmSet$appVendorUrls(in.readString());
        realmSet$appVendorEmail(in.readString());
        realmSet$appVendorHelperUrl(in.readString());
        realmSet$appTutorialUrl(in.readString());
        realmSet$appKey(in.readString());
        realmSet$appDescription(in.readString());
        // A 0x01 written for true reads back as true and 0x00 as false. The same rule applies to
        // hidden, pinned and credentialVerification below.
        realmSet$appEnabled(in.readByte() != 0x00);
        realmSet$buildNumber(in.readInt());
        realmSet$isHidden(in.readByte() != 0x00);
        realmSet$isPinned(in.readByte() != 0x00);
        realmSet$appHeight(in.readInt());
        realmSet$appWidth(in.readInt());
        realmSet$menuGroupId(in.readInt());
        realmSet$credentialVerification(in.readByte() != 0x00);
        realmSet$credentialType(in.readString());
    }

    /**
     * Android looks up this public static CREATOR to rebuild Application2 objects from a parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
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

    public void setName(String name) {realmSet$appName(name);}

    public String getName() {return realmGet$appName();}

    public String getAlias() {return realmGet$appAlias();}

    public void setIcon(String icon) {realmSet$appIcon(icon);}

    public String getIcon() {return realmGet$appIcon();}

    public void setAppType(String type) {realmSet$appType(type);}

    public String getAppType() {return realmGet$appType();}

    public void setAppPackage(String appPackage) {realmSet$appPackage(appPackage);}

    public String getAppVersion() {return realmGet$appVersion();}

    public String getAppUrl() {return realmGet$appUrl();}

    public String getAppVendor() {return realmGet$appVendor();}

    public String getAppVendorUrls() {return realmGet$appVendorUrls();}

    public String getAppKey() {return realmGet$appKey();}

    public String getDescription() {return realmGet$appDescription();}

    public void setEnabled(boolean enabled) {realmSet$appEnabled(enabled);}

    public boolean isEnabled() {return realmGet$appEnabled();}

    public void setHidden(boolean hidden) {realmSet$isHidden(hidden);}

    public boolean isHidden() {return realmGet$isHidden();}

    public void setPinned(boolean pinned) {realmSet$isPinned(pinned);}

    public void setHeight(int height) {realmSet$appHeight(height);}

    public int getHeight() {return realmGet$appHeight();}

    public void setWidth(int width) {realmSet$appWidth(width);}

    public int getWidth() {return realmGet$appWidth();}

    /**
     * Stores order in sortOrder through realmSet$menuGroupId, the same value that writeToParcel
     * reads through realmGet$menuGroupId.
     */
    public void setSortOrder(int order) {realmSet$menuGroupId(order);}

    public boolean isCredentialVerification() {return realmGet$credentialVerification();}

    /**
     * Returns the boxed field as it is, so the result is null until setFlag is called.
     */
    public Boolean getFlag() {return flag;}

    public void setFlag(Boolean flag) {this.flag = flag;}

    public IconData getIconData() {return iconData;}

    /**
     * getIconPath and setIconPath are the public route to iconPath, through the appIconDark
     * accessor pair.
     */
    public String getIconPath() {return realmGet$appIconDark();}

    public void setIconPath(String path) {realmSet$appIconDark(path);}

    public RealmList<AppPackage> getPackages() {return realmGet$appPackages();}

    public void setDataSources(RealmList<DataSource> dataSources) {realmSet$appDataSource(dataSources);}

    public RealmList<DataSource> getDataSources() {return realmGet$appDataSource();}

    /**
     * Takes a raw RealmResults and stores it in the RealmResults<MenuGroup> field, so the element
     * type is not checked here. Both constructors pass null.
     */
    public void setMenuGroupLinks(RealmResults menuGroups) {
        this.menuGroupLinks = menuGroups;
    }



    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$appName() {
        return this.name;
    }

    @Override
    public String realmGet$appAlias() {
        return this.alias;
    }

    @Override
    public int realmGet$appSummaryType() {
        return this.summaryType;
    }

    @Override
    public int realmGet$appDataSourceId() {
        return this.dataSourceId;
    }

    @Override
    public String realmGet$appIcon() {
        return this.icon;
    }

    @Override
    public String realmGet$appType() {
        return this.appType;
    }

    @Override
    public String realmGet$appPackage() {
        return this.appPackage;
    }

    @Override
    public String realmGet$appVersion() {
        return this.appVersion;
    }

    @Override
    public String realmGet$appUrl() {
        return this.appUrl;
    }

    @Override
    public String realmGet$appVendor() {
        return this.appVendor;
    }

    @Override
    public String realmGet$appVendorUrls() {
        return this.appVendorUrls;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$appName(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$appAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public void realmSet$appSummaryType(int type) {
        this.summaryType = type;
    }

    @Override
    public void realmSet$appDataSourceId(int datasourceId) {
        this.dataSourceId = datasourceId;
    }

    @Override
    public void realmSet$appIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$appType(String type) {
        this.appType = type;
    }

    @Override
    public void realmSet$appPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    @Override
    public void realmSet$appVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void realmSet$appUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    @Override
    public void realmSet$appVendor(String vendor) {
        this.appVendor = vendor;
    }

    @Override
    public void realmSet$appVendorUrls(String vendorUrl) {
        this.appVendorUrls = vendorUrl;
    }

    @Override
    public void realmSet$appVendorEmail(String email) {
        this.appVendorEmail = email;
    }

    @Override
    public String realmGet$appVendorEmail() {
        return this.appVendorEmail;
    }

    @Override
    public void realmSet$appVendorHelperUrl(String appVendorHelperUrl) {
        this.appVendorHelperUrl = appVendorHelperUrl;
    }

    @Override
    public String realmGet$appVendorHelperUrl() {
        return this.appVendorHelperUrl;
    }

    @Override
    public void realmSet$appTutorialUrl(String tutorialUrl) {
        this.appTutorialUrl = tutorialUrl;
    }

    @Override
    public String realmGet$appTutorialUrl() {
        return this.appTutorialUrl;
    }

    @Override
    public void realmSet$appKey(String key) {
        this.appKey = key;
    }

    @Override
    public String realmGet$appKey() {
        return this.appKey;
    }

    @Override
    public void realmSet$appDescription(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$appDescription() {
        return this.description;
    }

    @Override
    public void realmSet$appEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean realmGet$appEnabled() {
        return this.enabled;
    }

    @Override
    public void realmSet$buildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
    }

    @Override
    public int realmGet$buildNumber() {
        return this.buildNumber;
    }

    @Override
    public void realmSet$isHidden(boolean isHidden) {
        this.hidden = isHidden;
    }

    @Override
    public boolean realmGet$isHidden() {
        return this.hidden;
    }

    @Override
    public void realmSet$isPinned(boolean isPinned) {
        this.pinned = isPinned;
    }

    @Override
    public boolean realmGet$isPinned() {
        return this.pinned;
    }

    @Override
    public void realmSet$appIconDark(String iconPath) {
        this.iconPath = iconPath;
    }

    @Override
    public String realmGet$appIconDark() {
        return this.iconPath;
    }

    /**
     * Returns sortOrder; this pair is the only accessor route to that field.
     */
    @Override
    public int realmGet$menuGroupId() {
        return sortOrder;
    }

    @Override
    public void realmSet$menuGroupId(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$credentialVerification(boolean credentialVerification) {
        this.credentialVerification = credentialVerification;
    }

    @Override
    public boolean realmGet$credentialVerification() {
        return credentialVerification;
    }

    /**
     * Stores the argument in notes; realmGet$credentialType returns the same field.
     */
    @Override
    public void realmSet$credentialType(String notes) {
        this.notes = notes;
    }

    @Override
    public String realmGet$credentialType() {
        return notes;
    }

    @Override
    public void realmSet$appPackages(RealmList<AppPackage> packages) {
        this.packages = packages;
    }

    /**
     * Returns the raw list; getPackages hands it out as RealmList<AppPackage> without copying.
     */
    @Override
    public RealmList realmGet$appPackages() {
        return packages;
    }

    @Override
    public void realmSet$appDataSource(RealmList<DataSource> dataSources) {
        this.dataSources = dataSources;
    }

    @Override
    public int realmGet$appHeight() {
        return this.height;
    }

    /**
     * Returns the same list object that realmSet$appDataSource stored, so changes made through
     * getDataSources are visible here.
     */
    @Override
    public RealmList realmGet$appDataSource() {
        return dataSources;
    }

    @Override
    public void realmSet$appsMenus(RealmList<ApplicationMenu> menus) {
        this.menus = menus;
    }

    @Override
    public void realmSet$appHeight(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$appWidth(int width) {
        this.width = width;
    }

    @Override
    public int realmGet$appWidth() {
        return this.width;
    }

    @Override
    public RealmList realmGet$appsMenus() {
        return menus;
    }
}
