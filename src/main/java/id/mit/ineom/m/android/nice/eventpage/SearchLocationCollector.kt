package id.mit.ineom.m.android.nice.eventpage

import model.MapMarker

/** Menampilkan marker hasil pencarian. */
internal fun EventPageActivity.onSearchLocation(location: MapMarker?) {
	location?.let {
		// createMarkerOf may return null, and then nothing is shown.
		val marker = createMarkerOf(it, 80, 80)
		marker?.position = it.subtitle to it.markerData
		marker?.show()
		marker?.let(::onMarkerInfo)
	}
}
