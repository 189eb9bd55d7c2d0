/*
 * Backs a searchable, paged remote selection list and the set of items the user has picked. Every
 * user action enters through onAction into one shared action flow, which is split by type into
 * search, scroll and selection-update streams. Each search switches to a new paged repository
 * query chosen by the option's filter field and is combined with the latest scroll into UiState.
 * Selection updates are folded onto the current set to give SelectedItemState. The last search and
 * last scrolled query are kept in SavedStateHandle and replayed at start, so a recreated view
 * model resumes the same query.
 */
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
import id.mit.cts.data.statusReasonUrlPath
import id.mit.cts.data.typeUrlPath
import id.mit.cts.data.urlPath
import ticket.query.SelectionFilterList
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

class RemoteListSelectionViewModel(
    private val option: RemoteSelectionOption,
    val ticketTypeContext: TicketTypeContext?,
    private val repository: TicketFieldSelectionRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


    /**
     * Built lazily, on the first search, from the option's filter field; it yields a function from
     * query text to a paging flow.
     */
    private val sourceFactory by lazy {
        option.filterSource.asFilterSourceAction()
    }

    /**
     * Starts as option.selectedItems and then holds the set after the latest toggle has been
     * applied.
     */
    private val selectedItemState: StateFlow<SelectedItemState>

    /**
     * Saves search and scroll queries to savedStateHandle before passing the action on to the
     * shared flow.
     */
    private val onAction: (RemoteListAction) -> Unit

    /**
     * Started eagerly, so the replayed search loads as soon as the view model is built, even with
     * no collector.
     */
    val uiState: StateFlow<UiState>

    /**
     * One select or deselect of an item; fromChip is not read here and is only carried into
     * SelectedItemState.lastUpdatedItem.
     */
    data class SelectedItemEvent(
        val fromChip: Boolean,
        val item: Item,
        val isSelected: Boolean
    )
    /**
     * lastUpdatedItem is null for the seeded state; setData is the whole selection after that
     * change.
     */
    data class SelectedItemState(
        var lastUpdatedItem: SelectedItemEvent? = null,
        val setData: Set<Item> = setOf()
    )

    /**
     * hasNotScrollForCurrentSearch is true when the last scrolled query differs from the current
     * search: a search "ab" with the last scroll at "a" gives true, and a scroll at "ab" gives
     * false.
     */
    data class UiState(
        val query: String? = null,
        val lastQueryScrolled: String? = null,
        val hasNotScrollForCurrentSearch: Boolean = false,
        val pagingData: PagingData<Item> = PagingData.empty()
    )

    /**
     * Data-class equality lets distinctUntilChanged drop a repeated action with the same values.
     */
    sealed class RemoteListAction {
        data class Scroll(val currentQuery: String?) : RemoteListAction()
        data class Search(val query: String?) : RemoteListAction()
        data class UpdateSelected(
            val lastUpdatedItemEvent: SelectedItemEvent?,
            val currentData: Set<Item>
        ) : RemoteListAction()
    }

    init {
        // A missing saved value falls back to "", so a first start searches with an empty query.
        val lastQuery =
            savedStateHandle.get<String>("last_search_query") ?: ""
        val lastQueryScrolled =
            savedStateHandle.get<String>("last_query_scrolled") ?: ""

        // With no replay and no buffer, an action emitted while nothing collects is dropped, and
        // emit suspends until every current subscriber has taken it.
        val action = MutableSharedFlow<RemoteListAction>()
        // onStart sits after distinctUntilChanged, so the restored search bypasses that check and
        // a first user search with the same query still passes.
        val searches = action
            .filterIsInstance<RemoteListAction.Search>()
            .distinctUntilChanged()
            .onStart { emit(RemoteListAction.Search(lastQuery)) }
        // Replay of 1 lets each new combine inside flatMapLatest receive the latest scroll at
        // once; because onStart comes after shareIn, each new collector first gets the restored
        // scroll and then the replayed one.
        val queriesScrolled = action
            .filterIsInstance<RemoteListAction.Scroll>()
            .distinctUntilChanged()
            .shareIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                1
            )
            .onStart { emit(RemoteListAction.Scroll(lastQueryScrolled)) }
        // The seed, with a null event and option.selectedItems, comes before distinctUntilChanged,
        // so a later identical update is dropped.
        val selectedItemUpdate = action
            .filterIsInstance<RemoteListAction.UpdateSelected>()
            .onStart { emit(RemoteListAction.UpdateSelected(null, option.selectedItems)) }
            .distinctUntilChanged()

        // Applies the last selection change on top of the current selection
        selectedItemState = selectedItemUpdate
            .map { update ->
                val setData = update.currentData.toMutableSet()
                // A null event, as in the seed, leaves the given set unchanged.
                update.lastUpdatedItemEvent?.let { event ->
                    if (event.isSelected) {
                        // add relies on Item equality, while removal below matches by itemName, so
                        // a deselect can remove an item whose other fields differ.
                        setData.add(event.item)
                    } else {
                        // Only the first item with a matching itemName is removed; when nothing
                        // matches, the set stays the same.
                        setData.firstOrNull { it.itemName == event.item.itemName }
                            ?.let { setData.remove(it) }
                    }
                }
                // Example: current {x}, event deselect of an item named "x", result setData {}
                // with lastUpdatedItem set to that event.
                SelectedItemState(update.lastUpdatedItemEvent, setData)
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                SelectedItemState(setData = option.selectedItems)
            )

        // flatMapLatest cancels the previous search's flows when a new search arrives; combine
        // emits only after both scroll and paging data have emitted once.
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

        // The query is saved before emitting, so the handle holds the newest query even if the
        // emit is dropped; launch is needed because this lambda is not suspending.
        onAction = {
            if (it is RemoteListAction.Search) savedStateHandle["last_search_query"] = it.query
            if (it is RemoteListAction.Scroll) savedStateHandle["last_query_scrolled"] = it.currentQuery
            viewModelScope.launch {
                action.emit(it)
            }
        }

    }

    /**
     * Each search builds a new flow; cachedIn keeps its loaded pages in viewModelScope so a
     * re-collect does not reload them.
     */
    private fun searchItems(searchQuery: String): Flow<PagingData<Item>> =
        sourceFactory(searchQuery).cachedIn(viewModelScope)

    // Maps each selection field to the paged repository query that feeds the list
    private fun FilterField.asFilterSourceAction(): (String) -> Flow<PagingData<Item>> = { query ->
        when (this) {
            // Each branch wraps one repository loader; branches that use ticketTypeContext!! throw
            // if the context is null.
            FilterField.IMPACT -> repository.selectionListPager { page -> repository.loadTicketImpacts(page) }
            FilterField.SEVERITY -> repository.selectionListPager { page -> repository.loadTicketSeverities(page) }
            // The query is ignored here and "" is passed as search text, so typing does not narrow
            // ticket types.
            FilterField.TICKET_TYPE -> repository.selectionListPager { page -> repository.loadTicketTypes(ticketTypeContext!!.typeUrlPath(), "", page) }
            FilterField.SITE_AREA -> repository.selectionListPager { page -> repository.loadSiteAreas(query, page) }
            FilterField.SITE_OPERATOR -> repository.selectionListPager { page -> repository.loadSearchResults(query, page) }
            FilterField.ROLE -> repository.selectionListPager { page -> repository.loadRoles(ticketTypeContext!!.urlPath(), query, page, filter) }
            FilterField.USER -> repository.selectionListPager { page -> repository.loadTicketAssigneeUsers(ticketTypeContext!!.urlPath(), query, page, filter) }
            FilterField.RESOLUTION_CATEGORY1 -> repository.selectionListPager { page -> repository.listResolutionCategories(query, page) }
            FilterField.RESOLUTION_CATEGORY2 -> repository.selectionListPager { page -> repository.listResolutionCategoriesByFilter(query, page, filter) }
            // Unlike the other category loaders, this one takes page before query.
            FilterField.RESOLUTION_CATEGORY3 -> repository.selectionListPager { page -> repository.listResolutionCategoriesByFilterAlt(page, query, filter) }
            FilterField.NE_CATALOG -> repository.selectionListPager { page -> repository.loadOptionItems(query, page, filter) }
            FilterField.NETWORK_CATEGORY1 -> repository.selectionListPager { page -> repository.listNetworkCategories(query, page) }
            FilterField.NETWORK_CATEGORY2 -> repository.selectionListPager { page -> repository.listNetworkCategoriesByFilter(query, page, filter) }
            FilterField.NETWORK_CATEGORY3 -> repository.selectionListPager { page -> repository.listNetworkCategoriesByFilterAlt(query, page, filter) }
            FilterField.ALARM_CATEGORY1 -> repository.selectionListPager { page -> repository.listAlarmCategories(query, page) }
            FilterField.ALARM_CATEGORY2 -> repository.selectionListPager { page -> repository.listAlarmCategoriesByFilter(query, page, filter) }
            FilterField.ALARM_CATEGORY3 -> repository.selectionListPager { page -> repository.listAlarmCategoriesByFilterAlt(query, page, filter) }
            FilterField.SERVICE_CATEGORY1 -> repository.selectionListPager { page -> repository.listServiceCategories(query, page) }
            FilterField.SERVICE_CATEGORY2 -> repository.selectionListPager { page -> repository.listServiceCategoriesByFilter(query, page, filter) }
            FilterField.SERVICE_CATEGORY3 -> repository.selectionListPager { page -> repository.listServiceCategoriesByFilterAlt(query, page, filter) }
            FilterField.PROBLEM_CATEGORY1 -> repository.selectionListPager { page -> repository.listProblemCategories(query, page) }
            FilterField.PROBLEM_CATEGORY2 -> repository.selectionListPager { page -> repository.listProblemCategoriesByFilter(query, page, filter) }
            FilterField.PROBLEM_CATEGORY3 -> repository.selectionListPager { page -> repository.listProblemCategoriesByFilterAlt(query, page, filter) }
            FilterField.TICKET -> repository.selectionListPager { page -> repository.loadTicketSelections(ticketTypeContext!!.urlPath(), query, page) }
            FilterField.TICKET_TYPE_PICKLIST -> repository.selectionListPager { page -> repository.loadTicketItems(ticketTypeContext!!.urlPath(), page, filter) }
            FilterField.INVESTIGATION_DRIVER -> repository.selectionListPager { page -> repository.loadInvestigationDrivers(query, page) }
            FilterField.ROOT_CAUSE_CATEGORY1 -> repository.selectionListPager { page -> repository.listRootCauseCategories(query, page) }
            FilterField.ROOT_CAUSE_CATEGORY2 -> repository.selectionListPager { page -> repository.listRootCauseCategoriesByFilter(query, page, filter) }
            FilterField.ROOT_CAUSE_CATEGORY3 -> repository.selectionListPager { page -> repository.listRootCauseCategoriesByFilterAlt(query, page, filter) }
            FilterField.ROOT_CAUSE_CATEGORY4 -> repository.selectionListPager { page -> repository.pageRootCauseCategoriesByFilter(query, page, filter) }
            FilterField.SUBTYPE -> repository.selectionListPager { page -> repository.loadTicketSubtypes(query, page) }
            // Both the page number and the query are ignored, and loadSessionInfo is called for
            // every page requested.
            FilterField.RELATION_TYPE -> repository.selectionListPager { repository.loadSessionInfo() }
            // The organization result goes through toPage before it is handed to the pager.
            FilterField.ORGANIZATION -> repository.selectionListPager { page -> repository.fetchOrganizationList(query, page, filter).toPage() }
            FilterField.USER_ASSIGNEE -> repository.selectionListPager { page -> repository.loadAssigneeUsers(query, page, filter) }
            FilterField.GLOBAL_ORGANIZATION -> repository.selectionListPager { page -> repository.loadGroups(query, page, filter) }
            FilterField.STATUS_REASON -> repository.selectionListPager { page -> repository.loadStatusChangeReasons(ticketTypeContext!!.statusReasonUrlPath(), query, page, filter) }
        }
    }

    /**
     * The picker's filter (the fields it depends on); none is an empty filter list.
     */
    val filter: SelectionFilterList
        get() = option.requestParams.filterParams ?: SelectionFilterList(emptyList())

    /**
     * Exposes the selection state that the init block builds.
     */
    fun getSelectedItemState(): StateFlow<SelectedItemState> {
        return selectedItemState
    }

    /**
     * The only way callers send actions into the view model.
     */
    fun getOnAction(): (RemoteListAction) -> Unit {
        return onAction
    }

    /**
     * These values are also written to savedStateHandle by onAction. A null query is stored as
     * null and restored as "".
     */
    override fun onCleared() {
        // uiState.value.query is the query of the last search run through flatMapLatest, which is
        // the restored one until the user searches.
        savedStateHandle["last_search_query"] = uiState.value.query
        savedStateHandle["last_query_scrolled"] = uiState.value.lastQueryScrolled
        super.onCleared()
    }

}
