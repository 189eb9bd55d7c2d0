package id.mit.ineom.m.android.nice.eventpage

import app.model4.MarkerGroup

/** Merender grup marker bila tersedia, dengan parameter bawaan lainnya. */
internal fun EventPageActivity.onRenderedMarker(group: MarkerGroup?) {
	// A null group is skipped without rendering.
	group?.let { renderMarkerGroup(it) }
}
