/*
 * Applies a move-asset mode flag to the list screen: the extra summary load and the ticket summary
 * container both follow the flag's inverse.
 */
package id.mit.ineom.android.cymelio

import android.view.View

internal class SelectionVisibilityCollector(private val fragment: AssetHierarchyListFragment) : kotlinx.coroutines.flow.FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val viewModel = fragment.fragmentHierarchyViewModel
        viewModel.setExtraLoadSummary(!value)
        // Visible only when the mode is off and the target is a TicketTarget; for example true
        // gives GONE, and false with a SiteTarget or null target also gives GONE.
        fragment.viewBinding.ticketSummaryContainer.visibility = if (value.not()) {
            fragment.navigationTarget.takeIf { it is AssetNavigationTarget.TicketTarget }
                ?.let { View.VISIBLE } ?: View.GONE
        } else View.GONE
    }
}
