/*
 * Opens the asset-picking dialog fragments for maintenance form values and confirms a found asset
 * before reporting it. showMaintenanceFormDialog stores the caller's callback and then opens the
 * selection dialog. When the result later comes back through AssetBeldeTraHelper, onItemSelected
 * reads the barcode and flags from the Bundle. It then either shows a confirmation dialog or calls
 * the stored callback at once. Because every callback call uses a safe call, results are dropped
 * if no callback is stored.
 */
package id.mit.ineom.m.android.util.amola

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager

import app.beldetra.BeldeTraBarcodeDialog
import app.beldetra.AssetBeldeTraFieldSelectionDialogFragment
import app.beldetra.AssetBeldeTraSelectionDialog
import app.evbenia.BaseBeldeTraHost
import app.ui.binding2.NavigateAssetDialogBinding

import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.AlertUtils

class MaintenanceBeldeTraDialogs(
    private val activity: AppCompatActivity,
    private val ticketId: Int,
    private val formVersion: String,
    private val isCollaboration: Boolean
) : BaseBeldeTraHost<MaintenanceFormValue>() {

    /**
     * directWithoutConfirmation shows the dialog only when it is exactly false; true or null
     * reports to the callback immediately without showing anything.
     */
    private fun showFormValueDialog(
        formValue: MaintenanceFormValue?,
        barcodeNumber: String?,
        afterInsertion: Boolean,
        source: String?,
        directWithoutConfirmation: Boolean?
    ) {
        if (formValue == null) {
            AlertUtils.showAssetNotFoundDialog(activity, barcodeNumber)
        } else {
            val binding = NavigateAssetDialogBinding.inflate(activity.layoutInflater)

            binding.message.text = if (afterInsertion) {
                activity.getString(
                    StringResourceIds.text_asset_force_movement_found_added_successfully,
                    barcodeNumber
                )
            } else {
                activity.getString(
                    StringResourceIds.text_asset_force_movement_found_available_at_site,
                    barcodeNumber
                )
            }

            // After insertion the asset is already placed, so the change-group choice is hidden.
            binding.actionChangeGroup.isGone = afterInsertion

            // Created before the listeners are set so that each button can dismiss it.
            val dialog = AlertDialog.Builder(activity).create()

            binding.actionCancel.setOnClickListener {
                dialog.dismiss()
            }

            binding.actionContinue.setOnClickListener {
                getCallback()?.onAssetSelected(barcodeNumber, source, formValue)
                dialog.dismiss()
            }

            // Reopens the selection dialog for the same form value, leaving the stored callback in
            // place and reporting nothing yet.
            binding.actionChangeGroup.setOnClickListener {
                showBeldeTraDialog(formValue)
                dialog.dismiss()
            }

            dialog.setView(binding.root)
            // The back key or an outside tap cannot close it; only the three buttons can.
            dialog.setCancelable(false)

            if (directWithoutConfirmation == false) {
                dialog.show()
            } else {
                getCallback()?.onAssetSelected(barcodeNumber, source, formValue)
            }
        }
    }

    override fun showCyreTorDialog(
        fragmentManager: FragmentManager,
        ticketId: Int,
        listAsset: List<FoundBeldeTraAsset>
    ) {
        // The list is copied into an ArrayList for the dialog's arguments.
        BeldeTraBarcodeDialog.newInstance(ticketId, listAsset.toCollection(ArrayList()))
            .show(fragmentManager, "BeldeTraDialog")
    }

    override fun showAssetDialog(
        fragmentManager: FragmentManager,
        asset: AssetBeldeTraHelper.SelectedAssetBeldeTra
    ) {
        // Shown on the activity's fragment manager, with this host's ticket, form version and
        // collaboration flag.
        AssetBeldeTraFieldSelectionDialogFragment.newInstance(ticketId, formVersion, isCollaboration, asset)
            .show(activity.supportFragmentManager, "BeldeTraDialog")
    }

    override fun showMaintenanceFormDialog(
        fragmentManager: FragmentManager,
        maintenanceFormValue: MaintenanceFormValue,
        callback: BeldeTraCallback<in MaintenanceFormValue>
    ) {
        // Stored before the dialog opens so that the result later handled in onItemSelected
        // reaches this callback.
        setCallback(callback)

        AssetBeldeTraSelectionDialog.newInstance(ticketId, formVersion, isCollaboration, maintenanceFormValue)
            .show(activity.supportFragmentManager, "BeldeTraDialog")
    }

    override fun onItemSelected(
        selectedItem: MaintenanceFormValue?,
        bundle: Bundle
    ) {
        showFormValueDialog(
            selectedItem,
            bundle.getString("key_found_barcode")
                ?: throw IllegalStateException("Barcode cannot be null"),
            bundle.getBoolean("key_go_to_from_maintenance_is_after_insertion"),
            bundle.getString("key_asset_source"),
            bundle.getBoolean("key_go_to_from_maintenance_is_directly_move")
        )
    }

    private fun showBeldeTraDialog(selectedFormValue: MaintenanceFormValue) {
        AssetBeldeTraSelectionDialog.newInstance(ticketId, formVersion, isCollaboration, selectedFormValue)
            .show(activity.supportFragmentManager, "BeldeTraDialog")
    }
}
