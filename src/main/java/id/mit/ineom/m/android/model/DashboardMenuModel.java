/*
 * Plain holder for one dashboard menu entry: id, title, notification count, mode, icon and color.
 * It can be filled through the full constructor or field by field through setters, and it has no
 * behaviour of its own.
 */
package id.mit.ineom.m.android.model;

public class DashboardMenuModel {
    String menuId;
    String menuTitle;
    /**
     * The notification count is kept as a String, so callers format or parse it themselves. No
     * numeric check is made here.
     */
    String menuCountNotification;
    String menuMode;
    int menuIcon;
    int menuColor;

    public DashboardMenuModel() {
    }

    public int getMenuColor() {
        return menuColor;
    }

    public String getMenuCountNotification() {
        return menuCountNotification;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMenuMode() {
        return menuMode;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuColor(int menuColor) {
        this.menuColor = menuColor;
    }

    public void setMenuCountNotification(String menuCountNotification) {
        this.menuCountNotification = menuCountNotification;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuMode(String menuMode) {
        this.menuMode = menuMode;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    /**
     * Fills every field at once; the argument order matches the field order.
     */
    public DashboardMenuModel(String menuId, String menuTitle, String menuCountNotification, String menuMode, int menuIcon, int menuColor) {
        this.menuId = menuId;
        this.menuTitle = menuTitle;
        this.menuCountNotification = menuCountNotification;
        this.menuMode = menuMode;
        this.menuIcon = menuIcon;
        this.menuColor = menuColor;
    }
}
