package id.mit.ineom.m.android;

import app.base2.BaseActivity;

import id.mit.ineom.m.android.db.AssetActivityType;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;

import java.util.List;

/**
 * The transit-warehouse screen of an asset store/take ticket, opened from the check-in (AssetCheckInHelper).
 * The screen itself is not part of this source; callers only start it, with the ticket's id and sub type
 * under taskticketId and taskticketSubType.
 */
public class AssetWarehouseTransit extends BaseActivity {

    public String getSubType() {
        String subType = getIntent().getStringExtra("taskticketSubType");
        return subType != null ? subType : "";
    }

    /** The activities the ticket may do on its assets, kept with its offline data; null without it. */
    public List<AssetActivityType> getActivityTypes() {
        int ticketId;
        try {
            ticketId = Integer.parseInt(getIntent().getStringExtra("taskticketId"));
        } catch (NumberFormatException e) {
            return null;
        }
        AssetOfflineData offlineData = new RealmHelper(this).getRealm()
                .where(AssetOfflineData.class).equalTo("ticketId", ticketId).findFirst();
        return offlineData == null ? null : offlineData.getAssetActivityType();
    }
}
