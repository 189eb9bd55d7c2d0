/*
 * Persists one tooltip record with Realm and fills it from JSON through Gson, where each
 * @SerializedName gives the JSON key for the field beside it. Every public getter and setter
 * except those for dataSourceIds calls a realmGet$/realmSet$ accessor declared by
 * TooltipRealmProxyInterface. A Realm proxy subclass can override those accessors to serve values
 * from the database, while a plain instance reads and writes its own fields. Two int flags are
 * exposed as booleans. Several values have no field of their own and are parsed on demand from the
 * JSON text kept in params.
 */
package id.mit.ineom.m.android.db;

import android.text.TextUtils;

import annotations.RuntimeFieldMarker;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.TooltipRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tooltip extends RealmObject implements TooltipRealmProxyInterface{

    @SerializedName("tooltipinfo_id")
    private int id;
    @SerializedName("tooltipinfo_title")
    private String title;
    @SerializedName("tooltipinfo_description")
    private String description;
    @SerializedName("tooltipinfotype_code")
    private String infoTypeCode;
    @SerializedName("tooltipinfo_tooltipinfotype")
    private int infoType;
    @SerializedName("tooltipinfogroup_code")
    private String groupCode;
    @SerializedName("tooltipinfo_order")
    private int order;
    /**
     * Kept as the raw int from JSON. isActive() reports true only when the value equals 1, so 0, 2
     * or -1 all read as inactive, and setActive only ever writes 1 or 0.
     */
    @SerializedName("tooltipinfo_active")
    private int isActive;
    /**
     * Read and written as a plain long with no conversion anywhere in this class, so its unit is
     * whatever the JSON supplies.
     */
    @SerializedName("tooltipinfo_expiredtime")
    private long expiredTime;
    @SerializedName("tooltipinfo_buttonlabel")
    private String buttonLabel;
    @SerializedName("tooltipinfo_iconurl")
    private String iconUrl;
    @SerializedName("tooltipinfo_backgroundstartgradient")
    private String backgroudStartGradient;
    @SerializedName("tooltipinfo_backgroundendgradient")
    private String backgroudEndGradient;
    /**
     * Boxed, so an absent JSON key leaves it null and getMinVersion can return null. A caller that
     * unboxes the result to int would then throw NullPointerException.
     */
    @SerializedName("tooltipinfo_minversion")
    private Integer minVersion;
    @SerializedName("tooltipinfo_version")
    private Integer tooltipVersion;
    @SerializedName("tooltipinfo_platform")
    private String platform;
    /**
     * Same int-as-flag rule as isActive: isUseButton() is true only for 1, and setUseButton writes
     * 1 or 0.
     */
    @SerializedName("tooltipinfo_usebutton")
    private int isUseButton;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("applicationfeature_id")
    private int dataSourceId;
    /**
     * Filled from JSON, but unlike every other field it is read and written directly by its getter
     * and setter. No realmGet$/realmSet$ pair for it appears in this class.
     */
    @SerializedName("datasource_ids")
    private List<Integer> dataSourceIds;
    @SerializedName("app_name")
    private String applicationName;
    /**
     * Raw JSON text. getBannerUrl, getDestinationUrl, getDownloadUrl and getGroupId each parse it
     * afresh on every call, so nothing parsed is cached and repeated calls repeat the parse.
     */
    @SerializedName("tooltipinfo_params")
    private String params;

    @RuntimeFieldMarker
    private boolean isActionComplete;

    /**
     * Realm list of RealmInteger elements, separate from dataSourceIds and with no JSON key of its
     * own. The constructor gives it an empty list, so a fresh object never returns null here
     * unless null is later stored through setListOfDataSourceId.
     */
    private RealmList<RealmInteger> listOfDataSourceId;

    /**
     * On a Realm proxy the object context is injected before anything else runs, including the
     * realmSet$ call below. On a plain instance the check fails and only the empty list is
     * assigned.
     */
    public  Tooltip() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$listOfDataSourceId(new RealmList<RealmInteger>());
    }

    public String getAppId() {
        return realmGet$appId();
    }

    public String getApplicationName() {
        return realmGet$applicationName();
    }

    public String getBackgroudEndGradient() {
        return realmGet$backgroudEndGradient();
    }

    public String getBackgroudStartGradient() {
        return realmGet$backgroudStartGradient();
    }

    /**
     * Returns the bannerUrl value from params. It returns null when params is null or empty, when
     * the key is missing or holds JSON null, or when params is not valid JSON, which also prints
     * the stack trace. Example: {"bannerUrl":null} gives null, and {"bannerUrl":"x"} gives "x".
     */
    public String getBannerUrl() {
        if (!TextUtils.isEmpty(getParams())) {
            try {
                JSONObject obj = new JSONObject(getParams());
                // isNull is true both for an absent key and for an explicit JSON null, so this one
                // check guards getString, which throws JSONException for a missing key.
                if (!obj.isNull("bannerUrl"))
                    return obj.getString("bannerUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getButtonLabel() {
        return realmGet$buttonLabel();
    }

    public int getDataSourceId() {
        return realmGet$dataSourceId();
    }

    public List<Integer> getDataSourceIds() {
        return dataSourceIds;
    }

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Uses the same parse-and-null rules as getBannerUrl, looking up the key named on the lines
     * below.
     */
    public String getDestinationUrl() {
        if (!TextUtils.isEmpty(getParams())) {
            try {
                JSONObject obj = new JSONObject(getParams());
                if (!obj.isNull("bannerUrl"))
                    return obj.getString("bannerUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns downloadUrl from params under the same rules as getBannerUrl: null for empty params,
     * for a missing or null key, or for unparseable JSON.
     */
    public String getDownloadUrl() {
        if (!TextUtils.isEmpty(getParams())) {
            try {
                JSONObject obj = new JSONObject(getParams());
                if (!obj.isNull("downloadUrl"))
                    return obj.getString("downloadUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public long getExpiredTime() {
        return realmGet$expiredTime();
    }

    public String getGroupCode() {
        return realmGet$groupCode();
    }

    /**
     * Returns group_id from params as a String even when the JSON holds a number, since Android's
     * getString coerces the value. For example, {"group_id":42} gives "42".
     */
    public String getGroupId() {
        if (!TextUtils.isEmpty(getParams())) {
            try {
                JSONObject obj = new JSONObject(getParams());
                if (!obj.isNull("group_id"))
                    return obj.getString("group_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getIconUrl() {
        return realmGet$iconUrl();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getInfoType() {
        return realmGet$infoType();
    }

    public String getInfoTypeCode() {
        return realmGet$infoTypeCode();
    }

    public boolean isActionComplete() {
        return realmGet$isActionComplete();
    }

    public boolean isActive() {
        return realmGet$isActive() == 1;
    }

    public boolean isUseButton() {
        return realmGet$isUseButton() == 1;
    }

    public RealmList<RealmInteger> getListOfDataSourceId() {
        return realmGet$listOfDataSourceId();
    }

    public Integer getMinVersion() {
        return realmGet$minVersion();
    }

    public int getOrder() {
        return realmGet$order();
    }

    public String getParams() {
        return realmGet$params();
    }

    public String getPlatform() {
        return realmGet$platform();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public Integer getTooltipVersion() {
        return realmGet$tooltipVersion();
    }

    public void setActionComplete(boolean actionComplete) {
        realmSet$isActionComplete(actionComplete);
    }

    /**
     * After setActive(true) isActive() is true even if the JSON had supplied 2, because the flag
     * is rewritten as 1.
     */
    public void setActive(boolean active) {
        realmSet$isActive(active ? 1 : 0);
    }

    public void setAppId(String appId) {
        realmSet$appId(appId);
    }

    public void setApplicationName(String applicationName) {
        realmSet$applicationName(applicationName);
    }

    public void setBackgroudEndGradient(String backgroudEndGradient) {
        realmSet$backgroudEndGradient(backgroudEndGradient);
    }

    public void setBackgroudStartGradient(String backgroudStartGradient) {
        realmSet$backgroudStartGradient(backgroudStartGradient);
    }

    public void setButtonLabel(String buttonLabel) {
        realmSet$buttonLabel(buttonLabel);
    }

    public void setDataSourceId(int dataSourceId) {
        realmSet$dataSourceId(dataSourceId);
    }

    public void setDataSourceIds(List<Integer> dataSourceIds) {
        this.dataSourceIds = dataSourceIds;
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setExpiredTime(long expiredTime) {
        realmSet$expiredTime(expiredTime);
    }

    public void setGroupCode(String groupCode) {
        realmSet$groupCode(groupCode);
    }

    public void setIconUrl(String iconUrl) {
        realmSet$iconUrl(iconUrl);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setInfoType(int infoType) {
        realmSet$infoType(infoType);
    }

    public void setInfoTypeCode(String infoTypeCode) {
        realmSet$infoTypeCode(infoTypeCode);
    }

    /**
     * Replaces the whole list reference, including the empty list set by the constructor. Passing
     * null makes getListOfDataSourceId return null.
     */
    public void setListOfDataSourceId(RealmList<RealmInteger> listOfDataSourceId) {
        realmSet$listOfDataSourceId(listOfDataSourceId);
    }

    /**
     * Takes a primitive int that is autoboxed, so this setter can never put minVersion back to
     * null. Only realmSet$minVersion with a null Integer can do that.
     */
    public void setMinVersion(int minVersion) {
        realmSet$minVersion(minVersion);
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public void setParams(String params) {
        realmSet$params(params);
    }

    public void setPlatform(String platform) {
        realmSet$platform(platform);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Accepts Integer, so unlike setMinVersion it can store null.
     */
    public void setTooltipVersion(Integer tooltipVersion) {
        realmSet$tooltipVersion(tooltipVersion);
    }

    public void setUseButton(boolean isUseButton) {
        realmSet$isUseButton(isUseButton ? 1 : 0);
    }

    /**
     * The realmGet$/realmSet$ methods from here to the end are the plain-field implementations of
     * TooltipRealmProxyInterface. Each reads or writes exactly one field with no conversion, and a
     * Realm proxy subclass may override them to redirect access away from these fields.
     */
    @Override
    public String realmGet$appId() {
        return appId;
    }

    @Override
    public String realmGet$applicationName() {
        return applicationName;
    }

    @Override
    public String realmGet$backgroudEndGradient() {
        return backgroudEndGradient;
    }

    @Override
    public String realmGet$backgroudStartGradient() {
        return backgroudStartGradient;
    }

    @Override
    public String realmGet$buttonLabel() {
        return buttonLabel;
    }

    @Override
    public int realmGet$dataSourceId() {
        return dataSourceId;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public long realmGet$expiredTime() {
        return expiredTime;
    }

    @Override
    public String realmGet$groupCode() {
        return groupCode;
    }

    @Override
    public String realmGet$iconUrl() {
        return iconUrl;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$infoType() {
        return infoType;
    }

    @Override
    public String realmGet$infoTypeCode() {
        return infoTypeCode;
    }

    @Override
    public boolean realmGet$isActionComplete() {
        return isActionComplete;
    }

    /**
     * Returns the raw stored int, not the boolean that isActive() derives from it by comparing
     * with 1.
     */
    @Override
    public int realmGet$isActive() {
        return isActive;
    }

    @Override
    public int realmGet$isUseButton() {
        return isUseButton;
    }

    @Override
    public RealmList<RealmInteger> realmGet$listOfDataSourceId() {
        return listOfDataSourceId;
    }

    @Override
    public Integer realmGet$minVersion() {
        return minVersion;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$params() {
        return params;
    }

    @Override
    public String realmGet$platform() {
        return platform;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public Integer realmGet$tooltipVersion() {
        return tooltipVersion;
    }

    @Override
    public void realmSet$appId(String appId) {
        this.appId = appId;
    }

    @Override
    public void realmSet$applicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    @Override
    public void realmSet$backgroudEndGradient(String backgroudEndGradient) {
        this.backgroudEndGradient = backgroudEndGradient;
    }

    @Override
    public void realmSet$backgroudStartGradient(String backgroudStartGradient) {
        this.backgroudStartGradient = backgroudStartGradient;
    }

    @Override
    public void realmSet$buttonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    @Override
    public void realmSet$dataSourceId(int dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$expiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    @Override
    public void realmSet$groupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    @Override
    public void realmSet$iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$infoType(int infoType) {
        this.infoType = infoType;
    }

    @Override
    public void realmSet$infoTypeCode(String infoTypeCode) {
        this.infoTypeCode = infoTypeCode;
    }

    @Override
    public void realmSet$isActionComplete(boolean isActionComplete) {
        this.isActionComplete = isActionComplete;
    }

    @Override
    public void realmSet$isActive(int isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isUseButton(int isUseButton) {
        this.isUseButton = isUseButton;
    }

    /**
     * Stores the given list reference as it is, with no copy and no null check.
     */
    @Override
    public void realmSet$listOfDataSourceId(RealmList<RealmInteger> listOfDataSourceId) {
        this.listOfDataSourceId = listOfDataSourceId;
    }

    /**
     * Accepts null, which is the only path in this class back to an unset minVersion.
     */
    @Override
    public void realmSet$minVersion(Integer minVersion) {
        this.minVersion = minVersion;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$params(String params) {
        this.params = params;
    }

    @Override
    public void realmSet$platform(String platform) {
        this.platform = platform;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$tooltipVersion(Integer tooltipVersion) {
        this.tooltipVersion = tooltipVersion;
    }
}
