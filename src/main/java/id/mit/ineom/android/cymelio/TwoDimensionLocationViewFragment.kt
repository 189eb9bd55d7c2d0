/*
 * Shows a two-dimensional location map in a WebView and returns the location the user picks to the
 * screen beneath it on the back stack. On view creation the view model is seeded from the
 * navigation arguments, the toolbar is built from the hierarchy rails, collectors start, and the
 * page URL is requested. WebView callbacks and the JavaScript bridge write to the shared
 * pageState, which one collector turns into view visibility. A clicked map item is parsed,
 * filtered, and picked directly or through a room chooser. A jump dialog or confirmation then sets
 * a jump action and loads the location structure. A combined collector publishes the selected
 * location, rails and action, then pops this screen.
 */
package id.mit.ineom.android.cymelio

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.resources2.CommonResIds
import app.dialog.showConfirmationMessage
import id.mit.ineom.m.android.cymelio.databinding.CymelioFragmentTwoDimensionLocationViewBinding
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.LocationViewData
import id.mit.ineom.m.android.cymelio.model.LocationViewData.TwoDimensionLocationViewData
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.asset.LocationViewResult as TwoDimensionLocationItemData
import app.imagedownload.ActionModeUiState
import app.result.Result as ApiResult
import cymelio.res.TwoDimensionLocationViewFragmentArgs
import cymelio.res.setBackStartAction
import util.formatDecimal

/**
 * Most UI state lives in the view model, so the collectors below can restart with the lifecycle
 * without losing selections.
 */
class TwoDimensionLocationViewFragment : BaseAssetHierarchyFragment() {

    companion object {
        /**
         * Wraps the generated direction, always passing true as the third argument and converting
         * the rails list to the array form the navigation arguments take.
         */
        fun navigateToLocation(
            listContainerNavController: NavController,
            siteId: Int,
            locationId: Int,
            pickerAction: Int,
            initHierarchyRails: List<HierarchyRail>
        ) {
            listContainerNavController.navigate(
                NavigateDestinations.navigateTo2dLocationView(
                    siteId,
                    locationId,
                    true,
                    pickerAction,
                    initHierarchyRails.toTypedArray()
                )
            )
        }
    }

    /**
     * Inflated lazily from the fragment's layoutInflater; onCreateView only returns this root.
     */
    private val binding by viewBindingFragment {
        CymelioFragmentTwoDimensionLocationViewBinding.inflate(layoutInflater)
    }
    private val locationViewModel by viewModels<TwoDimensionLocationViewViewModel>(factoryProducer = { TwoDimensionLocationViewViewModel.viewModelFactory })
    private val sharedData by navArgs<TwoDimensionLocationViewFragmentArgs>()
    /**
     * Holds the single parent-selection listener so it can be cancelled before a new one is
     * started.
     */
    private var parentSelectDestinationJob: Job? = null

    /**
     * Each state maps to one fixed combination of visible views in collectData. PageError's action
     * code is what the retry button passes to handleActionCode.
     */
    sealed interface PageState {
        data object PageLoading : PageState
        data class PageOverlayLoading(val loadingMessage: String? = null) : PageState
        data object PageFinished : PageState
        data class PageError(val action: Int, val message: String? = null) : PageState
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model fields are seeded from the arguments before any collector or load request
        // can read them.
        setupHeader()
        collectData()

        locationViewModel.loadWebViewUrl()
    }

    private fun collectData() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // The URL and filter-mode collectors run only while STARTED and are cancelled and
                // relaunched on each stop and start.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        locationViewModel.webViewUrl.collect { result ->
                            logi("WebView") { "2D Location View result = $result" }
                            // Only Success and Loading are handled here; any other result leaves
                            // pageState unchanged.
                            if (result is ApiResult.Success) {
                                init(binding.webView, result.data)
                            } else if (result is ApiResult.Loading) {
                                locationViewModel.pageState.value = PageState.PageLoading
                            }
                        }
                    }
                    launch {
                        // Only picker action 2 starts the parent listener. Other values start
                        // nothing, and a listener started earlier keeps running.
                        locationViewModel.filterMode.collectLatest { pickerAction ->
                            if (pickerAction == 2) {
                                listenToParentSelectDestinationState()
                            }
                        }
                    }
                }
            }

            launch {
                // Page state and result handling run only while RESUMED.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    launch {
                        locationViewModel.pageState.collect { pageState ->
                            with(binding) {
                                // Every branch sets all six views, so nothing shown by a previous
                                // state stays visible.
                                when (pageState) {
                                    PageState.PageLoading -> {
                                        webView.isVisible = false
                                        progressBar.isVisible = false
                                        containerShimmer.isVisible = true
                                        overlayPageBlack.isVisible = false
                                        textLoadingMessage.isVisible = false
                                        errorState.root.isVisible = false
                                    }
                                    is PageState.PageOverlayLoading -> {
                                        webView.isVisible = true
                                        progressBar.isVisible = true
                                        containerShimmer.isVisible = false
                                        overlayPageBlack.isVisible = true
                                        // The message line is hidden when the message is null or
                                        // blank, but the dimmed overlay and progress bar still
                                        // show.
                                        textLoadingMessage.isVisible = !pageState.loadingMessage.isNullOrBlank()
                                        textLoadingMessage.text = pageState.loadingMessage
                                        errorState.root.isVisible = false
                                    }
                                    PageState.PageFinished -> {
                                        webView.isVisible = true
                                        progressBar.isVisible = false
                                        containerShimmer.isVisible = false
                                        overlayPageBlack.isVisible = false
                                        textLoadingMessage.isVisible = false
                                        errorState.root.isVisible = false
                                    }
                                    is PageState.PageError -> {
                                        webView.isVisible = false
                                        progressBar.isVisible = false
                                        containerShimmer.isVisible = false
                                        overlayPageBlack.isVisible = false
                                        textLoadingMessage.isVisible = false
                                        with(errorState) {
                                            root.isVisible = true
                                            // The listener is replaced on each PageError, so retry
                                            // always uses the latest action code.
                                            retryButton.setOnClickListener {
                                                handleActionCode(pageState.action)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    launch {
                        collectAllReturnedData()
                    }
                }
            }
        }
    }

    private fun setupHeader() {
        with(locationViewModel) {
            selectedFloor.value = sharedData.siteId
            selectedBuilding.value = sharedData.locationId
            showWebView.value = sharedData.isAbdWebview
            filterMode.value = sharedData.pickerAction
            hierarchyRails.value = sharedData.initHierarchyRails.toList()

            val actionBuilder = NavDestinationsBuilder()

            actionBuilder.setBackStartAction()
            // The last rail is the current location; the rest form the breadcrumb subtitle
            val rails = hierarchyRails.value?.toMutableList()
            if (!rails.isNullOrEmpty()) {
                actionBuilder.setTitle(rails.removeLast().name)
                actionBuilder.setSubtitle(
                    rails.joinToString(" > ") { rail -> rail.name }.ifBlank { null })
            }

            viewModel.setToolbar(actionBuilder.build())
        }
    }

    // 1 and 3 reload the page, 2 reloads the location structure
    private fun handleActionCode(action: Int) {
        with(locationViewModel) {
            when (action) {
                // Code 1 comes from WebView load errors, 3 from the page's postError call, and 2
                // from a failed structure load; any other code does nothing.
                1, 3 -> loadWebViewUrl()
                2 -> loadLocationStructure()
            }
        }
    }

    /**
     * combine emits only after all three flows have produced a value and a location has been
     * selected, then re-emits on any change. The empty collect() just keeps the pipeline running.
     * On success the result is published to the previous entry before the pop, so the screen below
     * can read it.
     */
    private suspend fun collectAllReturnedData() {
        with(locationViewModel) {
            combine(
                selectedLocation.filterNotNull(),
                jumpHierarchyRailsLoadResult,
                jumpToAction
            ) { locationData, result, pickerAction ->
                if (result == ApiResult.Loading) {
                    pageState.value =
                        PageState.PageOverlayLoading("${getString(CommonResIds.common_getting_data)}...")
                } else if (result is ApiResult.Success) {
                    pageState.value = PageState.PageFinished
                    publishLocationResult(locationData, result.data, pickerAction)
                    navController.popBackStack()
                } else if (result is ApiResult.Failure) {
                    // Action 2 makes retry call loadLocationStructure again instead of reloading
                    // the page.
                    pageState.value = PageState.PageError(2)
                }
            }.collect()
        }
    }

    // webview utilities

    /**
     * JavaScript bridge exposed to the loaded page as `mobileView`.
     */
    private class WebViewInterface(
        private val onLocationItemClickCallback: (locationItemDataStr: String) -> Unit,
        private val onPostErrorCallback: (errorMessage: String) -> Unit
    ) {
        /**
         * WebView calls these methods from a background thread rather than the main thread; they
         * only log and forward.
         */
        @JavascriptInterface
        fun onLocationItemClick(dataJsObjStr: String) {
            logi("WebView_Interface") { "WebViewInterface.onLocationItemClick() dataJsObjStr = $dataJsObjStr" }
            onLocationItemClickCallback(dataJsObjStr)
        }

        @JavascriptInterface
        fun postError(message: String) {
            logi("WebView_Interface") { "WebViewInterface.postError() message = $message" }
            onPostErrorCallback(message)
        }
    }

    /**
     * Configured each time the URL flow emits Success. The bridge is removed and re-added, so one
     * "mobileView" object is exposed, and it becomes available on the loadUrl that follows. The
     * initial scale is 50 percent, with wide viewport and overview mode fitting the page to the
     * screen.
     */
    private fun init(webView: WebView, url: String) {
        webView.apply {
            setInitialScale(50)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            removeJavascriptInterface("mobileView")
            addJavascriptInterface(
                WebViewInterface(
                ::onLocationItemClick2,
                ::onPostError2
                ),
                "mobileView"
            )
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // A finish does not overwrite an error. If onReceivedError set PageError(1)
                    // during the load, the error view stays shown after the page finishes.
                    if (locationViewModel.pageState.value !is PageState.PageError) {
                        locationViewModel.pageState.value = PageState.PageFinished
                    }
                    logi("WebView") { "onPageFinished() url = $url" }
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // Each page start resets to the shimmer, which also clears an earlier error
                    // until the next failure.
                    locationViewModel.pageState.value = PageState.PageLoading
                    logi("WebView") { "onPageStarted() url = $url" }
                }

                // Older callback variant; both error overloads set PageError(1), so retry reloads
                // the page URL.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    locationViewModel.pageState.value = PageState.PageError(1)
                    logi("WebView") { "onReceivedError() failingUrl = $failingUrl" }
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    url: String?
                ): WebResourceResponse? {
                    // A null URL is left to the default handling rather than fetched.
                    if (url == null) return super.shouldInterceptRequest(view, null as String?)

                    // Every request the page makes is fetched through the view model, and this
                    // callback's thread blocks on the IO dispatcher until it returns. A missing
                    // content type falls back to text/html, and UTF-8 is always declared.
                    return try {
                        runBlocking(viewLifecycleOwner.lifecycleScope.coroutineContext + Dispatchers.IO) {
                            locationViewModel.requestHttp(url, emptyMap()).let {
                                WebResourceResponse(it.contentType ?: "text/html", "UTF-8", it.dataStream)
                            }
                        }
                    } catch (e: IllegalStateException) {
                        null
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    locationViewModel.pageState.value = PageState.PageError(1)
                    logi("WebView") { "onReceivedError() request = ${request?.url} error = $error" }
                }
            }

            loadUrl(url)
        }
    }

    /**
     * The raw string from the page goes to the view model for parsing and validation;
     * onItemsLoaded receives only the parsed list.
     */
    private fun onLocationItemClick2(locationItemDataStr: String) {
        locationViewModel.validateRawLocationViewData(locationItemDataStr) { selectedItemList ->
            onItemsLoaded(selectedItemList)
        }
    }

    private fun onPostError2(errorMessage: String) {
        locationViewModel.pageState.value = PageState.PageError(3, errorMessage)
    }

    // selections & moving helpers
    private fun onItemsLoaded(selectedItemList: List<TwoDimensionLocationViewData>) {
        // Items with assets open the jump bottom sheet, which can return several actions. Items
        // without assets get a plain confirmation that always uses jump action 1.
        onLocationItemClickValid(selectedItemList) { selectedItem ->
            locationViewModel.setSelectedLocation(selectedItem)
            if (selectedItem.assetIdList.isNotEmpty()) {
                showJumpToLocationDialog(selectedItem)
            } else {
                showJumpConfirmation(selectedItem)
            }
        }
    }

    private fun onLocationItemClickValid(
        itemList: List<TwoDimensionLocationViewData>,
        onItemSelected: (TwoDimensionLocationViewData) -> Unit
    ) {
        // The filtered list decides the path: none does nothing, one is selected at once, and
        // several open the room chooser.
        val itemsInOrder = locationViewModel.filterLocations(itemList)
        when (itemsInOrder.size) {
            0 -> {}
            1 -> onItemSelected(itemsInOrder.first())
            else -> {
                val directions = AssetFormNavDirections.showTwoDimensionLocationViewRoomChooserDialog(itemsInOrder.toTypedArray<LocationViewData>())
                val controller = navController
                // The result listener is registered before navigating, so the chooser's answer is
                // not missed. The lambda reports true only when a room was actually picked.
                locationViewModel.listenChooseRoomDialogResult(controller, viewLifecycleOwner) { selectedItem ->
                    if (selectedItem != null) {
                        onItemSelected(selectedItem)
                    }
                    selectedItem != null
                }
                controller.navigate(directions)
            }
        }
    }

    /**
     * Stored under "2d_location_item_data" in the previous entry's saved state, which the screen
     * beneath reads after the pop. Without a previous entry, nothing is stored.
     */
    private fun publishLocationResult(
        locationData: TwoDimensionLocationViewData,
        hierarchyRails: List<HierarchyRail>,
        action: Int
    ) {
        navController.previousBackStackEntry?.savedStateHandle?.set(
            "2d_location_item_data",
            TwoDimensionLocationItemData(
                locationData, hierarchyRails, action
            )
        )
    }

    private fun showJumpToLocationDialog(locationData: LocationViewData) {
        with(locationViewModel) {
            // Action 0 means nothing was chosen. Any other action is saved and triggers the
            // structure load that feeds collectAllReturnedData.
            listenJumpToLocationDialogResult(navController, viewLifecycleOwner) { action ->
                if (action != 0) {
                    setJumpToAction(action)
                    loadLocationStructure()
                }
                action != 0
            }
            navController.navigate(
                Show2dLocationJumpToLocationBottomSheetDirections
                    .create(locationData)
            )
        }
    }

    private fun showJumpConfirmation(locationData: LocationViewData) {
        // The message shows the x and y coordinates to two places plus the room name. Confirming
        // always sets jump action 1 before loading the structure.
        showConfirmationMessage(
            {
                title = null
                message = getString(
                    R.string.cymelio_jump_to_x_y_at_room_x,
                    formatDecimal(locationData.x, 2),
                    formatDecimal(locationData.y, 2),
                    locationData.roomName
                ) + "?"
                confirmButtonText = getString(R.string.cymelio_jump_to_location_short)
            },
            {
                with(locationViewModel) {
                    setJumpToAction(1)
                    loadLocationStructure()
                }
            }
        )
    }

    // Leaves this screen when the parent starts selecting a destination outside move-asset mode
    private fun listenToParentSelectDestinationState() {
        // The controller is captured once, and any earlier listener job is cancelled so two
        // listeners never run together.
        val controller = navController
        parentSelectDestinationJob?.cancel()
        parentSelectDestinationJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Without a previous entry the mode flow is a constant null, so a
                    // select-destination state alone pops this screen.
                    val moveAssetModeFlow = controller.previousBackStackEntry?.savedStateHandle
                        ?.getStateFlow<Any?>("extra_move_asset_mode", null)
                        ?: flowOf(null)
                    // Pairs the latest selection state with the latest move-asset value;
                    // collectLatest drops stale work when either changes.
                    combine(viewModel.selectionState, moveAssetModeFlow, ::Pair)
                        .collectLatest { (state, moveAssetMode) ->
                            if (state is ActionModeUiState.Enabled<*> &&
                                state.item.id == "select_destination" &&
                                moveAssetMode == null
                            ) {
                                controller.popBackStack()
                            }
                        }
                }
            }
        }
    }

}
