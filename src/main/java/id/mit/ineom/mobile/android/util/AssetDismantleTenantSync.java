/*
 * Configures AssetSubmitDialog for type "15-DISMANTLETENANT" with its own save and synchronize
 * paths. Because the constructor is protected, only code in this package or a subclass can create
 * it.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import io.realm.Realm;

public class AssetDismantleTenantSync extends AssetSubmitDialog {
    protected AssetDismantleTenantSync(Context ctx, Realm realm, int a) {
        super(ctx, realm, a);
    }

    @Override
    public String getTicketType() {
        return "15-DISMANTLETENANT";
    }

    @Override
    protected String getEndpointPath() {
        return "save_asset_dismantle_tenant.json";
    }

    @Override
    protected String getSynchronizeItemsPath() {
        return "asset_dismantle_tenant_synchronize_items.json";
    }
}
