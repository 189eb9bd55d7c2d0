/*
 * Lists assets found by a keyword search and lets the user open an asset's hierarchy, add it to a
 * ticket's site, or force-move it. setupState wires a PartAdapter and three refresh controls to
 * searchListViewModel. While the view is STARTED it collects four flows: the search-enabled flag,
 * search events from the suggestion views, the search results that switch the visible panel, and
 * the search data echoed back to viewModel. A tap goes through onItemClicked, which picks actions
 * from getCurrentState(). Adding and force-moving both pass through showConfirmation and
 * confirmAndRun, which call addAssetById and hand the returned id onward.
 */
package id.mit.ineom.android.cymelio

import app.assetlist.PartAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.network.error.ApiResponseException
import app.asset2.SearchedHierarchicalAsset
import app.asset2.isValid
import app.resources2.ResultCode
import app.binding.AssetSearchListBinding as CymelioFragmentAssetHierarchySearchListBinding
import id.mit.ineom.m.android.cymelio.model.AssetToMove
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import app.extensions3.toSparseArray
import app.imagedownload.ActionModeUiState
import app.imagedownload.SelectionMode
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.mapping.toHierarchyRails
import app.mapping.toSearchData
import app.result.Result
import asset.config.enableAddExistingAsset
import cymelio.res.CymelioToolbarActionButton
import timber.log.Timber
import app.discuss.dpToPx
import app.dialog.showConfirmationMessage

internal class AssetHierarchySearchFragment : BaseAssetHierarchyListFragment() {
    private val viewBinding by viewBindingFragment {
        CymelioFragmentAssetHierarchySearchListBinding.inflate(layoutInflater)
    }
    /**
     * Built from requireCurrentState() on first access, so the search list is tied to the
     * navigation target that is current at that moment.
     */
    private val searchListViewModel by viewModels<AssetHierarchySearchListViewModel> {
        AssetHierarchySearchListViewModel.create(requireCurrentState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered disabled and owned by this fragment. While enabled, a back press first
        // dismisses the suggestion list's search view if that list is showing. Otherwise the
        // callback turns itself off and re-dispatches the press. Turning it off first is what lets
        // the next handler in the dispatcher take the press instead of this callback catching it
        // again.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            if (viewBinding.suggestionRecycler.isVisible) {
                viewBinding.suggestionRecycler.searchView?.dismiss()
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return viewBinding.root
    }

    /**
     * Back from this screen goes up one level in the navigation graph.
     */
    override fun onBackPressed() {
        navController.navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupState(viewBinding)
    }

    /**
     * Each of the four show*State methods makes exactly one of emptyState, failedState,
     * loadingState and swipeRefresh visible and clears the refresh spinner, so switching state
     * never leaves two panels showing.
     */
    private fun showEmptyState(binding: CymelioFragmentAssetHierarchySearchListBinding) {
        with(binding) {
            emptyState.root.visibility = View.VISIBLE
            failedState.root.visibility = View.GONE
            loadingState.root.visibility = View.GONE
            swipeRefresh.visibility = View.GONE
            swipeRefresh.isRefreshing = false
        }
    }

    private fun showErrorState(binding: CymelioFragmentAssetHierarchySearchListBinding, throwable: Throwable?) {
        with(binding) {
            // An ApiResponseException with ResultCode.DEFAULT shows the server's errorResponseBody
            // under an information title and skips handleError. Every other failure gets the
            // generic request-failed texts and is passed to handleError only when a throwable is
            // present.
            if (throwable is ApiResponseException && throwable.responseType == ResultCode.DEFAULT) {
                failedState.title?.setText(getText(R.string.common_information))
                failedState.message?.setText(throwable.errorResponseBody)
            } else {
                failedState.title?.setText(getText(R.string.flowui_text_request_failed))
                failedState.message?.setText(getText(R.string.flowui_text_list_item_selector_request_failed_message))
                throwable?.let { it.handleError() }
            }
            emptyState.root.visibility = View.GONE
            failedState.root.visibility = View.VISIBLE
            loadingState.root.visibility = View.GONE
            swipeRefresh.visibility = View.GONE
            swipeRefresh.isRefreshing = false
        }
    }

    private fun showLoadingState(binding: CymelioFragmentAssetHierarchySearchListBinding) {
        with(binding) {
            emptyState.root.visibility = View.GONE
            failedState.root.visibility = View.GONE
            loadingState.root.visibility = View.VISIBLE
            swipeRefresh.visibility = View.GONE
            swipeRefresh.isRefreshing = false
        }
    }

    private fun showSearchResultsState(binding: CymelioFragmentAssetHierarchySearchListBinding) {
        with(binding) {
            emptyState.root.visibility = View.GONE
            failedState.root.visibility = View.GONE
            loadingState.root.visibility = View.GONE
            swipeRefresh.visibility = View.VISIBLE
            swipeRefresh.isRefreshing = false
        }
    }

    private fun navigateToHierarchy(item: SearchedHierarchicalAsset) {
        // The hierarchy must yield at least one rail, because last() throws on an empty list. The
        // last rail's pageId is the page opened, scoped to just this item's id.
        val rails = item.hierarchy.toHierarchyRails()
        val navigation = NavigateToHierarchyNavigationFromSearchActions.create(
            rails.last().pageId,
            ExplorationData.ScopedExploration(listOf(item.id), rails),
        )
        // Leaves move-asset mode before navigating; navigateToMoveDestination is the path that
        // turns it on.
        viewModel.clearMoveAssetMode()
        navController.navigate(navigation)
        // Back-press handling is switched off on leaving and switched on again by setupState when
        // this view is rebuilt.
        setNavigationBackPressEnabled(false)
    }

    private fun setupState(binding: CymelioFragmentAssetHierarchySearchListBinding) {
        setNavigationBackPressEnabled(true)

        // The first callback handles a normal item tap. The second starts the force-move
        // confirmation for that item.
        val partAdapter = PartAdapter(
            ::onItemClicked,
            { itemClicked ->
                onForceMoveRequested(itemClicked)
            },
        )
        with(binding) {
            searchedItemsRecycler.adapter = partAdapter
            searchedItemsRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // With three items at positions 0, 1 and 2, the tops become 0, 16dp and 16dp.
                    // A view with no adapter position (-1) also gets no offset.
                    val adapterPos = parent.getChildAdapterPosition(view)
                    val spaceMargin = dpToPx(16, parent.context)
                    // Space every item except the first one
                    if (adapterPos > 0) {
                        outRect.top = spaceMargin
                    }
                }
            })

            // Retry, the empty-state action and swipe-to-refresh all rerun the same search through
            // refreshSearch.
            failedState.retryButton.setOnClickListener {
                searchListViewModel.refreshSearch()
            }

            emptyState.actionButton.setOnClickListener {
                searchListViewModel.refreshSearch()
            }

            swipeRefresh.setOnRefreshListener {
                searchListViewModel.refreshSearch()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The four collectors run in separate launches, so one suspended collector never
            // blocks another. They are cancelled when the view stops and restarted when it starts
            // again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    getSearchEnabledFlow().collectLatest { enabled ->
                        if (!enabled) {
                            // A null destination skips the pop. Popping only when this search
                            // screen is on top keeps a disable signal from closing some other
                            // destination.
                            val destinationId =
                                navController.currentDestination?.id ?: return@collectLatest
                            if (destinationId == R.id.fragment_hierarchy_search) {
                                navController.popBackStack()
                            }
                        }
                    }
                }
                launch {
                    // Each keyword from the search UI is combined with its state into search data
                    // and stored through saveSearchData.
                    collectSearchEvent(
                        binding.dimmerView,
                        binding.suggestionRecycler,
                    ) { keyword, state ->
                        searchListViewModel.saveSearchData(state.toSearchData(keyword))
                    }
                }
                launch {
                    searchListViewModel.searchResults.collectLatest { result ->
                        when (result) {
                            is Result.Failure -> {
                                showErrorState(binding, result.throwable)
                            }
                            Result.Loading -> {
                                showLoadingState(binding)
                            }
                            is Result.Success -> {
                                // The list is submitted before the panel is chosen, so an empty
                                // success also clears stale rows and then shows the empty state.
                                partAdapter.submitList(result.data)
                                if (result.data.isNotEmpty()) {
                                    showSearchResultsState(binding)
                                } else {
                                    showEmptyState(binding)
                                }
                            }
                        }
                    }
                }
                launch {
                    // The stored keyword, or null when there is no search data, is written back
                    // into viewModel's search text.
                    searchListViewModel.searchData.collectLatest { searchData ->
                        viewModel.setSearchText(searchData?.keyword, true)
                    }
                }
            }
        }
    }

    private fun onItemClicked(item: SearchedHierarchicalAsset) {
        // Taps on results whose searchResult is not valid do nothing.
        if (!item.searchResult.isValid) return

        val shownActions = arrayListOf<CymelioToolbarActionButton>()

        // "Open asset" is always the first action; any other action is appended after it.
        shownActions.add(
            CymelioToolbarActionButton(
                ACTION_OPEN_ASSET_HIERARCHY,
                getString(R.string.cymelio_open_asset),
                R.drawable.flowui_ic_asset_layer,
            ),
        )

        when (val type = getCurrentState()) {
            is AssetNavigationTarget.TicketTarget -> {
                val addExistingActionEnabled =
                    type.ticket.properties?.getConfig()?.enableAddExistingAsset()
                // The add action appears only for a ticket target whose config explicitly enables
                // adding existing assets. A null config counts as disabled.
                if (addExistingActionEnabled == true) {
                    shownActions.add(
                        CymelioToolbarActionButton(
                            ACTION_ADD_ASSET,
                            getString(R.string.cymelio_add_this_asset),
                            R.drawable.flowui_ic_plus,
                        ),
                    )
                }
                // The sheet appears only when the add action was added. With just the open action,
                // the tap navigates straight to the hierarchy.
                if (shownActions.size > 1) {
                    OptionMenuSheet.newInstance(shownActions).also { sheet ->
                        val fragmentManager = childFragmentManager
                        // The listener is tied to the view lifecycle and reads the chosen id under
                        // "button_option_id". The ids match the companion constants, and unknown
                        // ids are ignored.
                        fragmentManager.setFragmentResultListener(
                            "result_key",
                            viewLifecycleOwner,
                        ) { _, args ->
                            val selectedActionId = args.getInt("button_option_id")
                            when (selectedActionId) {
                                ACTION_ADD_ASSET -> {
                                    // Adding takes three steps: the user confirms, then
                                    // confirmAndRun adds the asset by id, then confirmAddAsset
                                    // shows the success message whose second block opens the
                                    // hierarchy.
                                    showConfirmation(
                                        item = item,
                                        message = getString(R.string.cymelio_confirmation_add_to_current_site),
                                    ) { confirmAddAsset(item) }
                                }
                                ACTION_OPEN_ASSET_HIERARCHY -> {
                                    navigateToHierarchy(item)
                                }
                                else -> Unit
                            }
                        }
                        sheet.show(fragmentManager, sheet.tag)
                    }
                } else {
                    navigateToHierarchy(item)
                }
            }

            is AssetNavigationTarget.SiteTarget -> {
                navigateToHierarchy(item)
            }

            null -> {
                // A missing navigation target fails with IllegalStateException, since no action
                // set can be chosen without it.
                error("Activity type can't be null")
            }
        }
    }

    private fun confirmAddAsset(item: SearchedHierarchicalAsset) {
        showConfirmationMessage(
            {
                message = getString(R.string.cymelio_success_add_asset_by_id)
            },
            {
                navigateToHierarchy(item)
            },
        )
    }

    private fun onForceMoveRequested(assetItem: SearchedHierarchicalAsset) {
        val barcodeNumber = assetItem.barcodeNumber
        // The alert text is filled with the asset's barcode number and the current site's code,
        // which is null when there is no current state.
        val message = getString(
            R.string.cymelio_force_move_asset_alert_message,
            barcodeNumber,
            getCurrentState()?.siteOf?.code,
        )
        showConfirmation(
            item = assetItem,
            message = message,
        ) { id -> navigateToMoveDestination(assetItem, id) }
    }

    /**
     * Called with the id returned by addAssetById. It puts viewModel into single-selection move
     * mode, selects only this asset, and then opens the destination picker.
     */
    private fun navigateToMoveDestination(item: SearchedHierarchicalAsset, id: Int) {
        viewModel.setMoveAssetMode("select_asset_to_move", SelectionMode.SINGLE)
        val assetToMove = AssetToMove(
            id,
            item.part.name,
            item.barcodeNumber,
            "siteoperatorassetsurvey",
            item.tabGroup,
            item.count > 0,
            true,
        )
        viewModel.setItemSelected(true, id, assetToMove)
        // The cast needs setItemSelected to have left selectionState as ActionModeUiState.Enabled;
        // any other state makes the cast throw.
        val activeSelection =
            viewModel.selectionState.value as ActionModeUiState.Enabled<AssetToMove>
        // The selected assets are handed to containerViewModel as a sparse array, so move mode is
        // also known there.
        containerViewModel.setMoveAssetMode(activeSelection.data.toSparseArray())
        Timber.tag("MOVE_ACTION").d("Enabling Select Destination mode with items: " + activeSelection.data)

        // The picker starts at the current site's page. requireNotNull throws if there is no
        // current state.
        val origin = HierarchyRail.fromSite(requireNotNull(getCurrentState()).siteOf)
        val selectionNavigation =
            NavigationDirections.toSelectDestinationFragment(
                origin.pageId,
                ExplorationData.LocationExploration(
                    ExplorationContext.MOVE_ASSET,
                    null,
                    true,
                    null,
                ),
            )
        findNavController().navigate(selectionNavigation)
        setNavigationBackPressEnabled(false)
    }

    private fun showConfirmation(
        item: SearchedHierarchicalAsset,
        message: String,
        onSuccess: (id: Int) -> Unit,
    ) {
        // The first block sets the dialog text. The second block starts the add-by-id request.
        showConfirmationMessage(
            {
                this.message = message
            },
            {
                confirmAndRun(item, onSuccess)
            },
        )
    }

    private fun confirmAndRun(item: SearchedHierarchicalAsset, onSuccess: (id: Int) -> Unit) {
        // The request is collected in the view's lifecycle scope, so it is cancelled if the view
        // is destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            searchListViewModel.addAssetById(item).collectLatest { result ->
                when (result) {
                    is Result.Failure -> {
                        result.throwable.handleError()
                    }
                    Result.Loading -> {
                        // While loading, a short wait toast is shown each time Loading is emitted.
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.cymelio_please_wait),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                    is Result.Success -> {
                        // The returned data is converted with toInt() and passed to the caller's
                        // step, either the success dialog or the move picker.
                        onSuccess(result.data.toInt())
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The ids identify the sheet buttons and are read back from the fragment result to choose
         * the action.
         */
        private const val ACTION_OPEN_ASSET_HIERARCHY = 11
        private const val ACTION_ADD_ASSET = 10
    }
}
