/*
 * Holds one tile of a site maintenance grid menu: an integer image, a count kept as text with an
 * integer colour, a title, a description, and a flag for whether the count is shown.
 */
package id.mit.ineom.m.android.model;

public class SiteMaintenanceGridMenu {

    /**
     * Not set by the five-argument constructor. It stays false until setShowCount(true) is called,
     * even when a count is supplied.
     */
    private boolean showCount;
    private int imageGridMenu;
    /**
     * Kept as text, so callers format any number before setting it.
     */
    private String count;
    private String titleGridMenu;
    private String descGridMenu;
    private int countColor;

    public SiteMaintenanceGridMenu() {
    }

    public SiteMaintenanceGridMenu(int imageGridMenu, String count, String titleGridMenu,
                                   String descGridMenu, int countColor) {
        this.imageGridMenu = imageGridMenu;
        this.count = count;
        this.titleGridMenu = titleGridMenu;
        this.descGridMenu = descGridMenu;
        this.countColor = countColor;
    }

    public String getCount() {
        return count;
    }

    public int getCountColor() {
        return countColor;
    }

    public String getDescGridMenu() {
        return descGridMenu;
    }

    public int getImageGridMenu() {
        return imageGridMenu;
    }

    public String getTitleGridMenu() {
        return titleGridMenu;
    }

    public boolean isShowCount() {
        return showCount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountColor(int countColor) {
        this.countColor = countColor;
    }

    public void setDescGridMenu(String descGridMenu) {
        this.descGridMenu = descGridMenu;
    }

    public void setImageGridMenu(int imageGridMenu) {
        this.imageGridMenu = imageGridMenu;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void setTitleGridMenu(String titleGridMenu) {
        this.titleGridMenu = titleGridMenu;
    }
}
