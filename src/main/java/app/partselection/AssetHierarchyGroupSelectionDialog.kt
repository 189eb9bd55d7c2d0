/*
 * Shows a bottom sheet in which the user ticks asset hierarchy groups and submits the ticked ones.
 * While the sheet is resumed, the fragment collects the repository's group list and switches
 * between its loading, error and content views. Each successful result goes to a private view
 * model, which holds the working selection as DefaultSelectionItem copies, writes it to
 * SavedStateHandle on every change and emits it through a replaying shared flow. The fragment
 * feeds each emitted list to the adapter as a single PagingData page. Item clicks and the clear
 * button edit that list, and submit hands only the checked items to the selection collector before
 * dismissing.
 */
package app.partselection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.PagingData
import app.asset3.SearchRepository
import app.di2.AppModule
import app.dialog.DimensionUtils
import app.result.Checkable
import app.result.DefaultSelectionItem
import app.result.ParcelableSelectionItem
import app.result.Result
import id.mit.ineom.m.android.ui.common.BottomSheetHeader
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import id.mit.ineom.mobile.android.ui.common.flowui.selectionFormSelector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import selector.BaseItemSelectorBottomSheet
import selector.BaseItemSelectorBottomSheet2

class AssetHierarchyGroupSelectionDialog :
    BaseItemSelectorBottomSheet2<Checkable>() {

    companion object {
        /**
         * Sets an empty argument bundle first, then attaches the selector config through the base
         * class helper.
         */
        fun newInstance(selectorConfig: BaseItemSelectorBottomSheet.SelectorConfig): AssetHierarchyGroupSelectionDialog {
            val bundle = Bundle()
            val dialog = AssetHierarchyGroupSelectionDialog()
            dialog.arguments = bundle
            BaseItemSelectorBottomSheet.withSelectorConfig(dialog, selectorConfig)
            return dialog
        }
    }

    /**
     * The view model is scoped to this fragment, so it and its selection outlive view recreation.
     */
    private val viewModel: AssetHierarchyGroupSelectorViewModel by viewModels {
        AssetHierarchyGroupSelectorViewModel.createFactory()
    }

    private class AssetHierarchyGroupSelectorViewModel(
        private val state: SavedStateHandle,
        private val repository: SearchRepository
    ) : ViewModel() {

        companion object {
            fun createFactory(): ViewModelProvider.Factory {
                return object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                        return AssetHierarchyGroupSelectorViewModel(
                            extras.createSavedStateHandle(),
                            AppModule.provideNetworkRepository()
                        ) as T
                    }
                }
            }
        }

        /**
         * Stays null until the first successful load, and toggleItem refuses to run before then.
         */
        private var initialItems: List<Checkable>? = null
        /**
         * Replay of one lets a collector that restarts on resume get the latest list at once.
         */
        private val selectionChannel = MutableSharedFlow<List<Checkable>>(replay = 1)
        val selectionFlow: SharedFlow<List<Checkable>> = selectionChannel.asSharedFlow()
        private var selectedItems: ArrayList<DefaultSelectionItem>

        init {
            // Restores the selection kept across process death, if any
            selectedItems = state.get<ArrayList<DefaultSelectionItem>>("state_saved_item_list") ?: arrayListOf()
        }

        /**
         * The list is saved before the emit is launched, so a restored process sees the last
         * change even if the emit never ran.
         */
        private fun emitRefresh(items: List<Checkable>) {
            state["state_saved_item_list"] = selectedItems
            viewModelScope.launch {
                selectionChannel.emit(items)
            }
        }

        private fun requireInitialized() {
            if (initialItems == null) {
                throw IllegalStateException("ViewModel require initialization")
            }
        }

        /**
         * Builds fresh copies with the flag forced, e.g. three items with one checked become three
         * unchecked.
         */
        private fun setAllSelected(selected: Boolean) {
            val newList = selectedItems.map { item ->
                val copy = item.copy(selected = selected)
                copy
            }
            selectedItems = ArrayList<DefaultSelectionItem>().apply { addAll(newList) }
            emitRefresh(selectedItems)
        }

        /**
         * Returns quietly while no data has loaded yet, so the clear button does nothing before
         * the first success.
         */
        fun clearSelection() {
            if (initialItems == null) return
            requireInitialized()
            setAllSelected(false)
        }

        fun getItemsState(): Flow<Result<List<Checkable>>> {
            return repository.getAssetHierarchyGroups()
        }

        /**
         * Keeps only checked entries, e.g. five items with two checked give a list of two.
         */
        fun getSelectedItems(): ArrayList<ParcelableSelectionItem> {
            val selectedList = selectedItems.filter { it.isChecked }.map {
                ParcelableSelectionItem(it.itemId, it.itemCode, it.itemName, it.isChecked)
            }
            return ArrayList<ParcelableSelectionItem>().apply { addAll(selectedList) }
        }


        /**
         * On the first load with no saved state, the fetched items seed the selection. Later
         * loads, or loads after a restore, keep the existing ticks and require the same count,
         * e.g. saved 3 and fetched 4 throws.
         */
        fun setInitialSelection(initialSelectionItemList: List<Checkable>) {
            initialItems = initialSelectionItemList
            if (selectedItems.isEmpty()) {
                selectedItems = initialSelectionItemList.map { item ->
                    DefaultSelectionItem(
                        item.itemId,
                        item.itemCode,
                        item.itemName,
                        item.isChecked
                    )
                }.let { ArrayList<DefaultSelectionItem>().apply { addAll(it) } }
            } else if (selectedItems.size != initialSelectionItemList.size) {
                throw IllegalStateException("Unequal saved selection item list and initial selection item list size")
            }
            emitRefresh(selectedItems.toList())
        }

        /**
         * An unknown id makes indexOfFirst return -1, and the indexed read then throws.
         */
        fun toggleItem(id: String) {
            requireInitialized()
            val index = selectedItems.indexOfFirst { it.itemId == id }
            val currentValue = selectedItems[index]
            val newValue = currentValue.copy(selected = !currentValue.isChecked)
            selectedItems[index] = newValue
            // Emits a copy, so later in-place assignments do not change a list already handed to
            // the adapter.
            emitRefresh(selectedItems.toList())
        }
    }

    private fun showLoadingState() {
        getLoadingBinding().root.visibility = View.GONE
        getRefreshBinding().root.visibility = View.GONE
        getEmptyView().visibility = View.VISIBLE
        getRecyclerView().visibility = View.GONE
        getErrorBinding().root.visibility = View.VISIBLE
    }
    private fun showErrorState() {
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

    /**
     * flowWithLifecycle cancels collection below RESUMED and collects again on resume. The
     * repository flow therefore restarts, and each Success calls setInitialSelection again, whose
     * size check keeps the user's ticks.
     */
    override fun loadList() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getItemsState().flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectLatest { result ->
                when (result) {
                    is Result.Failure -> {
                        showLoadingState()
                    }
                    is Result.Loading -> {
                        showErrorState()
                    }
                    is Result.Success -> {
                        showContentState()
                        // Runs after the views switch, so the list is visible when the selection
                        // first arrives.
                        viewModel.setInitialSelection(result.data)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The close button is hidden, and the title comes from the selector config.
        val header = BottomSheetHeader(requireContext()).apply {
            setCloseVisibilityButton(false)
            headerTitle = selectorConfig.title
        }

        setHeaderView(header)
    }

    /**
     * Delegated collector that receives the submitted list.
     */
    private val selectionUi by selectionFormSelector<List<Checkable>>()

    override fun getSelectionFlow(): SelectorResultCollector<List<Checkable>> {
        return selectionUi
    }

    /**
     * Shows the submit and header action buttons and adds 70 dp of bottom padding, converted to
     * pixels for the device.
     */
    override fun onBindContent(block: View) {
        super.onBindContent(block)
        getSheetBinding().run {
            buttonSubmit.visibility = View.VISIBLE
            header.actionButton.visibility = View.VISIBLE
            mainContainer.setPadding(0, 0, 0, DimensionUtils.dpToPx(70f, requireContext()))
            header.actionButton.setOnClickListener { clearSelection() }
            buttonSubmit.setOnClickListener { submitSelection() }
        }
    }

    fun clearSelection() {
        viewModel.clearSelection()
    }

    /**
     * The result is delivered before dismiss, while the collector is still reachable.
     */
    private fun submitSelection() {
        getSelectionFlow().onItemSelected(viewModel.getSelectedItems())
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each selection emission replaces the whole adapter content with one static page.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectionFlow.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.RESUMED
            )
                .collectLatest { items ->
                    getListAdapter().submitData(PagingData.from(items))
                }
        }
    }

    /**
     * Selection state lives only in the view model, and the redraw arrives through selectionFlow.
     */
    override fun onItemClick(item: Checkable) {
        viewModel.toggleItem(item.itemId)
    }
}
