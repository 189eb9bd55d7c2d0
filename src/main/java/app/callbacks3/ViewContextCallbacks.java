/*
 * View host contract covering an active check, empty state, messages, count display and its
 * Context.
 */
package app.callbacks3;

import android.content.Context;

public interface ViewContextCallbacks {
    boolean isActive();
    void showEmptyState();
    void showMessage(String contentMsg);
    void showCount(int count);
    Context getContext();
}
