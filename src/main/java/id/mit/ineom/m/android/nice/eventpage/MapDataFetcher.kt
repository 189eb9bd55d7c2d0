package id.mit.ineom.m.android.nice.eventpage

import kotlinx.coroutines.flow.collectLatest

/** Subscribe data peta dari ViewModel dan olah tiap status via [onMapDataState]. */
internal suspend fun EventPageActivity.fetchMapData() {
	// Suspends until the flow completes; a newer state cancels an unfinished handler.
	viewModelOf().mapState().collectLatest(::onMapDataState)
}
