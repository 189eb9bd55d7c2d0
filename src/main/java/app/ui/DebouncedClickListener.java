/*
 * Click listener base that forwards a click to onDebouncedClick only when 500 ms have passed since
 * the last forwarded click.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private long minIntervalMs = 500;

    protected DebouncedClickListener() {
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();

        // Don't react to repeated quick click
        if (now - lastClickTime < minIntervalMs) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        onDebouncedClick(v);
    }
}
