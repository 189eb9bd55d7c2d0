/*
 * Converts an Android Location into a Maps LatLng from its coordinates.
 */
package app.extensions2

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun Location.toLatLng() = LatLng(latitude, longitude)
