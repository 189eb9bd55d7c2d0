/*
 * Generic selection callback that passes one argument of type P to the implementer.
 */
package app.callbacks3;

public interface OnSelectionListener<T, P> {
    void onSelected(P arg);
}
