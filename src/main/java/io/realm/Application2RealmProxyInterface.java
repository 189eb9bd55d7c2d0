package io.realm;

import app.model4.ApplicationMenu;
import app.model4.AppPackage;
import app.model4.DataSource;

public interface Application2RealmProxyInterface {
    public void realmSet$appPackage(String value);
    public void realmSet$appIconDark(String value);
    public void realmSet$buildNumber(int value);
    public String realmGet$appVendorUrls();
    public boolean realmGet$appEnabled();
    public void realmSet$appDescription(String value);
    public String realmGet$appKey();
    public boolean realmGet$isPinned();
    public String realmGet$appIconDark();
    public void realmSet$appVendorHelperUrl(String value);
    /**
     * Each RealmList type has one setter and one getter: realmSet$appPackages/realmGet$appPackages
     * for AppPackage, realmSet$appDataSource/realmGet$appDataSource for DataSource,
     * realmSet$appsMenus/realmGet$appsMenus for ApplicationMenu.
     */
    public void realmSet$appPackages(RealmList<AppPackage> value);
    public RealmList<DataSource> realmGet$appDataSource();
    public int realmGet$menuGroupId();
    public String realmGet$appUrl();
    public void realmSet$appVendor(String value);
    public void realmSet$appWidth(int value);
    public String realmGet$credentialType();
    public String realmGet$appTutorialUrl();
    public void realmSet$isPinned(boolean value);
    public int realmGet$appSummaryType();
    public String realmGet$appVendorHelperUrl();
    public RealmList<AppPackage> realmGet$appPackages();
    public int realmGet$appWidth();
    public String realmGet$appVendor();
    public void realmSet$appTutorialUrl(String value);
    public String realmGet$appPackage();
    public RealmList<ApplicationMenu> realmGet$appsMenus();
    public String realmGet$appAlias();
    public boolean realmGet$credentialVerification();
    public void realmSet$appDataSourceId(int value);
    public int realmGet$appHeight();
    public void realmSet$appEnabled(boolean value);
    public void realmSet$credentialVerification(boolean value);
    public void realmSet$appDataSource(RealmList<DataSource> value);
    public boolean realmGet$isHidden();
    public void realmSet$appHeight(int value);
    public void realmSet$appIcon(String value);
    public int realmGet$buildNumber();
    public String realmGet$appDescription();
    public void realmSet$appAlias(String value);
    public void realmSet$appVersion(String value);
    public String realmGet$appVendorEmail();
    public void realmSet$appVendorUrls(String value);
    public void realmSet$appUrl(String value);
    public int realmGet$appDataSourceId();
    public void realmSet$menuGroupId(int value);
    public void realmSet$appsMenus(RealmList<ApplicationMenu> value);
    public String realmGet$appType();
    public String realmGet$appIcon();
    public String realmGet$appVersion();
    public void realmSet$appType(String value);
    public void realmSet$appVendorEmail(String value);
    public String realmGet$appName();
    public void realmSet$appName(String value);
    public void realmSet$credentialType(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public void realmSet$appSummaryType(int value);
    public void realmSet$isHidden(boolean value);
    public void realmSet$appKey(String value);
}
