/*
 * Connects a FlowSuggestionPresenter to this FlowSearchView: the presenter gets a
 * SuggestionAdapter over the given items, its list is linked back to the search view, and
 * hideSuggestion is registered as the way to hide it.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import search.suggestions.SuggestionAdapter
import search.suggestions.SuggestionItem

public fun FlowSearchView.setupSuggestion(suggestionView: FlowSuggestionPresenter, suggestionList: List<SuggestionItem>, onSuggestionSelected: (String, SuggestionItem) -> Unit) {
  // On each item click, the caller's callback runs first and this search view is dismissed
  // afterwards.
  suggestionView.setAdapter(SuggestionAdapter(items = suggestionList, onItemClick = { text, suggestion ->
    onSuggestionSelected(text, suggestion)
    this@setupSuggestion.dismiss()
  }))
  suggestionView.recyclerView.searchView = this
  attachSuggestionView(suggestionView, ::hideSuggestion)
}

private fun hideSuggestion(view: FlowSuggestionPresenter) {
  view.isVisible = false
}
