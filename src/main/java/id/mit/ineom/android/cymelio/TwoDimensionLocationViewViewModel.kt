/*
 * Holds the state behind a two-dimension location view. Floor, building, web-view flag and filter
 * mode live in state flows, while the selected location and the jump action live in the saved
 * state handle, so they survive process recreation. The web view URL is recomputed whenever its
 * inputs change or loadWebViewUrl fires. Hierarchy rails load only after loadLocationStructure has
 * run and a location is selected. Bottom-sheet results arrive through the current back stack
 * entry's saved state, and raw picker data is checked, parsed and then filtered by filterMode.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import app.di2.AppModule
import app.extensions3.asResult
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.HierarchyRail.LocationHierarchyRail
import id.mit.ineom.m.android.cymelio.model.LocationViewData
import id.mit.ineom.m.android.cymelio.model.LocationViewData.TwoDimensionLocationViewData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONException
import app.imagedownload.hasValidPickerData
import app.imagedownload.parseLocationList
import app.asset3.LocationRepository
import app.asset3.WebContentRepository

class TwoDimensionLocationViewViewModel(
    private val locationRepo: LocationRepository,
    private val rawDataRepository: WebContentRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {
        private const val hierarchyRailsKey = "hierarchyRails"
        private const val selectedLocationKey = "selectedLocationItemData"
        private const val jumpToActionKey = "jumpToAction"

        /**
         * Builds the view model from AppModule's repositories and a SavedStateHandle taken from
         * the creation extras; the cast returns this type whatever modelClass asks for.
         */
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return TwoDimensionLocationViewViewModel(
                    locationRepo = AppModule.provideCellRepository(),
                    rawDataRepository = AppModule.provideRemoteSource(),
                    savedStateHandle = extras.createSavedStateHandle()
                ) as T
            }
        }
    }

    /**
     * Both jobs are kept so that calling a listen method again cancels the earlier collector
     * instead of stacking a second one.
     */
    private var jumpToLocationJob: Job? = null
    private var chooseRoomJob: Job? = null

    val selectedFloor = MutableStateFlow(0)

    val selectedBuilding = MutableStateFlow(0)

    val showWebView = MutableStateFlow(false)

    val filterMode = MutableStateFlow(0)

    val hierarchyRails = MutableStateFlow<List<HierarchyRail>?>(null)

    // Each emission asks for the web view URL again
    private val webViewTrigger = MutableSharedFlow<Unit>(1)

    /**
     * combine emits nothing until every source has emitted once, so no URL appears before
     * loadWebViewUrl runs; the replay of one keeps that trigger for later collectors.
     * flattenConcat runs each repository flow to completion before starting the next, and
     * distinctUntilChanged drops a repeated identical URL.
     */
    val webViewUrl = combine(
        selectedFloor, selectedBuilding, showWebView, webViewTrigger
    ) { floor, building, showWebView, _ ->
        locationRepo.getLocationWebViewUrl(floor, building, showWebView)
    }.flattenConcat().distinctUntilChanged()

    val selectedLocation = savedStateHandle.getStateFlow<TwoDimensionLocationViewData?>(
        selectedLocationKey, null
    )

    val jumpToAction = savedStateHandle.getStateFlow(jumpToActionKey, 0)

    // The hierarchy rails are only loaded once this emits true
    private val hierarchyRailsTrigger = MutableSharedFlow<Boolean>(1)

    /**
     * Yields a null flow when no location is selected or the trigger is false. Otherwise it reads
     * selectedFloor.value at that moment, so changing the floor alone does not reload the rails; a
     * new selected location does.
     */
    val jumpHierarchyRailsLoadResult = combine(
        selectedLocation, hierarchyRailsTrigger
    ) { location, trigger ->
        if (location != null && trigger) {
            flow {
                val structureList = locationRepo.getLocationStructure(location.roomId, selectedFloor.value, location.x, location.y)
                emit(structureList.map { structure ->
                    LocationHierarchyRail(structure.id, structure.name)
                 })
            }.asResult()
        } else {
            flowOf(null)
        }
    }.flattenConcat()

    val pageState = MutableStateFlow<TwoDimensionLocationViewFragment.PageState>(
        TwoDimensionLocationViewFragment.PageState.PageLoading
    )

    /**
     * The back stack entry is captured at call time, and its room result is collected only while
     * the owner is RESUMED. The handler first receives null, the key's initial value.
     * collectLatest cancels an unfinished handler when a newer value arrives.
     */
    fun listenChooseRoomDialogResult(
        navController: NavController,
        lifecycleOwner: LifecycleOwner,
        onActionChange: suspend (TwoDimensionLocationViewData?) -> Boolean
    ) {
        val currentBackStackEntry = navController.currentBackStackEntry
        this.chooseRoomJob?.cancel()
        this.chooseRoomJob = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                currentBackStackEntry?.savedStateHandle?.getStateFlow(
                    "TwoDimensionLocationViewRoomChooserBottomSheet.roomData", null as LocationViewData?
                )?.map {
                    it?.let {
                        TwoDimensionLocationViewData(
                            it.x, it.y, it.assetIdList, it.roomId, it.roomName
                        )
                    }
                }?.collectLatest { value ->
                    if (onActionChange(value)) {
                        // Clearing the key once it is handled stops the same room from being
                        // delivered again on the next resume.
                        currentBackStackEntry.savedStateHandle[
                                "TwoDimensionLocationViewRoomChooserBottomSheet.roomData"] = null
                    }
                }
            }
        }
    }

    /**
     * Mirrors listenChooseRoomDialogResult for an Int action, where 0 is both the initial value
     * the handler first sees and the cleared state.
     */
    fun listenJumpToLocationDialogResult(
        navController: NavController,
        lifecycleOwner: LifecycleOwner,
        onActionChange: suspend (Int) -> Boolean
    ) {
        val currentBackStackEntry = navController.currentBackStackEntry
        this.jumpToLocationJob?.cancel()
        this.jumpToLocationJob = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                currentBackStackEntry?.savedStateHandle?.getStateFlow(
                    "AssetHierarchyJumpToLocationBottomSheetFragment.action", 0
                )?.collectLatest { value ->
                    if (onActionChange(value)) {
                        // Resetting to 0 keeps a handled action from firing again after the owner
                        // resumes.
                        currentBackStackEntry.savedStateHandle[
                                "AssetHierarchyJumpToLocationBottomSheetFragment.action"] = 0
                    }
                }
            }
        }
    }

    fun loadLocationStructure() {
        viewModelScope.launch {
            hierarchyRailsTrigger.emit(true)
        }
    }

    fun loadWebViewUrl() {
        viewModelScope.launch {
            webViewTrigger.emit(Unit)
        }
    }

    /**
     * Suspends while the web content repository fetches the URL with the given query parameters.
     */
    suspend fun requestHttp(url: String, queryParam: Map<String, String>) =
        rawDataRepository.fetchUrlContent(url, queryParam)

    fun setJumpToAction(jumpToAction: Int) { savedStateHandle[jumpToActionKey] = jumpToAction }
    fun setSelectedLocation(locationItem: TwoDimensionLocationViewData) {
        savedStateHandle[selectedLocationKey] = locationItem
    }

    /**
     * The check, the parse and the callbacks all run on viewModelScope. onInvalid receives the
     * filter mode read at that point and may be omitted, in which case invalid data is silently
     * dropped.
     */
    fun validateRawLocationViewData(
        rawData: String,
        onInvalid: ((filterMode: Int) -> Unit)? = null,
        onValid: (itemList: List<TwoDimensionLocationViewData>) -> Unit
    ) {
        viewModelScope.launch {
            if (!hasValidPickerData(filterMode.value, rawData)) {
                onInvalid?.invoke(filterMode.value)
                return@launch
            }

            val itemList = try {
                parseLocationList(rawData)
            } catch (_: JSONException) {
                onInvalid?.invoke(filterMode.value)
                return@launch
            }

            onValid(itemList)
        }
    }

    /**
     * Mode 1 keeps items with at least one asset id and mode 2 keeps items whose roomId is not 0.
     * Any other mode, including the initial 0, returns an empty list. For example, given items
     * with (assets empty, roomId 4) and (assets [7], roomId 0), mode 1 keeps only the second and
     * mode 2 keeps only the first.
     */
    fun filterLocations(itemList: List<TwoDimensionLocationViewData>): List<TwoDimensionLocationViewData> {
        return when (filterMode.value) {
            1 -> itemList.filter { it.assetIdList.isNotEmpty() }
            2 -> itemList.filter { it.roomId != 0 }
            else -> listOf()
        }
    }
}
