/*
 * Turns UI actions into flows for a ticket-selection screen: search and filter drive paged fetches
 * from the ticket repository, tapped tickets are toggled in a selection map, and a relation type
 * links the selected tickets to currentTicket. handleAction applies selection, clear and
 * activity-state changes at once and emits every other action into the shared actions flow. The
 * filtered flows built from that flow each react only to their own action type. The search query
 * and the last scrolled query are written to SavedStateHandle, and construction reads them back to
 * seed the flows.
 */
package ixsavel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.logMessage
import app.repository3.TicketApi2
import app.result.SingleUseValue
import app.ticket2.Ticket2
import id.mit.cts.data.param.SelectedTicketRelationParam
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*
import ticket.query.SelectionFilterList

class TicketSelectionListViewModel(
    private val ticketRepository: TicketApi2,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Must be set before a SubmitCreateRelation with a non-null type arrives, because
     * ticketsResult dereferences it with !!.
     */
    var currentTicket: Ticket2? = null

    private val lastSearchQuery = savedStateHandle.get<String>("last_search_query")
    private val lastQueryScrolled = savedStateHandle.get<String>("last_query_scrolled")

    /**
     * Maps ticket number to (list position, ticket). Add, remove and clear change this map in
     * place without assigning a new value, so each change is reported through selectionEvents.
     */
    private val mutableSelectedTickets = MutableStateFlow(mutableMapOf<String, Pair<Int, Ticket2>>())
    val selectedTickets: StateFlow<Map<String, Pair<Int, Ticket2>>>
        get() = mutableSelectedTickets

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is not kept.
     */
    private val mutableSelectionEvents = MutableSharedFlow<SingleUseValue<Pair<Int, Ticket2>>>()
    val selectionEvents: SharedFlow<SingleUseValue<Pair<Int, Ticket2>>>
        get() = mutableSelectionEvents

    private val mutableActivityState = MutableStateFlow("activity.empty")

    val activityState: StateFlow<String>
        get() = mutableActivityState

    private val actions = MutableSharedFlow<Action>()

    private val searches =
        actions.filterIsInstance<Action.Search>().distinctUntilChanged().onStart {
            // Seeds the first search with the saved query, which is null on a fresh
            // start. distinctUntilChanged then drops repeats of the same query.
            emit(Action.Search(lastSearchQuery))
        }

    private val filterDataFlow =
        actions.filterIsInstance<Action.Filter>().distinctUntilChanged().onStart {
            // The null seed is dropped by mapNotNull in searchAndFilter, so no page is fetched
            // until a non-null filter arrives.
            emit(Action.Filter(null))
        }

    private val scrolls = actions.filterIsInstance<Action.Scroll>().distinctUntilChanged()
    /**
     * Replays the latest scroll, and onStart puts the saved scrolled query first on each new
     * collection.
     */
    private val queriesScrolled =
        scrolls.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)
            .onStart { emit(Action.Scroll(lastQueryScrolled)) }

    /**
     * The null seed lets uiState-style collectors start, but ticketsResult's mapNotNull discards
     * it, so no link call runs until a real relation type is submitted.
     */
    private val createRelationFlow =
        actions.filterIsInstance<Action.SubmitCreateRelation>()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)
            .onStart { emit(Action.SubmitCreateRelation(null)) }

    /**
     * flatMapLatest cancels an unfinished link call when a newer relation type arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val ticketsResult = createRelationFlow
            .mapNotNull { it.relationType }
            .flatMapLatest { createRelation(
                currentTicket!!,
                buildRelationParams(it)
            ) }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * combine emits only after every source has produced a value; all three sources are seeded, so
     * a first state is built right away.
     */
    val uiState: StateFlow<UiState> =
        combine(
            filterDataFlow,
            searches,
            queriesScrolled,
            ::Triple
        )
            .map { (filter, search, queryScrolled) ->
                UiState(
                    query = search.query,
                    filter = filter.filter,
                    lastQueryScrolled = queryScrolled.currentQuery,
                    // True until the current search query has been scrolled
                    hasNotScrollForCurrentSearch = search.query != queryScrolled.currentQuery
                )
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = UiState()
            )

    @OptIn(ExperimentalCoroutinesApi::class)
    private val searchAndFilter = searches.combine(filterDataFlow.mapNotNull { it.filter }) { a, b ->
        Pair(a, b)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val pagedTickets =
        searchAndFilter.flatMapLatest {
            // flatMapLatest drops the previous page stream whenever the query or filter changes.
            fetchPage(it.first.query, it.second)
        }
    /**
     * Caches loaded pages in viewModelScope so new collectors reuse them instead of fetching
     * again.
     */
    val paged = pagedTickets.cachedIn(viewModelScope)

    val submitEvents =
        actions.filterIsInstance<Action.Submit>().map { SingleUseValue(Unit) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    val cancelEvents =
        actions.filterIsInstance<Action.Dismiss>().map { SingleUseValue(Unit) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * Handlers receive this lambda so they can send actions without calling the private
     * dispatcher.
     */
    val actionHandler = { action: Action -> handleAction(action) }

    private fun handleAction(action: Action) {
        if (action is Action.TicketSelectionAction) {
            // Selection toggles by ticket number: tapping ticket "T1" once adds it, tapping it
            // again removes it.
            val ticketSelected = selectedTickets.value.containsKey(action.ticket.number)
            if (ticketSelected) removeSelectedTicket(action.ticket, action.position)
            else addSelectedTicket(action.ticket, action.position)
        } else if (action is Action.ClearSelection) clearSelectedTickets()
        else if (action is Action.ChangeActivityState) mutableActivityState.value = action.state
        else {
            // Saved before emitting so the value read at construction reflects the latest query.
            if (action is Action.Search) savedStateHandle["last_search_query"] = action.query
            if (action is Action.Scroll) savedStateHandle["last_query_scrolled"] = action.currentQuery
            // emit suspends, so it runs in a coroutine to keep handleAction non-suspending.
            viewModelScope.launch { actions.emit(action) }
        }
    }

    private fun removeSelectedTicket(ticket: Ticket2, position: Int) {
        mutableSelectedTickets.value.remove(ticket.number)
        viewModelScope.launch { mutableSelectionEvents.emit(SingleUseValue(Pair(position, ticket))) }
        logMessage("FLOW_SELECTED_TICKET", mutableSelectedTickets.value.size.toString())
    }

    private fun addSelectedTicket(ticket: Ticket2, position: Int) {
        mutableSelectedTickets.value[ticket.number] = Pair(position, ticket)
        viewModelScope.launch { mutableSelectionEvents.emit(SingleUseValue(Pair(position, ticket))) }
        logMessage("FLOW_SELECTED_TICKET", mutableSelectedTickets.value.size.toString())
    }

    private fun clearSelectedTickets() {
        val temporarySelectedList = mutableMapOf<String, Pair<Int, Ticket2>>()
        // Copies the entries first, because the map is cleared next but each removed ticket still
        // needs its own selection event.
        mutableSelectedTickets.value.toMap(temporarySelectedList)
        mutableSelectedTickets.value.clear()
        temporarySelectedList.entries.forEach { viewModelScope.launch {
            mutableSelectionEvents.emit(SingleUseValue(Pair(it.value.first, it.value.second)))
        } }
    }

    /**
     * Builds one param per selected ticket, all sharing the given relation type; if currentTicket
     * is null, toString gives the text "null" as parent number.
     */
    private fun buildRelationParams(relationType: String) =
        selectedTickets.value.entries.map {
            SelectedTicketRelationParam(
                parentNumber = currentTicket?.number.toString(),
                childSubtype = it.value.second.subtype.name,
                type = relationType,
                childTicketNumber = it.value.second.number
            )
        }

    private suspend fun fetchPage(query: String?, filter: SelectionFilterList) =
        ticketRepository.searchTicketList("problemticket", filter, query.orEmpty())

    fun createRelation(
        ticket: Ticket2,
        selectedTicket: List<SelectedTicketRelationParam>
    ) = ticketRepository.linkSelectedTickets("problemticket", ticket, selectedTicket)

    /**
     * Selection, clear and activity-state actions are handled directly in handleAction; all other
     * actions go through the actions flow.
     */
    sealed class Action {
        data class Search(val query: String?): Action()
        data class Scroll(val currentQuery: String?): Action()
        data class Filter(val filter: SelectionFilterList?): Action()
        object Submit: Action()
        object Dismiss: Action()
        data class TicketSelectionAction(val ticket: Ticket2, val position: Int) : Action()
        object ClearSelection : Action()
        data class ChangeActivityState(val state: String) : Action()
        data class SubmitCreateRelation(val relationType: String?) : Action()
    }

    /**
     * The defaults are the state shown before the combined flows produce their first value.
     */
    data class UiState(
        val query: String? = null,
        val filter: SelectionFilterList? = null,
        val lastQueryScrolled: String? = null,
        val hasNotScrollForCurrentSearch: Boolean = false
    )

    override fun onCleared() {
        super.onCleared()
        /**
         * Stores the current query and last scrolled query under the keys read at construction.
         */
        savedStateHandle["last_search_query"] = uiState.value.query
        savedStateHandle["last_query_scrolled"] = uiState.value.lastQueryScrolled
    }

    companion object {
    }
}
