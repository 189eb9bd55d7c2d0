package io.realm;

import id.mit.ineom.m.android.db.FaneliaFlipper;

/**
 * Accessors for a model with one list of FaneliaFlipper. The int ticket counts and roleId are
 * primitives, so none of them can be null, unlike the three String fields.
 */
public interface BannerRealmProxyInterface {

    String realmGet$broadcastText();
    void realmSet$broadcastText(String broadcastText);
    int realmGet$roleId();
    void realmSet$roleId(int roleId);
    RealmList<FaneliaFlipper> realmGet$flipperItem();
    void realmSet$flipperItem(RealmList<FaneliaFlipper> flipperItem);
    String realmGet$periodTime();
    void realmSet$periodTime(String periodTime);
    String realmGet$clusterInfo();
    void realmSet$clusterInfo(String clusterInfo);
    int realmGet$completeTicket();
    void realmSet$completeTicket(int completeTicket);
    int realmGet$totalTicket();
    void realmSet$totalTicket(int totalTicket);
    int realmGet$incompleteTicket();
    void realmSet$incompleteTicket(int incompleteTicket);
}
