/*
 * Receives the expandable item being moved and the item it targets.
 */
package app.callbacks3;

import id.mit.ineom.m.android.model.ExpandableRecyclerItem;

public interface OnItemMovedListener {
    void onItemMoved(ExpandableRecyclerItem movingItem, ExpandableRecyclerItem targetItem);
}
