/*
 * Places a found search location on the map as an 80 by 80 marker and opens its info window.
 */
package id.mit.ineom.m.android.nice.eventpage

import app.model4.MapMarker2

/** Menampilkan marker hasil pencarian. */
internal fun EventPageActivity.onSearchLocation(location: MapMarker2?) {
	location?.let {
		val marker = createMarkerOf(it, 80, 80)
		marker?.tag = it.subtitle to it.markerData
		marker?.showInfoWindow()
		marker?.let(::onMarkerInfo)
	}
}
