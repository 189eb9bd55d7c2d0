/*
 * A bottom-sheet selector that lets the user pick one catalog group from a searchable list and
 * hands the choice to a form-selection collector. Initial loading and keyword changes are
 * forwarded to the view model. While the view is resumed, the sheet collects the view model's
 * results and switches among the loading, content, empty and error layouts. It also stores each
 * non-empty result in the view model's cache and shows it in the paging adapter. Picking an item
 * reports it and closes the sheet.
 */
package app.partselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.result.ListItem
import app.result.ParcelableListItem
import app.result.Result
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import androidx.paging.PagingData
import app.discuss.setGone
import app.discuss.setVisible
import id.mit.ineom.mobile.android.ui.common.flowui.selectionFormSelector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import selector.BaseItemSelectorBottomSheet
import selector.BaseItemSelectorBottomSheet.SelectorConfig
import selector.SearchableSingleListSelectorSheet

internal class GroupSelectionDialog : SearchableSingleListSelectorSheet() {
    /**
     * Built through the companion factory and scoped to this fragment, so it survives
     * configuration changes of the sheet.
     */
    private val viewModel by viewModels<GroupSelectionViewModel> { createViewModelFactory() }
    private val selectionHandler by selectionFormSelector<ListItem>()

    /**
     * Selections are routed through this delegate, so whatever selectionFormSelector is bound to
     * receives the picked item.
     */
    override val collector: SelectorResultCollector<ListItem>
        get() = selectionHandler

    private fun createViewModelFactory(): ViewModelProvider.Factory = GroupSelectionViewModel.createFactory()

    private fun showLoadingState() {
        getLoadingBinding().root.setVisible()
        getErrorBinding().root.setGone()
        getRefreshBinding().root.setGone()
        getEmptyView().setGone()
    }

    private fun showErrorState() {
        getLoadingBinding().root.setGone()
        getRefreshBinding().root.setGone()
        getEmptyView().setVisible()
        getRecyclerView().setGone()
        getErrorBinding().root.setVisible()
    }

    private fun showContentState() {
        getLoadingBinding().root.setGone()
        getRefreshBinding().root.setGone()
        getErrorBinding().root.setGone()
        getEmptyView().setVisible()
        getRecyclerView().setVisible()
    }

    private fun showEmptyState() {
        getLoadingBinding().root.setGone()
        getRefreshBinding().root.setVisible()
        getRecyclerView().setGone()
    }

    override fun loadList() {
        viewModel.fetchCatalogs()
    }

    /**
     * The choice is reported first and the sheet is closed afterwards, so each opening yields at
     * most one selected item.
     */
    override fun onItemSelected(item: ListItem) {
        collector.onItemSelected(item)
        dismiss()
    }

    /**
     * Each keyword cancels the view model's previous fetch and, once data is cached, refilters the
     * cached list.
     */
    override fun onKeywordChanged(keyword: String) {
        viewModel.search(keyword)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on every resume and is cancelled on pause; because the source is a
            // StateFlow, the latest result is delivered again on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // collectLatest drops the handling of an older result when a newer one
                    // arrives.
                    viewModel.getCatalogs().collectLatest { result ->
                        when (result) {
                            Result.Loading -> showLoadingState()
                            is Result.Success -> {
                                if (result.data.isNotEmpty()) {
                                    // Each non-empty success is merged into the view model's
                                    // cache. Later searches filter only that cache, so local
                                    // search depends on this step having run at least once.
                                    viewModel.addCatalogs(result.data)
                                    showContentState()
                                    // The id becomes a string and the label joins code and name;
                                    // code "A1" with name "Bolt" is shown as "A1 - Bolt".
                                    val resource = result.data.map {
                                        ParcelableListItem(
                                            itemId = it.id.toString(),
                                            itemCode = it.code,
                                            itemName = "${it.code} - ${it.name}"
                                        )
                                    }
                                    // PagingData.from wraps the whole in-memory list as one static
                                    // page, which replaces whatever the adapter showed before.
                                    getListAdapter().submitData(PagingData.from(resource))
                                } else {
                                    // Reached both for an empty load and for a search that matches
                                    // nothing.
                                    showEmptyState()
                                }
                            }

                            is Result.Failure -> {
                                showErrorState()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object Factory {
        /**
         * The config is attached through the base sheet's helper before the instance is returned,
         * so it is in place before the sheet is shown.
         */
        fun newInstance(selectorConfig: SelectorConfig): GroupSelectionDialog {
            return GroupSelectionDialog().apply {
                BaseItemSelectorBottomSheet.withSelectorConfig(this, selectorConfig)
            }
        }
    }
}
