/*
 * Plain holder for a dashboard entry with id, name, caption, icon resource and a selection flag.
 * Its fields are package-private, so classes in this package can also read and write them without
 * the accessors.
 */
package id.mit.ineom.m.android.model;

public class DashboardList {
    String dashboardId;
    String dashboardName;
    int dashboardIcon;
    String dashboardCaption;
    /**
     * False by default, so an entry built with the empty constructor starts unselected.
     */
    boolean selected;

    public DashboardList() {
    }

    public String getDashboardCaption() {
        return dashboardCaption;
    }

    public int getDashboardIcon() {
        return dashboardIcon;
    }

    public String getDashboardId() {
        return dashboardId;
    }

    public String getDashboardName() {
        return dashboardName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDashboardCaption(String dashboardCaption) {
        this.dashboardCaption = dashboardCaption;
    }

    public void setDashboardIcon(int dashboardIcon) {
        this.dashboardIcon = dashboardIcon;
    }

    public void setDashboardId(String dashboardId) {
        this.dashboardId = dashboardId;
    }

    public void setDashboardName(String dashboardName) {
        this.dashboardName = dashboardName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The arguments come in a different order from the fields: caption comes before icon. Callers
     * must follow this signature rather than the field layout.
     */
    public DashboardList(String dashboardId, String dashboardName, String dashboardCaption, int dashboardIcon, boolean selected) {
        this.dashboardId = dashboardId;
        this.dashboardName = dashboardName;
        this.dashboardIcon = dashboardIcon;
        this.dashboardCaption = dashboardCaption;
        this.selected = selected;

    }
}
