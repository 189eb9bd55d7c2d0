/*
 * A bottom sheet for picking one installation position from a searchable list. The view model
 * publishes Result states. While the view is resumed, onViewCreated collects them and switches
 * between the loading, error, empty and result views. Each non-empty success is passed back to the
 * view model's addItems and submitted to the list adapter. Picking an item hands it to the
 * collector and closes the sheet. Instances come from DialogFactory.create so that the selector
 * config is attached.
 */
package app.partselection

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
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

class InstallationPositionSelectionDialog : SearchableSingleListSelectorSheet() {

    /**
     * Scoped to this sheet and built by the factory below, which supplies the network repository.
     */
    private val viewModel: InstallationPositionSelectionViewModel by viewModels { createViewModelFactory() }
    /**
     * Returned by the collector override, so onItemSelected reports picks through this object.
     */
    private val selectionController: SelectorResultCollector<ListItem> by selectionFormSelector()

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return InstallationPositionSelectionViewModel.createFactory()
    }

    private fun showEmptyView() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = true
        getRecyclerView().isVisible = false
    }

    private fun showErrorView() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = false
        getEmptyView().isVisible = true
        getRecyclerView().isVisible = false
        getErrorBinding().root.isVisible = true
    }

    private fun showLoadingView() {
        getLoadingBinding().root.isVisible = true
        getRefreshBinding().root.isVisible = false
        getEmptyView().isVisible = false
        getErrorBinding().root.isVisible = false
    }

    private fun showResultView() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = false
        getErrorBinding().root.isVisible = false
        getEmptyView().isVisible = true
        getRecyclerView().isVisible = true
    }

    /**
     * A null keyword asks for the unfiltered list. Only an unfiltered first fetch lets the view
     * model start its cache, so keyword searches made before that still go to the repository.
     */
    override fun loadList() {
        viewModel.search(null)
    }

    /**
     * The item is reported before dismiss, so each opening of the sheet yields at most one pick.
     */
    override fun onItemSelected(item: ListItem) {
        collector.onItemSelected(item)
        dismiss()
    }

    override fun onKeywordChanged(keyword: String) {
        viewModel.onKeywordChanged(keyword)
    }

    override val collector: SelectorResultCollector<ListItem>
        get() = selectionController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarted when it
            // returns. Because the source is a StateFlow, a restart replays the latest result, and
            // addItems drops the items it already holds.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // collectLatest abandons handling of an older result if a newer one arrives
                    // first.
                    viewModel.getItemsFlow().collectLatest { result ->
                        when (result) {
                            is Result.Failure -> showErrorView()
                            Result.Loading -> showLoadingView()
                            is Result.Success -> {
                                // An empty success, such as a keyword that matches nothing,
                                // neither caches anything nor touches the adapter.
                                if (result.data.isNotEmpty()) {
                                    // Cache the received items so later keyword searches filter locally
                                    viewModel.addItems(result.data)
                                    showResultView()
                                    // PagingData.from wraps the whole list as one static page, so
                                    // no further pages are loaded.
                                    getListAdapter().submitData(PagingData.from(result.data))
                                } else {
                                    showEmptyView()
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
         * Use this instead of the constructor so that every instance carries the given selector
         * config.
         */
        fun create(selectorConfig: SelectorConfig): InstallationPositionSelectionDialog {
            val dialog = InstallationPositionSelectionDialog()
            BaseItemSelectorBottomSheet.withSelectorConfig(dialog, selectorConfig)
            return dialog
        }
    }
}
