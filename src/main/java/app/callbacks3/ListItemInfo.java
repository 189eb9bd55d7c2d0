/*
 * Deprecated interface exposing two string getters, a list id and a title.
 */
package app.callbacks3;

@Deprecated
public interface ListItemInfo {
    String getListId();

    String getTitle();
}
