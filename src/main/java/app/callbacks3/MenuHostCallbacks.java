package app.callbacks3;

import android.content.Context;
import android.view.Menu;

import app.base2.BaseActivity;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/**
 * Host contract for a menu screen: enabled, expanded and visible state, menu access, actions,
 * title, refresh and teardown, plus a Realm helper and a context.
 */
public interface MenuHostCallbacks {
    boolean isMenuEnabled();
    /**
     * Whether the host's search menu is expanded. Hosts without one (the resource center lists)
     * leave this false.
     */
    default boolean isMenuExpanded() {
        return false;
    }
    boolean isMenuVisible();
    void setMenuVisible(boolean isVisible);
    Menu getMenu();
    /** The selection menu was built. Hosts without one do nothing. */
    default void onMenuReady() {
    }
    RealmHelper getRealmHelper();
    BaseActivity getToolbarState();
    void onMenuAction(String action);
    /**
     * The text of the expanded search menu; null for hosts without one.
     */
    default String getMenuTitle() {
        return null;
    }
    void onMenuRefresh();
    /** The selection menu was closed. Hosts without one do nothing. */
    default void onMenuDestroy() {
    }

    /** The last load found no data. */
    default void onDataEmpty() {
    }

    /** The last load found data. */
    default void onDataAvailable() {
    }
    Context getContext();
}
