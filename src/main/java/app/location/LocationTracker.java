package app.location;

import android.content.Context;
import android.location.Location;

import java.lang.ref.WeakReference;

import com.google.android.gms.location.LocationCallback;

/**
 * Abstract location tracker.
 */
public abstract class LocationTracker extends LocationCallback {
    private long minTime = 0L;
    private long lastFixTime = 0L;
    /**
     * Accuracy difference in meters up to which a newer but less accurate fix from the same
     * provider is still accepted.
     */
    private float minAccuracy = 100.0f;
    /**
     * 1000 * 60 * 2 = 120000 ms, which is two minutes.
     */
    private int maxAge = 1000 * 60 * 2;
    /**
     * Held weakly so the tracker does not keep the context alive, so getContext may return null.
     */
    private final WeakReference<Context> contextRef;
    private LocationListener2 listener;

    /**
     * @param context The context, held weakly
     */
    public LocationTracker(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Two null providers count as the same.
     */
    private boolean sameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Determines whether one Location reading is better than the current Location fix
     * @param newLocation  The new Location that you want to evaluate
     * @param currentBestLocation  The current Location fix, to which you want to compare the new one
     */
    protected boolean isBetterLocation(Location newLocation, Location currentBestLocation) {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true;
        }
        // 使用两分钟的阈值
        long timeDelta = newLocation.getTime() - currentBestLocation.getTime();
        // For example, a new fix at 200000 ms against a current one at 50000 ms gives a delta of
        // 150000, which is over 120000, so the new fix wins regardless of accuracy.
        boolean isSignificantlyNewer = timeDelta > maxAge;
        boolean isSignificantlyOlder = timeDelta < -maxAge;
        boolean isNewer = timeDelta > 0;
        // If it's been more than two minutes since the current location, use the new location
        if (isSignificantlyNewer) {
            return true;
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false;
        }
//检查新位置的准确性
        // 值越大，精度越低。
        int accuracyDelta = (int)(newLocation.getAccuracy() - currentBestLocation.getAccuracy());
        // The float difference is truncated toward zero. A gap under 1 m, such as 0.7, counts as
        // equal accuracy.
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        // With the default of 100, a new accuracy of 150 m against 30 m gives 120, which is more
        // than 100.
        boolean isSignificantlyLessAccurate = accuracyDelta > minAccuracy;
// 检查两者是否来自相同的提供者
        boolean isFromSameProvider = sameProvider(newLocation.getProvider(),
                currentBestLocation.getProvider());


        // Checks run in order. A more accurate fix wins even if it is older, within maxAge. A
        // newer fix that is not less accurate wins. A newer, less accurate fix wins only from the
        // same provider and within minAccuracy. Equal time with equal accuracy loses.
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    protected boolean isMockLocation(Location location) {
        return location.isFromMockProvider();
    }

    /**
     * Sets the accuracy difference above which a new location
     * counts as significantly less accurate.
     * @param minimumAccuracyMeters Accuracy difference threshold
     */
    protected void setMinAccuracy(float minimumAccuracyMeters) {
        this.minAccuracy = minimumAccuracyMeters;
    }

    /**
     * Gets last fix time.
     * @return Last fix time (0L by default)
     *
     */
    protected long getLastFixTime() {
        return lastFixTime;
    }

    /**
     * @param time Fix time
     */
    public void setLastFixTime(long time) {
        this.lastFixTime = time;
    }

    /**
     * Gets min time.
     * @return minTime
     */
    protected long getMinTime() {
        return minTime;
    }

    /**
     * @param listener Listener for location callbacks
     */
    public void setListener(LocationListener2 listener) {
        this.listener = listener;
    }

    /**
     * @return Current Location listener, nullable
     */
    public LocationListener2 getListener() {
        return listener;
    }

    /**
     * @return Context, nullable once collected
     */
    public Context getContext() {
        return contextRef.get();
    }

    /**
     * @param minTime Min time
     */
    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    /**
     *  Starts location updates.
     *
     * @param gpsAlways Update mode flag
     */
    public abstract void startUpdates(boolean gpsAlways);

    /**
     * Stops location updates.
     */
    public abstract void stopUpdates();

    /**
     * @param highAccuracy Accuracy mode flag
     */
    public abstract void setHighAccuracy(boolean highAccuracy);
}
