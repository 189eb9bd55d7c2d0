/*
 * A non-cancelable dialog shows a found asset's barcode and origin site, lets the user pick one of
 * the view model's form fields, and then looks up a form value saved for that barcode. Pressing
 * Next searches by barcode. A found value is returned at once. If the asset's fieldCode lists the
 * picked field, a confirmation alert appears. Otherwise the part browser opens, and the picked
 * part leads to the same alert. Confirming calls forceMoveAsset and then uploadPicture, then
 * searches again. The outcome goes to the caller as a "key_navigation" fragment result just before
 * dismissal. The companion handlers take the fragment explicitly and share state only through
 * viewModel.selectedField and viewModel.foundAsset.
 */
package app.beldetra

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import api.json.PrefsHelper
import app.result.Result
import app.ui.binding2.DialogBeldeTraCategorySelectionBinding
import app.ui3.BindingDialogFragment
import app.viewmodel.AssetBeldeTraVm
import app.viewmodel.AssetBeldeTraViewModel
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.arch.PartBrowserActivity
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.fragment.cymelio.PartBrowserFragment
import id.mit.ineom.m.android.util.AlertUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Builds its layout through BindingDialogFragment, so binding is only usable between view creation
 * and view destruction; every handler below touches it from coroutines tied to viewLifecycleOwner.
 */
class AssetBeldeTraFieldSelectionDialogFragment
    : BindingDialogFragment<DialogBeldeTraCategorySelectionBinding>() {
    // Holds the argument keys and every callback body; callbacks receive the fragment as a
    // parameter and reach its private members through it.
    companion object Factory {

        private const val TICKET_ID_KEY = "TICKET_ID"
        private const val FORM_VERSION_KEY = "FORM_VERSION_KEY"
        private const val ASSET_KEY = "ASSET_KEY"
        private const val IS_COLLABORATION_KEY = "extra_is_collaboration"

        /**
         * The keys written here are the ones createViewModelFactory and readCollaborationFlag read
         * back, so a renamed key must change in both places.
         */
        fun newInstance(
            ticketId: Int,
            formVersion: String,
            isCollaboration: Boolean,
            asset: AssetBeldeTraHelper.SelectedAssetBeldeTra
        ): AssetBeldeTraFieldSelectionDialogFragment {

            val args = Bundle()
            args.putInt(TICKET_ID_KEY, ticketId)
            args.putString(FORM_VERSION_KEY, formVersion)
            args.putParcelable(ASSET_KEY, asset)
            args.putBoolean(IS_COLLABORATION_KEY, isCollaboration)

            return AssetBeldeTraFieldSelectionDialogFragment().also { it.arguments = args }
        }

        /**
         * Runs when viewModel is first read, so arguments must be set by then, which newInstance
         * does. A missing bundle, asset or form version throws IllegalArgumentException. A missing
         * ticket id is not checked, because getInt falls back to 0.
         */
        private fun createViewModelFactory(
            fragment: AssetBeldeTraFieldSelectionDialogFragment
        ): ViewModelProvider.Factory {

            val arguments = fragment.arguments
                ?: throw IllegalArgumentException("Part list must not be null")

            val ticketId = arguments.getInt(TICKET_ID_KEY)
            val asset = fragment.arguments
                ?.getParcelable<AssetBeldeTraHelper.SelectedAssetBeldeTra>(ASSET_KEY)
                ?: throw IllegalArgumentException("Part list must not be null")
            val formVersion = fragment.arguments?.getString(FORM_VERSION_KEY)
                ?: throw IllegalArgumentException("Form version cannot be null")

            return AssetBeldeTraViewModel.create(ticketId, formVersion, asset)
        }

        /**
         * Yields false both when there are no arguments and when the key is absent.
         */
        private fun readCollaborationFlag(fragment: AssetBeldeTraFieldSelectionDialogFragment) =
            fragment.arguments?.getBoolean(IS_COLLABORATION_KEY, false) ?: false

        /**
         * The alert passed in is the one being shown; hiding the fragment's own dialog keeps only
         * one window visible, and showDialogOnDismiss undoes it.
         */
        private fun hideDialogOnShow(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            dialogInterface: DialogInterface
        ) {
            fragment.dialog?.hide()
        }

        private fun showDialogOnDismiss(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            dialogInterface: DialogInterface
        ) {
            fragment.dialog?.show()
        }

        /**
         * Saving starts only from validateSelectAsset's Success branch, so nothing is uploaded if
         * the force move fails.
         */
        private fun onSaveAssetConfirmed(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            asset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
            field: MaintenanceFormField,
            part: Part,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            fragment.validateSelectAsset(asset) {
                saveAssetAndReturn(fragment, field, asset, part)
            }
        }

        private fun saveAssetAndReturn(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            field: MaintenanceFormField,
            asset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
            part: Part
        ) {
            fragment.saveAssetToForm(field, asset, part)
        }

        /**
         * Called with the part chosen in the browser; the !! means the browser must only be opened
         * while a field is selected, which onNextClicked guarantees for the same reason.
         */
        private fun onPartSelected(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            part: Part
        ) {
            val field = fragment.viewModel.selectedField.value!!

            // The browsed part becomes the reference part, but the asset shown in the alert is
            // still the view model's found asset.
            fragment.showSaveAssetDialog(field, fragment.viewModel.foundAsset, part)
        }

        private fun onEmptyAlertOk(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            dialogInterface: DialogInterface,
            which: Int
        ) {
            fragment.dismiss()
        }

        /**
         * Reached after upload and a fresh search, so afterInsertion is true here and false in
         * onPartValueResult.
         */
        private fun onFormValueSaved(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            value: MaintenanceFormValue?
        ) {
            val barcode = fragment.viewModel.foundAsset.asset.assetBarcode
            fragment.navigateToMaintenanceForm(true, barcode, value)
        }

        /**
         * Picks one of three outcomes. With a value, it navigates straight away and barcode must
         * be non-null. With no value and, for example, fieldCode = [5, 7] and field.id = 7, the
         * save alert opens with the asset's own part. With no value and a field id absent from
         * fieldCode, the part browser opens.
         */
        private fun onPartValueResult(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            barcode: String?,
            field: MaintenanceFormField,
            value: MaintenanceFormValue?
        ) {
            if (value != null) {
                fragment.navigateToMaintenanceForm(false, barcode!!, value)
            } else if (fragment.viewModel.foundAsset.fieldCode?.contains(field.id) == true) {
                val selectedFieldLocal = fragment.viewModel.selectedField.value!!
                val asset = fragment.viewModel.foundAsset
                // Throws if the found asset has no part, since the alert needs a reference part.
                val part = fragment.viewModel.foundAsset.asset.part!!

                fragment.showSaveAssetDialog(selectedFieldLocal, asset, part)
            } else {
                fragment.openPartBrowser(field)
            }
        }

        private fun onCategorySelected(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            state: Result.Success<List<MaintenanceFormField>>,
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // position indexes the adapter's possibly filtered list, so the field is found by its
            // label.
            val label = parent?.getItemAtPosition(position)
            // A label with no match selects null, which the selectedField collector turns into a
            // disabled Next button.
            fragment.viewModel.selectField(state.data.firstOrNull { it.label == label })
        }

        private fun onCloseClicked(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            view: View?
        ) {
            fragment.dismiss()
        }

        /**
         * Cancel only closes the alert; the dismiss listener still runs, so the selection dialog
         * becomes visible again.
         */
        private fun onAlertCancelled(dialogInterface: DialogInterface, which: Int) {}

        /**
         * The field and barcode are read before the search starts, so onPartValueResult sees the
         * selection as it was at click time.
         */
        private fun onNextClicked(
            fragment: AssetBeldeTraFieldSelectionDialogFragment,
            scope: CoroutineScope,
            view: View?
        ) {
            val field = fragment.viewModel.selectedField.value!!
            val barcode = fragment.viewModel.foundAsset.asset.assetBarcode

            // Hiding Next stops a second search while one is running; the search's Success or
            // non-anomaly Failure restores it.
            fragment.binding.next.visibility = View.GONE
            fragment.binding.progressBar.visibility = View.VISIBLE

            fragment.searchAssetInFormAndDismiss(scope) { value ->
                onPartValueResult(fragment, barcode, field, value)
            }
        }
    }

    // Built lazily by createViewModelFactory from this fragment's arguments on first access.
    private val viewModel: AssetBeldeTraViewModel by viewModels { createViewModelFactory(this) }

    // Lazy, so arguments are read only when saveAssetToForm first needs the flag.
    private val collaboration by lazy { readCollaborationFlag(this) }

    // Initialized during construction as a property, so the launcher exists before any click can
    // use it in openPartBrowser.
    private val partBrowserLauncher: ActivityResultLauncher<Intent> =
        PartBrowserFragment.registerPartResult(this) { part ->
            onPartSelected(this, part)
        }

    // Not cancelable, so the alert closes only through its two buttons. The message uses the asset
    // part's name, which may be null, and the field label.
    private fun showSaveAssetDialog(
        maintenanceFormField: MaintenanceFormField,
        asset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
        referencePart: Part
    ) {
        val assetName = asset.asset.part?.name
        val dialog = AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.text_force_movement_save_asset)
            .setMessage(
                getString(
                    R.string.text_force_movement_save_asset_message,
                    assetName,
                    maintenanceFormField.label
                )
            )
            .setNegativeButton(R.string.alert_button_cancel, ::onAlertCancelled)
            .setPositiveButton(R.string.alert_button_yes) { dialogInterface, which ->
                onSaveAssetConfirmed(
                    this,
                    asset,
                    maintenanceFormField,
                    referencePart,
                    dialogInterface,
                    which
                )
            }
            .setCancelable(false)
            .create()
        // The listener is set after create() and before show(), so it fires for this showing.
        dialog.setOnShowListener {
            hideDialogOnShow(this, it)
        }

        dialog.setOnDismissListener {
            showDialogOnDismiss(this, it)
        }
        dialog.show()
    }

    // Runs action on each Success emission of forceMoveAsset. Loading locks Cancel and swaps Next
    // for the progress bar. Failure dismisses the dialog and shows a toast instead of running
    // action.
    private fun validateSelectAsset(
        asset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
        action: () -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.forceMoveAsset(asset).collectLatest { state ->
                when (state) {
                    is Result.Loading -> {
                        binding.cancel.isEnabled = false
                        binding.next.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                    }

                    is Result.Success -> {
                        binding.cancel.isEnabled = true
                        binding.progressBar.visibility = View.GONE
                        binding.next.visibility = View.VISIBLE
                        action()
                    }

                    is Result.Failure -> {
                        dismiss()
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.text_error_save_asset),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    // Uploads the asset's near and far images into the private picture directory with the current
    // preferences and the collaboration flag. It then looks the barcode up again so the caller
    // receives the stored value.
    private fun saveAssetToForm(
        maintenanceFormField: MaintenanceFormField,
        asset: AssetBeldeTraHelper.SelectedAssetBeldeTra,
        part: Part
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            val fileSystemDir = StorageDirs.getPrivatePictureMaintenanceDir(requireContext())
            viewModel.uploadPicture(
                fileSystemDir,
                maintenanceFormField,
                collaboration,
                PrefsHelper.getCurrentPreferences(requireContext()),
                asset.imageNearPath,
                asset.imageFarPath,
                part
            ).collectLatest { state ->
                when (state) {
                    is Result.Loading -> {
                        binding.cancel.isEnabled = false
                        binding.next.visibility = View.INVISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is Result.Success -> {
                        // Here this is the coroutine launched above, so the search is its child
                        // and ends with the view lifecycle. The three lines below run right after
                        // launching, before the search's own Loading state hides Next again.
                        searchAssetInFormAndDismiss(this) { value ->
                            onFormValueSaved(this@AssetBeldeTraFieldSelectionDialogFragment, value)
                        }
                        binding.cancel.isEnabled = true
                        binding.progressBar.visibility = View.GONE
                        binding.next.visibility = View.VISIBLE
                    }
                    is Result.Failure -> {
                        dismiss()
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.text_error_save_asset),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    // Launches in the given scope and returns the Job. A null barcode throws inside the coroutine.
    // Success passes the value, possibly null, to onFound. A FoundAssetException navigates to the
    // anomaly destination with the exception's barcode. Any other failure restores the buttons and
    // shows a toast.
    private fun searchAssetInFormAndDismiss(
        scope: CoroutineScope,
        onFound: (value: MaintenanceFormValue?) -> Unit
    ) = scope.launch {

        val barcode = viewModel.foundAsset.asset.assetBarcode
        viewModel.findMaintenanceFormValue(barcode!!).collect { state ->
            when (state) {
                is Result.Loading -> {
                    binding.next.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                }
                is Result.Success -> {
                    onFound(state.data)
                    binding.next.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                is Result.Failure -> {
                    val exception = state.throwable
                    if (exception is AssetBeldeTraVm.FoundAssetException) {
                        navigateToAnomalyBarcode(exception.foundAsset?.asset?.assetBarcode)
                    } else {
                        binding.next.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.text_error_save_asset),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    // uiTypeParams is parsed only when the field has some. The !! throws if parsing yields null.
    // The ticket id is passed as text together with the fixed "PM" argument and auto-selection.
    private fun openPartBrowser(maintenanceFormField: MaintenanceFormField) {
        val uiTypeParams = maintenanceFormField.uiTypeParams?.let {
            AlertUtils.parseUiTypeParams(it)!!.additionalParams
        }

        val intent = PartBrowserFragment.buildArgs(
            viewModel.ticketId.toString(),
            "PM",
            uiTypeParams,
            autoSelect = true
        )

        // The chosen part comes back through partBrowserLauncher to onPartSelected.
        PartBrowserActivity.start(requireContext(), partBrowserLauncher, intent)
    }

    // The result is set before dismiss so it is delivered under "key_navigation" with destination
    // 4 and the barcode, which may be null.
    private fun navigateToAnomalyBarcode(barcodeNumber: String?) {
        setFragmentResult(
            "key_navigation",
            bundleOf(
                "key_navigation_destination" to 4,
                "key_navigate_to_anomaly_asset_barcode" to barcodeNumber
            )
        )
        dismiss()
    }

    // Sends destination 3 with the form value, the barcode and the afterInsertion flag; bundleOf
    // accepts the value only if its type is one a Bundle can hold.
    private fun navigateToMaintenanceForm(
        afterInsertion: Boolean,
        barcodeNumber: String,
        maintenanceFormValue: MaintenanceFormValue?
    ) {
        setFragmentResult(
            "key_navigation",
            bundleOf(
                "key_navigation_destination" to 3,
                "key_go_to_from_maintenance_form_value" to maintenanceFormValue,
                "key_found_barcode" to barcodeNumber,
                "key_go_to_from_maintenance_is_after_insertion" to afterInsertion
            )
        )
        dismiss()
    }

    // With isCancelable false, back presses and outside touches leave the dialog open; it closes
    // only through dismiss calls in this class.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            isCancelable = false
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogBeldeTraCategorySelectionBinding =
        DialogBeldeTraCategorySelectionBinding.inflate(inflater, container, false)

    // Sizes the window to 95% of the screen width, e.g. 1080 px becomes 1026, and asks for the
    // keyboard to stay visible.
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val (currentWidth, _) = UiUtils.getScreenSize(context)
            val width = (currentWidth * 0.95).toInt()

            it.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancel.setOnClickListener { onCloseClicked(this, it) }
        // Stays disabled until the selectedField collector sees a non-null field.
        binding.next.isEnabled = false

        // Formats the site as "Name (CODE)", or "Unknown" when the asset has no origin site.
        val siteString = viewModel.foundAsset.asset.originSite.let {
            if (it == null) {
                "Unknown"
            } else {
                "${it.name} (${it.code})"
            }
        }
        binding.message.text = resources.getString(
            R.string.text_force_movement_asset,
            viewModel.foundAsset.asset.assetBarcode,
            siteString
        )

        // Two child coroutines run side by side, one for the field list and one for the current
        // selection, and both end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The asset search started from the "next" button runs in this outer scope
            val parentScope = this
            launch {
                // collectLatest restarts this block for each emission, rebuilding the adapter and
                // listeners from the newest list.
                viewModel.customPartFields.collectLatest { state ->
                    when (state) {
                        is Result.Success -> {
                            val data = state.data
                            // An empty list leaves nothing to choose from. The dialog is dismissed
                            // at once, and the alert's OK button calls dismiss again through
                            // onEmptyAlertOk.
                            if (data.isEmpty()) {
                                dialog?.dismiss()

                                AlertDialog.Builder(requireActivity())
                                    .setTitle(R.string.text_error)
                                    .setCancelable(false)
                                    .setMessage(R.string.text_category_selection_empty_alert)
                                    .setPositiveButton(
                                        R.string.alert_button_yes,
                                        { di, which -> onEmptyAlertOk(this@AssetBeldeTraFieldSelectionDialogFragment, di, which) }
                                    )
                                    .show()
                            } else {
                                // Preselects the first field whose id appears in the asset's
                                // fieldCode. With no match, or a null fieldCode, it selects null.
                                viewModel.selectField(
                                    data.firstOrNull { field ->
                                        viewModel.foundAsset.fieldCode?.contains(field.id) == true
                                    }
                                )

                                // Shows labels only, so onCategorySelected maps a picked label
                                // back to its field.
                                binding.categorySpinner.setAdapter(
                                    ArrayAdapter(
                                        requireContext(),
                                        R.layout.spinner_layout_cluster_dropdown_item,
                                        data.map { it.label }
                                    )
                                )
                                // The listener captures this emission's state, so the picked label
                                // is looked up in the list shown at that time.
                                binding.categorySpinner.setOnItemClickListener { parent, view, position, id ->
                                    onCategorySelected(
                                        this@AssetBeldeTraFieldSelectionDialogFragment,
                                        state,
                                        parent,
                                        view,
                                        position,
                                        id
                                    )
                                }
                                // Using parentScope means a new emission of customPartFields,
                                // which cancels the block above, does not cancel a search already
                                // started by Next.
                                binding.next.setOnClickListener { onNextClicked(this@AssetBeldeTraFieldSelectionDialogFragment, parentScope, it) }
                            }
                        }

                        is Result.Failure -> {
                            // Ignore Exception, just tell the client a failure occurred
                            Toast.makeText(
                                requireActivity(),
                                resources.getString(R.string.text_error_save_asset),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        is Result.Loading -> binding.categorySpinner.setText(
                            R.string.text_loading_dot
                        )
                    }
                }
            }

            // Collects only while the fragment is RESUMED. Each change enables Next exactly when a
            // field is set and writes its label, or a prompt, into the spinner.
            launch {
                viewModel.selectedField
                    .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                    .collectLatest { field ->
                        binding.next.isEnabled = field != null

                        if (field != null) {
                            binding.categorySpinner.setText((field.label))
                        } else {
                            binding.categorySpinner.setText(
                                getString(R.string.text_please_select_category)
                            )
                        }
                    }
            }
        }
    }
}
