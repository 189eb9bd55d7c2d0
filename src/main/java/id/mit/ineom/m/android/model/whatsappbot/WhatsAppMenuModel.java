/*
 * Describes one menu entry with a title, caption, type, command text, icon, and enabled and
 * favorite flags, filled either by Gson from JSON or by one of the constructors. Gson maps the id
 * key onto pos, and fields without an annotation are matched by their own names.
 */
package id.mit.ineom.m.android.model.whatsappbot;

import com.google.gson.annotations.SerializedName;

public class WhatsAppMenuModel {
    private int iconMenu;
    @SerializedName("id")
    private int pos;
    @SerializedName("menu_title")
    private String menuTitle;
    @SerializedName("menu_caption")
    private String menuCaption;

    @SerializedName("type")
    private String type;

    /**
     * Starts true, so entries built by the no-arg constructor, including those Gson builds through
     * it, count as enabled unless told otherwise.
     */
    private boolean enabled = true;

    @SerializedName("command_whatsapp")
    private String commandWhatsApp;

    /**
     * Defaults to false and is set only by setFavorite or the eight-argument constructor.
     */
    private boolean isFavorite;

    public void setCommandWhatsApp(String commandWhatsApp) {
        this.commandWhatsApp = commandWhatsApp;
    }

    public WhatsAppMenuModel() {
    }

    public String getCommandWhatsApp() {return commandWhatsApp;}

    public int getIconMenu() {
        return iconMenu;
    }

    public String getMenuCaption() {
        return menuCaption;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public int getPos() {
        return pos;
    }

    public String getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setIconMenu(int iconMenu) {
        this.iconMenu = iconMenu;
    }

    public void setMenuCaption(String menuCaption) {
        this.menuCaption = menuCaption;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Passes true for enabled, leaving type, command and favorite at their defaults of null, null
     * and false.
     */
    public WhatsAppMenuModel(int iconMenu, int pos, String menuTitle, String menuCaption) {
        this(iconMenu, pos, menuTitle, menuCaption, true);
    }

    public WhatsAppMenuModel(int iconMenu, int pos, String menuTitle, String menuCaption, boolean enabled) {
        this.iconMenu = iconMenu;
        this.pos = pos;
        this.menuTitle = menuTitle;
        this.menuCaption = menuCaption;
        this.enabled = enabled;
    }

    /**
     * Sets every field except isFavorite, which stays false.
     */
    public WhatsAppMenuModel(int iconMenu, int pos, String menuTitle, String menuCaption, boolean enabled, String type, String commandWhatsApp) {
        this.iconMenu = iconMenu;
        this.pos = pos;
        this.menuTitle = menuTitle;
        this.menuCaption = menuCaption;
        this.enabled = enabled;
        this.type = type;
        this.commandWhatsApp = commandWhatsApp;
    }

    public WhatsAppMenuModel(int iconMenu, int pos, String menuTitle, String menuCaption, boolean enabled, String type, String commandWhatsApp, boolean favorite) {
        this.iconMenu = iconMenu;
        this.pos = pos;
        this.menuTitle = menuTitle;
        this.menuCaption = menuCaption;
        this.enabled = enabled;
        this.type = type;
        this.commandWhatsApp = commandWhatsApp;
        isFavorite = favorite;
    }
}
