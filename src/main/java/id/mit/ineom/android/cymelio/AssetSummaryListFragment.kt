/*
 * Shows a paged list of assets for one ticket and site, which arrive with a summary item in the
 * fragment arguments. onCreate reads the two ids before the view model is first used, because its
 * lazy factory throws if either is still null. onViewCreated wires the adapter and the refresh and
 * retry controls. While the view is started, it feeds the view model's pages into the adapter and
 * reflects the adapter's load states in the empty, loading, failed and list views. Tapping an item
 * opens a summary bottom sheet for it.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.asset.toParcelableAsset
import app.asset2.ItemRef
import app.assetlist.AssetListAdapter2
import app.mapping.toHierarchyRails
import app.resources2.BaseFragment
import app.binding.AssetSearchListBinding as CymelioFragmentAssetHierarchySearchListBinding
import app.asset2.AssetLocationNode as HierarchicalAsset
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AssetSummaryListFragment: BaseFragment() {
    companion object {
        /**
         * Stores the values under fixed keys, and onCreate reads the two ints back under the same
         * keys, so a key changed on only one side breaks the lookup.
         */
        fun newInstance(ticketId: Int, siteId: Int, assetSummary: ExplorationData): AssetSummaryListFragment {
            return AssetSummaryListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_summary_item", assetSummary)
                    putInt("extra_ticket_id", ticketId)
                    putInt("extra_site_id", siteId)
                }
            }
        }
    }

    private val viewBinding: CymelioFragmentAssetHierarchySearchListBinding by viewBindingFragment {
        CymelioFragmentAssetHierarchySearchListBinding.inflate(it)
    }
    private var ticketId: Int? = null
    private var siteId: Int? = null
    /**
     * Created lazily on first access. The factory needs siteId and ticketId already set by
     * onCreate, or it throws IllegalArgumentException.
     */
    private val viewModel: AssetHierarchySummaryListViewModel by viewModels {
        AssetHierarchySummaryListViewModel.createFactory(
            siteId = siteId ?: throw IllegalArgumentException("Required value was null."),
            ticketId = ticketId ?: throw IllegalArgumentException("Required value was null.")
        )
    }
    private lateinit var assetSummaryListAdapter: AssetListAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticketId = requireArguments().getInt("extra_ticket_id")
        siteId = requireArguments().getInt("extra_site_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeData()
    }

    private fun setupViews() {
        // Both callbacks end in navigateToDetail: the first passes the clicked item's
        // hierarchyItem, and the second passes an ItemRef straight through.
        assetSummaryListAdapter =
            AssetListAdapter2({ selectedItem -> navigateToDetail(selectedItem.hierarchyItem) }, ::navigateToDetail)
        viewBinding.searchedItemsRecycler.adapter = assetSummaryListAdapter
        viewBinding.searchedItemsRecycler.layoutManager =
            LinearLayoutManager(requireContext())
        viewBinding.failedState.retryButton.setOnClickListener { assetSummaryListAdapter.retry() }
        viewBinding.emptyState.actionButton.setOnClickListener { assetSummaryListAdapter.refresh() }
        // Jumps back to the top, then reloads the list from its first page.
        viewBinding.swipeRefresh.setOnRefreshListener {
            viewBinding.searchedItemsRecycler.scrollToPosition(0)
            assetSummaryListAdapter.refresh()
        }
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors stop when the view drops below STARTED and restart when it returns.
            // collectLatest cancels work on an older emission once a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.summaryItems.collectLatest { assetSummaryListAdapter.submitData(it) }
                }

                launch {
                    // The list counts as empty only when all four hold: the source refresh has
                    // finished, source append has reached its end, no pull-to-refresh is running
                    // and there are zero items. For example, a finished refresh with 0 items whose
                    // append can still load is not treated as empty.
                    assetSummaryListAdapter.loadStateFlow.collectLatest { states ->
                        val isListEmpty =
                            states.source.refresh is LoadState.NotLoading &&
                                    states.source.append.endOfPaginationReached &&
                                    !viewBinding.swipeRefresh.isRefreshing &&
                                    assetSummaryListAdapter.itemCount == 0

                        viewBinding.emptyState.root.isVisible = isListEmpty
                        // Empty needs NotLoading, and Loading and Error exclude each other, so
                        // exactly one of the list, empty, loading and failed views is visible.
                        viewBinding.swipeRefresh.isVisible = !(isListEmpty
                                || states.source.refresh is LoadState.Loading
                                || states.source.refresh is LoadState.Error)

                        viewBinding.loadingState.root.isVisible = states.source.refresh is LoadState.Loading
                        viewBinding.failedState.root.isVisible = states.source.refresh is LoadState.Error

                        // Stops the pull-to-refresh spinner once refresh is no longer loading,
                        // whether it ended in success or error.
                        if (states.source.refresh !is LoadState.Loading) {
                            viewBinding.swipeRefresh.isRefreshing = false
                        }

                        // First error found among append/prepend states, falling back to the source refresh state
                        val errorState = states.source.append as? LoadState.Error
                            ?: states.source.prepend as? LoadState.Error
                            ?: states.append as? LoadState.Error
                            ?: states.prepend as? LoadState.Error
                            ?: states.source.refresh as? LoadState.Error
                        // Runs on every load-state emission, so an error that stays in place is
                        // handled again whenever another state changes.
                        errorState?.let { it.error.handleError() }
                    }
                }
            }
        }
    }

    private fun navigateToDetail(itemData: ItemRef) {
        // Expects a HierarchicalAsset; any other ItemRef throws ClassCastException here.
        val item = (itemData as HierarchicalAsset)

        // Passes the child count, the hierarchy as an array of rails and the item's parcelable
        // form to the bottom sheet.
        findNavController().navigate(
            NavigationDirections.toAssetHierarchyItemSummaryBottomSheet(
                childrenSize = item.count,
                hierarchyRail = item.hierarchy.toHierarchyRails().toTypedArray(),
                itemData = item.toParcelableAsset()
            )
        )
    }
}
