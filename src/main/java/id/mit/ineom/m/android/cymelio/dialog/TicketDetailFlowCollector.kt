/*
 * For each ticket, builds a single-selection manager over a TicketSelectionFlow that wraps the
 * repository's observation of that ticket id, scoped to the view model and set up with
 * ItemSelectionToggler.
 */
package id.mit.ineom.m.android.cymelio.dialog

import androidx.lifecycle.viewModelScope
import app.imagedownload.SingleSelectionItemListManager
import app.result.ParcelableSelectionItem
import id.mit.ineom.m.android.core.model.ticket.Ticket
import kotlinx.coroutines.flow.FlowCollector

class TicketDetailFlowCollector(
        private val collector: FlowCollector<SingleSelectionItemListManager<ParcelableSelectionItem>?>,
        private val viewModel: AssetFilterSelectionBottomSheetViewModel
) : FlowCollector<Ticket?> {

    override suspend fun emit(value: Ticket?) {
        collector.emit(
            value?.let {
                    SingleSelectionItemListManager(
                            TicketSelectionFlow(viewModel.listItemRepository.observeTicket(it.id)),
                            viewModel.viewModelScope,
                            ItemSelectionToggler
                    )
            }
        )
    }
}
