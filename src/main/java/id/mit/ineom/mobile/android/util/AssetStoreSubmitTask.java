package id.mit.ineom.mobile.android.util;

import android.content.Context;

import io.realm.Realm;

/**
 * Submit task for asset store tickets (10-ASSETSTORE), the third type AssetSubmitTask handles.
 */
public class AssetStoreSubmitTask extends AssetSubmitTask {
    public AssetStoreSubmitTask(Context context, Realm realm, int ticketId) {
        super(context, realm, ticketId);
    }

    @Override
    public String getTicketType() {
        return "10-ASSETSTORE";
    }

    @Override
    protected String getSubmitUrl() {
        return "save_asset_store.json";
    }

    @Override
    protected String getProgressTitle() {
        return "asset_store_synchronize_items.json";
    }
}
