package app.beldetra

import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.beldetra.BaseAssetBeldeTraCyreTorDialog.BeldeTraCyreTor
import app.result.Result
import app.viewmodel.AssetBeldeTraVm
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper.SelectedAssetBeldeTra
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Unlike BeldeTraAssetDialog, a selection first looks up a saved form value by barcode, and
 * the result picks the destination.
 */
class BeldeTraBarcodeDialog : BaseAssetBeldeTraCyreTorDialog() {

    override fun onBeldeTraAssetSelected(beldeTraCyreTor: BeldeTraCyreTor) {
        // Bound to the view lifecycle scope, so collection stops when the view is destroyed.
        launchSearch(viewLifecycleOwner.lifecycleScope, beldeTraCyreTor)
    }

    /**
     * Searches a saved form value for the barcode of the selected asset.
     * A found form value opens the maintenance form, a missing one the field selection,
     * and an anomaly asset found during the search opens the anomaly asset form.
     * @param scope of the fragment
     */
    private fun launchSearch(scope: CoroutineScope, beldeTraCyreTor: BeldeTraCyreTor): Job = scope.launch {
        // Search a saved form value by the asset barcode
        val barcodeNumber = beldeTraCyreTor.beldeTraAsset2.assetBarcode
        // Precondition: the selected asset has a barcode, or !! throws inside the coroutine.
        // collectLatest drops handling of an older emission once a newer one arrives.
        viewModel.findMaintenanceFormValue(barcodeNumber!!).collectLatest {
            // Touches blocked on Loading are restored on Success and on a general Failure, but not
            // in the anomaly branch.
            when (it) {
                // Loading
                Result.Loading -> {
                    // Block touches on the list while loading
                    binding.selectionRecycler.setOnTouchListener { _, _ -> true }
                }

                // Success (data can be null if not found)
                is Result.Success -> {
                    // Restore touch on rv
                    binding.selectionRecycler.setOnTouchListener(null)

                    // Form value found
                    if (it.data != null) {
                        navigateToMaintenanceForm(barcodeNumber!!, it.data)
                    }
                    // No form value found
                    else {
                        // Carries both photo URLs and the asset so field selection can continue
                        // without a form value.
                        navigateToFieldSelection(
                            SelectedAssetBeldeTra(
                                beldeTraCyreTor.getNearPhotoUrl(),
                                beldeTraCyreTor.getFarPhotoUrl(),
                                beldeTraCyreTor.beldeTraAsset
                            )
                        )
                    }
                }

                // Failure
                is Result.Failure -> {
                    // Handle an anomaly exception
                    if (it.throwable is AssetBeldeTraVm.FoundAssetException) {
                        // The barcode comes from the asset carried by the exception, not from the
                        // selected asset.
                        navigateToAnomalyAsset(it.throwable.foundAsset!!.asset.assetBarcode)
                    }
                    // Default behavior (general error)
                    else {
                        // Restore touch on rv
                        binding.selectionRecycler.setOnTouchListener(null)

                        Toast.makeText(requireContext(), resources.getString(R.string.text_error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun navigateToAnomalyAsset(barcodeNumber: String) {
        // All three navigations share "key_navigation", so one listener dispatches on
        // "key_navigation_destination": 4 anomaly asset, 3 maintenance form, 2 field selection.
        setFragmentResult("key_navigation", bundleOf(
            "key_navigation_destination" to 4,
            "key_navigate_to_anomaly_asset_barcode" to barcodeNumber
        ))
        dismiss()
    }

    private fun navigateToMaintenanceForm(barcodeNumber: String, maintenanceFormValue: MaintenanceFormValue) {
        // Unlike BeldeTraAssetDialog, destination 3 here carries key_found_barcode and
        // neither the asset source nor the direct-move flag.
        setFragmentResult("key_navigation", bundleOf(
            "key_navigation_destination" to 3,
            "key_go_to_from_maintenance_form_value" to maintenanceFormValue,
            "key_found_barcode" to barcodeNumber
        ))
        dismiss()
    }

    private fun navigateToFieldSelection(asset: SelectedAssetBeldeTra) {
        setFragmentResult("key_navigation", bundleOf(
            "key_navigation_destination" to 2,
            "key_asset_source" to asset.source,
            "key_navigate_to_field_selection_asset" to asset
        ))
        dismiss()
    }

    companion object {
        /**
         * Declared as DialogFragment, so callers do not get the BeldeTraBarcodeDialog type.
         */
        fun newInstance(
            ticketId: Int,
            assetList: ArrayList<FoundBeldeTraAsset>
        ): DialogFragment {
            val args = Bundle()
            val fragment = BeldeTraBarcodeDialog()
            args.putParcelableArrayList("PART_LIST", assetList)
            args.putInt("TICKET_ID", ticketId)
            fragment.arguments = args
            return fragment
        }
    }
}
