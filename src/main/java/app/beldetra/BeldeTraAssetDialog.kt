package app.beldetra

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.beldetra.BaseAssetBeldeTraCyreTorDialog.BeldeTraCyreTor
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import java.util.ArrayList

/**
 * Selecting an asset here goes straight to the maintenance form, passing the selected asset
 * itself, with no saved form value lookup as in BeldeTraBarcodeDialog.
 */
class BeldeTraAssetDialog : BaseAssetBeldeTraCyreTorDialog() {

    override fun onBeldeTraAssetSelected(beldeTraCyreTor: BeldeTraCyreTor) {
        // Destination 3 is the same maintenance form code used by BeldeTraBarcodeDialog; the
        // direct-move flag is always false from this dialog.
        setFragmentResult("key_navigation", bundleOf(
            "key_navigation_destination" to 3,
            "key_asset_source" to beldeTraCyreTor.beldeTraAsset.source,
            "key_go_to_from_maintenance_form_value" to beldeTraCyreTor.beldeTraAsset2,
            "key_go_to_from_maintenance_is_directly_move" to false
        ))
        dismiss()
    }

    companion object {
        fun newInstance(
            ticketId: Int,
            assetList: ArrayList<FoundBeldeTraAsset>
        ): BeldeTraAssetDialog {
            val args = Bundle()
            val fragment = BeldeTraAssetDialog()
            // BeldeTraBarcodeDialog writes the same two keys.
            args.putParcelableArrayList("PART_LIST", assetList)
            args.putInt("TICKET_ID", ticketId)
            fragment.arguments = args
            return fragment
        }
    }
}
