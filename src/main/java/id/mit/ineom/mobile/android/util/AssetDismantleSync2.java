/*
 * Supplies AssetSubmitDialog with the type string "3-DISMANTLE" and the two JSON paths for saving
 * and synchronizing items. The constructor passes its arguments straight to the parent.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import io.realm.Realm;

public class AssetDismantleSync2 extends AssetSubmitDialog {

    @Override
    public String getTicketType() {
        return "3-DISMANTLE";
    }

    public AssetDismantleSync2(Context ctx, Realm realm, int a) {
        super(ctx, realm, a);
    }

    @Override
    protected String getEndpointPath() {
        return "save_asset_dismantle.json";
    }

    @Override
    protected String getSynchronizeItemsPath() {
        return "asset_dismantle_synchronize_items.json";
    }
}
