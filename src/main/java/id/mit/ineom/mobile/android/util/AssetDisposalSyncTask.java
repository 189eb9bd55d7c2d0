/*
 * Configures the shared submit flow of AssetSubmitTask for asset disposal tickets by supplying a
 * fixed ticket type string, a submit endpoint and a progress title, and passes its constructor
 * arguments straight through.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import io.realm.Realm;

public class AssetDisposalSyncTask extends AssetSubmitTask {

    protected AssetDisposalSyncTask(Context context, Realm realm, int ticketTypeCode) {
        super(context, realm, ticketTypeCode);
    }

    @Override
    public String getTicketType() {
        return "17-DISPOSAL";
    }

    @Override
    protected String getSubmitUrl() {
        return "save_asset_disposal.json";
    }

    @Override
    protected String getProgressTitle() {
        return "asset_disposal_synchronize_items.json";
    }

}
