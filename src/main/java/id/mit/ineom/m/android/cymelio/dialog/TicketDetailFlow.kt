/*
 * Maps a flow of optional tickets to a flow of optional single-selection managers, and a null
 * ticket gives a null manager.
 */
package id.mit.ineom.m.android.cymelio.dialog

import app.imagedownload.SingleSelectionItemListManager
import app.result.ParcelableSelectionItem
import id.mit.ineom.m.android.core.model.ticket.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketDetailFlow(
        private val upstream: Flow<Ticket?>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel,
) : Flow<SingleSelectionItemListManager<ParcelableSelectionItem>?> {

    override suspend fun collect(collector: FlowCollector<SingleSelectionItemListManager<ParcelableSelectionItem>?>) {
        // Each collect call wraps the downstream collector in a new TicketDetailFlowCollector.
        upstream.collect(TicketDetailFlowCollector(collector, viewModel))
    }
}
