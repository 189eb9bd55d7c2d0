/*
 * Shows asset statuses in a searchable bottom-sheet list and returns the chosen item through a
 * selector collector. The base sheet calls loadList and onKeywordChanged, which drive the view
 * model. The view collects statusFlow while resumed, switching panel visibility and passing
 * non-empty successful results to the paging adapter. A selection reaches the collector before the
 * sheet is dismissed.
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

class AssetStatusSelectionDialog : SearchableSingleListSelectorSheet() {
    /**
     * The view model is scoped to this fragment, so its flow outlives view recreation.
     */
    private val viewModel: AssetStatusSelectionViewModel by viewModels { AssetStatusSelectionViewModel.viewModelFactory }

    private val selector by selectionFormSelector<ListItem>()

    private fun loadResults() {
        getLoadingBinding().root.visibility = View.GONE
        getRefreshBinding().root.visibility = View.VISIBLE
        getRecyclerView().visibility = View.GONE
    }

    private fun loadEmpty() {
        getLoadingBinding().root.visibility = View.GONE
        getRefreshBinding().root.visibility = View.GONE
        getEmptyView().visibility = View.VISIBLE
        getRecyclerView().visibility = View.GONE
        getErrorBinding().root.visibility = View.VISIBLE
    }

    private fun loadLoading() {
        getLoadingBinding().root.visibility = View.VISIBLE
        getRefreshBinding().root.visibility = View.GONE
        getEmptyView().visibility = View.GONE
        getErrorBinding().root.visibility = View.GONE
    }

    private fun loadError() {
        getLoadingBinding().root.visibility = View.GONE
        getRefreshBinding().root.visibility = View.GONE
        getErrorBinding().root.visibility = View.GONE
        getEmptyView().visibility = View.VISIBLE
        getRecyclerView().visibility = View.VISIBLE
    }

    override fun loadList() {
        this.viewModel.loadAssetStatus()
    }

    /**
     * The collector receives the item before dismiss is called.
     */
    override fun onItemSelected(item: ListItem) {
        this.collector.onItemSelected(item)
        this.dismiss()
    }

    override fun onKeywordChanged(keyword: String) {
        this.viewModel.search(keyword)
    }

    /**
     * The base sheet reports results to this collector, which is the delegated selector cast on
     * every access.
     */
    override val collector: SelectorResultCollector<ListItem>
        get() {
            return this.selector as SelectorResultCollector<ListItem>
        }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts each time the view reaches RESUMED and is cancelled when it drops
        // below that state, so the panels are not updated while paused.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // collectLatest cancels handling of an older result when a newer one arrives.
                    viewModel.statusFlow.collectLatest { result ->
                        when (result) {
                            is Result.Failure -> loadEmpty()
                            Result.Loading -> loadLoading()
                            is Result.Success -> {
                                // Non-empty data is first recorded through addSelectedItems and
                                // then submitted as one static PagingData page. An empty list
                                // leaves the adapter untouched.
                                if (result.data.isNotEmpty()) {
                                    viewModel.addSelectedItems(result.data)
                                    loadError()
                                    getListAdapter().submitData(PagingData.from(result.data))
                                } else {
                                    loadResults()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Builds the dialog and passes it, with the config, to the base sheet's withSelectorConfig
         * before returning it.
         */
        public fun createWith(selectorConfig: BaseItemSelectorBottomSheet.SelectorConfig): AssetStatusSelectionDialog {
            val dialog = AssetStatusSelectionDialog()
            BaseItemSelectorBottomSheet.withSelectorConfig(dialog, selectorConfig)
            return dialog
        }

    }
}
