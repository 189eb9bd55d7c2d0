/*
 * Declares what a host must do in the BeldeTra flow: show the ticket subtype, asset, maintenance
 * form and asset-list dialogs. It also receives item selection, dismiss and confirm events. T is
 * the Parcelable item type carried by onItemSelected and by the callbacks.
 */
package app.evbenia

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import id.mit.ineom.m.android.util.amola.BeldeTraCallback

interface BeldeTraListener<T : Parcelable> {
    fun showTicketSubtypeDialog(
        fragmentManager: FragmentManager,
        ticketId: Int,
        ticketSubtype: String?,
        callback: BeldeTraCallback<in T>
    )

    fun showAssetDialog(
        fragmentManager: FragmentManager,
        asset: AssetBeldeTraHelper.SelectedAssetBeldeTra
    )

    fun showMaintenanceFormDialog(
        fragmentManager: FragmentManager,
        maintenanceFormValue: MaintenanceFormValue,
        callback: BeldeTraCallback<in T>
    )

    fun showCyreTorDialog(
        fragmentManager: FragmentManager,
        ticketId: Int,
        listAsset: List<FoundBeldeTraAsset>
    )

    /**
     * The selected item may be null, while the bundle is always non-null.
     */
    public fun onItemSelected(selectedItem: T?, bundle: Bundle)

    fun onDismissed()

    fun onConfirmed()
}
