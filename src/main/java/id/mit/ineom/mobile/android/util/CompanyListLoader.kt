package id.mit.ineom.mobile.android.util

import android.content.Context
import api.json.ApiClient
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Company
import id.mit.ineom.m.android.model.Ticket
import io.realm.Realm

/**
 * Supplies the owner (vendor) choices of an asset, either from the ticket's offline data or from the
 * remote vendor list, as AssetPositionLoader and AssetOwnershipLoader do for their lists.
 */
class CompanyListLoader(
    context: Context,
    realm: Realm?,
    private val ticket: Ticket?
) : SearchableListDialog<Company>(context, "vendor_list.json",
    context.getString(StringResourceIds.activity_physical_check_owner), Company::class.java) {

    // When no realm is given, one is opened through RealmHelper for each lookup and closed after it.
    private val realm: Realm? = realm

    override fun createParams(): RequestParams = ApiClient.getDefaultRequestParams(context)

    /**
     * Null when the ticket or the realm is null; an empty list when the ticket has no offline data.
     */
    override fun createLocalList(params: Map<String, Any>?): List<Company>? = ticket?.let { ticket ->
        (realm ?: RealmHelper(context).realm)?.let { r ->
            try {
                val data = r.where(PhysicalItemOfflineData::class.java).equalTo("ticketId", ticket.id).findFirst()
                r.copyFromRealm(data?.companyList ?: ArrayList<Company>())
            } finally {
                if (r !== realm) r.close()
            }
        }
    }
}
