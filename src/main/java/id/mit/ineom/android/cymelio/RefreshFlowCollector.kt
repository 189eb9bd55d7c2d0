/*
 * Scrolls the list back to its first item whenever the given flow emits true; false values do
 * nothing.
 */
package id.mit.ineom.android.cymelio

import app.binding.TicketExplorerListBinding
import kotlinx.coroutines.flow.Flow

internal class RefreshFlowCollector(
    private val flow: Flow<Boolean>,
    private val binding: TicketExplorerListBinding
) {
    suspend fun invoke() {
        flow.collect { scheduleToTop ->
            if (scheduleToTop) binding.navigationItems.scrollToPosition(0)
        }
    }
}
