package app.callbacks2;

/**
 * List callback.
 */
public interface ListCallback extends  Callback{
    /**
     * @param text Text input
     */
    void onSearch(String text);

    /**
     * @param item Selected item
     */
    void onItem(String item);

    /**
     * @param items All items
     */
    void onItems(String[] items);

    /**
     * Takes no argument, unlike onItems, which passes the whole array.
     */
    void onEmpty();
}
