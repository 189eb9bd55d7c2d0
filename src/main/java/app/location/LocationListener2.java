package app.location;

import android.location.Location;

/**
 * Location listener interface.
 */
public interface LocationListener2 {
    void onStart();
    void onStop();

    /**
     * LocationHelper calls this instead of starting updates when a location permission is missing.
     */
    void onPermissionDenied();
    /**
     * @param lastLocation Last location result
     */
    void onLastLocation(Location lastLocation);

    /**
     * @param location Current location result
     */
    void onLocation(Location location);
    void onError(Exception e, int code);

    /**
     * @param location A fix that came from a mock provider; it is also reported through onLocation
     */
    default void onMockLocationDetected(Location location) {
    }

    /**
     * No fix arrived within the tracker's last-fix time.
     */
    default void onTimeout() {
    }
}
