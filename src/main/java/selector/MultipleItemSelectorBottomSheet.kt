/*
 * Shows a bottom sheet where the user can check several items from a list passed in through its
 * arguments, then returns the checked ones. `show` stores a `DefaultSelectorConfig` in the
 * fragment arguments. `onCreate` reads it back, rejects duplicate item ids and builds the header,
 * and `initSelection` hands the items to `MultipleSelectorViewModel`. The view model's refresh
 * flow feeds the paging adapter and switches between the list and empty states. Item clicks toggle
 * entries in the view model, and the submit button passes the checked items to `onItemSelected`
 * before dismissing. `observeSelection` wraps showing a new instance in a fragment result flow
 * keyed by tag.
 */
package selector

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.result.Checkable
import app.result.ParcelableSelectionItem

import id.mit.ineom.m.android.ui.common.BottomSheetHeader
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.FragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import id.mit.ineom.mobile.android.ui.common.flowui.createFragmentResultFlow
import id.mit.ineom.mobile.android.ui.common.flowui.selectionFormSelector
import id.mit.ineom.mobile.android.ui.common.flowui.emptyActionBinder

import androidx.paging.PagingData

import app.discuss.dpToPx
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class MultipleItemSelectorBottomSheet :
    BaseItemSelectorBottomSheet2<Checkable>(),
    SheetContentView by emptyActionBinder() {
    private val selection: SelectorResultCollector<List<Checkable>> by selectionFormSelector()

    protected lateinit var defaultSelectorConfig: DefaultSelectorConfig<ParcelableSelectionItem>

    /**
     * Scoped to this fragment; subclasses can supply a different instance by overriding
     * `getViewModel`, which every call site here goes through.
     */
    private val selectorViewModel by viewModels<MultipleSelectorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // API 33 and later use the typed `getParcelable` overload, older versions the untyped one.
        // Both results are cast to the config type, and a missing entry ends in `error`.
        val selectionConfig =
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(EXTRA_SUPPLIED_SELECTION_CONFIG, DefaultSelectorConfig::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(EXTRA_SUPPLIED_SELECTION_CONFIG)
                } as DefaultSelectorConfig<ParcelableSelectionItem>?
            )
                ?: error("Expecting SelectorConfig")
        defaultSelectorConfig = selectionConfig
        val listItems = defaultSelectorConfig.listItems
        val list = listItems.map { it.itemId }
        // Item ids must be unique because `toggleItem` changes only the first entry with a
        // matching id. For example, ids [a, b, a] give 2 distinct ids against 3 items, so this
        // throws `IllegalArgumentException`.
        require(list.distinct().count() == listItems.count()) {
            "List cannot has duplicate elements"
        }

        val header =
            BottomSheetHeader(requireContext()).apply {
                this.setCloseVisibilityButton(false)
                this.headerTitle = defaultSelectorConfig.selectorConfig.title
            }
        setHeaderView(header)
    }

    override fun initSelection() {
        getViewModel().initialize(defaultSelectorConfig.listItems)
    }

    override fun getSelectionFlow(): SelectorResultCollector<List<Checkable>> {
        return selection
    }

    protected open fun getViewModel(): MultipleSelectorViewModel {
        return selectorViewModel
    }

    open override fun onBindContent(block: View) {
        super.onBindContent(block)
        with(getSheetBinding()) {
            this.buttonSubmit.isVisible = true
            this.header.actionButton.isVisible = true
            // Reserves 70dp, converted to pixels for the current density, below the main
            // container's content.
            this.mainContainer.setPadding(
                0,
                0,
                0,
                dpToPx(70f, requireContext()),
            )

            // The header action button unchecks every item; the submit button returns the checked
            // ones and closes the sheet.
            header.actionButton.setOnClickListener {
                clearSelection()
            }
            buttonSubmit.setOnClickListener {
                submitSelection()
            }
        }
    }

    open override fun onItemClick(item: Checkable) {
        getViewModel().toggleItem(item.itemId)
    }

    open fun clearSelection() {
        getViewModel().clearSelection()
    }

    /**
     * Shows the loading view and hides the refresh, empty and error views.
     */
    protected fun showContentState() {
        getLoadingBinding().root.isVisible = true
        getRefreshBinding().root.isVisible = false
        getEmptyView().isVisible = false
        getErrorBinding().root.isVisible = false
    }

    protected fun showListState() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = false
        getErrorBinding().root.isVisible = false
        getEmptyView().isVisible = true
        getRecyclerView().isVisible = true
    }

    /**
     * Shows the refresh view in place of the list and leaves the empty and error views as they
     * are.
     */
    protected fun showEmptyState() {
        getLoadingBinding().root.isVisible = false
        getRefreshBinding().root.isVisible = true
        getRecyclerView().isVisible = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle and runs only while the view is at least
        // resumed. Because the refresh flow replays its last list, returning to resumed submits
        // the latest list again. `collectLatest` cancels handling of a list that is still in
        // progress when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().getRefreshFlow().flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED,
            ).collectLatest {
                val adapter = getListAdapter()
                // `PagingData.from` wraps the whole in-memory list as static paging data, so the
                // adapter shows every item with no further loading.
                adapter.submitData(PagingData.from(it))
                if (it.isNotEmpty()) {
                    showListState()
                } else {
                    showEmptyState()
                }
            }
        }
    }

    private fun submitSelection() {
        // Only checked entries are returned, already converted to `ParcelableSelectionItem` by the
        // view model.
        onItemSelected(getViewModel().getSelectedItems())
        dismiss()
    }

    companion object {
        private const val EXTRA_SUPPLIED_SELECTION_CONFIG = "extra_supplied_selection_config"

        fun show(
            fragment: MultipleItemSelectorBottomSheet,
            defaultSelectorConfig: DefaultSelectorConfig<ParcelableSelectionItem>,
        ): BottomSheetDialogFragment {
            // `putParcelable` returns `Unit`, which is non-null, so `run` executes only when the
            // fragment has no arguments bundle yet. In that case a new bundle holding the config
            // is created.
            fragment.arguments?.putParcelable(EXTRA_SUPPLIED_SELECTION_CONFIG, defaultSelectorConfig)
                ?: run {
                    fragment.arguments =
                        bundleOf(
                            EXTRA_SUPPLIED_SELECTION_CONFIG to defaultSelectorConfig,
                        )
                }
            return BaseItemSelectorBottomSheet.withSelectorConfig(fragment, defaultSelectorConfig.selectorConfig)
        }

        fun observeSelection(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            tag: String,
            config: DefaultSelectorConfig<ParcelableSelectionItem>,
        ): FragmentResultFlow<List<ParcelableSelectionItem>> = createFragmentResultFlow(fragmentManager, lifecycleOwner, tag) {
            // The block builds a new sheet around `config`; when it runs is up to
            // `createFragmentResultFlow`.
            show(MultipleItemSelectorBottomSheet(), config)
        }
    }
}
