package id.mit.ineom.m.android.model;

import android.graphics.drawable.Drawable;

/**
 * One tile of the asset, survey and offline-database menu grids: the preference key that turns it
 * on (and that a tap is matched by), its icon, title and description.
 */
public class AssetManagementList {

    private final String key;
    private final Drawable icon;
    private final String title;
    private final String description;

    public AssetManagementList(String key, Drawable icon, String title, String description) {
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
