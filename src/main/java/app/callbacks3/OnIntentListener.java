/*
 * Receives an Intent, or a no-argument signal that it was cancelled.
 */
package app.callbacks3;

import android.content.Intent;

public interface OnIntentListener {
    void onIntentReceived(Intent intent);
    void onIntentCancelled();
}
