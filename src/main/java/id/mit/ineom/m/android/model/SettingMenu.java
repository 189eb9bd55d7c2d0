/*
 * Holds one settings menu row: an integer icon, an integer type, an integer position, and title
 * and caption text. It is filled by the five-argument constructor or by setters.
 */
package id.mit.ineom.m.android.model;

public class SettingMenu {

    private int iconMenu;
    private int menuType;
    private int menuPos;
    private String menuTitle;
    private String menuCaption;

    /**
     * Leaves the three ints at 0 and both strings null until the setters run, so a caller building
     * the row this way must set every field it shows.
     */
    public SettingMenu() {}

    public SettingMenu(int iconMenu, int menuType, int menuPos, String menuTitle, String menuCaption) {
        this.iconMenu = iconMenu;
        this.menuType = menuType;
        this.menuPos = menuPos;
        this.menuTitle = menuTitle;
        this.menuCaption = menuCaption;
    }

    public int getIconMenu() {
        return iconMenu;
    }

    public String getMenuCaption() {
        return menuCaption;
    }

    public int getMenuPos() {
        return menuPos;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setIconMenu(int iconMenu) {
        this.iconMenu = iconMenu;
    }

    public void setMenuCaption(String menuCaption) {
        this.menuCaption = menuCaption;
    }

    public void setMenuPos(int menuPos) {
        this.menuPos = menuPos;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
}
