package id.mit.ineom.m.android.nice.eventpage

import kotlinx.coroutines.flow.collectLatest

/** Subscribe lokasi hasil pencarian dan tampilkan di peta. */
internal suspend fun EventPageActivity.fetchSearchLocation() {
	// Suspends until the flow completes; a newer result cancels an unfinished handler.
	viewModelOf().searchState().collectLatest(::onSearchLocation)
}
