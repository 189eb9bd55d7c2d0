/*
 * Declares a one-method callback that receives a LinearLayout from its caller.
 */
package app.ui4;

import android.widget.LinearLayout;

public interface LayoutReadyListener {
    void onLayoutReady(LinearLayout layout);
}
