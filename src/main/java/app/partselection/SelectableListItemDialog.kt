/*
 * Shows a bottom sheet with a searchable list where one item can be picked, using the parcelable
 * items passed in its arguments. The create factory stores the list in a bundle, and onCreate
 * reads it back and hands it to the view model. While the view is resumed, the view model's
 * filtered output decides whether the list or the refresh view shows. Typing a keyword filters the
 * view model, loadList resets the filter, and picking an item sends it to the collector and closes
 * the sheet.
 */
package app.partselection

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import app.extensions.toArrayList
import app.result.ListItem
import app.result.ParcelableListItem
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import id.mit.ineom.mobile.android.ui.common.flowui.selectionFormSelector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import selector.BaseItemSelectorBottomSheet
import selector.SearchableSingleListSelectorSheet

class SelectableListItemDialog : SearchableSingleListSelectorSheet() {

    private val viewModel: FilterableItemsViewModel by viewModels(
        factoryProducer = { FilterableItemsViewModel.createFactory() }
    )

    companion object {
        fun create(
            list: List<ParcelableListItem>?,
            selectorConfig: BaseItemSelectorBottomSheet.SelectorConfig
        ): SelectableListItemDialog {
            val dialog = SelectableListItemDialog()
            val bundle = Bundle()
            // A null list is stored as null here, and onCreate later treats that the same as an
            // empty list.
            bundle.putParcelableArrayList(
                "extra_list",
                if (null != list) list.toArrayList()
                else null
            )
            dialog.arguments = bundle
            BaseItemSelectorBottomSheet.withSelectorConfig(dialog, selectorConfig)
            return dialog
        }
    }

    private fun showEmptyView() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = true
        getRecyclerView().isVisible = false
    }

    private fun showListView() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = false
        getErrorBinding().root.isVisible = false
        getEmptyView().isVisible = true
        getRecyclerView().isVisible = true
    }

    override fun onKeywordChanged(keyword: String) {
        viewModel.filter(keyword)
    }

    override fun loadList() {
        viewModel.resetFilter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()

        // From API 33 the type-safe getter is used; older versions fall back to the deprecated
        // untyped one.
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelableArrayList("extra_list", ParcelableListItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelableArrayList<ParcelableListItem>("extra_list")
        }
        // A missing list becomes empty, so the view model always gets a list.
        viewModel.setItems(list ?: emptyList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner
            .lifecycleScope
            .launch {
                // Collection stops when the view leaves RESUMED and starts again from the flow on
                // each resume.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    launch {
                        // collectLatest drops work for an older list as soon as a newer filtered
                        // list arrives.
                        viewModel
                            .getFilteredItems()
                            .collectLatest { list ->
                                if (list.isNotEmpty()) {
                                    showListView()
                                    // Each filtered list is wrapped as one fixed page and replaces
                                    // what the adapter held before.
                                    getListAdapter().submitData(PagingData.from(list))
                                } else {
                                    // An empty result hides the recycler but leaves the adapter's
                                    // previous data in place.
                                    showEmptyView()
                                }
                            }
                    }
                }
            }
    }

    override val collector: SelectorResultCollector<ListItem> by selectionFormSelector()

    override fun onItemSelected(item: ListItem) {
        collector.onItemSelected(item)
        // The sheet closes only after the collector has received the item.
        dismiss()
    }
}
