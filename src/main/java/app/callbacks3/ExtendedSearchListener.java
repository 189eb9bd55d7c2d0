/*
 * Extends the menu host callbacks with search submission and toggling of the editable state.
 */
package app.callbacks3;

public interface ExtendedSearchListener extends MenuHostCallbacks {
    void onSearchSubmitted(boolean setEditable,String s, String data);
    void onSearchToggled(boolean isEditable);
}
