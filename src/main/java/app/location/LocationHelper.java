/*
 * Gates location tracking on permissions. Each start method checks both fine and coarse location
 * permissions and calls onPermissionDenied on the listener when either is denied. Otherwise it
 * hands the listener to the LocationTracker and sets its mode. The tracker comes from the second
 * constructor or setTracker; the Context-only constructor leaves it null, so a tracker must be set
 * before a start method is called with permissions granted.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class LocationHelper {
    public LocationTracker tracker;
    private Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }
    public LocationHelper(LocationTracker tracker) {
        this.context = tracker.getContext();
        this.tracker = tracker;
    }
    /***
     * Check permissions, requesting them when missing
     * on AndroidManifest - android.permission.ACCESS_FINE_LOCATION
     * on AndroidManifest - android.permission.ACCESS_COARSE_LOCATION
     * @return boolean
     */
    private boolean hasLocationPermission() {
        if (
                androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED &&
                        androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED
        ) {
            return true;
        }
        // Casting requires an Activity context; the user's answer arrives later under request code
        // 2, so this call still returns false.
        androidx.core.app.ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2);

        return false;
    }
    public void startGpsUpdates(LocationListener2 listener) {
        if (!hasLocationPermission()) {
            listener.onPermissionDenied();
        } else {
            tracker.setListener(listener);
            tracker.startUpdates(true);
        }
    }

    public void startNetworkUpdates(LocationListener2 listener) {
        if (!hasLocationPermission()) {
            listener.onPermissionDenied();
        } else {
            tracker.setListener(listener);
            // Differs from startGpsUpdates only in passing false for gpsAlways.
            tracker.startUpdates(false);
        }
    }

    public LocationTracker getTracker() {
        return tracker;
    }

    public void stopTracking() {
        if (tracker != null) {
            tracker.stopUpdates();
        }
    }

    public void startPassiveUpdates(LocationListener2 listener) {
        if (!hasLocationPermission()) {
            listener.onPermissionDenied();
        } else {
            tracker.setListener(listener);
            // Unlike the GPS and network variants, this only switches accuracy mode and does not
            // call startUpdates.
            tracker.setHighAccuracy(false);
        }
    }

    public void startSingleUpdate(LocationListener2 listener) {
        if (!hasLocationPermission()) {
            listener.onPermissionDenied();
        } else {
            tracker.setListener(listener);
            tracker.setHighAccuracy(true);
        }
    }

    public void setTracker(LocationTracker tracker) {
        this.tracker = tracker;
    }
}
