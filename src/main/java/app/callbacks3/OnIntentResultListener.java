/*
 * Receives a result Intent, with a separate no-argument done signal.
 */
package app.callbacks3;

import android.content.Intent;

public interface OnIntentResultListener {
    void onIntentResult(Intent data);
    void onIntentDone();
}
