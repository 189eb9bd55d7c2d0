/*
 * Keeps the search, filter and scroll state of a ticket list and turns it into a paged ticket
 * stream and a UI state. Callers send events through onEvent, which emits them on one shared event
 * flow. Separate flows split that flow by event type, and each is seeded with a value restored at
 * creation. Search and filter drive the ticket query, while all three feed uiState. Filter choices
 * are stored in the settings store under a key per ticket type code, and search and scroll text
 * are stored in the saved state handle.
 */
package id.mit.cts.ticketlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.res2.ActivityEventStore
import id.mit.cts.data.TicketTypeContext
import id.mit.cts.data.urlPath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.common.logMessage
import app.ticket2.Ticket2
import app.ticket2.TicketFilter
import ticket.query.SelectionFilter
import ticket.query.SelectionFilterList
import ticket.query.SelectionOperator
import app.repository3.SettingsStore
import app.repository3.TicketApi2
import app.repository3.TicketTypeFilterGroupApi
import androidx.paging.PagingData as Resource
import androidx.paging.cachedIn

class SharedTicketListViewModel(
    private val ticketTypeContext: TicketTypeContext,
    private val appConfigRepository: SettingsStore,
    private val ticketRepository: TicketApi2,
    private val ticketFilterRepository: TicketTypeFilterGroupApi,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    companion object {
        private const val LAST_SEARCH_QUERY = "last_search_query"
        private const val LAST_QUERY_SCROLLED = "last_query_scrolled"
    }

    /**
     * When an activity event is stored, every ticket query also gets a selection on eventName
     * holding that event's name; otherwise this is null and nothing is added.
     */
    private val eventFilter: SelectionFilter? =
        if (ActivityEventStore.hasActivityEvent()) {
            SelectionFilter(property = "eventName", SelectionOperator.EMPTY).apply {
                stringValue = ActivityEventStore.activityEvent?.eventName
            }
        } else {
            null
        }
    private val initialSearchQuery: String? = savedStateHandle[LAST_SEARCH_QUERY]
    private val initialQueryScrolled: String? = savedStateHandle[LAST_QUERY_SCROLLED]
    /**
     * Including the ticket type code gives each ticket type its own remembered filter selection.
     */
    private val lastSelectedFilterKey =
        "last_selected_filter_list_${ticketTypeContext.code}"
    /**
     * A missing stored value becomes an empty map, so the first query runs with no group filters.
     */
    private val initialFilterMap =
        appConfigRepository.get<Map<Int, TicketFilter>?>(lastSelectedFilterKey, Map::class, null) ?: emptyMap()

    sealed interface TicketListEvent {
        data class Search(val query: String?) : TicketListEvent
        data class Filter(val filter: Map<Int, TicketFilter>) : TicketListEvent
        data class Scroll(val currentQuery: String?) : TicketListEvent
    }

    data class TicketListUiState(
        val query: String? = null,
        val selectedFilterMap: Map<Int, TicketFilter> = emptyMap(),
        val lastQueryScrolled: String? = null,
        val hasNotScrollForCurrentSearch: Boolean = false
    )

    /**
     * With no replay or buffer, emit suspends until collectors receive the event, and an event
     * sent while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<TicketListEvent>()

    // Each stream starts with the value restored from the saved state
    private val searchesFlow = events.filterIsInstance<TicketListEvent.Search>()
        .distinctUntilChanged()
        .onStart {
            emit(TicketListEvent.Search(initialSearchQuery))
        }

    /**
     * Each new filter map is written to the settings store before it reaches collectors, and the
     * next instance reads it through initialFilterMap. The onStart seed comes after onEach, so the
     * restored map is not written again.
     */
    private val filterFlow = events.filterIsInstance<TicketListEvent.Filter>()
        .distinctUntilChanged()
        .onEach { event ->
            appConfigRepository.put(lastSelectedFilterKey, Map::class, event.filter)
        }
        .onStart {
            emit(TicketListEvent.Filter(initialFilterMap))
        }

    private val scrollFlow = events.filterIsInstance<TicketListEvent.Scroll>()
        .distinctUntilChanged()

    /**
     * Replay 1 hands the latest scroll event to a new collector, and the upstream stays active for
     * 5 seconds after the last subscriber leaves.
     */
    private val queriesScrolledFlow = scrollFlow.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        replay = 1
    ).onStart { emit(TicketListEvent.Scroll(initialQueryScrolled)) }

    /**
     * flatMapLatest cancels the previous paging flow on each new search or filter pair. cachedIn
     * keeps loaded pages for re-collection within the view model scope.
     */
    val tickets = combine(searchesFlow, filterFlow) { search, filter -> search to filter }
        .flatMapLatest { data ->
            val search = data.first
            val filter = data.second
            // This is always empty here, so only the selection list narrows the query.
            val selectionStringValues = mapOf<String, String>()
            // The event filter comes first, then the selections of every filter group in the map's
            // iteration order. Groups with a null list add nothing.
            val selectionFilterList = mutableListOf<SelectionFilter>().apply {
                eventFilter?.let { add(eventFilter) }
                filter.filter.forEach { (_, filter) ->
                    filter.selectionFilterList?.list?.let { addAll(it) }
                }
            }.let { SelectionFilterList(it) }

            fetchTickets(search.query, selectionStringValues, selectionFilterList)
    }.cachedIn(viewModelScope)

    private val combinedFlow = combine(
        searchesFlow,
        queriesScrolledFlow,
        filterFlow,
    ) { search, scroll, filter ->
        Triple(search, scroll, filter)
    }

    /**
     * For example, searching "abc" after a scroll recorded at "ab" makes
     * hasNotScrollForCurrentSearch true, while both null gives false.
     */
    val uiState: StateFlow<TicketListUiState> = combinedFlow.map { (search, scroll, filter) ->
        TicketListUiState(
            query = search.query,
            selectedFilterMap = filter.filter,
            lastQueryScrolled = scroll.currentQuery,
            hasNotScrollForCurrentSearch = search.query != scroll.currentQuery
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = TicketListUiState()
    )

    fun getTicketFilterGroups() = ticketFilterRepository.getTicketTypeFilterGroupList(ticketTypeContext)

    private fun fetchTickets(
        query: String?,
        selectionStringValues: Map<String, String>,
        selectionFilterList: SelectionFilterList
    ): Flow<Resource<Ticket2>> {
        logMessage("filterSelection", selectionFilterList.toString())
        // A null query is sent as an empty string.
        return ticketRepository.searchTicketsWithFilters(
            ticketTypeContext.urlPath(),
            query.orEmpty(),
            selectionStringValues,
            selectionFilterList
        )
    }

    /**
     * Saved state is written at once, before the emission is launched, so the value is kept even
     * if no collector takes it.
     */
    val onEvent: (TicketListEvent) -> Unit = { event ->
        if (event is TicketListEvent.Search) savedStateHandle[LAST_SEARCH_QUERY] = event.query
        if (event is TicketListEvent.Scroll) savedStateHandle[LAST_QUERY_SCROLLED] = event.currentQuery
        viewModelScope.launch {
            events.emit(event)
        }
    }

    /**
     * Copies the query and scroll text last held by uiState into saved state.
     */
    override fun onCleared() {
        savedStateHandle[LAST_SEARCH_QUERY] = uiState.value.query
        savedStateHandle[LAST_QUERY_SCROLLED] = uiState.value.lastQueryScrolled
        super.onCleared()
    }
}
