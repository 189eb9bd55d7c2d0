/*
 * Debounces view clicks: onClick forwards to the subclass's onSafeClick only when at least
 * intervalMillis (500 ms) of elapsed realtime has passed since the last forwarded click.
 */
package app.state;

import android.os.SystemClock;
import android.view.View;

public abstract class ClickCallback implements View.OnClickListener {

    private long lastClickTime = 0;
    private long intervalMillis = 500;

    protected ClickCallback() { }

    public abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        // Ignore clicks that come within the interval after the previous one
        if(SystemClock.elapsedRealtime() - lastClickTime < intervalMillis) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        onSafeClick(v);
    }
}
