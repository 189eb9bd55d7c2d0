/*
 * Shows a paged, searchable list of sites; picking one stores it as the current site and moves on
 * into the asset hierarchy. The list view model's paging stream feeds SiteAdapter, and the
 * adapter's load states decide which of the list, empty, loading and failed views is visible.
 * Search is switched on and off through the shared viewModel's searchEnabled flow. When it is on,
 * a search config with one suggestion is applied and the clear-search back callback is active.
 * When it is off, the keyword goes back to null and the normal back callback handles presses. Both
 * callbacks are created in onCreate, before the view collectors start toggling them.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.assetlist.LoadStateAdapter
import app.assetlist.SiteAdapter
import app.binding.TicketExplorerListBinding
import flowres.FlowUiStringIds
import id.mit.ineom.android.cymelio.CyreTorViewModel.SearchConfig
import id.mit.ineom.android.cymelio.CyreTorViewModel.SuggestionState
import id.mit.ineom.mobile.android.ui.common.flowui.FlowSuggestionRecyclerView
import id.mit.ineom.mobile.android.ui.common.flowui.create
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import androidx.paging.LoadState as v_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import cymelio.res.StringIds
import cymelio.res.addSearchAction
import cymelio.res.setBackStartAction
import search.suggestions.SuggestionItem
import ticket.Site2

class AssetHierarchySiteSelectionListFragment : BaseAssetHierarchyFragment() {

    // --- UI Components ---
    private val viewBinding by viewBindingFragment(TicketExplorerListBinding::inflate)
    /**
     * Scoped to this fragment through viewModels, so the keyword and paging state survive view
     * recreation but not the fragment itself.
     */
    private val siteListViewModel: AssetHierarchySiteSelectionListViewModel by viewModels {
        AssetHierarchySiteSelectionListViewModel.SiteSelectionViewModelFactory()
    }

    // --- Adapters & Callbacks ---
    private var siteAdapter: SiteAdapter? = null
    /**
     * Once searchEnabled has emitted, collectSearchEvent keeps exactly one of these two callbacks
     * enabled.
     */
    private var backCallback: OnBackPressedCallback? = null
    private var clearSearchCallback: OnBackPressedCallback? = null

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks are tied to this fragment's lifecycle. The dispatcher asks the most
        // recently added enabled callback first, but because the two are never enabled together,
        // their order has no effect.
        clearSearchCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onClearSearchBack()
        }
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackNavigation()
        }
    }

    /**
     * The view comes from the binding delegate, so inflater and container are not used here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first: the load-state collector reads siteAdapter once when it is
        // launched, and a null adapter would make its let block skip, so that collector would
        // never run.
        setupViews()
        collectViewModelData()
    }

    // =========================================================================
    // UI Setup
    // =========================================================================

    private fun setupViews() {
        viewModel.setToolbar(
            NavDestinationsBuilder().apply {
                setTitle(getString(StringIds.cymelio_asset_explorer))
                setBackStartAction()
                addSearchAction()
            }.build()
        )

        with(viewBinding) {
            val adapter = SiteAdapter()
            siteAdapter = adapter
            // The footer shows the append load state and retries failed pages. The RecyclerView
            // gets the combined adapter, while siteAdapter keeps the bare one for submitData,
            // retry and refresh.
            val adapterWithFooter = adapter.withLoadStateFooter(
                LoadStateAdapter { adapter.retry() }
            )

            adapter.setOnItemClickListener(::onSearchItemSelected)
            navigationItems.adapter = adapterWithFooter

            // Retry click inside failedState item
            failedState.actionButton.setOnClickListener(::onRetryClick)
            // Refresh from the empty state
            emptyState.actionButton.setOnClickListener(::onLoadMoreClick)

            // Scrolls to the top so the reloaded first page is in view. The spinner is cleared
            // later by the load-state collector, once refresh is no longer Loading.
            swipeRefresh.setOnRefreshListener {
                navigationItems.scrollToPosition(0)
                siteAdapter?.refresh()
            }
        }
    }

    private fun collectViewModelData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three child collectors are cancelled when the view drops below STARTED and are
            // relaunched when it returns. collectLatest drops an unfinished submitData when a
            // newer PagingData arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // SELALU COLLECT DATA DARI VIEWMODEL
                    siteListViewModel.adapterSiteList.collectLatest { pagingData ->
                        siteAdapter?.submitData(pagingData)
                    }
                }
                launch {
                    siteAdapter?.let { adapter ->
                        adapter.loadStateFlow.collect { loadStates ->
                            with(viewBinding) {
                                // Empty only when the source refresh has finished, append has
                                // reached the end, no swipe refresh is running and there are zero
                                // items. For example, a keyword matching no sites gives
                                // NotLoading, endOfPaginationReached true and itemCount 0, so the
                                // empty view is shown.
                                val isListEmpty = loadStates.source.refresh is v_2.NotLoading &&
                                    loadStates.source.append.endOfPaginationReached &&
                                    !swipeRefresh.isRefreshing &&
                                    adapter.itemCount == 0

                                emptyState.root.visibility =
                                    if (isListEmpty) View.VISIBLE else View.GONE

                                // Checked case by case, each emission leaves exactly one of the
                                // four areas visible. Loading shows only loadingState, and Error
                                // shows only failedState. NotLoading shows emptyState or
                                // swipeRefresh, depending on isListEmpty.
                                swipeRefresh.visibility =
                                    if (!isListEmpty &&
                                        loadStates.source.refresh !is v_2.Loading &&
                                        loadStates.source.refresh !is v_2.Error
                                    ) View.VISIBLE else View.GONE

                                loadingState.root.visibility =
                                    if (loadStates.source.refresh is v_2.Loading) View.VISIBLE else View.GONE

                                failedState.root.visibility =
                                    if (loadStates.source.refresh is v_2.Error) View.VISIBLE else View.GONE

                                // isListEmpty was computed from isRefreshing before this reset, so
                                // an emission that ends a swipe refresh keeps the list shown for
                                // that pass. After this, at most one error per emission goes to
                                // handleError, picked in this order: source append, source
                                // prepend, combined append, combined prepend, then source refresh.
                                if (loadStates.source.refresh !is v_2.Loading) {
                                    swipeRefresh.isRefreshing = false
                                }

                                (loadStates.source.append as? v_2.Error
                                    ?: loadStates.source.prepend as? v_2.Error
                                    ?: loadStates.append as? v_2.Error
                                    ?: loadStates.prepend as? v_2.Error
                                    ?: loadStates.source.refresh as? v_2.Error
                                )?.error?.let { error ->
                                    error.handleError()
                                }
                            }
                        }
                    }
                }

                // Suspends for the whole STARTED window. A picked suggestion passes only its
                // search text on, and the SuggestionItem is ignored.
                launch {
                    with(viewBinding) {
                        collectSearchEvent(
                            container = dimmer,
                            flowSuggestionRecyclerView = searchSuggestions
                        ) { search, _ ->
                            applySearchKeyword(search)
                        }
                    }
                }
            }
        }
    }

    // =========================================================================
    // Adapter Callbacks
    // =========================================================================

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Retries only the loads that failed. The empty state's button below calls refresh
        // instead, which reloads from the first page.
        siteAdapter?.retry()
    }

    private fun onLoadMoreClick(@Suppress("UNUSED_PARAMETER") v: View) {
        siteAdapter?.refresh()
    }

    private fun onSearchItemSelected(siteData: SiteAdapter.SiteData) {
        // Site2 is built positionally from the row's id, name and code.
        hierarchyViewModel.setSite(
            Site2(siteData.siteId, siteData.siteName, siteData.siteCode)
        )
        // Turns search off before navigating. Through the searchEnabled collector, this clears the
        // keyword and hands back presses to backCallback again.
        updateSearchItems()
        val destination = AssetHierarchyNavigation.navigateToAssetHierarchy(null)
        navController.navigate(destination)
    }

    // =========================================================================
    // Search
    // =========================================================================

    private fun updateSearchItems() {
        applySearchConfig(
            SearchConfig(hint = getString(FlowUiStringIds.flowui_update_search_items))
        )
        viewModel.setSearchEnabled(false)
    }

    private fun applySearchKeyword(search: String) {
        // The suggestion view is reached through the current searchConfigFlow value, so if no
        // config or suggestion is set, the null-checked chain does nothing.
        siteListViewModel.setSearchKeyword(search)

        // Sembunyikan suggestion view setelah pencarian
        viewModel.searchConfigFlow.value?.suggestion?.view?.isVisible = false
    }

    // =========================================================================
    // Flow Collectors
    // =========================================================================

    private suspend fun collectSearchEvent(
        container: View,
        flowSuggestionRecyclerView: FlowSuggestionRecyclerView,
        captureClick: (String, SuggestionItem) -> Unit,
    ) {
        // collectLatest abandons the work for a previous value if searchEnabled changes while that
        // work is still being handled.
        viewModel
            .searchEnabled
            .collectLatest { enabled ->
                clearSearchCallback?.isEnabled = enabled
                backCallback?.isEnabled = !enabled
                if (enabled) {
                    val text = getString(StringIds.cymelio_search_site)
                    // One fixed suggestion with id 0; picking it runs captureClick.
                    val suggestions = listOf(
                        SuggestionItem(0, getString(StringIds.cymelio_search_site_with_query))
                    )
                    val presenter =
                        flowSuggestionRecyclerView.create(container)
                    val state = SuggestionState(presenter, suggestions, captureClick)
                    // Both the keyboard's search action and a suggestion click end in
                    // applySearchKeyword with the typed text.
                    val config = SearchConfig(
                        suggestion = state,
                        imeAction = EditorInfo.IME_ACTION_SEARCH,
                        imeActionListener = { textView ->
                            applySearchKeyword(textView.text.toString())
                        },
                        hint = text,
                    )
                    applySearchConfig(config)
                } else {
                    // Disabling search resets the keyword to null, which the list view model
                    // receives as its new search value.
                    siteListViewModel.setSearchKeyword(null)
                }
            }
    }

    // =========================================================================
    // Back Navigation
    // =========================================================================

    private fun onBackNavigation() {
        // navigateUp returns false when there is nothing to go up to. backCallback is disabled
        // before the press is sent again, so the press reaches the next enabled callback or the
        // activity's fallback handling instead of coming back here.
        if (!navController.navigateUp()) {
            backCallback?.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Dipicu oleh `clearSearchCallback` ketika pencarian aktif dan tombol "Back"
     * ditekan. Menonaktifkan pencarian dan mengembalikan UI ke state semula.
     */
    private fun onClearSearchBack() {
        // The actual work happens in the searchEnabled collector, which swaps the enabled back
        // callbacks and resets the keyword.
        viewModel.setSearchEnabled(false)
    }

    companion object
}
