/*
 * Specializes AssetSubmitDialog for asset trade-in tickets. It overrides only the ticket type and
 * the endpoint and synchronize-items paths, and everything else comes from the base class.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import io.realm.Realm

class AssetTradeInSyncTask(
    context: Context?,
    realm: Realm?,
    ticketId: Int
) : AssetSubmitDialog(context, realm, ticketId) {

    override fun getTicketType() = "19-ASSETTRADEIN"

    override fun getEndpointPath() = "save_asset_tradein.json"

    override fun getSynchronizeItemsPath() = "asset_tradein_synchronize_items.json"
}
