/*
 * Supplies device locations through the Play services fused client, reporting each fix, plus a
 * mock notice when needed, to the listener held by LocationTracker. A listener must be set first,
 * because startUpdates and setHighAccuracy return at once without one. startUpdates(true) and
 * setHighAccuracy(true) ask once for a current fix, while startUpdates(false) reports the last
 * known fix. setHighAccuracy(false) starts continuous updates with the stored request and, when
 * getMinTime() is positive, posts a timeout on the handler. stopUpdates removes both the
 * continuous updates and any pending timeout.
 */
package location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import app.location.LocationTracker;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;

@SuppressLint("MissingPermission")
public class FusedLocationProvider extends LocationTracker{

    private final FusedLocationProviderClient fusedClient;

    /**
     * The request used by setHighAccuracy(false). The interval setters change it in place, and
     * setLocationRequest replaces it.
     */
    private LocationRequest locationRequest;
    /**
     * Holds the best fix seen in onLocationResult, replaced only when isBetterLocation prefers the
     * new one.
     */
    private Location lastLocation;

    private final Handler handler;

    /**
     * Posted by setHighAccuracy(false) and removed by stopUpdates. It reports a timeout only if a
     * listener is still set when it fires.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (getListener() != null)
                getListener().onTimeout();
        }
    };

    private FusedLocationProvider(Context context) {
        super(context);
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
        // A Handler built without a Looper binds to the constructing thread's Looper, so create
        // must run on a thread that has one, and timeoutTask runs there.
        handler = new Handler();
        configureRequest();
    }

    private void configureRequest() {
        // Defaults are an update about every 1500 ms, none faster than every 1000 ms, at high
        // accuracy priority.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1500L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Each call returns a new instance; the lock does not make the instance shared.
     */
    public static synchronized FusedLocationProvider create(Context context) {
        return new FusedLocationProvider(context);
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // The newest fix is reported even when it is not better than lastLocation. The mock notice
        // comes before onLocation.
        Location location = result.getLastLocation();
        if (isBetterLocation(location, lastLocation))
            lastLocation = location;

        if (getListener() != null) {
            if (isMockLocation(location))
                getListener().onMockLocationDetected(location);
            getListener().onLocation(location);
        }
    }

    @Override
    public void startUpdates(boolean newTask) {
        if (getListener() == null)
            return;

        // true passes on to setHighAccuracy(true), which sends onStart. false only reports the
        // cached last fix and sends no onStart.
        if (newTask) {
            setHighAccuracy(true);
        } else {
            // These listeners are scoped to an Activity, so getContext() must be one, and Play
            // services drops them when that activity stops. A null last location is ignored
            // without any callback.
            fusedClient.getLastLocation()
                    .addOnSuccessListener((Activity) getContext(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null){
                                if (getListener()!=null){
                                    if (isMockLocation(location))
                                        getListener().onMockLocationDetected(location);
                                    getListener().onLocation(location);
                                }
                            }
                        }
                    })
                    .addOnFailureListener((Activity) getContext(), new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (getListener()!=null)
                                getListener().onError(e, 5);
                        }
                    });
        }
    }

    @Override
    public void stopUpdates() {
        // Removes the continuous updates registered with this object as callback, along with any
        // pending timeoutTask.
        if (fusedClient != null) {
            fusedClient.removeLocationUpdates(this);
            handler.removeCallbacks(timeoutTask);
        }
    }

    @Override
    public void setHighAccuracy(boolean newTask) {
        if (getListener() == null)
            return;

        // onStart is sent before either kind of request is made.
        getListener().onStart();

        // The one-shot path arms no timeout. Its listeners are not scoped to an Activity, and
        // results and failures go straight to the listener.
        if (newTask) {
            // balanced power priority, with a token that is never cancelled
            fusedClient
                    .getCurrentLocation(102,
                            new CancellationToken() {
                                @Override
                                public boolean isCancellationRequested() {
                                    return false;
                                }

                                @Override
                                public CancellationToken onCanceledRequested(
                                        OnTokenCanceledListener listener) {
                                    return null;
                                }
                            }).addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            if (location != null){
                                if (getListener()!=null){
                                    if (isMockLocation(location))
                                        getListener().onMockLocationDetected(location);
                                    getListener().onLocation(location);
                                }
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            if (getListener()!=null)
                                getListener().onError(e, 5);
                        }
                    });
        } else {
            // For example, with getMinTime() at 30000 the request expires after 30000 ms, and
            // timeoutTask fires after getLastFixTime() instead. With zero or less, neither is set
            // here and updates run until stopUpdates.
            if (getMinTime() > 0) {
                locationRequest.setExpirationDuration(getMinTime());
                handler.postDelayed(timeoutTask, getLastFixTime());
            }

            // Fixes arrive in onLocationResult, since this object is the callback.
            fusedClient.requestLocationUpdates(locationRequest, this, null);
        }
    }

    /**
     * Availability changes are ignored.
     */
    @Override
    public void onLocationAvailability(LocationAvailability availability) {
    }

    @Override
    public void setMinAccuracy(float minAccuracy) {
        super.setMinAccuracy(minAccuracy);
    }

    /** Sets the wanted update interval of the current request, in milliseconds. */
    public void setInterval(long intervalMillis) {
        locationRequest.setInterval(intervalMillis);
    }

    /** Sets the fastest accepted update interval of the current request, in milliseconds. */
    public void setFastestInterval(long intervalMillis) {
        locationRequest.setFastestInterval(intervalMillis);
    }

    /**
     * Replaces the stored request outright, so the defaults from configureRequest are lost. Later
     * interval setters change the replacement.
     */
    public void setLocationRequest(LocationRequest request) {
        locationRequest = request;
    }
}
