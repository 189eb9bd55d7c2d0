/*
 * Shows a searchable single-choice bottom sheet of company owners, backed by
 * OwnershipStatusSelectionViewModel. Typed keywords go to the view model's search. While the view
 * is resumed, the sheet collects the view model's results and switches between loading, error,
 * empty and content states. A non-empty success is handed to the view model and then to the paging
 * adapter. A picked item goes to the selection host, and the sheet closes.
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
import selector.BaseItemSelectorBottomSheet.SelectorConfig
import selector.SearchableSingleListSelectorSheet

class OwnershipStatusSelectionDialog : SearchableSingleListSelectorSheet() {

    private val viewModel: OwnershipStatusSelectionViewModel by viewModels(
        factoryProducer = { OwnershipStatusSelectionViewModel.Factory }
    )

    private val selectionHost by selectionFormSelector<ListItem>()

    /**
     * Points the base sheet at the selectionFormSelector delegate, so picks made here and in the
     * base class reach the same host.
     */
    override val collector: SelectorResultCollector<ListItem>
        get() = selectionHost

    override fun loadList() = viewModel.getCompanyOwner()

    override fun onItemSelected(item: ListItem) {
        // The item is forwarded before dismiss, so the host receives the pick while the sheet is
        // still attached.
        collector.onItemSelected(item)
        dismiss()
    }

    override fun onKeywordChanged(keyword: String) {
        viewModel.search(keyword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle stops collecting when the view leaves RESUMED and restarts on return.
        // collectLatest cancels handling of an older result once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.results.collectLatest { result ->

                        when (result) {
                            is Result.Failure -> showErrorState()
                            Result.Loading -> showLoadingState()
                            is Result.Success -> {
                                // An empty success shows the refresh view in place of the list and
                                // skips addNewItems and submitData.
                                if (result.data.isEmpty()) {
                                    showEmptyState()
                                } else {
                                    // The items go to the view model before the list is shown.
                                    // PagingData.from wraps the whole list as one static page.
                                    viewModel.addNewItems(result.data)
                                    showContentState()
                                    getListAdapter().submitData(PagingData.from(result.data))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object DialogFactory {
        /**
         * Attaches the selector config to the new instance before returning it, so callers get a
         * configured sheet.
         */
        fun create(selectorConfig: SelectorConfig): OwnershipStatusSelectionDialog {
            val dialog = OwnershipStatusSelectionDialog()
            BaseItemSelectorBottomSheet.withSelectorConfig(dialog, selectorConfig)
            return dialog
        }
    }

    private fun showContentState() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = false
        getErrorBinding().root.isVisible = false
        getEmptyView().isVisible = true
        getRecyclerView().isVisible = true
    }

    private fun showEmptyState() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = true
        getRecyclerView().isVisible = false
    }

    /**
     * The recycler view's visibility is left as the previous state set it.
     */
    private fun showLoadingState() {
        getLoadingBinding().root.isVisible = true
        getRefreshBinding().root.isVisible = false
        getEmptyView().isVisible = false
        getErrorBinding().root.isVisible = false
    }

    /**
     * The list and refresh view are hidden, while the error and empty views are both made visible.
     */
    private fun showErrorState() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = false
        getEmptyView().isVisible = true
        getRecyclerView().isVisible = false
        getErrorBinding().root.isVisible = true
    }
}
