/*
 * Generic callback for removing or replacing items by position, plus a query for whether an item
 * is selected.
 */
package app.callbacks3;

public interface OnItemChangeListener<T> {
    boolean isItemSelected();

    void onItemRemoved(int pos);

    void onItemChanged(int pos, T newItem);
}
