/*
 * Keeps a suggestion list and an optional dimmer view showing and hiding together. Keywords and
 * the search adapter are passed straight through to the list.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.view.View
import androidx.core.view.isVisible
import search.suggestions.BaseSearchAdapter

class FlowSuggestionPresenter(
    val recyclerView: FlowSuggestionRecyclerView,
    private val dimmer: View?
) : SearchSuggestionView {

    init {
        // Registering a listener makes the dimmer clickable, so taps on it are consumed even
        // though the handler does nothing.
        dimmer?.setOnClickListener(::onDimmerClick)
    }

    override var isVisible: Boolean
        get() = recyclerView.isVisible &&
                (dimmer?.isVisible?.let { dimmerVisible ->
                    dimmerVisible
                } != false)
        set(value) {
            recyclerView.isVisible = value
            dimmer?.isVisible = value
        }

    override fun applyKeyword(keyword: String) {
        recyclerView.applyKeyword(keyword)
    }

    fun setAdapter(adapter: BaseSearchAdapter) {
        recyclerView.setAdapter(adapter)
    }

    private fun onDimmerClick(v: View) {
        // do nothing
    }

}
