/*
 * Supplies locations through the platform LocationManager, starting with the network provider, and
 * can retry once on the other provider after a timeout. A listener from LocationTracker must be
 * set, because both start methods return at once without one. startUpdates only reports the cached
 * last fix of the current provider. setHighAccuracy requests either one update or continuous
 * updates, and it arms timeoutTask when getMinTime() is positive. Fixes return through
 * onLocationChanged, which reports the best location kept so far, and stopUpdates removes the
 * updates and the pending timeout.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.location.LocationTracker;

@SuppressLint("MissingPermission")
public class GpsLocationProvider extends LocationTracker implements
        LocationListener {

    /**
     * The current provider name, changed by setProvider and by toggleProvider during retries and
     * availability checks.
     */
    private String provider;
    /**
     * minTime2 and minDistance are used only for continuous updates, and both are zero until set.
     */
    private long minTime2;
    private float minDistance;

    /**
     * Set up once by configureCriteria and read only when setProvider is given best.
     */
    private Criteria criteria;

    private LocationManager locationManager;
    private Location lastLocation;

    private Handler handler;
    /**
     * Null until the first setHighAccuracy call. Each call removes the previous runnable before
     * replacing it.
     */
    private Runnable timeoutTask;

    /**
     * Allows one provider switch. It makes isProviderAvailable swap a disabled provider, and the
     * timeout clears it before retrying.
     */
    private boolean retrying;

    private GpsLocationProvider(Context context) {
        super(context);
        // Network stays the provider until setProvider or a toggle changes it.
        provider = LocationManager.NETWORK_PROVIDER;
        criteria = new Criteria();
        locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        handler = new Handler();
        configureCriteria();
    }

    private String selectBestProvider() {
        // With enabledOnly true, only an enabled provider can be returned, and the result is null
        // when none matches the criteria.
        return locationManager.getBestProvider(criteria, true);
    }

    private boolean isProviderAvailable() {
        // Without retrying this is a plain enabled check. With retrying, a disabled provider is
        // swapped once and the new one is checked. For example, network disabled and gps enabled
        // returns true and leaves the provider set to gps. The swap stays even when both are
        // disabled.
        if (!retrying) {
            return locationManager.isProviderEnabled(provider);
        } else {
            if (!locationManager.isProviderEnabled(provider)) {
                toggleProvider();
            }
            return locationManager.isProviderEnabled(provider);
        }
    }

    private void configureCriteria() {
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_MEDIUM);
        criteria.setSpeedRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
    }

    /**
     * Each call builds a new instance; nothing is shared between calls.
     */
    public static synchronized GpsLocationProvider create(Context context) {
        return new GpsLocationProvider(context);
    }

    private void toggleProvider() {
        // Only network switches to gps. Any other name, including one picked through best,
        // switches to network.
        if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            provider = LocationManager.NETWORK_PROVIDER;
        }
    }

    public void setMinDistance(float minDistance) {
        this.minDistance = minDistance;
    }
    public void setMinTime2(long minTime) {
        minTime2 = minTime;
    }
    public void setProvider(String provider) {
        // The argument must be non-null. best picks through the criteria and keeps the current
        // provider when nothing matches. Any other name is stored unchecked.
        if (provider.equals("best")) {
            String best = selectBestProvider();
            if (best != null)
                this.provider = best;
        }
        else {
            this.provider = provider;
        }
    }
    public void setRetrying(boolean retrying) {
        this.retrying = retrying;
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String str, int i, Bundle bundle) {
        // Statuses for a provider named best are not reported. Only out of service and temporarily
        // unavailable become errors, and the status value is passed as the code.
        if (getListener() == null)
            return;
        if (!str.equals("best")) {
            switch (i) {
                case LocationProvider.OUT_OF_SERVICE:
                    getListener().onError(new Exception("Provider is out of service - Provider : " + str), i);
                    break;

                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    getListener().onError(new Exception("Provider is temporarily unavailable - Provider : " + str), i);
                    break;

            }
        }
    }

    @Override
    public void startUpdates(boolean newTask) {
        if (getListener() == null)
            return;
        getListener().onStart();
        // With retrying set, this check may already have switched providers before the error is
        // reported.
        if (isProviderAvailable() == false) {
            getListener().onError(new Exception("Provider is not available"), 4);
            return;
        }

        // No updates are registered here. Only a cached fix is reported, and nothing is sent when
        // none is cached. onLocation comes before the mock notice on this path.
        Location location = locationManager.getLastKnownLocation(provider);

        if (location != null) {
            getListener().onLocation(location);
            if (isMockLocation(location))
                getListener().onMockLocationDetected(location);
        }
    }

    @Override
    public void stopUpdates() {
        if (locationManager != null) {
            // Removes both the single and the continuous requests, since both register this object
            // as the listener.
            locationManager.removeUpdates(this);
            handler.removeCallbacks(timeoutTask);
        }
    }

    @Override
    public void setHighAccuracy(final boolean newTask) {
        if (getListener() == null)
            return;
        getListener().onStart();

        if (isProviderAvailable() == false) {
            getListener().onError(new Exception("Provider is not available"), 4);
            return;
        }
        
        handler.removeCallbacks(timeoutTask);
        // On timeout, retry once with the other provider when retrying is enabled
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                // Stops the current request first, so a retry starts fresh and giving up leaves no
                // updates running.
                stopUpdates();
                // For example, when network times out with retrying true, retrying is cleared, the
                // provider becomes gps and setHighAccuracy runs again with the same newTask. If
                // gps then times out as well, onTimeout is sent.
                if (retrying) {
                    retrying = false;
                    toggleProvider();
                    setHighAccuracy(newTask);
                } else {
                    if (getListener() != null)
                        getListener().onTimeout();
                }
            }
        };

        // Armed only when getMinTime() is positive, with getLastFixTime() as the delay. Each call
        // removes the pending timeoutTask before replacing it.
        if (getMinTime() > 0)
            handler.postDelayed(timeoutTask, getLastFixTime());

        // true asks for one fix. false registers continuous updates using minTime2 and minDistance
        // and logs the provider name.
        if (newTask) {
            locationManager.requestSingleUpdate(provider, this, null);
        } else {
            locationManager.requestLocationUpdates(this.provider,minTime2,minDistance, this);
            Log.d("DeviceProvider", "Location provider : " + this.provider);
        }
    }

    @Override
    public void setMinAccuracy(float minAccuracy) {
        super.setMinAccuracy(minAccuracy);
    }

    /**
     * Any non-null fix cancels the pending timeout, even when it is not better than lastLocation.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null)
            handler.removeCallbacks(timeoutTask);
        if (location != null && isBetterLocation(location, lastLocation))
            lastLocation = location;

        // Reports lastLocation rather than the new fix, so a worse or null fix re-reports the
        // previous best. Nothing is sent before a first fix exists.
        if (lastLocation != null && getListener() != null) {
            if (isMockLocation(lastLocation))
                getListener().onMockLocationDetected(lastLocation);
            getListener().onLocation(lastLocation);
        }
    }

    /**
     * Reflects any switch made by toggles during availability checks or retries.
     */
    public String getProvider() {
        return provider;
    }

}
