/*
 * Supplies the 14-TROUBLESHOOT ticket type and its save and item-sync endpoint paths through
 * AssetSubmitDialog overrides; OfflineTicket.Builder returns it for AM tickets with that subtype.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import io.realm.Realm;

public class TroubleshootTicket extends AssetSubmitDialog {
    public TroubleshootTicket(Context context, Realm realm, int ticketId) {
        super(context, realm, ticketId);
    }

    @Override
    public String getTicketType() {
        return "14-TROUBLESHOOT";
    }

    @Override
    protected String getEndpointPath() {
        return "save_asset_troubleshoot.json";
    }

    @Override
    protected String getSynchronizeItemsPath() {
        return "asset_troubleshoot_synchronize_items.json";
    }
}
