/*
 * Builds and drives filter selection state for a chosen ticket and for asset filter groups,
 * exposing the groups with their checked items for display and for reading the filter back. A
 * selected ticket yields its filter group list and a single-selection tab group ("4"). Requested
 * group ids, set by initGroupIds, yield per-group item flows, each wrapped in a multiple-selection
 * manager. The checked items of group "1" then drive one brand load per item, merged into a brand
 * manager ("3"). The group map and the manager map are combined into selectedGroups, from which
 * the view data and filterGroups derive. Preselected groups passed to setSelectionList are applied
 * only while the job from collectData(scope) runs.
 */
package id.mit.ineom.m.android.cymelio.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.asset.BufferingSelectionItemGroup
import app.asset.BufferingSelectionItemGroupViewData
import app.asset2.FilterGroup
import app.asset3.SearchRepository
import assetfilter.AssetListFilterGroupArgs
import app.di2.AppModule
import id.mit.ineom.m.android.core.model.ticket.Ticket
import app.imagedownload.MultipleSelectionItemListManager
import app.imagedownload.MutableSelectionItemListManager
import app.imagedownload.ParallelFlowManager
import app.imagedownload.SingleSelectionItemListManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.parcel.ItemGroup
import app.result.ParcelableSelectionItem
import app.result.Result
import app.result.dataOrNull
import app.result.ListItem
import app.asset.ParcelableItemGroup as ParcelableItemGroupData
import app.partselection.toParcelableSelectionItem
import app.result.ParcelableListItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import app.imagedownload.flatAggregatedListFlow
import app.extensions3.asResult

/**
 * Every derived flow is shared with WhileSubscribed(5000), so its upstream stops five seconds
 * after the last collector leaves and is collected again, re-running its mapping, on the next
 * subscription.
 */
class AssetFilterSelectionBottomSheetViewModel(
    internal val listItemRepository: SearchRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Pairs each preselected group with whether it has been applied yet; null means there is
     * nothing to apply.
     */
    val selectionFlow = MutableStateFlow<List<Pair<ItemGroup, Boolean>>?>(null)

    /**
     * Drives both filterGroup and ticketFilterFlow; a null value still loads the default group
     * list, but no tab group.
     */
    val selectedTicket = MutableStateFlow<Ticket?>(null)

    /**
     * The ticket's tab groups (group "4"), one selectable at a time; null without a ticket.
     */
    private val filterGroup: StateFlow<SingleSelectionItemListManager<ParcelableSelectionItem>?> = selectedTicket
        .map { ticket ->
            if (ticket == null) {
                // Without a ticket there is no manager, so allFilterMapFlow has no "4" entry.
                return@map null
            }
            // A new manager is built for each ticket emission and starts collecting in
            // viewModelScope right away.
            SingleSelectionItemListManager(
                listItemRepository.getDralaRioGroups(ticket.id).map { result -> result.toSelectionItems() },
                viewModelScope,
                SelectedItemCopier
            ).also { it.collectData() }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Only the repository flow of the newest ticket is collected; earlier ones are cancelled.
     * A null ticket asks for the default groups.
     */
    private val ticketFilterFlow: StateFlow<Result<List<FilterGroup>>> = selectedTicket
        .map { ticket ->
            listItemRepository.getDefaultFilterGroupList(ticket?.id)
        }
        .flatMapLatest { it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Result.Loading)

    /**
     * Stays empty, so no item flows or managers exist, until initGroupIds sets it.
     */
    private val assetFilterGroup = MutableStateFlow<List<AssetListFilterGroupArgs>>(emptyList())

    private val selectedFilterItemFlow: StateFlow<Map<String, StateFlow<Result<FilterGroup>>>> = assetFilterGroup
        .map { list ->
            list.associate {
                // The map is keyed by groupId as a string, so duplicate group ids keep only the
                // last entry. Each emission of assetFilterGroup builds new item StateFlows.
                it.groupId.toString() to listItemRepository.getDefaultFilterItemListInGroup(it.groupId, it.keyword, it.otherArgs)
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Result.Loading)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * Keys match selectedFilterItemFlow, and a fresh manager is built for every group each time
     * that map changes.
     */
    private val filterItemManagerFlow: StateFlow<Map<String, MutableSelectionItemListManager<ParcelableSelectionItem>>> =
        selectedFilterItemFlow
            .map { map ->
                map.mapValues { item ->
                    MultipleSelectionItemListManager(
                        item.value.toParcelableSelectionItem(),
                        viewModelScope,
                        SelectedItemCopier
                    ).also { it.collectData() }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * One brand list (group "3") per checked physical group (group "1"), each loaded on its own.
     */
    private val parallelFlowManager: StateFlow<ParallelFlowManager<ParcelableSelectionItem, Iterable<ParcelableSelectionItem>>?> =
        filterItemManagerFlow
            .map { map ->
                val physicalGroups = map["1"] ?: return@map null
                // Each checked physical group is keyed by its itemId; the combiner ignores the
                // group and keeps only its brand list, which is loaded from group 3 with the
                // group's itemId passed as "apgId".
                ParallelFlowManager<ParcelableSelectionItem, Iterable<ParcelableSelectionItem>>(
                    physicalGroups.items.filterNotNull().asResult(),
                    viewModelScope,
                    { it.itemId },
                    { _, brands -> brands },
                    { group ->
                        listItemRepository.getDefaultFilterItemListInGroup(3, null, mapOf("apgId" to group.itemId))
                            .toParcelableSelectionItem()
                    }
                ).also { it.collect() }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The brands of all checked physical groups as one list. */
    private val multipleFilterManager: StateFlow<MultipleSelectionItemListManager<ParcelableSelectionItem>?> =
        parallelFlowManager
            .map { manager ->
                manager?.let {
                    // Rebuilt whenever the physical-group manager changes, so it always reflects
                    // the current ParallelFlowManager.
                    MultipleSelectionItemListManager(it.flatAggregatedListFlow(), viewModelScope, SelectedItemCopier)
                        .also { brands -> brands.collectData() }
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Keeps the order and membership of the ticket's group list: a group present only in the
     * item-flow map is dropped, and while the list is Loading or Failure the result is an empty
     * map.
     */
    private val allFilterGroupMapFlow: StateFlow<Map<String, StateFlow<Result<FilterGroup>>>> =
        combine(ticketFilterFlow, selectedFilterItemFlow) { filterResult, filterItemMap ->
            val map = LinkedHashMap<String, StateFlow<Result<FilterGroup>>>()
            val list = filterResult.dataOrNull()
            if (list != null) {
                map.putAll(list.associate { group ->
                    val key = group.id.toString()
                    // For example, with groups 1 and 2 and an item flow only for "1", "1" maps to
                    // its item flow and "2" to a constant Success of the group itself.
                    val existing = filterItemMap[key]
                    // A group's own item flow is used when there is one
                    val itemFlow = existing
                        ?: MutableStateFlow<Result<FilterGroup>>(Result.Success(group)).asStateFlow()
                    key to itemFlow
                })
            }
            map
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * With `+`, the later pairs win, so the brand and tab managers replace any "3" or "4" entry
     * from managerMap; e.g. {"1": m1} with a brand manager b gives {"1": m1, "3": b}.
     */
    private val allFilterMapFlow: StateFlow<Map<String, MutableSelectionItemListManager<ParcelableSelectionItem>>> =
        combine(filterItemManagerFlow, multipleFilterManager, filterGroup) { managerMap, brandManager, ticketManager ->
            managerMap + listOfNotNull(brandManager?.let { "3" to it }, ticketManager?.let { "4" to it })
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    /**
     * flatMapLatest collects only the flow built from the newest pair of maps and cancels the
     * earlier one.
     */
    val selectedGroups: StateFlow<List<Result<BufferingSelectionItemGroup>>> =
        combine(allFilterGroupMapFlow, allFilterMapFlow) { groupMap, managerMap ->
            createGroupFlow(groupMap, managerMap)
        }
            .flatMapLatest { it }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * mapLatest abandons an unfinished mapping when a newer group list arrives; asResult wraps the
     * stream's outcome.
     */
    val selectionChanges: Flow<Result<List<Result<BufferingSelectionItemGroupViewData>>>> =
        selectedGroups.mapLatest { mapFilterGroupResults(it) }
            .asResult()

    /**
     * The groups with their checked items, as the list's filter reads them back.
     */
    val filterGroups: StateFlow<List<ParcelableItemGroupData>?> =
        selectedGroups.map { groups ->
            groups.mapNotNull { it.dataOrNull() }.map { group ->
                ParcelableItemGroupData(
                    group.groupId,
                    group.groupName,
                    group.itemListResult.dataOrNull().orEmpty().filter { it.isChecked }
                        .map { ParcelableListItem(it.itemId, it.itemCode, it.itemName) }
                )
            }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * Every item starts unchecked; Loading and Failure carry no items and pass through unchanged.
     */
    private fun Result<List<ListItem>>.toSelectionItems(): Result<List<ParcelableSelectionItem>> = when (this) {
        is Result.Success -> Result.Success(data.map { ParcelableSelectionItem(it.itemId, it.itemCode, it.itemName, false) })
        is Result.Loading -> this
        is Result.Failure -> this
    }

    /**
     * A multiple-selection manager takes the whole map; a single-selection manager uses only the
     * first entry, so {"a": true, "b": true} selects just "a". Other manager types are left
     * unchanged.
     */
    private fun MutableSelectionItemListManager<*>.applySelection(selectionMap: Map<String, Boolean>) {
        if (this is MultipleSelectionItemListManager) {
            setSelection(selectionMap)
        } else if (this is SingleSelectionItemListManager) {
            val selection = selectionMap.entries.firstOrNull() ?: return
            setItemSelected(selection.key, selection.value)
        }
    }

    /**
     * Clears every check in either kind of manager; other types are left unchanged.
     */
    private fun MutableSelectionItemListManager<*>.resetSelection() {
        if (this is MultipleSelectionItemListManager) {
            deselectAll()
        } else if (this is SingleSelectionItemListManager) {
            clearSelection()
        }
    }

    /**
     * Works on the current snapshot of the manager map, so if nothing is collecting the chain, the
     * map can be empty and nothing is reset.
     */
    fun resetAllFilter() {
        viewModelScope.launch {
            allFilterMapFlow.value.forEach { item ->
                item.value.resetSelection()
            }
        }
    }

    /**
     * An unknown group id, or a group whose manager has not been built yet, is silently ignored.
     */
    fun select(groupId: String, itemId: String, isSelected: Boolean) {
        viewModelScope.launch {
            allFilterMapFlow.value[groupId]?.setItemSelected(itemId, isSelected)
        }
    }

    fun selectGroup(groupId: String, selectionMap: Map<String, Boolean>) {
        viewModelScope.launch {
            allFilterMapFlow.value[groupId]?.applySelection(selectionMap)
        }
    }

    fun setSelectionList(selectionList: List<ItemGroup>?) {
        // Every group in the list starts as not yet applied.
        selectionFlow.value = selectionList?.map { it to false }
    }

    /**
     * The given scope is returned for chaining. The job runs in the caller's scope and keeps the
     * WhileSubscribed chain active while it runs.
     */
    fun collectData(scope: CoroutineScope): CoroutineScope = scope.apply {
        // Collecting the combined flow also keeps the manager chain active. Writing selectionFlow
        // at the end of an iteration makes combine emit again, so collectLatest cancels the rest
        // of the pass at its next wait and restarts with that group marked applied. In effect, one
        // group is applied per pass.
        launch {
            combine(allFilterMapFlow, selectionFlow, ::Pair).collectLatest { (managerMap, selection) ->
                // Each preselected group is applied once its items have loaded: its ids become
                // the group's whole selection.
                selection?.forEach { (itemGroup, applied) ->
                    if (applied) return@forEach
                    // Groups whose manager does not exist yet stay unapplied until a later map
                    // emission contains them.
                    val manager = managerMap[itemGroup.groupId] ?: return@forEach
                    // Suspends until the group's items have loaded; if they never succeed, it
                    // waits until cancelled.
                    manager.state.first { it is Result.Success }
                    // The reset comes first so that the preselected ids replace, rather than add
                    // to, any existing checks.
                    manager.resetSelection()
                    manager.applySelection(itemGroup.itemIdList.associateWith { true })
                    // Matches by identity, so only this exact ItemGroup instance is marked
                    // applied, even if another entry is equal to it.
                    selectionFlow.value = selectionFlow.value?.map { if (it.first === itemGroup) it.first to true else it }
                }
            }
        }
    }

    /**
     * Like resetAllFilter, but for one group; an unknown id is ignored.
     */
    fun deselectAll(groupId: String) {
        viewModelScope.launch {
            allFilterMapFlow.value[groupId]?.resetSelection()
        }
    }

    /**
     * Requests only group 1; its checked items in turn drive the brand loads for group 3.
     */
    fun initGroupIds() {
        val list = listOf(1)
        assetFilterGroup.value = list.map {
            AssetListFilterGroupArgs(groupId = it, keyword = null, otherArgs = null)
        }
    }

    companion object

    /**
     * Builds the view model with the repository from AppModule; createSavedStateHandle throws
     * unless the extras carry the saved-state registry owner and view-model store owner keys.
     */
    object Factory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return AssetFilterSelectionBottomSheetViewModel(
                listItemRepository = AppModule.provideNetworkRepository(),
                savedStateHandle = extras.createSavedStateHandle()
            ) as T
        }
    }
}
