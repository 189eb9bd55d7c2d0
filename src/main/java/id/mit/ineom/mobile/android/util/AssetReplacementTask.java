/*
 * Supplies AssetSubmitDialog with its own type code, save endpoint and synchronize-items path.
 * Unlike the disposal subclass, its constructor is public, so any class can create one.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

public class AssetReplacementTask extends AssetSubmitDialog {

    public AssetReplacementTask(Context context, io.realm.Realm db, int position) {
        super(context, db, position);
    }

    @Override
    public String getTicketType() {
        return "6-REPLACE";
    }

    @Override
    protected String getEndpointPath() {
        return "save_asset_replacement.json";
    }
    @Override
    protected String getSynchronizeItemsPath() {
        return "asset_replacement_synchronize_items.json";
    }

}
