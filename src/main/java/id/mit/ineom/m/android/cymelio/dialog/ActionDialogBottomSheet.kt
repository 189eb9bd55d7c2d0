/*
 * Shows a fully expanded, non-draggable bottom sheet of action buttons that are loaded through a
 * view model scoped to the grandparent fragment. While the view is started, the sheet collects the
 * list state. Loading shows a shimmer, success builds a RecyclerView menu from every entry but the
 * first, and failure opens an error dialog that offers retry or close. Tapping an item passes it
 * to the activity-scoped view model and dismisses the sheet.
 */
package id.mit.ineom.m.android.cymelio.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonOptionMenuItemBinding
import app.binding.OptionMenuBinding
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showFragmentDialog
import app.resources2.CommonResIds
import app.result.Result
import app.ui.sheet.BottomSheetBaseFragment
import cymelio.res.CymelioToolbarActionButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.mit.ineom.android.cymelio.AssetHierarchyListContainerViewModel
import id.mit.ineom.android.cymelio.CyreTorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ActionDialogBottomSheet : BottomSheetBaseFragment<OptionMenuBinding>() {

    /**
     * A new adapter is built on each Success state, so the list shown follows the latest emission.
     */
    private var menuAdapter: MenuAdapter? = null

    /**
     * collectLatest cancels handling of an older state when a newer one arrives. Collection runs
     * until the enclosing repeatOnLifecycle block is cancelled.
     */
    private suspend fun collectData(){
        menuViewModel.listItemsState.collectLatest { state ->
            when(state){
                Result.Loading -> {
                    binding.menuContainer.isGone = true
                    binding.shimmerContainer.isVisible = true
                }
                is Result.Success -> {
                    binding.menuContainer.isVisible = true
                    binding.shimmerContainer.isGone = true
                    setupMenu(state.data)
                }
                is Result.Failure -> {
                    binding.menuContainer.isGone = true
                    binding.shimmerContainer.isVisible = true

                    // Confirm reloads through loadItemLocation and cancel closes the sheet. When
                    // the dialog is dismissed, the sheet closes only if the state is still a
                    // failure.
                    showFragmentDialog(
                        builder = ::configureErrorDialog,
                        type = AlertType.ERROR,
                        onConfirm = ::retryFetch,
                        onCancel = ::dismissSheet,
                        onDismiss = ::retryIfFailed,
                    )
                }
            }
        }
    }

    private fun configureErrorDialog(option: AlertOption) {
        option.apply {
            message = getString(CommonResIds.common_failed_to_get_data_from_server)
            confirmButtonText = getString(CommonResIds.common_retry)
            cancelButtonText = getString(CommonResIds.common_close_dialog)
            hasActionButton = true
        }
    }


    private fun retryFetch() {
        menuViewModel.loadItemLocation()
    }

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * If a retry has already replaced the failure with Loading or Success, the sheet stays open
     * when the error dialog goes away.
     */
    private fun retryIfFailed() {
        if (menuViewModel.listItemsState.value is Result.Failure) {
            dismiss()
        }
    }

    /**
     * Scoped to the activity, so any fragment of the same activity that uses this type gets the
     * same instance.
     */
    private val viewModel: CyreTorViewModel by activityViewModels()

    // The view model is shared with the grandparent fragment.
    private fun getParentOwner(): ViewModelStoreOwner = requireParentFragment().requireParentFragment()
    /**
     * The lazy delegate resolves the owner on first access. requireParentFragment throws if the
     * sheet has no parent or grandparent fragment.
     */
    private val menuViewModel: AssetHierarchyListContainerViewModel by viewModels(
        ownerProducer = { getParentOwner() }
    )

    /**
     * The slice keeps indices 1 to lastIndex. For four buttons that is entries 1 to 3. For one
     * button the range is 1..0 and for none it is 1..-1, and both yield an empty menu with no
     * index error.
     */
    private fun setupMenu(listOfMenu: List<CymelioToolbarActionButton>) {
        binding.menuContainer.apply {
            // The first entry is left out of the menu.
            menuAdapter = MenuAdapter(
                listOfMenu.slice(1..listOfMenu.lastIndex),
                ::onMenuItemClicked
            )
            adapter = menuAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * The item is handed to the activity-scoped view model before the sheet closes.
     */
    private fun onMenuItemClicked(item: CymelioToolbarActionButton) {
        viewModel.onActionButtonClick(item)
        dismiss()
    }

    /**
     * Holds a fixed list with a single view type, and each click is reported through the callback.
     */
    private class MenuAdapter(
        private val items: List<CymelioToolbarActionButton>,
        private val onItemClick: (CymelioToolbarActionButton) -> Unit
    ) : RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

        class MenuViewHolder(val binding: ButtonOptionMenuItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            val binding = ButtonOptionMenuItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MenuViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding.actionButton) {
                text = item.title
                // A null icon leaves the button's icon untouched. A non-null value is treated as a
                // drawable resource id and resolved with the button's context.
                item.icon?.let { icon ->
                    setIcon(
                        ContextCompat.getDrawable(
                            context,
                            icon
                        )
                    )
                }
                // The listener is set again on every bind, so a recycled holder reports the item
                // at its current position.
                setOnClickListener { onItemClick(item) }
            }

        }

        override fun getItemCount() = items.size
    }

    /**
     * Runs the base setup first, then opens the sheet fully and blocks dragging.
     */
    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        setDraggable(enabled = false)
    }

    @Keep interface UiState : Parcelable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle. It starts at STARTED, is cancelled when the
        // view stops, and restarts on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectData()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ) = OptionMenuBinding.inflate(layoutInflater)

}
