/*
 * Maps each map-data status to the screen: loading swaps the widget list for a shimmer, error logs
 * the message and swaps back, and idle does nothing.
 */
package id.mit.ineom.m.android.nice.eventpage

import android.util.Log
import android.view.View
import app.model4.EventMapPage
import app.model4.Resource

/** Mengolah status pengambilan data peta. */
internal fun EventPageActivity.onMapDataState(resource: Resource<EventMapPage>) {
	when (resource.status) {
		Resource.Status.LOADING -> {
			binding.widgetShimmer.root.visibility = View.VISIBLE
			binding.widgetRecycler.visibility = View.GONE
		}
		// Success with null data does nothing; otherwise the page is stored in the view model
		// before it is rendered.
		Resource.Status.SUCCESS -> resource.data?.let { event ->
			viewModelOf().setMapData(event)
			onRenderEvent(event)
		}
		Resource.Status.ERROR -> {
			Log.d("WIDGET_DATA", resource.message.toString())
			binding.widgetShimmer.root.visibility = View.GONE
			binding.widgetRecycler.visibility = View.VISIBLE
		}
		Resource.Status.IDLE -> Unit
	}
}
