/*
 * Describes one entry of a menu grid: a display name, a string id, and an icon and a color held as
 * ints. The constructor fills all four; the setters change them one at a time.
 */
package id.mit.ineom.m.android.model;

public class MenuGrid {

    /**
     * These fields are package-private, so classes in the same package can read or write them
     * without the setters.
     */
    String menuName;
    int menuIcon;
    String menuId;
    int menuColor;    

    public MenuGrid() {

    }

    public int getMenuColor() {
        return menuColor;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuColor(int menuColor) {
        this.menuColor = menuColor;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    /**
     * The arguments come in the order color, icon, name, id. Swapping name and id still compiles
     * because both are Strings.
     */
    public MenuGrid(int menuColor, int menuIcon, String menuName, String menuId) {
        this.menuColor = menuColor;
        this.menuIcon = menuIcon;
        this.menuName = menuName;
        this.menuId = menuId;
    }
}
