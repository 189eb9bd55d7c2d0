package selectiondialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.sheet.RemoteSelectionOption
import app.repository3.TicketFieldSelectionRepository
import app.ticket2.Item
import id.mit.cts.data.TicketTypeContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import id.mit.cts.data.TicketSelection
import id.mit.cts.data.TicketType
import id.mit.cts.data.ticketUrlPath
import id.mit.cts.data.typeUrlPath
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import m20.h_2
import app.ticket2.PagedItems

class RemoteListSelectionViewModel(
    private val option: RemoteSelectionOption,
    private val ticketTypeContext: TicketTypeContext?,
    private val repository: TicketFieldSelectionRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


    /**
     * option.filterSource is fixed for this instance, so the source mapping is resolved once.
     */
    private val sourceFactory by lazy {
        option.filterSource.asFilterSourceAction()
    }

    private val selectedItemState: StateFlow<SelectedItemState>

    private val onAction: (RemoteListAction) -> Unit

    val uiState: StateFlow<UiState>

    data class SelectedItemEvent(
        val fromChip: Boolean,
        val item: Item,
        val isSelected: Boolean
    )
    data class SelectedItemState(
        var lastUpdatedItem: SelectedItemEvent? = null,
        val setData: Set<Item> = setOf()
    )

    data class UiState(
        val query: String? = null,
        val lastQueryScrolled: String? = null,
        val hasNotScrollForCurrentSearch: Boolean = false,
        val pagingData: PagingData<Item> = PagingData.empty()
    )

    sealed class RemoteListAction {
        data class Scroll(val currentQuery: String?) : RemoteListAction()
        data class Search(val query: String?) : RemoteListAction()
        data class UpdateSelected(
            val lastUpdatedItemEvent: SelectedItemEvent?,
            val currentData: Set<Item>
        ) : RemoteListAction()
    }

    init {
        // A missing saved value restores as an empty query, not null.
        val lastQuery =
            savedStateHandle.get<String>("last_search_query") ?: ""
        val lastQueryScrolled =
            savedStateHandle.get<String>("last_query_scrolled") ?: ""

        val action = MutableSharedFlow<RemoteListAction>()
        // onStart is after distinctUntilChanged, so a later Search equal to the restored query is
        // not filtered and restarts paging once.
        val searches = action
            .filterIsInstance<RemoteListAction.Search>()
            .distinctUntilChanged()
            .onStart { emit(RemoteListAction.Search(lastQuery)) }
        // Shared with replay 1 so that every new search's combine gets the latest scroll at once.
        // onStart sits after shareIn, so each new collector first sees the saved query and then
        // the replayed value.
        val queriesScrolled = action
            .filterIsInstance<RemoteListAction.Scroll>()
            .distinctUntilChanged()
            .shareIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                1
            )
            .onStart { emit(RemoteListAction.Scroll(lastQueryScrolled)) }
        // The first update carries no event and seeds the set with option.selectedItems.
        // distinctUntilChanged runs after this, so an identical later update is skipped.
        val selectedItemUpdate = action
            .filterIsInstance<RemoteListAction.UpdateSelected>()
            .onStart { emit(RemoteListAction.UpdateSelected(null, option.selectedItems)) }
            .distinctUntilChanged()

        // Applies the last selection change on top of the current selection
        selectedItemState = selectedItemUpdate
            .map { update ->
                val setData = update.currentData.toMutableSet()
                // For example, with {A, B} selected, deselecting an item named "B" leaves {A},
                // while selecting C gives {A, B, C}.
                update.lastUpdatedItemEvent?.let { event ->
                    if (event.isSelected) {
                        setData.add(event.item)
                    } else {
                        // Removal matches on itemName, not on equality. A deselected item whose
                        // other fields differ still removes the stored entry with the same name.
                        setData.firstOrNull { it.itemName == event.item.itemName }
                            ?.let { setData.remove(it) }
                    }
                }
                // The event is kept so collectors can tell which item changed and whether it came
                // from a chip.
                SelectedItemState(update.lastUpdatedItemEvent, setData)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                SelectedItemState(setData = option.selectedItems)
            )

        // flatMapLatest cancels the previous query's paging when a new search arrives. Eagerly
        // starts collection at construction, so uiState.value is current when onCleared reads it.
        uiState = searches
            .flatMapLatest { search ->
                combine(queriesScrolled, searchItems(search.query.orEmpty()), ::Pair)
                    .map { (scroll, pagingData) ->
                        UiState(
                            query = search.query,
                            lastQueryScrolled = scroll.currentQuery,
                            hasNotScrollForCurrentSearch = search.query != scroll.currentQuery,
                            pagingData = pagingData
                        )
                    }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                UiState()
            )

        // emit suspends, so it is launched. With no collector, the shared flow has no replay and
        // the action is dropped. This applies to selection updates while nothing collects
        // selectedItemState.
        onAction = {
            viewModelScope.launch {
                action.emit(it)
            }
        }

    }

    /**
     * A new cached paging flow is created for each search. It lives in viewModelScope until the
     * ViewModel is cleared.
     */
    private fun searchItems(searchQuery: String): Flow<PagingData<Item>> =
        sourceFactory(searchQuery).cachedIn(viewModelScope)

    // Maps each selection field to the paged repository query that feeds the list
    private fun FilterField.asFilterSourceAction(): (String) -> Flow<PagingData<Item>> = { query ->
        when (this) {
            // IMPACT, SEVERITY, TICKET_TYPE and RELATION_TYPE ignore the query, so typing does not
            // narrow these lists.
            FilterField.IMPACT -> repository.pagedItems { page -> getImpacts(page) }
            FilterField.SEVERITY -> repository.pagedItems { page -> getSeverities(page) }
            FilterField.TICKET_TYPE -> repository.pagedItems { page -> getTicketTypes(ticketTypeContext, page) }
            FilterField.SITE_AREA -> repository.pagedItems { page -> getSiteAreas(query, page) }
            FilterField.SITE_OPERATOR -> repository.pagedItems { page -> getSiteOperators(query, page) }
            FilterField.ROLE -> repository.pagedItems { page -> getRoles(ticketTypeContext, query, page) }
            FilterField.USER -> repository.pagedItems { page -> getUsers(ticketTypeContext, query, page) }
            FilterField.RESOLUTION_CATEGORY1 -> repository.pagedItems { page -> getResolutionCategory1(query, page) }
            FilterField.RESOLUTION_CATEGORY2 -> repository.pagedItems { page -> getResolutionCategory2(query, ticketTypeContext, page) }
            FilterField.RESOLUTION_CATEGORY3 -> repository.pagedItems { page -> getResolutionCategory3(ticketTypeContext, query, page) }
            FilterField.NE_CATALOG -> repository.pagedItems { page -> getNeCatalogs(query, ticketTypeContext, page) }
            FilterField.NETWORK_CATEGORY1 -> repository.pagedItems { page -> getNetworkCategory1(query, page) }
            FilterField.NETWORK_CATEGORY2 -> repository.pagedItems { page -> getNetworkCategory2(query, ticketTypeContext, page) }
            FilterField.NETWORK_CATEGORY3 -> repository.pagedItems { page -> getNetworkCategory3(query, ticketTypeContext, page) }
            FilterField.ALARM_CATEGORY1 -> repository.pagedItems { page -> getAlarmCategory1(query, page) }
            FilterField.ALARM_CATEGORY2 -> repository.pagedItems { page -> getAlarmCategory2(query, ticketTypeContext, page) }
            FilterField.ALARM_CATEGORY3 -> repository.pagedItems { page -> getAlarmCategory3(query, ticketTypeContext, page) }
            FilterField.SERVICE_CATEGORY1 -> repository.pagedItems { page -> getServiceCategory1(query, page) }
            FilterField.SERVICE_CATEGORY2 -> repository.pagedItems { page -> getServiceCategory2(query, ticketTypeContext, page) }
            FilterField.SERVICE_CATEGORY3 -> repository.pagedItems { page -> getServiceCategory3(query, ticketTypeContext, page) }
            FilterField.PROBLEM_CATEGORY1 -> repository.pagedItems { page -> getProblemCategory1(query, page) }
            FilterField.PROBLEM_CATEGORY2 -> repository.pagedItems { page -> getProblemCategory2(query, ticketTypeContext, page) }
            FilterField.PROBLEM_CATEGORY3 -> repository.pagedItems { page -> getProblemCategory3(query, ticketTypeContext, page) }
            FilterField.TICKET -> repository.pagedItems { page -> getTickets(ticketTypeContext, query, page) }
            FilterField.TICKET_TYPE_PICKLIST -> repository.pagedItems { page -> getTicketTypePicklist(ticketTypeContext, query, page) }
            FilterField.INVESTIGATION_DRIVER -> repository.pagedItems { page -> getInvestigationDrivers(query, page) }
            FilterField.ROOT_CAUSE_CATEGORY1 -> repository.pagedItems { page -> getRootCauseCategory1(query, page) }
            FilterField.ROOT_CAUSE_CATEGORY2 -> repository.pagedItems { page -> getRootCauseCategory2(query, ticketTypeContext, page) }
            FilterField.ROOT_CAUSE_CATEGORY3 -> repository.pagedItems { page -> getRootCauseCategory3(query, ticketTypeContext, page) }
            FilterField.ROOT_CAUSE_CATEGORY4 -> repository.pagedItems { page -> getRootCauseCategory4(query, ticketTypeContext, page) }
            FilterField.SUBTYPE -> repository.pagedItems { page -> getSubtypes(query, page) }
            FilterField.RELATION_TYPE -> repository.pagedItems { page -> getRelationTypes(page) }
            FilterField.ORGANIZATION -> repository.pagedItems { page -> getOrganizations(query, ticketTypeContext, page) }
            FilterField.USER_ASSIGNEE -> repository.pagedItems { page -> getUserAssignees(query, ticketTypeContext, page) }
            FilterField.GLOBAL_ORGANIZATION -> repository.pagedItems { page -> getGlobalOrganizations(query, ticketTypeContext, page) }
            FilterField.STATUS_REASON -> repository.pagedItems { page -> getStatusReasons(ticketTypeContext, query, page) }
        }
    }

    fun getSelectedItemState(): StateFlow<SelectedItemState> {
        return selectedItemState
    }

    fun getOnAction(): (RemoteListAction) -> Unit {
        return onAction
    }

    /**
     * These values are written back to savedStateHandle for the next instance, which reads them in
     * init. A null query is stored as null and restored as "".
     */
    override fun onCleared() {
        savedStateHandle["last_search_query"] = uiState.value.query
        savedStateHandle["last_query_scrolled"] = uiState.value.lastQueryScrolled
        super.onCleared()
    }


    // Loads one page of ticket types for the current ticket type context.
    private class TicketTypePageFunction(
        private val viewModel: RemoteListSelectionViewModel,
        private val q: String
    ) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<TicketType> {

        override suspend fun invoke(
            repository: TicketFieldSelectionRepository,
            page: Int
        ): PagedItems<TicketType> {

            // The !! throws if no ticket type context is set, so the context must exist before the
            // first page is requested.
            val ticketTypeContext = viewModel.getTicketTypeContext()!!

            // The query and page number are passed through unchanged, so each page call repeats
            // the same search text.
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

            // Same precondition as the type loader: paging fails with a NullPointerException when
            // no ticket type context is set.
            val ticketTypeContext = viewModel.getTicketTypeContext()!!

            return repository.loadTicketSelections(
                ticketTypeContext.ticketUrlPath(),
                q,
                page
            )
        }
    }

    /**
     * Passes on only UpdateSelectedAction values and silently drops every other action. The source
     * flow is collected again on each collect call.
     */
    private class SelectionFilterFlow(
        private val flow: Flow<RemoteListAction>
    ) : Flow<RemoteListAction.UpdateSelectedAction> {

        private class SelectionFilterCollector(
            private val collector: FlowCollector<RemoteListAction.UpdateSelectedAction>
        ) : FlowCollector<RemoteListAction> {
            override suspend fun emit(value: RemoteListAction) {
                if (value is RemoteListAction.UpdateSelectedAction) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<RemoteListAction.UpdateSelectedAction>) {
            flow.collect(
                SelectionFilterCollector(collector)
            )
        }
    }

    /**
     * Keeps only ScrollAction values. Like the selection filter, it subscribes to the source flow
     * anew for every collector.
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

            // emitAll forwards every value of the wrapped flow and returns only when that flow
            // completes. The action's query picks which items are searched, and the action itself
            // travels with the results.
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
