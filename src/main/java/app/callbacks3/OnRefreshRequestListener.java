/*
 * Single no-argument callback that asks its implementer to refresh.
 */
package app.callbacks3;

public interface OnRefreshRequestListener {
    void onRefreshRequested();
}
