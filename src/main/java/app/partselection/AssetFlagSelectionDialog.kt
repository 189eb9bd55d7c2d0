/*
 * Shows a searchable bottom-sheet list of asset flags for one ticket and asset, and passes the
 * picked item to a shared selector collector. newInstance puts ticket id, asset id and asset
 * source into the fragment arguments, and the view model reads them through its SavedStateHandle.
 * Loading and searching both go to the view model. The sheet collects its result StateFlow while
 * resumed, switches between loading, empty, error and content views, and feeds successful lists to
 * the adapter.
 */
package app.partselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import app.result.ListItem
import app.result.Result
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import id.mit.ineom.mobile.android.ui.common.flowui.selectionFormSelector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import selector.BaseItemSelectorBottomSheet
import selector.SearchableSingleListSelectorSheet

class AssetFlagSelectionDialog : SearchableSingleListSelectorSheet() {

    companion object {
        fun newInstance(
            selectorConfig: BaseItemSelectorBottomSheet.SelectorConfig,
            ticketId: Int,
            assetId: Int,
            assetSource: String
        ): AssetFlagSelectionDialog {
            // All three argument keys must be present, because the view model's checkNotNull
            // throws on creation if any is missing.
            return AssetFlagSelectionDialog().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putInt(AssetFlagSelectionViewModel.EXTRA_TICKET_ID, ticketId)
                    putInt(AssetFlagSelectionViewModel.EXTRA_ASSET_ID, assetId)
                    putString(AssetFlagSelectionViewModel.EXTRA_ASSET_SOURCE, assetSource)
                }
                BaseItemSelectorBottomSheet.withSelectorConfig(fragment, selectorConfig)
            }
        }
    }

    /**
     * The factory builds the view model with a SavedStateHandle taken from the creation extras,
     * which carry these fragment arguments.
     */
    private val viewModel by viewModels<AssetFlagSelectionViewModel> { AssetFlagSelectionViewModel.createFactory() }

    override val collector: SelectorResultCollector<ListItem> by selectionFormSelector()

    override fun onKeywordChanged(keyword: String) {
        viewModel.search(keyword)
    }

    /**
     * Single selection: the first tapped item is handed on and the sheet closes.
     */
    override fun onItemSelected(item: ListItem) {
        collector.onItemSelected(item)
        dismiss()
    }

    /**
     * Calls fetchFlags with no keyword: the first time it queries the repository, and later calls
     * re-emit the full cached list.
     */
    override fun loadList() {
        viewModel.fetchFlags()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on resume; the
            // StateFlow then replays its current value, so the last state is drawn again.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // collectLatest drops handling of an older result once a newer one arrives.
                    viewModel.resultFlow.collectLatest { result ->
                        when (result) {
                            Result.Loading -> showLoadingState()
                            is Result.Success -> {
                                // A search that matches nothing also lands here, because filtered
                                // results come back as an empty Success.
                                if (result.data.isEmpty()) showEmptyState()
                                else {
                                    // Every non-empty result is merged into the view model cache,
                                    // including filtered search results and replays; addItems
                                    // skips items it already holds.
                                    viewModel.addItems(result.data)
                                    showContentState()
                                    // The whole list is wrapped in a single static PagingData, so
                                    // no paging source is involved.
                                    getListAdapter().submitData(PagingData.from(result.data))
                                }
                            }
                            is Result.Failure -> showErrorState()
                        }
                    }
                }
            }
        }
    }

    private fun showEmptyState() {
        getLoadingBinding().root.visibility = View.GONE
        getRefreshBinding().root.visibility = View.VISIBLE
        getRecyclerView().visibility = View.GONE
    }

    private fun showErrorState() {
        getLoadingBinding().root.visibility = View.GONE
        getRefreshBinding().root.visibility = View.GONE
        getEmptyView().visibility = View.VISIBLE
        getRecyclerView().visibility = View.GONE
        getErrorBinding().root.visibility = View.VISIBLE
    }

    private fun showLoadingState() {
        getLoadingBinding().root.visibility = View.VISIBLE
        getRefreshBinding().root.visibility = View.GONE
        getEmptyView().visibility = View.GONE
        getErrorBinding().root.visibility = View.GONE
    }

    private fun showContentState() {
        getLoadingBinding().root.visibility = View.GONE
        getRefreshBinding().root.visibility = View.GONE
        getErrorBinding().root.visibility = View.GONE
        getEmptyView().visibility = View.VISIBLE
        getRecyclerView().visibility = View.VISIBLE
    }
}
