/*
 * Lets a caller pick an asset for a ticket subtype through a search dialog and passes the chosen
 * asset on to a stored callback. showTicketSubtypeDialog stores the callback with setCallback and
 * then shows the dialog. onItemSelected later reads that same callback back, so it must have been
 * set before a selection comes in.
 */
package app.approval3

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.beldetra.AssetBeldeTraSearchDialog
import app.evbenia.BaseBeldeTraHost
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import id.mit.ineom.m.android.util.amola.BeldeTraCallback

class BeldeTraAssetPicker : BaseBeldeTraHost<Asset>() {
    override fun showAssetDialog(
        fragmentManager: FragmentManager,
        asset: AssetBeldeTraHelper.SelectedAssetBeldeTra
    ) {
        TODO("Not yet implemented")
    }

    override fun showTicketSubtypeDialog(
        fragmentManager: FragmentManager,
        ticketId: Int,
        ticketSubtype: String?,
        callback: BeldeTraCallback<in Asset>
    ) {
        // Stored before the dialog is shown, so the callback is already in place when
        // onItemSelected runs for this dialog's selection.
        setCallback(callback)
        AssetBeldeTraSearchDialog.newInstance(ticketId, true, ticketSubtype).show(fragmentManager, "BeldeTraDialog")
    }

    override fun showMaintenanceFormDialog(
        fragmentManager: FragmentManager,
        maintenanceFormValue: MaintenanceFormValue,
        callback: BeldeTraCallback<in Asset>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Forwards the barcode, the source read from the bundle and the asset; when no callback is
     * stored, the selection is dropped.
     */
    override fun onItemSelected(selectedItem: Asset?, bundle: Bundle) {
        val source = bundle.getString("key_asset_source")
        if (getCallback() != null) {
            getCallback()!!.onAssetSelected(
                selectedItem?.assetBarcode.toString(),
                source,
                selectedItem!!
            )
        }
    }
}
