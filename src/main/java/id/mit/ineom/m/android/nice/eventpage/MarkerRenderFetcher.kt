package id.mit.ineom.m.android.nice.eventpage

import kotlinx.coroutines.flow.collectLatest

/** Subscribe marker yang sudah dirender per level zoom dan renderkan ke peta. */
internal suspend fun EventPageActivity.fetchRenderedMarkerByZoomLevel() {
	// Suspends until the flow completes, so it needs its own coroutine.
	viewModelOf().markerState().collectLatest(::onRenderedMarker)
}
