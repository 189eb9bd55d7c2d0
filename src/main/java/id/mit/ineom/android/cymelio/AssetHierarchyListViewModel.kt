/*
 * Drives a screen that browses a site's asset and location hierarchy, optionally inside a ticket.
 * The current exploration, view-mode null strategy, origin rail, summary flag and scrolled query
 * are kept in the SavedStateHandle: setters write keys there and the flows read them back, so the
 * values survive process death. Callers hand in the filter and view-mode source flows, and the
 * resolved exploration stays null until a view-mode flow has been set. assetHierarchyPagingFlow
 * then combines the resolved exploration, the filter and the action-mode selection cache, and
 * pages from the matching repository pager.
 */
package id.mit.ineom.android.cymelio

import app.provider.ServiceProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.result.Result
import app.result.dataOrNull
import app.result.resultFlowOfSuspend
import app.di2.AppModule
import cymelio.res.AssetHierarchyExplorerUiState
import app.parcel.ItemGroup
import app.extensions3.asResult
import app.asset2.AssetLocationNode
import app.asset2.HierarchicalAssetLocation
import app.asset2.SelectableAssetHierarchyItem
import app.asset2.ViewType
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.ParcelableItemGroupId
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary
import id.mit.ineom.m.android.core.model.ticket.Ticket
import id.mit.ineom.m.android.ui.common.FilterGroupView
import app.imagedownload.ActionModeManager
import app.imagedownload.ImageDownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.paging.SelectionCachedPager
import app.asset3.AssetRepository
import app.asset3.FileRepository
import app.asset3.LocationRepository
import app.data.cache.ItemCache
import ticket.Site2
import timber.log.Timber

/**
 * Built through provideFactory. activityType fixes the ticket and the site for the whole lifetime,
 * and the pagers and lookups below read those two fields.
 */
class AssetHierarchyListViewModel internal constructor(
    activityType: AssetNavigationTarget,
    private val actionModeManager: ActionModeManager,
    private val assetRepository: AssetRepository,
    private val locationRepository: LocationRepository,
    private val imageRepository: FileRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Only a ticket target carries a ticket. Null here switches the pagers to their non-ticket
     * variants and sends a null ticketId to location lookups.
     */
    private val ticket: Ticket? = when (activityType) {
        is AssetNavigationTarget.TicketTarget -> activityType.ticket
        else -> null
    }

    private val site: Site2 = activityType.siteOf

    /**
     * Restored from saved state and written by setOriginNextRail. It is read only when a location
     * rail is resolved under FOLLOW_RAIL_TYPE.
     */
    private val originNextRailData: StateFlow<HierarchyRail?> =
        savedStateHandle.getStateFlow("originNextRailData", null)

    /**
     * replay = 1 keeps the latest source flow, so a collector that starts after
     * setAssetFilterSourceFlow still receives it.
     */
    private val assetFilterSourceFlow =
        MutableSharedFlow<Flow<Result<List<FilterGroupView.FilterGroup>>>>(replay = 1)

    /**
     * Each new source replaces the previous one through flatMapLatest. A result without data maps
     * to null, and a group with a null item list gets an empty id list. For example, a group with
     * id 4 becomes a ParcelableItemGroupId with id "4" and its items' ids.
     */
    val assetFilterFlow: StateFlow<List<ItemGroup>?> = assetFilterSourceFlow
        .flatMapLatest { sourceFlow ->
            sourceFlow.map { result ->
                result.dataOrNull()?.map { group ->
                    ParcelableItemGroupId(
                        group.id.toString(),
                        group.listItem?.map { it.itemId } ?: emptyList(),
                    )
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Holds the latest view-mode flow. Until one is set, combine below has no value from it, so
     * activeExplorationDataState stays null.
     */
    private val viewModeSourceFlow = MutableSharedFlow<Flow<ViewType?>>(replay = 1)

    /**
     * Defaults to FOLLOW_DATA_EXPLORATION_TYPE, under which a null view type leaves the stored
     * exploration unchanged.
     */
    private val viewModeState: StateFlow<ViewType.FollowType> =
        savedStateHandle.getStateFlow("view_mode_null_strategy", ViewType.FollowType.FOLLOW_DATA_EXPLORATION_TYPE)

    /**
     * Any upstream change rebuilds the inner view-mode mapping, and flatMapLatest cancels the old
     * one. Example: under FOLLOW_RAIL_TYPE, with a rail ending in a location entry and an asset
     * rail as origin, a null view type resolves to ASSET. The stored exploration is then rebuilt
     * as an AssetExploration that keeps its context, location and rail.
     */
    val activeExplorationDataState: StateFlow<ExplorationData?> = combine(
        savedStateHandle.explorationDataState().filterNotNull(),
        viewModeSourceFlow,
        viewModeState,
        originNextRailData,
    ) { explorationData, viewModeFlow, nullStrategy, originNextRail ->
        viewModeFlow.map { viewType ->
            // Without an explicit view mode, the null strategy decides which exploration to show
            val resolvedViewType = viewType ?: when (nullStrategy) {
                // An empty or null rail resolves to null, which falls through to the stored
                // exploration.
                ViewType.FollowType.FOLLOW_RAIL_TYPE -> when (explorationData.hierarchyRail?.lastOrNull()) {
                    is HierarchyRail.LocationHierarchyRail ->
                        if (originNextRail is HierarchyRail.AssetHierarchyRail) ViewType.ASSET else ViewType.LOCATION
                    is HierarchyRail.AssetHierarchyRail -> ViewType.ASSET
                    else -> null
                }
                ViewType.FollowType.FOLLOW_DATA_EXPLORATION_TYPE -> null
            }
            when (resolvedViewType) {
                // Converting from another exploration kind leaves parentAssetId null. A null rail
                // becomes an empty list here, while the location branch keeps it nullable.
                ViewType.ASSET -> ExplorationData.AssetExploration(
                    explorationData.context,
                    explorationData.location,
                    (explorationData as? ExplorationData.AssetExploration)?.parentAssetId,
                    explorationData.hierarchyRail ?: emptyList(),
                )
                // takeOutTemporary carries over only when the stored exploration was already a
                // LocationExploration; otherwise it is false.
                ViewType.LOCATION -> ExplorationData.LocationExploration(
                    explorationData.context,
                    explorationData.location,
                    (explorationData as? ExplorationData.LocationExploration)?.takeOutTemporary ?: false,
                    explorationData.hierarchyRail,
                )
                else -> explorationData
            }
        }
    }
        .flatMapLatest { it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * A change to the exploration, the filter or the selection cache discards the previous pager
     * through flatMapLatest. cachedIn shares the loaded pages among collectors within
     * viewModelScope.
     */
    val assetHierarchyPagingFlow: Flow<PagingData<SelectableAssetHierarchyItem>> = combine(
        activeExplorationDataState.filterNotNull(),
        assetFilterFlow,
        // No action mode leaves no selection cache; the pager then gets an empty one.
        actionModeManager.itemsFlow.map { it ?: ServiceProvider.provideListFactory() },
        ::Triple,
    )
        .flatMapLatest { (explorationData, filter, selectionManager) ->
            val pager = when (explorationData) {
                is ExplorationData.AssetExploration -> createAssetPager(
                    explorationData,
                    selectionManager,
                    filter,
                    // the first item of filter group "4" is the asset tab group code
                    filter?.firstOrNull { it.groupId == "4" }?.itemIdList?.firstOrNull(),
                )
                is ExplorationData.LocationExploration -> locationRepository.getAssetHierarchyLocationBySiteIdPager(
                    siteId = site.id,
                    ticketId = ticket?.id,
                    parentLocationId = explorationData.location?.id,
                    takeOutTemporary = explorationData.takeOutTemporary,
                    cacheCoroutineScope = viewModelScope,
                    itemSelectionManager = selectionManager,
                )
                is ExplorationData.ScopedExploration -> createScopedAssetPager(
                    explorationData,
                    selectionManager,
                    filter,
                    filter?.firstOrNull { it.groupId == "4" }?.itemIdList?.firstOrNull(),
                )
            }
            // Only the asset and scoped branches receive the filter and the group "4" code; the
            // location pager ignores both.
            pager.getPagingFlow()
        }
        .cachedIn(viewModelScope)

    /**
     * Reads the stored exploration, not the resolved one, so the view-mode strategy does not
     * change which asset counts as active.
     */
    val currentActiveAssetFlow: Flow<Result<AssetLocationNode?>> = savedStateHandle.explorationDataState()
        .filterNotNull()
        .flatMapLatest { explorationData ->
            val rail = explorationData.hierarchyRail ?: emptyList()
            // Both the empty-rail path and the location-only path emit a success holding null, so
            // collectors never wait on them.
            if (rail.isNotEmpty()) {
                Timber.tag("ERROR_ACTIVE_ASSET").d("Rail: $rail")
                val assetRails = rail.filterIsInstance<HierarchyRail.AssetHierarchyRail>()
                if (assetRails.isNotEmpty()) {
                    // The last asset entry wins even if location entries follow it. For example,
                    // the rail [location 1, asset 5, location 8] loads asset 5.
                    val assetId = assetRails.last().assetId
                    // When a ticket exists, its site takes precedence over the navigation site.
                    getDetailAsset(assetId, (ticket?.site ?: site).id)
                } else {
                    flow<Result<AssetLocationNode?>> { emit(Result.Success(null)) }
                }
            } else {
                Timber.tag("ERROR_ACTIVE_ASSET").d("Emit null : $rail")
                flow<Result<AssetLocationNode?>> { emit(Result.Success(null)) }
            }
        }

    private var summaryList: List<HierarchicalAssetSummary> = emptyList()

    /**
     * flatMapLatest cancels an in-flight summary load when the flag changes. A false flag emits
     * success with false and an empty list, without calling the repository.
     */
    val loadSummaryTicket: Flow<Result<Pair<Boolean, List<HierarchicalAssetSummary>>>> =
        savedStateHandle.loadSummaryState().flatMapLatest { needLoadSummary ->
            if (needLoadSummary) {
                getSummary(needLoadSummary).also { summaryFlow ->
                    summaryFlow
                        .filterIsInstance<Result.Success<List<HierarchicalAssetSummary>>>()
                        .map { it.data }
                        .onEach { summaryList = it }
                }
            } else {
                flow<Result<Pair<Boolean, List<HierarchicalAssetSummary>>>> {
                    emit(Result.Success(Pair(needLoadSummary, emptyList())))
                }
            }
        }

    /**
     * Each scrolled-query change, including the initial null, maps to a state built from null and
     * false. The query text itself is not carried into the state.
     */
    val explorerUiState: StateFlow<AssetHierarchyExplorerUiState> = savedStateHandle.scrolledQueryState()
        .map { AssetHierarchyExplorerUiState(null, false) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AssetHierarchyExplorerUiState())

    /**
     * replay = 1 remembers that a load was requested. After the first trigger, each later location
     * change reruns the lookup without another trigger.
     */
    private val itemLocationTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Nothing loads until loadItemLocation emits, so the value stays Result.Loading until then.
     * Eagerly starts collection at construction, so isLocationAvailable can read value without any
     * subscriber.
     */
    val itemLocation: StateFlow<Result<HierarchicalAssetLocation?>> = combine(
        savedStateHandle.explorationDataState().map { it?.location },
        itemLocationTrigger,
        ::Pair,
    )
        .flatMapLatest { (location, _) ->
            resultFlowOfSuspend {
                // A null location skips the repository call entirely.
                location?.let { locationRepository.getTicketLocation(it.id, ticket?.id) }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    private fun SavedStateHandle.explorationDataState(): StateFlow<ExplorationData?> =
        getStateFlow("explorationData", null)

    /**
     * These key strings must match the ones in setExtraLoadSummary and setScrolledQuery exactly;
     * any mismatch would stop the flows from seeing updates.
     */
    private fun SavedStateHandle.loadSummaryState(): StateFlow<Boolean> =
        getStateFlow("extra_load_summary", false)

    private fun SavedStateHandle.scrolledQueryState(): StateFlow<String?> =
        getStateFlow("extra_scrolled_query", null)

    /**
     * dralaRioGroupCode defaults to null, and the only caller here omits it. The ticket id sent is
     * null outside a ticket.
     */
    private fun getDetailAsset(
        assetId: Int,
        siteId: Int,
        dralaRioGroupCode: String? = null
    ): Flow<Result<AssetLocationNode?>> = flow {
        emit(assetRepository.getAssetHierarchy(ticket?.id, siteId, assetId, dralaRioGroupCode))
    }.asResult()

    /**
     * Uses the ticket pager when a ticket exists. The same code is passed as both tabGroup and
     * dralaRioGroupCode, and query is always null here. A null filter becomes an empty list.
     */
    private fun createAssetPager(
        option: ExplorationData.AssetExploration,
        selectionManager: ItemCache<Any>,
        filter: List<ItemGroup>?,
        dralaRioGroupCode: String?
    ): SelectionCachedPager {
        val ticket = ticket
        return if (ticket != null) {
            assetRepository.getTicketHierarchicalAssetPager(
                ticketId = ticket.id,
                siteId = site.id,
                locationId = option.location?.id,
                parentAssetId = option.parentAssetId,
                tabGroup = dralaRioGroupCode,
                query = null,
                cacheCoroutineScope = viewModelScope,
                itemSelectionManager = selectionManager,
                filter = filter.orEmpty(),
                dralaRioGroupCode = dralaRioGroupCode,
            )
        } else {
            assetRepository.getHierarchicalAssetPager(
                siteId = site.id,
                locationId = option.location?.id,
                parentAssetId = option.parentAssetId,
                cacheCoroutineScope = viewModelScope,
                itemSelectionManager = selectionManager,
                filter = filter.orEmpty(),
                dralaRioGroupCode = dralaRioGroupCode,
            )
        }
    }

    /**
     * Makes the same ticket or non-ticket choice as createAssetPager, but narrows the listing to
     * option.assetIdList instead of a location and a parent asset.
     */
    private fun createScopedAssetPager(
        option: ExplorationData.ScopedExploration,
        selectionManager: ItemCache<Any>,
        filter: List<ItemGroup>?,
        dralaRioGroupCode: String?
    ): SelectionCachedPager {
        val ticket = ticket
        return if (ticket != null) {
            assetRepository.getScopedTicketHierarchicalAssetPager(
                ticketId = ticket.id,
                siteId = site.id,
                assetIdList = option.assetIdList,
                tabGroup = dralaRioGroupCode,
                query = null,
                cacheCoroutineScope = viewModelScope,
                itemSelectionManager = selectionManager,
                filter = filter.orEmpty(),
                dralaRioGroupCode = dralaRioGroupCode,
            )
        } else {
            assetRepository.getScopedHierarchicalAssetPager(
                siteId = site.id,
                assetIdList = option.assetIdList,
                cacheCoroutineScope = viewModelScope,
                itemSelectionManager = selectionManager,
                filter = filter.orEmpty(),
                dralaRioGroupCode = dralaRioGroupCode,
            )
        }
    }

    private fun getSummary(needLoadSummary: Boolean): Flow<Result<Pair<Boolean, List<HierarchicalAssetSummary>>>> =
        flow {
            // Requires a ticket. Setting the summary flag to true on a screen without one makes
            // requireNotNull throw IllegalArgumentException inside this flow.
            emit(Pair(needLoadSummary, assetRepository.getHierarchicalAssetsByTicketId(requireNotNull(ticket?.id))))
        }.asResult()

    /**
     * Writing the key restarts loadSummaryTicket through its saved-state flow.
     */
    fun setExtraLoadSummary(needLoadSummary: Boolean) {
        savedStateHandle.set("extra_load_summary", needLoadSummary)
    }

    fun setScrolledQuery(currentQuery: String?) {
        savedStateHandle.set("extra_scrolled_query", currentQuery)
    }

    /**
     * Affects only FOLLOW_RAIL_TYPE resolution, and only when the stored rail ends in a location
     * entry.
     */
    fun setOriginNextRail(nextRail: HierarchyRail) {
        savedStateHandle.set("originNextRailData", nextRail)
    }

    /**
     * Switching strategy re-resolves the current exploration immediately, because viewModeState is
     * one of the combined inputs.
     */
    fun setViewModeNullStrategy(viewModeNullStrategy: ViewType.FollowType) {
        savedStateHandle.set("view_mode_null_strategy", viewModeNullStrategy)
    }

    /**
     * Check location available
     * @return true if actual location available, otherwise false
     */
    fun isLocationAvailable(): Boolean {
        // Reads the current StateFlow value without suspending. It is false until loadItemLocation
        // has run and the lookup has returned a location.
        val location = itemLocation.value.dataOrNull()

        return location != null
    }

    /**
     * Downloads run in viewModelScope and outlive the view, while results are collected in the
     * caller's viewScope. The ticket type names the folder, and it is null without a ticket.
     */
    fun createLocalImageDownloader(
        cacheDir: String,
        viewScope: CoroutineScope,
        isThumbnail: Boolean
    ): ImageDownloadManager = ImageDownloadManager(
        downloadCoroutineScope = viewModelScope,
        collectCoroutineScope = viewScope,
        cacheDir = cacheDir,
        folder = ticket?.type,
        repository = imageRepository,
        isLowResolution = isThumbnail
    )

    fun loadItemLocation() {
        viewModelScope.launch {
            // With replay = 1 the signal is kept even when nothing is collecting yet.
            itemLocationTrigger.emit(Unit)
        }
    }

    /**
     * Replaces the whole source; the downstream flatMapLatest drops the previous filter flow.
     */
    fun setAssetFilterSourceFlow(assetFilterFlow: Flow<Result<List<FilterGroupView.FilterGroup>>>) {
        viewModelScope.launch {
            assetFilterSourceFlow.emit(assetFilterFlow)
        }
    }

    /**
     * Replaces the whole source; activeExplorationDataState drops the previous view-mode flow.
     */
    fun setViewModeSourceFlow(viewModeFlow: Flow<ViewType?>) {
        viewModelScope.launch {
            viewModeSourceFlow.emit(viewModeFlow)
        }
    }

    companion object {
        fun provideFactory(activityType: AssetNavigationTarget): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The SavedStateHandle comes from CreationExtras, so saved keys are restored. The
                // unchecked cast relies on the requested class being this ViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    val savedStateHandle = extras.createSavedStateHandle()
                    return AssetHierarchyListViewModel(
                        activityType,
                        ServiceProvider.dataSource,
                        AppModule.provideCellSyncRepository(),
                        AppModule.provideCellRepository(),
                        AppModule.provideConfigRepository(),
                        savedStateHandle,
                    ) as T
                }
            }
    }
}
