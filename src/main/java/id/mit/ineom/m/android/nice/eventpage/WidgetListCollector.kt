/*
 * Switches between a loading shimmer and the widget list by status, and hands a successful list to
 * the widget change handler.
 */
package id.mit.ineom.m.android.nice.eventpage

import android.util.Log
import android.view.View
import app.model4.AppsSummary
import app.model4.Resource

/** Mengolah status daftar widget. */
internal fun EventPageActivity.onWidgetList(resource: Resource<List<AppsSummary>>?) {
	// A null resource is ignored.
	resource?.let {
		when (it.status) {
			Resource.Status.LOADING -> {
				binding.widgetShimmer.root.visibility = View.VISIBLE
				binding.widgetRecycler.visibility = View.GONE
			}
			// Success with null data changes nothing, so a shimmer shown by an earlier loading
			// status stays visible.
			Resource.Status.SUCCESS -> it.data?.let(::onWidgetsChanged)
			Resource.Status.ERROR -> {
				Log.d("WIDGET_DATA", it.message.toString())
				binding.widgetShimmer.root.visibility = View.GONE
				binding.widgetRecycler.visibility = View.VISIBLE
			}
			Resource.Status.IDLE -> Unit
		}
	}
}
