/*
 * Adapts AssetSubmitDialog to the "12-ASSETLOST" ticket type by returning that type code and the
 * JSON paths for saving lost assets and for synchronizing their items.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import io.realm.Realm;

public class AssetLostSubmitTask extends AssetSubmitDialog {
    public AssetLostSubmitTask(Context c, Realm r, int id) {
        super(c, r, id);
    }

    @Override
    public String getTicketType() {
        return "12-ASSETLOST";
    }

    @Override
    protected String getEndpointPath() {
        return "save_asset_lost.json";
    }

    @Override
    protected String getSynchronizeItemsPath() {
        return "asset_lost_synchronize_items.json";
    }
}
