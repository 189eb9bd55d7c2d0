/*
 * Wraps the fused location provider so a caller receives position fixes through its own
 * LocationCallback. One LocationRequest is built at construction. startUpdates registers an
 * internal ResultCallback on the main looper, and that adapter passes each result's last location
 * to the caller's onLocationUpdated. Delivery continues until stopUpdates is called.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationCallback as LocationProviderBase

class LocationUpdater(context: Context, callback: LocationCallback) {

    private var client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Asks for a fix every 30 000 ms and skips updates for movement under 15 m. The provider may
     * batch updates for up to 120 000 ms before delivering them.
     */
    private val intervalMillis = (1000 * 30).toLong()
    private val minDistance = 15f
    private val maxWaitMillis = (1000 * 60 * 2).toLong()

    private var request = createLocationRequest()
    private var callback: LocationProviderBase = ResultCallback(callback)

    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                , intervalMillis)
                .setWaitForAccurateLocation(true)
                .setMaxUpdateDelayMillis(maxWaitMillis)
                .setMinUpdateDistanceMeters(minDistance)
                .build()
    }

    fun startUpdates() {
        // Stopping first means each start begins from a fresh registration, after any batched
        // fixes have been flushed.
        stopUpdates()
        Logger.info("Location Update", "Location Callback Start")
        client.requestLocationUpdates(request, this.callback, Looper.getMainLooper())
    }

    fun stopUpdates() {
        Logger.info("Location Update", "Stop Location Update")
        // Flushing before removal delivers any batched locations still being held back to the
        // callback.
        client.flushLocations()
        client.removeLocationUpdates(callback)
    }

    private class ResultCallback(
        private val callback: LocationCallback
    ) : LocationProviderBase() {

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            Logger.info("Location Update", "On Update listener " + locationResult.lastLocation)
            // A result with no last location is dropped without calling the caller.
            callback.onLocationUpdated(locationResult.lastLocation ?: return)
        }
    }
}
