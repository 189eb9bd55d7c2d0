package io.realm;

import id.mit.ineom.m.android.db.RealmInteger;

/** Accessors of the Tooltip fields that its proxy TooltipRealmProxy overrides. */
public interface TooltipRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$description();
    void realmSet$description(String value);
    int realmGet$infoType();
    void realmSet$infoType(int value);
    String realmGet$infoTypeCode();
    void realmSet$infoTypeCode(String value);
    long realmGet$expiredTime();
    void realmSet$expiredTime(long value);
    Integer realmGet$minVersion();
    void realmSet$minVersion(Integer value);
    String realmGet$params();
    void realmSet$params(String value);
    String realmGet$platform();
    void realmSet$platform(String value);
    int realmGet$order();
    void realmSet$order(int value);
    int realmGet$isActive();
    void realmSet$isActive(int value);
    String realmGet$buttonLabel();
    void realmSet$buttonLabel(String value);
    int realmGet$isUseButton();
    void realmSet$isUseButton(int value);
    String realmGet$backgroudStartGradient();
    void realmSet$backgroudStartGradient(String value);
    String realmGet$backgroudEndGradient();
    void realmSet$backgroudEndGradient(String value);
    String realmGet$iconUrl();
    void realmSet$iconUrl(String value);
    Integer realmGet$tooltipVersion();
    void realmSet$tooltipVersion(Integer value);
    String realmGet$applicationName();
    void realmSet$applicationName(String value);
    String realmGet$appId();
    void realmSet$appId(String value);
    String realmGet$groupCode();
    void realmSet$groupCode(String value);
    RealmList<RealmInteger> realmGet$listOfDataSourceId();
    void realmSet$listOfDataSourceId(RealmList<RealmInteger> value);
    int realmGet$dataSourceId();
    void realmSet$dataSourceId(int value);
    boolean realmGet$isActionComplete();
    void realmSet$isActionComplete(boolean value);
}
