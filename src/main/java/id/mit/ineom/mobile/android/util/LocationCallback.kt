/*
 * Single-method listener that receives an updated Location.
 */
package id.mit.ineom.mobile.android.util

import android.location.Location

interface LocationCallback {
    fun onLocationUpdated(location: Location)
}
