/*
 * Holds one grid menu item's count and title, both kept as strings. The no-argument constructor
 * leaves both null until the setters run.
 */
package id.mit.ineom.m.android.model;

public class OverviewPageGridMenu {

    private String count;

    private String titleGridMenu;

    public OverviewPageGridMenu(){

    }

    public String getCount() {
        return count;
    }

    public String getTitleGridMenu() {
        return titleGridMenu;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTitleGridMenu(String titleGridMenu) {
        this.titleGridMenu = titleGridMenu;
    }

    /**
     * Stores both values as given, with no parsing, so a count such as "12" stays text.
     */
    public OverviewPageGridMenu(String count, String titleGridMenu) {
        this.count = count;
        this.titleGridMenu = titleGridMenu;
    }
}
