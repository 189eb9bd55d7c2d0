/*
 * Ignores any click that comes less than intervalMillis after the last click it accepted and
 * passes every other click to onDebouncedClick. With 500 ms, taps at 1000, 1300 and 1600 ms accept
 * the first and third, because the window counts from the last accepted click, not the last tap.
 */
package id.mit.ineom.android.obj;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private final long intervalMillis;

    protected DebouncedClickListener() {
        // Default delay of 500 ms
        this(500);
    }

    protected DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();

        if (currentTime - lastClickTime < intervalMillis) {
            return; // Skip
        }

        lastClickTime = SystemClock.elapsedRealtime();
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
