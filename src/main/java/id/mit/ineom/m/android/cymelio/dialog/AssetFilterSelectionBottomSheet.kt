/*
 * Shows a bottom sheet of grouped filter checkboxes, seeded from navigation arguments, and returns
 * the chosen filters to the previous screen. onViewCreated passes the ticket and preselected
 * groups to the view model, routes the adapter's check and view-all callbacks to view-model
 * selection calls, and renders the view model's selection state as list, shimmer or message. The
 * view-all path opens a searchable multi-select dialog whose result replaces that group's
 * selection through ItemSelectionListener. Submitting waits for a non-null filterGroups value,
 * stores it in the previous back stack entry's saved state, then dismisses.
 */
package id.mit.ineom.m.android.cymelio.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.asset.BufferingSelectionItemGroupViewData
import app.binding.FilterSelectionBinding
import app.partselection.AssetFilterSelectionBottomSheetArgs
import app.resources2.CommonResIds
import app.result.ParcelableSelectionItem
import app.result.Result
import app.result.Checkable
import app.result.dataOrNull
import app.ui.sheet.BaseFormBottomSheet
import app.assetlist.SectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ui.common.BottomSheetHeader
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.mobile.android.ui.common.flowui.SelectorResultCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import selector.BaseItemSelectorBottomSheet.SelectorConfig
import selector.DefaultSearchableMultipleListItemSelectorDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AssetFilterSelectionBottomSheet :
    BaseFormBottomSheet<FilterSelectionBinding>() {

    private val navArgs by navArgs<AssetFilterSelectionBottomSheetArgs>()

    /**
     * The view model is built by its own Factory object and is scoped to this sheet, so selections
     * survive configuration changes while the sheet is open.
     */
    private val viewModel by viewModels<AssetFilterSelectionBottomSheetViewModel> {
        AssetFilterSelectionBottomSheetViewModel.Factory
    }

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    private var adapter: SectionAdapter<BufferingSelectionItemGroupViewData>? = null

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FilterSelectionBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val headerView = BottomSheetHeader(requireContext()).apply {
            setActionBottomSheetVisibility(true)
            setActionButtonText(getString(CommonResIds.common_reset))
            // The header's reset action and resetFilterText both call resetAllFilter, so the two
            // controls behave the same.
            setOnActionClickListener {
                onHeaderActionClicked()
            }
            headerTitle = getString(CommonResIds.common_filter)
        }
        setHeaderView(headerView)
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        // The sheet opens fully expanded and cannot be dragged, which keeps it from being swiped
        // shut without submitting.
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        setDraggable(false)
    }

    override fun onSubmitClicked() {
        setReturnedResultAndDismiss()
    }

    private fun onHeaderActionClicked() {
        viewModel.resetAllFilter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.selectedTicket.value = navArgs.ticket
        // A null selectedItemGroup argument stays null here instead of becoming an empty list.
        viewModel.setSelectionList(navArgs.selectedItemGroup?.toList())
        adapter = SectionAdapter(
            onItemSelection = { groupId, item, isSelected ->
                onItemChecked(groupId, item, isSelected)
            },
            onViewAll = {
                onGroupClicked(it)
            }
        )
        bindingNonNull.filterList.layoutManager =
            LinearLayoutManager(bindingNonNull.filterList.context)
        bindingNonNull.filterList.adapter = adapter

        // Stays hidden until renderFilterState receives a Success state in which every group has
        // loaded.
        bindingNonNull.resetFilterText.isGone = true
        bindingNonNull.resetFilterText.setOnClickListener {
            viewModel.resetAllFilter()
        }

        // Data collection runs while STARTED, but rendering runs only while RESUMED. collectLatest
        // abandons a render when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.collectData(this)
                }
            }
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.selectionChanges.collectLatest { state ->
                        renderFilterState(state)
                    }
                }
            }
        }
        viewModel.initGroupIds()
        setSubmitText(getString(StringResourceIds.text_apply_filter).replaceFirstChar { it.uppercaseChar() })
    }

    private fun renderFilterState(state: Result<List<Result<BufferingSelectionItemGroupViewData>>>) {
        // Hidden first on every state, so only the Success branch can show it again.
        bindingNonNull.resetFilterText.isGone = true

        when (state) {
            is Result.Success -> {
                bindingNonNull.filterList.isVisible = true
                bindingNonNull.loadingShimmer.isGone = true
                bindingNonNull.messageText.isGone = true

                adapter?.submitList(state.data)

                // Reset is offered only when every group has loaded its items
                bindingNonNull.resetFilterText.isVisible = state.data.isNotEmpty() &&
                        state.data.all {
                            it.dataOrNull()?.itemListResult is Result.Success<*>
                        }
            }

            is Result.Loading -> {
                bindingNonNull.filterList.isGone = true
                bindingNonNull.loadingShimmer.isVisible = true
                bindingNonNull.messageText.isGone = true
            }

            is Result.Failure -> {
                bindingNonNull.filterList.isGone = true
                bindingNonNull.loadingShimmer.isGone = true
                bindingNonNull.messageText.isVisible = true
            }

        }
    }

    private fun onItemChecked(
        groupId: String,
        item: Checkable,
        isSelected: Boolean
    ) {
        viewModel.select(
            groupId = groupId,
            itemId = item.itemId,
            isSelected = isSelected
        )
    }

    private fun onGroupClicked(group: BufferingSelectionItemGroupViewData) {
        // Any missing step returns silently, so view-all does nothing until the group and its item
        // list have loaded successfully.
        val groupResult = viewModel.selectedGroups.value
            .firstOrNull { it.dataOrNull()?.groupId == group.groupId } ?: return

        val buffer = groupResult.dataOrNull() ?: return
        val itemListResult = buffer.itemListResult ?: return
        val items = itemListResult.dataOrNull() ?: return

        DefaultSearchableMultipleListItemSelectorDialog
            .show(
                childFragmentManager,
                viewLifecycleOwner,
                "VIEW_ALL_ITEM_IN_GROUP_${group.groupId}",
                DefaultSelectorConfig(
                    SelectorConfig(group.groupName, null, true),
                    items
                )
            )
            .launch(ItemSelectionListener(this, group))
    }

    private fun setReturnedResultAndDismiss() {
        // If filterGroups is null at submit time, nothing happens until a later non-null emission
        // arrives. The collector is tied to STARTED, so it pauses while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.filterGroups.collectLatest { selectedItems ->
                    if (selectedItems == null) return@collectLatest
                    // With no previous back stack entry, nothing is stored, but the sheet is still
                    // dismissed.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "SELECTED_ITEM_LIST",
                        selectedItems
                    )

                    dismiss()
                }
            }
        }
    }

    /**
     * Applies the dialog's result to one group by clearing it and then reapplying the returned
     * checked states.
     */
    class ItemSelectionListener(
        private val sheet: AssetFilterSelectionBottomSheet,
        private val group: BufferingSelectionItemGroupViewData
    ) : SelectorResultCollector<List<ParcelableSelectionItem>> {
        override fun onItemSelected(selectedItem: List<ParcelableSelectionItem>) {
            val groupId = group.groupId

            sheet.viewModel.deselectAll(groupId)
            // Keyed by itemId, so a repeated id keeps its last isChecked. For example, items
            // a=true and b=false give the map {a=true, b=false}, and a second a=false entry would
            // change a to false.
            val map = selectedItem.associate { parceableItem ->
                parceableItem.itemId to parceableItem.isChecked
            }
            sheet.viewModel.selectGroup(
                groupId,
                map
            )
        }

        /**
         * Cancelling leaves the group's current selection unchanged.
         */
        override fun onCancel() {
            // Do nothing
        }
    }

    companion object
}
