/*
 * Handles event-page statuses: loading reports a status through the view model, success passes the
 * page's widget sections to the widget observer, and error only logs.
 */
package id.mit.ineom.m.android.nice.eventpage

import android.util.Log
import app.model4.EventPage
import app.model4.Resource
import app.discuss.getSections

/** Mengolah status data event/widget. */
internal fun EventPageActivity.onWidgetData(resource: Resource<EventPage>) {
	when (resource.status) {
		Resource.Status.LOADING -> viewModelOf().showStatus("LOADING", null)
		Resource.Status.SUCCESS -> resource.data?.let {
			// The sections are null when the page has no widget.
			observeWidgets(viewModelOf().eventId().toInt(), it.widget?.getSections())
		}
		Resource.Status.ERROR -> Log.d("EVENT_PAGE", resource.message.toString())
		Resource.Status.IDLE -> Unit
	}
}
