/*
 * Shows a bottom sheet of actions for one asset in the hierarchy: the asset comes from the
 * navigation arguments into AssetHierarchyViewModel in onCreate, and the header and rows are built
 * from it. Which rows appear depends on whether the shared hierarchy view model reports a ticket
 * target and on that ticket's config flags. Marking goes through one or two confirmation dialogs,
 * then collects a state flow from AssetHierarchyViewModel and freezes the rows while it loads.
 * Moving writes the selection into the activity-scoped action-mode view model and the
 * grandparent's hierarchy view model before opening the destination picker.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.imagedownload.ActionModeUiState
import app.imagedownload.SelectionMode
import amestyres.StringIds
import app.binding.HierarchicalAssetActionBinding
import app.resources2.CommonResIds
import app.errors.ErrorResultMappers
import app.extensions3.handleError
import app.extensions3.toSparseArray
import app.res3.DrawableIds
import flowui.FlowUiStringIds
import app.res3.HeaderView
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import id.mit.ineom.m.android.cymelio.model.AssetToMove
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import app.result.Result
import app.ui.sheet.BaseFormBottomSheet
import ticket.ChildRule
import asset.config.getAssetHierarchyAccessibility as getForceChildChecked
import asset.config.enableCydeLin as isCydeLinEnabled
import asset.config.enableProposeAssetAddition as isProposeAssetAdditionEnabled
import app.dialog.AlertOption
import app.dialog.FragmentDialogHost
import app.dialog.showConfirmationFragment
import app.dialog.showErrorFragmentBuilder

/**
 * A bottom sheet that displays a menu of options for a single asset in the hierarchy view.
 * Actions include marking/unmarking, editing, moving, adding new child assets, and printing barcodes.
 */
class HierarchicalAssetOptionMenuBottomSheetFragment : BaseFormBottomSheet<HierarchicalAssetActionBinding>() {

    /**
     * Read lazily for childrenSize and hierarchyRail; the asset itself is parsed separately in
     * applyArguments.
     */
    private val args: HierarchicalAssetOptionMenuBottomSheetFragmentArgs by navArgs()

    /**
     * Built on first use, with this fragment as the dialog host, and handed to handleError when
     * marking fails.
     */
    private val componentOwner by lazy { ErrorResultMappers.create(FragmentDialogHost(fragment = this)) }
    /**
     * Owned by the grandparent fragment, so this sheet shares the list container's instance;
     * requireParentFragment throws if the sheet is not nested two levels deep when this is first
     * accessed.
     */
    private val hierarchyViewModel: AssetHierarchyListContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    /**
     * Activity-scoped, so the search flag and move selection set here outlive this sheet.
     */
    private val actionModeViewModel: CyreTorViewModel by activityViewModels()
    private val assetViewModel: AssetHierarchyViewModel by viewModels(factoryProducer = { AssetHierarchyViewModel.Factory })

    /**
     * Re-read on every access rather than cached; a null value makes markAsset throw and moveAsset
     * fail in requireNotNull.
     */
    private val activityType: AssetNavigationTarget? get() = hierarchyViewModel.activityTypeState.value

    companion object

    /**
     * Applies navigation arguments to view model
     */
    private fun applyArguments() {
        // When arguments is null nothing is assigned, so asset keeps whatever the view model
        // already holds.
        arguments?.let(HierarchicalAssetOptionMenuBottomSheetFragmentArgs::fromBundle)?.let { assetViewModel.asset = it.itemData }
    }

    /**
     * To configure the content
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the header lines below, which read assetViewModel.asset.
        applyArguments()

        val headerView = HeaderView(requireContext())
        headerView.headerTitle = assetViewModel.asset.part.name
        headerView.headerSubtitle = assetViewModel.asset.barcodeNumber
        headerView.setIcon(DrawableIds.flowui_ic_three_layers_1)
        setHeaderView(headerView)
    }

    /**
     * Completes a Fragment’s inflation.
     */
    override fun inflateContent(
        root: ViewGroup, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = HierarchicalAssetActionBinding.inflate(inflater, container, false)

    /**
     * Configures the content
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindActions(bindingNonNull)
    }

    /**
     * Sets up the UI based on the current state and binds click listeners.
     */
    private fun bindActions(binding: HierarchicalAssetActionBinding) {
        // Every row acts on click, so the form's submit button is hidden.
        setSubmitVisible(false)
        applyActionVisibility(buildActionItems(binding))
        // The view model, not the asset, is passed to each handler, so clicks read the asset as it
        // is at click time.
        val asset = assetViewModel
        binding.rejectionNoteText.text = asset.asset.rejectionNote
        // A checked asset shows the close icon and the cancel label; an unchecked one shows the
        // check icon and the mark label.
        binding.markAssetIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (asset.asset.isChecked) DrawableIds.flowui_ic_fill_x_close else DrawableIds.flowui_ic_fill_check))
        binding.markAssetText.text = getString(if (asset.asset.isChecked) StringIds.cymelio_cancel_mark_asset else StringIds.cymelio_mark_asset)
        binding.markAssetButton.setOnClickListener { onMarkAssetClick(asset, it) }
        binding.moveButton.setOnClickListener { onMoveAssetClick(asset, it) }
        binding.editButton.setOnClickListener { navigateToAssetForm(asset, it) }
        binding.addAssetButton.setOnClickListener { navigateToMoveDestination(it) }
        binding.printBarcodeButton.setOnClickListener { openBarcodeView(asset, it) }
    }

    /**
     * Builds the mapping between container views and their visibility.
     * We filter by ticket info and asset rules.
     */
    private fun buildActionItems(binding: HierarchicalAssetActionBinding): Map<String, Triple<ViewGroup, View, Boolean>> {
        // Each Triple is container, divider and visible flag; the key strings are not read, but
        // entry order decides which divider is hidden.
        return mapOf(
            "edit_item" to Triple(binding.editButton, binding.editDivider, true),
            "move_item" to Triple(binding.moveButton, binding.moveDivider, activityType.let {
                // A null ticket properties or config makes the comparison false, so the row is
                // hidden.
                it is AssetNavigationTarget.TicketTarget &&
                    it.ticket.properties?.getConfig()?.isCydeLinEnabled() == true &&
                    assetViewModel.asset.isEditable
            }),
            "add_item" to Triple(binding.addAssetButton, binding.addDivider, activityType.let {
                // Unlike move, adding a child does not require the asset to be editable.
                it is AssetNavigationTarget.TicketTarget &&
                    it.ticket.properties?.getConfig()?.isProposeAssetAdditionEnabled() == true
            }),
            "mark_asset" to Triple(binding.markAssetButton, binding.markDivider, activityType is AssetNavigationTarget.TicketTarget && assetViewModel.asset.isEditable),
            "print_barcode" to Triple(binding.printBarcodeButton, binding.printDivider, true),
            "rejection_note" to Triple(binding.rejectionNoteContainer, binding.rejectionNoteDivider, activityType is AssetNavigationTarget.TicketTarget &&
                    !assetViewModel.asset.rejectionNote.isNullOrEmpty())
        )
    }

    /**
     * For every entry we set two visibility properties, the last entry in list does not need a divider.
     */
    private fun applyActionVisibility(map: Map<String, Triple<ViewGroup, View, Boolean>>) {
        // mapOf keeps insertion order, so the last visible entry is the bottom row. Its divider
        // is hidden because of its position, whatever its visibility flag says.
        val lastVisibleIndex = map.values.indexOfLast { it.third }
        // Example: if rejection_note (index 5) is hidden and print_barcode (index 4) is visible,
        // lastVisibleIndex is 4 and print's divider is hidden; with no visible rows it is -1 and
        // no index matches.
        map.entries.forEachIndexed { index, entry ->
            val (container, divider, visible) = entry.value
            container.isVisible = visible
            divider.isVisible = visible
            if (index == lastVisibleIndex)
                divider.isVisible = false
        }
    }

    /**
     * Starts moving the asset.
     */
    private fun onMoveAssetClick(asset: AssetHierarchyViewModel, view: View) {
        moveAsset(asset.asset)
    }

    /**
     * Asks for confirmation before marking. When the asset has children and the ticket
     * requires confirming them, cancelling leads to a final confirmation.
     */
    private fun onMarkAssetClick(asset: AssetHierarchyViewModel, view: View) {
        // The cast throws unless the target is a ticket; the mark row is only shown for ticket
        // targets.
        val ticket = (activityType as AssetNavigationTarget.TicketTarget).ticket
        // Example: childrenSize 3 with ChildRule.NEED_CONFIRM gives true and the mark-all buttons;
        // childrenSize 0 always gives false.
        val needConfirm =
            args.childrenSize > 0 && ticket.properties?.getConfig()?.getForceChildChecked() == ChildRule.NEED_CONFIRM
        // An already checked asset gets the cancel-mark message even when needConfirm is true,
        // though the button labels still follow needConfirm.
        showConfirmationFragment(
            builder = {
                message = if (asset.asset.isChecked) getString(StringIds.cymelio_cancel_mark_asset_confirmation)
                else if (needConfirm) getString(StringIds.cymelio_mark_asset_child)
                else getString(StringIds.cymelio_mark_asset_as_done_confirmation)
                confirmButtonText =
                    if (needConfirm) getString(StringIds.cymelio_confirm_button_mark_all)
                    else getString(CommonResIds.common_confirm)
                cancelButtonText =
                    if (needConfirm) getString(StringIds.cymelio_confirm_button_cancel_need_confirm_copy_photo)
                    else getString(CommonResIds.common_cancel)
            },
            onConfirm = { markAssetWithConfirm(asset, needConfirm) },
            onCancel = {
                if (needConfirm)
                    showConfirmationFragment(
                        builder = {
                            title = getString(StringIds.cymelio_final_confirmation)
                            message = getString(StringIds.cymelio_mark_asset_as_done_confirmation)
                        },
                        onConfirm = { markAssetNoConfirm(asset) },
                        onCancel = { refreshAfterMark() }
                    )
            }
        )
    }

    /**
     * Confirming the first dialog passes needConfirm through, so a mark-all confirmation marks
     * children first.
     */
    private fun markAssetWithConfirm(asset: AssetHierarchyViewModel, needConfirm: Boolean) {
        markAsset(asset.asset, markWithChildrenFirst = needConfirm)
    }

    /**
     * Reached from the final confirmation after the mark-all choice was declined, so only this
     * asset is marked.
     */
    private fun markAssetNoConfirm(asset: AssetHierarchyViewModel) {
        markAsset(asset.asset, markWithChildrenFirst = false)
    }

    private fun navigateToAssetForm(asset: AssetHierarchyViewModel, view: View) {
        // The sheet is popped first, then the form opens from the great-grandparent's controller;
        // if any ancestor is missing the safe calls skip navigation.
        findNavController().popBackStack()
        // The last argument records whether the asset has children, taken from childrenSize.
        val type = AssetHierarchyFormType.FormTypeDetail(asset.asset.id, asset.asset.tabGroup, args.childrenSize > 0)
        val direction = AssetFormNavDirections.navigateToHierarchicalAssetDetail(type)
        parentFragment?.parentFragment?.parentFragment?.findNavController()?.navigate(direction)
        actionModeViewModel.setSearchEnabled(false)
    }

    private fun navigateToMoveDestination(view: View) {
        findNavController().popBackStack()
        // The create form receives this asset's source and the rail passed in the arguments.
        val hierarchyRail = args.hierarchyRail.toList()
        val asset = assetViewModel.asset
        val type = AssetHierarchyFormType.FormTypeCreate(asset.source, hierarchyRail)
        val direction = AssetFormNavDirections.navigateToHierarchicalAssetDetail(type)
        parentFragment?.parentFragment?.parentFragment?.findNavController()?.navigate(direction)
        actionModeViewModel.setSearchEnabled(false)
    }

    private fun openBarcodeView(asset: AssetHierarchyViewModel, view: View) {
        // Navigates from this sheet's own controller without popping it, passing a one-element
        // array with the current asset.
        val direction = BarcodePrintingDirections.navigateToBarcodePrintingBottomSheet(arrayOf(asset.asset), null, "BIG")
        findNavController().navigate(direction)
        actionModeViewModel.setSearchEnabled(false)
    }

    /**
     * Marks or unmarks the asset and shows the progress and the result.
     */
    private fun markAsset(asset: ParcelableAsset, markWithChildrenFirst: Boolean) {
        // Capturing the target once lets the TicketTarget branch use type.ticket without a cast.
        when (val type = activityType) {
            is AssetNavigationTarget.SiteTarget -> throw IllegalArgumentException("Cannot mark asset in Asset Explorer")
            is AssetNavigationTarget.TicketTarget -> {
                // Launched in the view's lifecycle scope, so collection stops when the sheet's
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    assetViewModel.observeCheckState(
                        type.ticket, asset, markWithChildrenFirst,
                        value = if (asset.isChecked) 0 else 1
                    ).flowWithLifecycle(
                        lifecycle, Lifecycle.State.STARTED
                    ).collectLatest {
                        when (it) {
                            is Result.Failure -> {
                                // On failure the error goes through componentOwner and the rows
                                // and icon are restored.
                                it.throwable?.handleError(componentOwner)
                                setFrozen(false)
                                bindingNonNull.markAssetIcon.isVisible = true
                                bindingNonNull.markAssetProgressBar.isVisible = false
                            }

                            Result.Loading -> {
                                // While loading, the rows are disabled, the sheet cannot be
                                // cancelled and a progress bar replaces the icon.
                                setFrozen(true)
                                bindingNonNull.markAssetIcon.isVisible = false
                                bindingNonNull.markAssetProgressBar.isVisible = true
                            }

                            is Result.Success -> {
                                setFrozen(false)
                                bindingNonNull.markAssetIcon.isVisible = true
                                bindingNonNull.markAssetProgressBar.isVisible = false
                                // data.first signals success; need_refresh is set on the previous
                                // entry before popping so that screen can read it once it is shown
                                // again.
                                if (it.data.first) {
                                    // Ask the previous screen to refresh
                                    findNavController().previousBackStackEntry?.savedStateHandle?.set("need_refresh", true)
                                    // Refresh the list
                                    refreshAfterMark()
                                    findNavController().popBackStack()
                                } else {
                                    val eol = System.getProperty("line.separator")
                                    // Replaces the two literal characters backslash and n with the
                                    // system line separator; a null message falls back to the
                                    // default text in showMarkError.
                                    val message = eol?.let { nonNullEol -> it.data.second?.replace("""\n""", nonNullEol) }
                                    showErrorFragmentBuilder({
                                        showMarkError(message, this)
                                    })
                                    setFrozen(false)
                                }
                            }
                        }
                    }
                }
            }
            // No target means no ticket to mark against, so this fails fast.
            null -> throw IllegalArgumentException("Activity type can't be null")
        }
    }

    private fun showMarkError(message: String?, option: AlertOption) {
        option.title = getString(FlowUiStringIds.text_error)
        option.message = message ?: getString(StringIds.cymelio_error_while_mark_asset)
    }

    /**
     * Freezing disables rows and blocks cancelling the sheet; unfreezing reverses both.
     */
    private fun setFrozen(frozenState: Boolean) {
        setRowsEnabled(!frozenState)
        isCancelable = !frozenState
    }

    private fun setRowsEnabled(b: Boolean) {
        // Only edit, move and print are toggled; the mark and add rows stay enabled while frozen.
        val rows = listOf(bindingNonNull.editButton, bindingNonNull.moveButton, bindingNonNull.printBarcodeButton)
        rows.forEach { it.isEnabled = b }
    }

    private fun refreshAfterMark() {
        hierarchyViewModel.refreshList()
    }

    private fun moveAsset(assetItem: ParcelableAsset) {
        // Enters single selection mode before selecting, and the cast below assumes the selection
        // state is Enabled after these two calls; otherwise it throws.
        actionModeViewModel.setMoveAssetMode("select_asset_to_move", SelectionMode.SINGLE)
        actionModeViewModel.setItemSelected(
            true, assetItem.id,
            AssetToMove(
                assetItem.id,
                assetItem.part.name,
                assetItem.barcodeNumber,
                assetItem.source,
                assetItem.tabGroup,
                args.childrenSize > 0
            )
        )
        (actionModeViewModel.selectionState.value as ActionModeUiState.Enabled<AssetToMove>)
            .let {
                // The selected items are copied into the hierarchy view model as a sparse array so
                // the list knows what is being moved.
                hierarchyViewModel.setMoveAssetMode(it.data.toSparseArray())
                Timber.tag("MOVE_ACTION").d("Enabling Select Destination mode with items: ${it.data}")
            }

        // The picker opens at the page derived from the current target's site, in move-asset
        // context.
        val direction = NavigationDirections.toSelectDestinationFragment(
            HierarchyRail.fromSite(requireNotNull(activityType).siteOf).pageId,
            ExplorationData.LocationExploration(ExplorationContext.MOVE_ASSET, null, true, null)
        )
        findNavController().navigate(direction)
        // The sheet dismisses itself after navigating, so move mode continues on the destination
        // screen.
        dismiss()
    }
}
