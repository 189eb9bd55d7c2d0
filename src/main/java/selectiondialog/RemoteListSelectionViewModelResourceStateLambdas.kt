/*
 * Provides function and flow classes that work with a RemoteListSelectionViewModel. The two page
 * loaders read the view model's ticket type context on each call and pass the search text and page
 * number to the repository. The two filter flows wrap the downstream collector in one that
 * forwards a single action subtype and drops the rest. For each search action, the flat-map
 * function emits everything from a flow built from the state flow, that search's results and the
 * action itself.
 */
package selectiondialog

import id.mit.cts.data.TicketSelection
import id.mit.cts.data.TicketType
import id.mit.cts.data.ticketUrlPath
import id.mit.cts.data.typeUrlPath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import m20.h_2
import app.ticket2.Item
import app.ticket2.PagedItems
import app.repository3.TicketFieldSelectionRepository

class RemoteListSelectionViewModel {

    // Loads one page of ticket types for the current ticket type context.
    private class TicketTypePageFunction(
        private val viewModel: RemoteListSelectionViewModel,
        private val q: String
    ) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<TicketType> {

        override suspend fun invoke(
            repository: TicketFieldSelectionRepository,
            page: Int
        ): PagedItems<TicketType> {

            // The !! throws NullPointerException when the view model has no ticket type context,
            // which fails that page load.
            val ticketTypeContext = viewModel.getTicketTypeContext()!!

            return repository.loadTicketTypes(
                ticketTypeContext.typeUrlPath(),
                q,
                page
            )
        }
    }

    // Loads one page of ticket selections for the current ticket type context.
    private class TicketSelectionPageFunction(
        private val viewModel: RemoteListSelectionViewModel,
        private val q: String
    ) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<TicketSelection> {

        override suspend fun invoke(
            repository: TicketFieldSelectionRepository,
            page: Int
        ): PagedItems<TicketSelection> {

            val ticketTypeContext = viewModel.getTicketTypeContext()!!

            // Uses ticketUrlPath, where the type loader above uses typeUrlPath.
            return repository.loadTicketSelections(
                ticketTypeContext.ticketUrlPath(),
                q,
                page
            )
        }
    }

    /**
     * Passes on only UpdateSelectedAction values from the upstream action flow.
     */
    private class SelectionFilterFlow(
        private val flow: Flow<RemoteListAction>
    ) : Flow<RemoteListAction.UpdateSelectedAction> {

        private class SelectionFilterCollector(
            private val collector: FlowCollector<RemoteListAction.UpdateSelectedAction>
        ) : FlowCollector<RemoteListAction> {
            /**
             * Other actions return without emitting, so upstream collection keeps going.
             */
            override suspend fun emit(value: RemoteListAction) {
                if (value is RemoteListAction.UpdateSelectedAction) {
                    collector.emit(value)
                }
            }
        }

        /**
         * Nothing is buffered: each collect starts a fresh collection of the upstream flow.
         */
        override suspend fun collect(collector: FlowCollector<RemoteListAction.UpdateSelectedAction>) {
            flow.collect(
                SelectionFilterCollector(collector)
            )
        }
    }

    /**
     * Passes on only ScrollAction values from the upstream action flow.
     */
    private class FilterFlow(
        private val flow: Flow<RemoteListAction>
    ) : Flow<RemoteListAction.ScrollAction> {

        private class FilterCollector(
            private val collector: FlowCollector<RemoteListAction.ScrollAction>
        ) : FlowCollector<RemoteListAction> {
            override suspend fun emit(value: RemoteListAction) {
                if (value is RemoteListAction.ScrollAction) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<RemoteListAction.ScrollAction>) {
            flow.collect(
                FilterCollector(collector)
            )
        }
    }

    // For each search action, emits all results of the search combined with the state flow.
    private class FlatMapLatestFunction(
        private val stateFlow: Flow<ResourceState2<RemoteListState<Item>>>,
        private val viewModel: RemoteListSelectionViewModel
    ) : suspend (FlowCollector<ResourceState2<RemoteListState<Item>>>, RemoteListAction.SearchAction) -> Unit {

        override suspend fun invoke(
            collector: FlowCollector<ResourceState2<RemoteListState<Item>>>,
            action: RemoteListAction.SearchAction
        ) {

            // emitAll suspends until the inner flow completes or the collector is cancelled;
            // action.q goes to searchItemsFlow, and the action itself goes to
            // ComparedSelectionFlow.
            collector.emitAll(
                ComparedSelectionFlow(
                    h_2.s(
                        h_2.m(
                            stateFlow,
                            viewModel.searchItemsFlow(action.q),
                            PairConstructor
                        ),
                        ResultSelector
                    ),
                    action
                )
            )
        }
    }
}
