/*
 * Plugs fixed strings into the three AssetSubmitDialog hooks: a type code, the save endpoint and
 * the synchronize-items path. Everything else comes from the base class.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

public class AssetDisposalTask extends AssetSubmitDialog {

    protected AssetDisposalTask(Context context, io.realm.Realm db, int position) {
        super(context, db, position);
    }

    @Override
    public String getTicketType() {
        return "17-DISPOSAL";
    }

    @Override
    protected String getEndpointPath() {
        return "save_asset_disposal.json";
    }

    @Override
    protected String getSynchronizeItemsPath() {
        return "asset_disposal_synchronize_items.json";
    }
}
