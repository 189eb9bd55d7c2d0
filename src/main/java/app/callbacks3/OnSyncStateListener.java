/*
 * Two no-argument callbacks marking the start and finish of a sync.
 */
package app.callbacks3;

public interface OnSyncStateListener {
    void onSyncStarted();
    void onSyncFinished();
}
