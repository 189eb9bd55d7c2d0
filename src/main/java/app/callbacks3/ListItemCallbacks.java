/*
 * Callback receiving a loaded list of ListItemImpl entries or one selected entry.
 */
package app.callbacks3;

import id.mit.ineom.m.android.model.ListItemImpl;

import java.util.List;

public interface ListItemCallbacks {
    void onListItemsLoaded(List<ListItemImpl> listItem);

    void onListItemSelected(ListItemImpl listItem);
}
