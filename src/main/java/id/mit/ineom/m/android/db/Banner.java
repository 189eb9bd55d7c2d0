/*
 * Holds summary data for one banner: incomplete, total and complete ticket counts, cluster info,
 * broadcast text, period, a role id and a list of FaneliaFlipper items. Public getters and setters
 * go through realmGet$/realmSet$ pairs, while the full constructor writes the fields directly. No
 * method relates the counts to one another, so nothing keeps completeTicket plus incompleteTicket
 * equal to totalTicket; callers set each count on its own.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Banner extends RealmObject {
    private int incompleteTicket;
    private int totalTicket;
    private int completeTicket;
    private String clusterInfo;
    private String broadcastText;
    private String periodTime;
    private RealmList<FaneliaFlipper> flipperItem;
    private int roleId;

    /**
     * Leaves every count at 0 and every reference, including flipperItem, at null; callers must
     * set the list before iterating getFlipperItem.
     */
    public Banner() {
    }

    /**
     * roleId comes before flipperItem in this signature, unlike the field order, so positional
     * arguments must follow the parameter list and not the field list.
     */
    public Banner(int incompleteTicket, int totalTicket, int completeTicket, String clusterInfo, String broadcastText, String periodTime, int roleId, RealmList<FaneliaFlipper> flipperItem) {
        this.incompleteTicket = incompleteTicket;
        this.totalTicket = totalTicket;
        this.completeTicket = completeTicket;
        this.clusterInfo = clusterInfo;
        this.broadcastText = broadcastText;
        this.periodTime = periodTime;
        // Keeps the caller's list reference exactly as passed, so a null argument leaves
        // flipperItem null.
        this.flipperItem = flipperItem;
        this.roleId = roleId;
    }

    public String getBroadcastText() {
        return realmGet$broadcastText();
    }

    public void setBroadcastText(String broadcastText) {
        realmSet$broadcastText(broadcastText);
    }

    public String getClusterInfo() {
        return realmGet$clusterInfo();
    }

    public void setClusterInfo(String clusterInfo) {
        realmSet$clusterInfo(clusterInfo);
    }

    public int getCompleteTicket() {
        return realmGet$completeTicket();
    }

    public void setCompleteTicket(int completeTicket) {
        realmSet$completeTicket(completeTicket);
    }

    /**
     * Returns the stored list as is; it is null when neither the full constructor nor
     * setFlipperItem supplied one.
     */
    public RealmList<FaneliaFlipper> getFlipperItem() {
        return realmGet$flipperItem();
    }

    public void setFlipperItem(RealmList<FaneliaFlipper> flipperItem) {
        realmSet$flipperItem(flipperItem);
    }

    public int getIncompleteTicket() {
        return realmGet$incompleteTicket();
    }

    public void setIncompleteTicket(int incompleteTicket) {
        realmSet$incompleteTicket(incompleteTicket);
    }

    public String getPeriodTime() {
        return realmGet$periodTime();
    }

    public void setPeriodTime(String periodTime) {
        realmSet$periodTime(periodTime);
    }

    public int getTotalTicket() {
        return realmGet$totalTicket();
    }

    public void setTotalTicket(int totalTicket) {
        realmSet$totalTicket(totalTicket);
    }

    public int getRoleId() {
        return realmGet$roleId();
    }

    public void setRoleId(int roleId) {
        realmSet$roleId(roleId);
    }

    public String realmGet$broadcastText() {
        return broadcastText;
    }

    public void realmSet$broadcastText(String broadcastText) {
        this.broadcastText = broadcastText;
    }

    public String realmGet$clusterInfo() {
        return clusterInfo;
    }

    public void realmSet$clusterInfo(String clusterInfo) {
        this.clusterInfo = clusterInfo;
    }

    public int realmGet$completeTicket() {
        return completeTicket;
    }

    public void realmSet$completeTicket(int completeTicket) {
        this.completeTicket = completeTicket;
    }

    public RealmList<FaneliaFlipper> realmGet$flipperItem() {
        return flipperItem;
    }

    public void realmSet$flipperItem(RealmList<FaneliaFlipper> flipperItem) {
        this.flipperItem = flipperItem;
    }

    public int realmGet$incompleteTicket() {
        return incompleteTicket;
    }

    public void realmSet$incompleteTicket(int incompleteTicket) {
        this.incompleteTicket = incompleteTicket;
    }

    public String realmGet$periodTime() {
        return periodTime;
    }

    public void realmSet$periodTime(String periodTime) {
        this.periodTime = periodTime;
    }

    public int realmGet$totalTicket() {
        return totalTicket;
    }

    public void realmSet$totalTicket(int totalTicket) {
        this.totalTicket = totalTicket;
    }

    public int realmGet$roleId() {
        return roleId;
    }

    public void realmSet$roleId(int roleId) {
        this.roleId = roleId;
    }
}
