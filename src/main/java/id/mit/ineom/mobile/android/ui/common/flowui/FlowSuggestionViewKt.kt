/*
 * Builds a presenter from a suggestion list and its dimmer.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.view.View

fun FlowSuggestionRecyclerView.create(
    dimmer: View
): FlowSuggestionPresenter =
    FlowSuggestionPresenter(
        recyclerView = this,
        dimmer = dimmer
    )
