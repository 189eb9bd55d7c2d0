/*
 * Keeps the latest device position from a fused location callback in a state flow as a latitude
 * and longitude pair, which readers observe through getLocationState.
 */
package app.repository

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.flow.MutableStateFlow

class LocationTrackerImpl(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) : LocationRepository {

    /**
     * Holds null until the first location result arrives.
     */
    private val locationState = MutableStateFlow<Pair<Double, Double>?>(null)

    fun getLocationState(): MutableStateFlow<Pair<Double, Double>?> {
        return locationState
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result with no last location leaves the previous value in place.
            val location = locationResult.lastLocation ?: return
            getLocationState().value = Pair(location.latitude, location.longitude)
        }
    }
}
