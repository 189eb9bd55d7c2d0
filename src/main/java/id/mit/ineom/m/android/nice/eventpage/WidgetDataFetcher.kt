package id.mit.ineom.m.android.nice.eventpage

import kotlinx.coroutines.flow.collectLatest

/** Subscribe data event dari ViewModel dan olah tiap status via [onWidgetData]. */
internal suspend fun EventPageActivity.fetchWidgetData() {
	// Suspends until the flow completes, so it needs its own coroutine.
	viewModelOf().widgetState().collectLatest(::onWidgetData)
}
