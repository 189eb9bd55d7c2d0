package id.mit.ineom.m.android.cymelio.dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.asset.BufferingSelectionItemGroup
import app.asset.BufferingSelectionItemGroupViewData
import app.asset.ParcelableItemGroup
import app.asset2.FilterGroup
import app.asset3.SearchRepository
import assetfilter.AssetListFilterGroupArgs
import app.di2.AppModule
import id.mit.ineom.m.android.core.model.ticket.Ticket
import app.imagedownload.MultipleSelectionItemListManager
import app.imagedownload.MutableSelectionItemListManager
import app.imagedownload.ParallelFlowManager
import app.imagedownload.SingleSelectionItemListManager
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.parcel.ItemGroup
import app.result.ParcelableSelectionItem
import app.result.Result
import result.dataOrNull
import app.extensions3.asResult

class AssetFilterSelectionBottomSheetViewModel(
    private val listItemRepository: SearchRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val selectionFlow = MutableStateFlow<List<Pair<ItemGroup, Boolean>>?>(null)

    val selectedTicket = MutableStateFlow<Ticket?>(null)

    private val filterGroup: StateFlow<SingleSelectionItemListManager<ParcelableSelectionItem>?> = selectedTicket
        .map { ticket ->
            if (ticket == null) {
                return@map null
            }
            SingleSelectionItemListManager(
                items = persistentListOf<ParcelableSelectionItem>(),
                defaultSelected = null,
                selectedCallback = {

                },
                unselectedCallback = {

                }
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * flattenMerge keeps collecting the repository flows of earlier tickets alongside the newest
     * one. A null ticket adds an empty flow, so the state keeps its last value, which is Loading
     * before any ticket is set.
     */
    private val ticketFilterFlow: StateFlow<Result<List<FilterGroup>>> = selectedTicket
        .map { ticket ->
            ticket?.let { listItemRepository.getFilterGroupList(it) } ?: emptyFlow<Result<List<FilterGroup>>>()
        }
        .flattenMerge()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Result.Loading)

    private val assetFilterGroup = MutableStateFlow<List<AssetListFilterGroupArgs>>(emptyList())

    private val selectedFilterItemFlow: StateFlow<Map<String, StateFlow<Result<FilterGroup>>>> = assetFilterGroup
        .map { list ->
            list.associate {
                // The map is keyed by ticketId as a string, so duplicate ticket ids keep only the
                // last entry. Each emission of assetFilterGroup builds new item StateFlows.
                it.ticketId.toString() to listItemRepository.getItemList(it)
                    .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), Result.Loading)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    private val filterItemManagerFlow: StateFlow<Map<String, MutableSelectionItemListManager<ParcelableSelectionItem>>> =
        selectedFilterItemFlow
            .map { map ->
                map.mapValues { item ->
                    SingleSelectionItemListManager(
                        defaultSelected = null,
                        items = item.value.value.dataOrNull()?.items?.map { node ->
                            ParcelableSelectionItem(id = node.id.toString(), label = node.name)
                        }?.toPersistentList() ?: persistentListOf(),
                        selectedCallback = {

                        },
                        unselectedCallback = {

                        }
                    )
                }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    private val parallelFlowManager: StateFlow<ParallelFlowManager<ParcelableSelectionItem, List<ParcelableSelectionItem>>?> =
        filterItemManagerFlow
            .map { map ->
                if (map.isEmpty()) {
                    return@map null
                }
                // A new ParallelFlowManager is created on every emission of the manager map.
                ParallelFlowManager<ParcelableSelectionItem, List<ParcelableSelectionItem>>(viewModelScope)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val multipleFilterManager: StateFlow<MultipleSelectionItemListManager<ParcelableSelectionItem>?> =
        parallelFlowManager
            .map { manager ->
                manager?.let { MultipleSelectionItemListManager<ParcelableSelectionItem>(viewModelScope, it) }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val allFilterGroupMapFlow: StateFlow<Map<String, StateFlow<Result<FilterGroup>>>> =
        combine(ticketFilterFlow, selectedFilterItemFlow, multipleFilterManager, filterGroup) { filterResult, filterItemMap, _, _ ->
            val map = LinkedHashMap<String, StateFlow<Result<FilterGroup>>>()
            val list = filterResult.dataOrNull()
            if (list != null) {
                // The map is keyed by the group id as a string. A duplicate id keeps the last
                // group, and LinkedHashMap keeps the order of the ticket's filter list.
                map.putAll(list.associate { group ->
                    val key = group.id.toString()
                    val existing = filterItemMap[key]
                    // An existing group flow is only reused once it holds loaded data
                    val itemFlow = if (existing?.value is Result.Success) {
                        existing
                    } else {
                        MutableStateFlow<Result<FilterGroup>>(Result.Success(group)).asStateFlow()
                    }
                    key to itemFlow
                })
            }
            map
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    private val allFilterMapFlow: StateFlow<Map<String, MutableSelectionItemListManager<ParcelableSelectionItem>>> =
        combine(filterItemManagerFlow, multipleFilterManager, filterGroup) { managerMap, _, _ ->
            managerMap
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    val selectedGroups: StateFlow<List<Result<BufferingSelectionItemGroup>>> =
        combine(allFilterGroupMapFlow, allFilterMapFlow) { groupMap, managerMap ->
            val flows = groupMap.map { (groupId, groupFlow) ->
                groupFlow.map { group ->
                    group.map { BufferingSelectionItemGroup(id = groupId, group = it, manager = managerMap[groupId]) }
                }
            }

            // flattenMerge does not cancel the flows of an earlier map, so lists built from older
            // maps can still arrive after a newer map emits.
            combine(flows) { it.toList() }
        }
            .flattenMerge()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    val selectedGroupsViewData: Flow<Result<List<Result<BufferingSelectionItemGroupViewData>>>> =
        selectedGroups.mapLatest { it.map { item -> item.map { obj -> obj.toViewData() } } }
            .asResult()

    val filterSelectionList: StateFlow<List<ParcelableItemGroup>?> =
        combine(selectedGroups, selectionFlow) { groups, selection ->
            selection?.map { (itemGroup, _) ->
                ParcelableItemGroup(id = itemGroup.id, data = groups.mapNotNull { it.dataOrNull() })
            }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private fun MutableSelectionItemListManager<*>.applySelection(selectionMap: Map<String, Boolean>) {
        if (this is MultipleSelectionItemListManager) {
            setSelection(selectionMap)
        } else if (this is SingleSelectionItemListManager) {
            // A single-selection manager applies only the first entry. An empty map changes
            // nothing.
            val selection = selectionMap.entries.firstOrNull() ?: return
            setItemSelected(selection.key, selection.value)
        }
    }

    private fun MutableSelectionItemListManager<*>.resetSelection() {
        if (this is MultipleSelectionItemListManager) {
            deselectAll()
        } else if (this is SingleSelectionItemListManager) {
            clearSelection()
        }
    }

    fun resetAllFilter() {
        viewModelScope.launch {
            // This reads only the current snapshot. Before allFilterMapFlow has had a subscriber,
            // the snapshot is the empty initial map, so nothing is reset.
            allFilterMapFlow.value.forEach { item ->
                item.value.resetSelection()
            }
        }
    }

    fun select(groupId: String, itemId: String, selected: Boolean) {
        viewModelScope.launch {
            allFilterMapFlow.collectLatest {
                // collectLatest keeps this collector running for the life of viewModelScope, so
                // the selection is reapplied on every new manager map. Each call starts one more
                // collector.
                val fl = it[groupId] ?: return@collectLatest
                if (fl is MultipleSelectionItemListManager) {
                    fl.setItemSelected(itemId, selected)
                } else if (fl is SingleSelectionItemListManager) {
                    fl.setItemSelected(itemId, selected)
                }
            }
        }
    }

    fun select(groupId: String, selectionMap: Map<String, Boolean>) {
        viewModelScope.launch {
            allFilterMapFlow.value[groupId]?.applySelection(selectionMap)
        }
    }

    fun setSelectionList(selectionList: List<ItemGroup>?) {
        // Every group in the list starts deselected.
        selectionFlow.value = selectionList?.map { it to false }
    }

    /**
     * The given scope is returned for chaining. Both jobs run in the caller's scope and keep the
     * WhileSubscribed chain active while they run.
     */
    fun collectData(scope: CoroutineScope): CoroutineScope = scope.apply {
        launch {
            combine(allFilterMapFlow, parallelFlowManager, ::Pair).collectLatest { (managerMap, flowManager) ->
                flowManager?.setManagers(managerMap.values.toList())
            }
        }
        launch {
            combine(allFilterMapFlow, selectionFlow, ::Pair).collectLatest { (managerMap, selection) ->
                selection?.forEach { (itemGroup, selected) ->
                    managerMap[itemGroup.id]?.applySelection(mapOf(itemGroup.id to selected))
                }
            }
        }
    }

    fun deselectAll(groupId: String) {
        viewModelScope.launch {
            allFilterMapFlow.value[groupId]?.resetSelection()
        }
    }

    fun initGroupIds() {
        // The group id list is fixed to the single id 1.
        val list = listOf(1)
        assetFilterGroup.value = list.map {
            AssetListFilterGroupArgs(ticketId = it, selectedOwner = null, selectedLocation = null)
        }
    }

    companion object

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
