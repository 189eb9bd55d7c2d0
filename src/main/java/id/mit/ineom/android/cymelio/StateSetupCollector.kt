/*
 * Starts the list screen's collectors in a caller-supplied scope, one launch per data source, so
 * they run concurrently and all end when that scope is cancelled. Ticket summary loading is
 * started only for ticket targets. invoke itself does not suspend and returns once every coroutine
 * is launched.
 */
package id.mit.ineom.android.cymelio

import app.binding.TicketExplorerListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

internal class StateSetupCollector(
    private val fragment: AssetHierarchyListFragment,
    private val binding: TicketExplorerListBinding,
    private val selectionFlow: Flow<Boolean>,
    private val visibleFlow: Flow<Boolean>,
) {
    operator fun invoke(scope: CoroutineScope) {
        // The when covers TicketTarget, SiteTarget and null; site and null targets start no
        // summary load.
        when (fragment.navigationTarget) {
            is AssetNavigationTarget.TicketTarget -> scope.launch {
                ticketSummaryLoad(fragment)
            }

            is AssetNavigationTarget.SiteTarget, null -> {}
        }
        // Launch order does not fix completion order; each coroutine suspends on its own source.
        scope.launch { searchSuggestionBind(fragment, binding) }
        scope.launch {
            assetStateLoad(fragment)
        }
        scope.launch {
            viewModelEventCollect(fragment)
        }
        scope.launch {
            booleanFlowCollect(selectionFlow, fragment)
        }
        scope.launch {
            pagingDataCollect(fragment)
        }
        scope.launch {
            refreshFlowCollect(visibleFlow, binding)
        }
        scope.launch {
            LoadStateCollector(fragment, binding).invoke()
        }
        scope.launch {
            ContainerStateCollector(fragment).invoke()
        }
        scope.launch {
            hierarchyRailLoad(fragment)
        }
    }
}
