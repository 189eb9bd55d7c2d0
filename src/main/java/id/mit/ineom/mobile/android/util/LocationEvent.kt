/*
 * Events that start or stop location tracking or carry a location update, whose location may be
 * null.
 */
package id.mit.ineom.mobile.android.util

import android.location.Location

sealed class LocationEvent {
    data object StartLocation : LocationEvent()
    data object StopLocation : LocationEvent()
    data class OnLocationUpdate(
        val location: Location?
    ) : LocationEvent()
}
