/*
 * Supplies asset positions to a searchable list dialog backed by asset_position_list.json,
 * building the local list from the offline physical-item data stored for the given ticket. The
 * constructor passes the file name, a title string, the element class and its deserializer to
 * SearchableListDialog. createLocalList reads through the injected realm or a temporary one, and
 * createParams returns the API client's default request parameters.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.AssetPosition
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Ticket
import api.json.ApiClient
import io.realm.Realm

class AssetPositionLoader
    : SearchableListDialog<AssetPosition> {
    private val context3: Context
    // A null realm is replaced by RealmHelper's for each lookup, which closes it after.
    private var realm: Realm?
    private val ticket: Ticket?

    constructor(context: Context, realm: Realm?, ticket: Ticket?)
            : super(context, "asset_position_list.json",
        context.getString(StringResourceIds.activity_physical_check_this_asset_installation_position),
        AssetPosition::class.java,
        AssetPosition.deserializer
    ) {
        context3 = context
        this.realm = realm
        this.ticket = ticket
    }

    // Returns null when there is no ticket or no realm can be had; when no offline record exists,
    // an empty ArrayList is used in its place rather than returning null.
    override fun createLocalList(addtionalParams: Map<String, Any>?): List<AssetPosition>? {
        ticket?.let { it -> (realm ?: RealmHelper(context3).realm)?.let { r ->
            try {
            val poData = r.h1(PhysicalItemOfflineData::class.java).y("ticketId", it.id).D() as PhysicalItemOfflineData?
            return r.O(poData?.assetPositionList?:ArrayList<AssetPosition>())
            } finally {
                // The finally block runs only after the return value is built, so the list is
                // produced before a temporary realm closes.
                if (r !== realm) r.close()
            }
        } }
        return null
    }

    override fun createParams(): RequestParams {
        return ApiClient.getDefaultRequestParams(context3)
    }
}
