/*
 * Single no-argument refresh callback; ExtendedPageListener adds a page range to it.
 */
package app.callbacks3;

public interface PageRefreshListener {
    void onRefresh();
}
