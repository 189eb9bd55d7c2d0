/*
 * Bottom sheet for picking one company owner from a searchable list. loadList and keyword changes
 * are forwarded to CompanyOwnerSelectionViewModel, whose ownerState is observed while the view is
 * resumed and decides which of the loading, error, empty and list views show. Non-empty results
 * are merged into the view model and handed to the paging adapter; tapping an item passes it to
 * the selection collector and closes the sheet.
 */
package app.partselection

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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

// Company owner selection.
class CompanyOwnerSelectionDialog : SearchableSingleListSelectorSheet() {

    private val viewModel: CompanyOwnerSelectionViewModel by viewModels { CompanyOwnerSelectionViewModel.Factory.createFactory() }
    private val selectionDelegate by selectionFormSelector<ListItem>()

    /**
     * Used when a Success carries an empty list: hides the list and loading views and shows the
     * refresh view, leaving the error and empty views as they were.
     */
    private fun showContentState() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = true
        getRecyclerView().isVisible = false
    }

    private fun showErrorState() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = false
        getEmptyView().isVisible = true
        getRecyclerView().isVisible = false
        getErrorBinding().root.isVisible = true
    }

    /**
     * Leaves the list view's visibility unchanged.
     */
    private fun showLoadingState() {
        getLoadingBinding().root.isVisible = true
        getRefreshBinding().root.isVisible = false
        getEmptyView().isVisible = false
        getErrorBinding().root.isVisible = false
    }

    /**
     * Used for a non-empty Success: shows the list together with the empty view.
     */
    private fun showEmptyState() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = false
        getErrorBinding().root.isVisible = false
        getEmptyView().isVisible = true
        getRecyclerView().isVisible = true
    }

    companion object {
        fun create(config: BaseItemSelectorBottomSheet.SelectorConfig): CompanyOwnerSelectionDialog {
            return BaseItemSelectorBottomSheet.withSelectorConfig(CompanyOwnerSelectionDialog(), config)
        }
    }

    override fun loadList() {
        viewModel.searchOwners()
    }

    /**
     * The collector gets the item before the sheet is dismissed.
     */
    override fun onItemSelected(item: ListItem) {
        collector.onItemSelected(item)
        dismiss()
    }

    override fun onKeywordChanged(keyword: String) {
        viewModel.onKeywordChanged(keyword)
    }

    override val collector: SelectorResultCollector<ListItem>
        get() = selectionDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // collectLatest cancels handling of a state once a newer one arrives.
                    viewModel.ownerState.collectLatest { state ->
                        when (state) {
                            Result.Loading -> showLoadingState()
                            is Result.Failure -> showErrorState()
                            is Result.Success -> {
                                val data = state.data
                                if (data.isNotEmpty() == true) {
                                    viewModel.mergeItems(incomingList = data)
                                    showEmptyState()
                                    // PagingData.from wraps the already-loaded list as static
                                    // paging data, so the adapter does no further loading.
                                    getListAdapter().submitData(PagingData.from(data))
                                    return@collectLatest
                                }
                                showContentState()
                            }
                        }
                    }
                }
            }
        }
    }
}
