/*
 * Lets the user pick a maintenance-form category to move an asset into, then either reopens the
 * maintenance form or, through a part browser and a confirmation prompt, saves the asset under the
 * new category. Categories come from the view model's custom part fields, and the current choice
 * lives in its selectedFieldState, which drives the Next button and the spinner text. Next, the
 * post-save refresh and the part selection all pass through searchAssetInFormAndDismiss, whose
 * success callback decides what follows. Outcomes go back to the caller as a fragment result under
 * "key_navigation", and then the dialog dismisses itself.
 */
package app.beldetra

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.result.Result
import app.ui.binding2.DialogBeldeTraCategorySelectionBinding
import app.ui3.BindingDialogFragment
import app.viewmodel.AssetBeldeTraVm
import app.viewmodel.MaintenanceFormViewModel
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.arch.PartBrowserActivity
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.fragment.cymelio.PartBrowserFragment
import id.mit.ineom.m.android.util.AlertUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AssetBeldeTraSelectionDialog : BindingDialogFragment<DialogBeldeTraCategorySelectionBinding>() {

    companion object {

        /**
         * Packs everything the view model factory later reads. The barcode extra is copied from
         * formValue.value, so a null value there makes createViewModelFactory throw on first
         * view-model access. The collaboration flag is stored but not read in this class.
         */
        fun newInstance(
            ticketId: Int,
            formVersion: String,
            isCollaboration: Boolean,
            formValue: MaintenanceFormValue
        ): AssetBeldeTraSelectionDialog {
            return AssetBeldeTraSelectionDialog().apply {
                arguments = bundleOf(
                    "TICKET_ID" to ticketId,
                    "FORM_VERSION_KEY" to formVersion,
                    "FORM_VALUE_KEY" to formValue,
                    "extra_barcode_number" to formValue.value,
                    "extra_is_collaboration" to isCollaboration
                )
            }
        }
    }

    /**
     * Built lazily on first access, which happens in onViewCreated, so the arguments are already
     * attached when the factory reads them.
     */
    private val viewModel by viewModels<MaintenanceFormViewModel> { createViewModelFactory() }

    /**
     * Created as a property initializer, so it exists from the fragment's construction. Each
     * returned part leads to the save confirmation prompt.
     */
    private val partBrowserLauncher = PartBrowserFragment.registerPartResult(this) { part ->
        onPartSelected(part)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Set on the fragment, which DialogFragment applies to its dialog, so back presses and
            // outside taps do not close it. It closes only through its own buttons, the error
            // alert or a navigation result.
            this@AssetBeldeTraSelectionDialog.isCancelable = false
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogBeldeTraCategorySelectionBinding {
        return DialogBeldeTraCategorySelectionBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val screenSize = UiUtils.getScreenSize(this@AssetBeldeTraSelectionDialog.context)
            // The dialog takes 95% of the first screen-size dimension, truncated to an int; for
            // example, 1080 gives 1026 pixels. Its height wraps the content.
            val dialogWidth = (screenSize[0] * 0.95).toInt()
            window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Keeps the soft keyboard shown whenever the dialog window gains focus.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener(::onCancelClicked)
        // Next stays disabled until selectedFieldState emits a non-null category.
        binding.next.isEnabled = false
        binding.message.setText(resources.getString(R.string.text_move_group))
        // Both collectors run in the view lifecycle scope and stop when the view is destroyed. The
        // named scope is also handed to the Next handler, so its search job is cancelled together
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch viewScope@{
            launch {
                viewModel.fetchCustomPartFields().collectLatest { result ->
                    when (result) {
                        is Result.Loading -> binding.categorySpinner.setText(R.string.text_loading_dot)

                        is Result.Success -> {
                            // With no categories at all, the dialog is closed and a non-cancelable
                            // error alert is shown; its button calls dismiss again. Handling of
                            // this emission then ends without wiring up the spinner or Next.
                            if (result.data.isEmpty()) {
                                dialog?.dismiss()
                                AlertDialog.Builder(requireActivity())
                                    .setTitle(R.string.text_error)
                                    .setCancelable(false)
                                    .setMessage(R.string.text_category_selection_empty_alert)
                                    .setPositiveButton(R.string.alert_button_yes, ::onDismissError)
                                    .show()
                                return@collectLatest
                            }
                            val covers = result.data
                            // Preselects the category whose id matches the current value's
                            // fieldParent. When none matches it selects null, which keeps Next
                            // disabled.
                            val selectedField = covers.find { field -> viewModel.selectedFormValuesCollection.fieldParent.equals(field.id) }
                            viewModel.setSelectedField(selectedField)
                            // The rectifier controller label is dropped only when the host
                            // activity's title, lowercased, is rectifier module. This means the
                            // dropdown list can be shorter than covers.
                            val filteredList = covers.map { it.label }.filter {
                                val activityTitle = activity?.title.toString().lowercase()
                                if (activityTitle == "rectifier module" && it!!.lowercase() == "rectifier controller") {
                                    return@filter false
                                }
                                return@filter true
                            }
                            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_layout_cluster_dropdown_item, filteredList)
                            binding.categorySpinner.setAdapter(adapter)
                            // Because the shown list can be shorter than covers, the tapped label
                            // is looked up again in the full list, so the index passed on points
                            // into result.data.
                            binding.categorySpinner.setOnItemClickListener { parent, _, position, _ -> onCategorySelected(result, covers.indexOfFirst { it.label == parent.getItemAtPosition(position) }) }
                            // Rebound on each successful emission. It passes the outer view scope
                            // so the search outlives this collectLatest block.
                            binding.next.setOnClickListener { onNextClicked(this@viewScope, it) }
                        }

                        is Result.Failure -> {
                            Toast.makeText(requireActivity(), resources.getString(R.string.text_error_save_asset), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            launch {
                // Collected only while the fragment is at least RESUMED. Every emission, including
                // null, updates Next and the spinner text; for example, null disables Next and
                // shows the please-select prompt.
                viewModel.selectedFieldState.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectLatest {
                    binding.next.isEnabled = it != null
                    binding.categorySpinner.setText(it?.label ?: getString(R.string.text_please_select_category))
                }
            }
        }
    }

    /**
     * Reads the arguments set by newInstance. A missing bundle, form value, version or barcode
     * raises IllegalArgumentException when viewModel is first touched. The ticket id falls back to
     * 0 because getInt has a default.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val bundle = arguments ?: throw IllegalArgumentException("Part list must not be null")
        val ticketId = bundle.getInt("TICKET_ID")
        val maintenanceFormValue = arguments?.getParcelable<MaintenanceFormValue>("FORM_VALUE_KEY") ?: throw IllegalArgumentException("Part list must not be null")
        val formVersion = arguments?.getString("FORM_VERSION_KEY") ?: throw IllegalArgumentException("Form version cannot be null")
        val barcodeNumber: String = arguments?.getString("extra_barcode_number") ?: throw IllegalArgumentException("Form version cannot be null")
        return MaintenanceFormViewModel.createFactory(
            ticketId = ticketId,
            formVersion = formVersion,
            formValue = maintenanceFormValue,
            barcodeNumber = barcodeNumber
        )
    }

    /**
     * Loads the form values for the saved value and takes the barcode from the first field whose
     * fieldUI contains "barcode". It stores that barcode on the view model, then searches by it,
     * and a successful search ends in onValueUpdated. Cancel is disabled and Next hidden while
     * loading.
     */
    private fun deleteAssetInForm(maintenanceFormValue: MaintenanceFormValue) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchFormValues(maintenanceFormValue).collectLatest {
                when (it) {
                    is Result.Loading -> {
                        binding.cancel.isEnabled = false
                        binding.next.isInvisible = true
                        binding.progressBar.isVisible = true
                    }

                    is Result.Success -> {
                        binding.cancel.isEnabled = true
                        binding.progressBar.isGone = true
                        binding.next.isVisible = true
                        // Throws if none of the returned values has a barcode UI field.
                        val barcode = it.data.find { data -> data.fieldUI?.contains("barcode") == true }!!
                        viewModel.barcodeNumber = barcode.value
                        // Launched as a child of the outer launch coroutine, so it is cancelled
                        // together with the view lifecycle scope.
                        searchAssetInFormAndDismiss(this) { onValueUpdated(it) }
                    }

                    is Result.Failure -> {
                        dismiss()
                        Toast.makeText(requireActivity(), resources.getString(R.string.text_error_save_asset), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Always reports a non-insertion move with the barcode that deleteAssetInForm just stored,
     * then shows a success toast.
     */
    private fun onValueUpdated(maintenanceFormValue: MaintenanceFormValue?) {
        navigateToMaintenanceForm(false, viewModel.barcodeNumber, maintenanceFormValue)
        Toast.makeText(
            requireActivity(),
            resources.getString(R.string.text_form_values_success_updated),
            Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * Destination code 4 carries only the barcode of the asset reported by the search failure. The
     * caller receives it through the "key_navigation" result, and the dialog closes.
     */
    private fun navigateToAnomalyAsset(barcodeNumber: String?) {
        val arg = bundleOf(
            "key_navigation_destination" to 4,
            "key_navigate_to_anomaly_asset_barcode" to barcodeNumber
        )
        setFragmentResult("key_navigation", arg)
        dismiss()
    }

    /**
     * Destination code 5. The directly-move flag is always true here, and both callers in this
     * class pass false for isAfterInsertion.
     */
    private fun navigateToMaintenanceForm(
        isAfterInsertion: Boolean,
        barcodeNumber: String?,
        maintenanceFormValue: MaintenanceFormValue?,
    ) {
        val arg = bundleOf(
            "key_navigation_destination" to 5,
            "key_go_to_from_maintenance_form_value" to maintenanceFormValue,
            "key_found_barcode" to barcodeNumber,
            "key_go_to_from_maintenance_is_after_insertion" to isAfterInsertion,
            "key_go_to_from_maintenance_is_directly_move" to true
        )
        setFragmentResult("key_navigation", arg)
        dismiss()
    }

    // <editor-fold defaultstate="collapsed" desc="Callback">
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onPartSelected(part: Part) {
        // Assumes a category is still selected. The part browser is reached only through Next,
        // which is enabled only for a non-null selection.
        val selectedCategory = viewModel.selectedFieldState.value!!
        showSaveAssetDialog(selectedCategory, viewModel.selectedFormValuesCollection, part)
    }

    /**
     * Searches by the view model's current barcodeNumber, so a caller that wants a different
     * barcode sets it first. On success it passes the found value, possibly null, to onResult and
     * restores Next. A FoundAssetException failure redirects to the anomaly-asset result and stops
     * handling that emission; any other failure shows a toast and restores Next.
     */
    private fun searchAssetInFormAndDismiss(scope: CoroutineScope, onResult: (MaintenanceFormValue?) -> Unit): Job {
        return scope.launch {
            viewModel.findMaintenanceFormValue(viewModel.barcodeNumber).collect {
                when (it) {
                    is Result.Loading -> {
                        binding.next.isInvisible = true
                        binding.progressBar.isVisible = true
                    }

                    is Result.Success -> {
                        onResult(it.data)
                        binding.next.isVisible = true
                        binding.progressBar.isGone = true
                    }

                    is Result.Failure -> {
                        // Only this exception type redirects. Its nested asset may be null, in
                        // which case a null barcode is sent.
                        val foundAssetException = it.throwable as? AssetBeldeTraVm.FoundAssetException
                        if (foundAssetException != null) {
                            navigateToAnomalyAsset(foundAssetException.foundAsset?.asset?.assetBarcode)
                            return@collect
                        }
                        Toast.makeText(
                            requireActivity(),
                            resources.getString(R.string.text_error_save_asset),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.next.isVisible = true
                        binding.progressBar.isGone = true

                    }
                }
            }
        }
    }

    private fun onNextClicked(scope: CoroutineScope, view: View) {
        // The selection is non-null because Next is enabled only when selectedFieldState holds a
        // category.
        val selectedCategory = viewModel.selectedFieldState.value!!
        // Captures the current form value's value before the search starts; it is later used as
        // the barcode for the maintenance form result.
        val barcode = viewModel.selectedFormValuesCollection.value
        // Next stays gone until the search's Loading or result state sets its visibility again.
        binding.next.isGone = true
        binding.progressBar.isVisible = true
        searchAssetInFormAndDismiss(scope) { onFieldChosen(selectedCategory, barcode, it) }
    }

    /**
     * Does nothing when no form value was found. If the asset already sits under the selected
     * category's id, it reopens the maintenance form with the current value; otherwise it opens
     * the part browser for the new category.
     */
    private fun onFieldChosen(
        selectedCategory: MaintenanceFormField,
        barcodeNumber: String?,
        maintenanceFormValue: MaintenanceFormValue?
    ) {
        maintenanceFormValue?.let {
            if (viewModel.selectedFormValuesCollection.fieldParent == selectedCategory.id) {
                // Requires the current form value to have a non-null value, or the non-null
                // assertion throws.
                navigateToMaintenanceForm(false, barcodeNumber!!, viewModel.selectedFormValuesCollection)
            } else {
                showPartBrowser(selectedCategory)
            }
        }
    }

    /**
     * The position is an index into the full list from fetchCustomPartFields, already remapped
     * from the dropdown position.
     */
    private fun onCategorySelected(result: Result.Success<List<MaintenanceFormField>>, position: Int) {
        viewModel.setSelectedField(result.data[position])
    }

    /**
     * Button handler of the empty-categories alert; it also closes this fragment.
     */
    private fun onDismissError(di: DialogInterface, i: Int) {
        dismiss()
    }
    // </editor-fold>

    private fun showPartBrowser(maintenanceFormField: MaintenanceFormField) {
        // Extra parameters come only from the category's uiTypeParams. A null uiTypeParams or a
        // null parse result leaves params null.
        val params = maintenanceFormField.uiTypeParams
            ?.let { uiTypeParams -> AlertUtils.parseUiTypeParams(uiTypeParams)?.additionalParams }
        // Passes the ticket id as text, the fixed "PM" argument and autoSelect enabled. The chosen
        // part comes back through partBrowserLauncher.
        val launchArgument = PartBrowserFragment.buildArgs(viewModel.ticketId.toString(), "PM",params, autoSelect = true)
        PartBrowserActivity.start(requireContext(), partBrowserLauncher, launchArgument)
    }

    private fun showSaveAssetDialog(
        selectedCategory: MaintenanceFormField,
        formValue: MaintenanceFormValue,
        part: Part
    ) {
        // The confirmation names the target category's label. Back presses cannot cancel it, so
        // the user must choose one of its two buttons.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.text_force_movement_save_asset)
            .setMessage(getString(R.string.text_force_movement_save_asset_message, resources.getString(R.string.text_this_asset), selectedCategory.label))
            .setNegativeButton(R.string.alert_button_cancel, ::onNoOpClick)
            .setPositiveButton(R.string.alert_button_yes) { di, i -> onSaveConfirmed(selectedCategory, formValue, part, di, i) }
            .setCancelable(false)
            .create()

        // This fragment's dialog is hidden while the prompt is showing. It is shown again when the
        // prompt closes through either button.
        dialog.setOnShowListener(::onDialogShow)
        dialog.setOnDismissListener(::onDialogDismiss)
        dialog.show()
    }

    /**
     * Negative-button handler. The prompt closes on its own, and onDialogDismiss then shows this
     * dialog again.
     */
    private fun onNoOpClick(di: DialogInterface, i: Int) {}

    /**
     * Resolves the private maintenance picture directory and starts the save with the form version
     * held by the view model.
     */
    private fun onSaveConfirmed(selectedCategory: MaintenanceFormField, formValue: MaintenanceFormValue, part: Part, di: DialogInterface, i: Int) {
        val storageDir = StorageDirs.getPrivatePictureMaintenanceDir(requireContext())
        updateAssetInForm(selectedCategory, formValue, storageDir, viewModel.formVersion, part)
    }

    private fun onDialogShow(di: DialogInterface) {
        dialog?.hide()
    }

    private fun onDialogDismiss(di: DialogInterface) {
        dialog?.show()
    }

    /**
     * Saves the part as a picture value under the selected category. On success it reloads the
     * form values through deleteAssetInForm, which leads to the maintenance form result; on
     * failure the dialog closes with an error toast.
     */
    private fun updateAssetInForm(
        selectedCategory: MaintenanceFormField,
        primaryValue: MaintenanceFormValue,
        storageDir: String,
        formVersion: String,
        part: Part
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.savePictureValue(
                maintenanceFormField = selectedCategory,
                maintenanceFormValue = primaryValue,
                pictureDir = storageDir,
                formVersion = formVersion,
                part = part
            ).collectLatest {
                when (it) {
                    is Result.Loading -> {
                        // Cancel is disabled during the save, so the dialog cannot be closed while
                        // it is running.
                        binding.cancel.isEnabled = false
                        binding.next.isInvisible = true
                        binding.progressBar.isVisible = true
                    }

                    is Result.Success -> {
                        Toast.makeText(requireActivity(), "Success", Toast.LENGTH_SHORT).show()
                        // Chains the reload and barcode search using the original value passed in,
                        // not the selection state.
                        deleteAssetInForm(primaryValue)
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
}
