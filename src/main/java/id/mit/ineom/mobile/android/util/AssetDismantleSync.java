/*
 * Specializes AssetSubmitTask for asset dismantle submissions by supplying a ticket type, a submit
 * endpoint and a progress title, and passes the constructor arguments straight to the superclass.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

public class AssetDismantleSync extends AssetSubmitTask {
    public AssetDismantleSync(Context context, io.realm.Realm db, int currencyId) {
        super(context, db, currencyId);
    }

    @Override
    public String getTicketType() {
        return "11-ASSETTAKE";
    }

    @Override
    protected String getSubmitUrl() {
        return "save_asset_dismantle.json";
    }

    @Override
    protected String getProgressTitle() {
        return "asset_dismantle_synchronize_items.json";
    }
}
