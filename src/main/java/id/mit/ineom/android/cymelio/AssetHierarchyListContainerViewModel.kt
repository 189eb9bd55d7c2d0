/*
 * Holds the shared state of an asset hierarchy list screen and hands it to its collectors as
 * flows. Activity type, view mode, its enabled flag and move-asset mode are kept in the
 * SavedStateHandle, while exploration data, rails, filter groups and the last active asset are
 * held in in-memory flows. Setters write into these sources, and the derived StateFlows recompute
 * through combine and map while collected, stopping five seconds after the last subscriber leaves.
 * One-shot requests such as refreshes, rail navigation and item location go out through
 * MutableSharedFlows emitted in viewModelScope. The navigation back-stack handle is bound only by
 * onRoutingActionSet, so the nav getters and setters do nothing until it has been called.
 */
package id.mit.ineom.android.cymelio

import android.util.SparseArray
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import app.asset2.AssetLocationNode
import app.asset2.HierarchicalAssetLocation
import app.asset2.ViewType
import app.result.Result
import app.result.SingleUseValue
import app.result.dataOrNull
import app.di2.AppModule
import id.mit.ineom.m.android.cymelio.model.AssetToMove
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.prependSiteRails
import id.mit.ineom.m.android.ui.common.FilterGroupView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.imagedownload.toFilterGroups
import app.asset3.SearchRepository
import cymelio.res.CymelioToolbarActionButton
import cymelio.res.LiteLocation
import app.asset.ItemListHolder
import app.asset.LocationViewResult
import app.asset.SelectionItemGroup

class AssetHierarchyListContainerViewModel(
    private val listItemRepository: SearchRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Stays null until onRoutingActionSet runs, so every nav read or write through the safe call
     * is skipped until then.
     */
    private var navSavedStateHandle: SavedStateHandle? = null
    /**
     * Bound together with navSavedStateHandle to its "action" key, so setNavAction and this flow
     * share that key.
     */
    private var actionState: StateFlow<String?>? = null

    val activityTypeState = savedStateHandle.getStateFlow<AssetNavigationTarget?>("activity_type", null)
    /**
     * filterNotNull keeps subscribers waiting until setActivityType has run, and replay 1 hands
     * the latest target to late subscribers.
     */
    val activityTypeFlow: SharedFlow<AssetNavigationTarget> = activityTypeState.filterNotNull().shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        replay = 1
    )

    val actionStateGetter: StateFlow<String?>?
        get() = actionState

    val moveAssetModeState = savedStateHandle.getStateFlow<SparseArray<AssetToMove>?>(
        "extra_move_asset_mode", null
    )
    /**
     * Any non-null SparseArray, even an empty one, counts as enabled; only clearMoveAssetMode
     * turns it off.
     */
    val moveAssetModeEnabledState = moveAssetModeState.map { it != null }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    /**
     * With replay 1, a collector that subscribes later still receives the most recent
     * loadItemLocation request.
     */
    private val itemLocationTrigger = MutableSharedFlow<Unit>(replay = 1)
    val itemLocationFlow: Flow<Unit> get() = itemLocationTrigger

    val pendingLocationState = MutableStateFlow<Result<HierarchicalAssetLocation?>>(Result.Success(null))

    val listItemsState = MutableStateFlow<Result<List<CymelioToolbarActionButton>>>(Result.Loading)

    /**
     * Replay 1 re-delivers the last event to new collectors, and every emission wraps a fresh
     * SingleUseValue.
     */
    private val refreshListTrigger = MutableSharedFlow<SingleUseValue<Unit>>(replay = 1)
    val refreshListFlow = refreshListTrigger.asSharedFlow()

    private val refreshToolbarTrigger = MutableSharedFlow<SingleUseValue<Unit>>(replay = 1)
    val refreshToolbarFlow = refreshToolbarTrigger.asSharedFlow()

    private val hierarchyRailsState: MutableStateFlow<List<HierarchyRail>> = MutableStateFlow(emptyList())
    /**
     * Emits nothing new until an activity type is set, then prepends the target's site rails to
     * whatever setHierarchyRails last stored.
     */
    val hierarchyRails: StateFlow<List<HierarchyRail>> = combine(activityTypeState.filterNotNull(), hierarchyRailsState) { activityType, rails ->
        activityType to rails
    }.map { (activityType, rails) ->
        val site = activityType.siteOf
        rails.prependSiteRails(site)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = emptyList()
    )

    /**
     * Without replay or buffer, an emit made while nobody collects is dropped, and with collectors
     * it suspends until all of them receive it.
     */
    private val railNavigationTrigger = MutableSharedFlow<List<HierarchyRail>?>()
    val railsFlow = railNavigationTrigger.asSharedFlow()

    private val explorationDataState = MutableStateFlow<ExplorationData?>(null)
    /**
     * Being a StateFlow, emitting a rail equal to the current value produces no new emission.
     */
    private val breadCrumbTrigger = MutableStateFlow<HierarchyRail?>(null)
    private val lastActiveAssetState = MutableStateFlow<AssetLocationNode?>(null)
    val lastActiveAssetFlow: StateFlow<AssetLocationNode?> get() = lastActiveAssetState
    val viewModeEnabledState = savedStateHandle.getStateFlow<Boolean>("view_mode_enabled", true)
    val viewModeState: StateFlow<ViewType?> = savedStateHandle.getStateFlow("view_mode", null)
    /**
     * An explicit view mode wins, and otherwise the mode is derived from the exploration type; for
     * example, a null view mode with a LocationExploration yields LOCATION, and no data yields
     * null.
     */
    val viewModeShownOnView: StateFlow<ViewType?> = combine(
        viewModeState, explorationDataState
    ) { viewMode, explorationData ->
        when {
            viewMode != null -> viewMode
            explorationData is ExplorationData.AssetExploration ||
            explorationData is ExplorationData.ScopedExploration -> ViewType.ASSET
            explorationData is ExplorationData.LocationExploration -> ViewType.LOCATION
            else -> null
        }
    }.stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(5_000), initialValue = null)

    private val filterGroupsState: MutableStateFlow<Result<List<FilterGroupView.FilterGroup>>> =
        MutableStateFlow(Result.Loading)
    val filterGroupsFlow: StateFlow<Result<List<FilterGroupView.FilterGroup>>> get() = filterGroupsState

    /**
     * Returns null before onRoutingActionSet; afterwards, reads and writes of the same key go
     * through the back-stack entry's handle.
     */
    fun <T> getNavSavedState(key: String, initValue: T): StateFlow<T>? {
        return navSavedStateHandle?.getStateFlow(key, initValue)
    }

    fun setNavSavedValue(key: String, data: Any?) {
        navSavedStateHandle?.set(key, data)
    }

    fun setNavAction(action: String?) {
        navSavedStateHandle?.set("action", action)
    }

    fun setActivityType(activityType: AssetNavigationTarget) {
        savedStateHandle["activity_type"] = activityType
    }

    fun setViewMode(viewMode: ViewType?) {
        savedStateHandle["view_mode"] = viewMode
    }

    fun setViewModeEnabled(enabled: Boolean) {
        savedStateHandle["view_mode_enabled"] = enabled
    }

    /**
     * Also replaces the rails, so null data clears them to an empty list.
     */
    fun setExplorationData(data: ExplorationData?) {
        explorationDataState.value = data
        setHierarchyRails(data?.hierarchyRail.orEmpty())
    }

    fun setLastActiveAsset(item: AssetLocationNode?) {
        viewModelScope.launch {
            lastActiveAssetState.emit(item)
        }
    }

    fun setLastBreadCrumbItem(rail: HierarchyRail) {
        viewModelScope.launch {
            breadCrumbTrigger.emit(rail)
        }
    }

    fun setHierarchyRails(data: List<HierarchyRail>) {
        hierarchyRailsState.value = data
    }

    /**
     * Any earlier Loading or Failure state is replaced by a Success wrapping the converted list.
     */
    fun <T> setFilterGroups(filterGroupList: List<T>) where T : ItemListHolder, T : SelectionItemGroup {
        filterGroupsState.value = filterGroupList
            .let { toFilterGroups(it) }
            .let { Result.Success(it) }
    }

    fun setMoveAssetMode(assetsToMove: SparseArray<AssetToMove>) {
        savedStateHandle["extra_move_asset_mode"] = assetsToMove
    }

    fun clearMoveAssetMode() {
        savedStateHandle["extra_move_asset_mode"] = null
    }

    fun startRailNavigation(railEntries: List<HierarchyRail>?) {
        viewModelScope.launch {
            railNavigationTrigger.emit(railEntries)
        }
    }

    fun loadItemLocation() {
        viewModelScope.launch {
            itemLocationTrigger.emit(Unit)
        }
    }

    fun refreshList() {
        viewModelScope.launch {
            refreshListTrigger.emit(SingleUseValue(Unit))
        }
    }

    fun refreshToolbar() {
        viewModelScope.launch {
            refreshToolbarTrigger.emit(SingleUseValue(Unit))
        }
    }

    /**
     * Clearing the explicit mode makes viewModeShownOnView fall back to the mode derived from
     * exploration data.
     */
    fun resetViewMode() {
        setViewMode(null)
        clearFilterGroupSelection()
    }

    /**
     * Only a Success state changes, with listItem set to null on each group, while Loading and
     * Failure are written back unchanged.
     */
    fun clearFilterGroupSelection() {
        this.filterGroupsState.value.let { state ->
            when (state) {
                is Result.Success -> state.data.map { it.copy(listItem = null) }.let { Result.Success(it) }
                is Result.Loading,
                is Result.Failure -> state
            }
        }.also {
            filterGroupsState.value = it
        }
    }

    fun collectInitFilterGroupData() {
        // Only a Success with a non-empty list counts as initialized, so Loading, Failure or an
        // empty list lets loading start again.
        val hasInitialized = filterGroupsState.value.dataOrNull().orEmpty().isNotEmpty()
        if (hasInitialized) return

        // A ticket id is passed only when the activity type is a TicketTarget, and null otherwise.
        // collectLatest keeps listening for the life of viewModelScope, and each repository
        // emission, Loading included, overwrites filterGroupsState.
        viewModelScope.launch {
            activityTypeState.value.let { it as? AssetNavigationTarget.TicketTarget }
                .let { it?.ticket }
                .let { listItemRepository.getDefaultFilterGroupList(ticketId = it?.id) }
                .collectLatest { filterGroupsResult ->
                    when (filterGroupsResult) {
                        is Result.Success -> {
                            // The maintenance filter group starts selected
                            val filterMaintenance = 4
                            // The last constructor argument is 1 only for the group whose id
                            // equals filterMaintenance, and 0 for every other group.
                            filterGroupsResult.data.map { filter ->
                                FilterGroupView.FilterGroup(
                                    filter.id,
                                    filter.name,
                                    "",
                                    null,
                                    if (filter.id == filterMaintenance) 1 else 0
                                )
                            }.let { Result.Success(it) }
                        }
                        is Result.Loading -> filterGroupsResult
                        is Result.Failure -> filterGroupsResult
                    }.let { filterGroupsState.emit(it) }
                }
        }
    }

    /**
     * Mode 1 builds a location exploration from the last rail and needs a non-empty rail list,
     * since last() throws on an empty one. Mode 2 scopes the exploration to the given asset ids,
     * mode 0 yields null, and any other value throws.
     */
    fun toExplorationData(result: LocationViewResult): ExplorationData? {
        // Action codes as sent by AssetHierarchyJumpToLocationBottomSheetFragment
        return when (result.viewMode) {
            1 -> result.hierarchyRails.last()
                .let { LiteLocation(it.id, it.name) }
                .let { userLocation ->
                    ExplorationData.LocationExploration(
                        context = ExplorationContext.DEFAULT,
                        location = userLocation,
                        hierarchyRail = result.hierarchyRails
                    )
                }
            2 -> ExplorationData.ScopedExploration(
                assetIdList = result.locationData.assetIdList,
                hierarchyRail = result.hierarchyRails,
            )
            0 -> null
            else -> throw IllegalStateException("Unknown action to jump to asset list from 2D location view, action=$result")
        }
    }

    /**
     * Must run before the nav getters and setters take effect. It binds the current back-stack
     * entry's handle, and when there is no entry both fields become null; calling it again rebinds
     * them to the new entry.
     */
    fun onRoutingActionSet(navController: NavController) {
        navController.currentBackStackEntry?.savedStateHandle.also {
            navSavedStateHandle = it
            actionState = it?.getStateFlow<String?>("action", null)
        }
    }

    companion object

    /**
     * Builds the view model with the network repository and a SavedStateHandle created from the
     * extras; the unchecked cast assumes callers request this class.
     */
    object Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return AssetHierarchyListContainerViewModel(
                listItemRepository = AppModule.provideNetworkRepository(),
                savedStateHandle = extras.createSavedStateHandle(),
            ) as T
        }
    }
}
