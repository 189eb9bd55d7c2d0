/*
 * Two no-argument callbacks, one for a first outcome and one for a second.
 */
package app.callbacks3;

public interface OnPairCallbacks {
    void onFirst();
    void onSecond();
}
