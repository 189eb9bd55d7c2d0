/*
 * Builds the asset ownership picker for a ticket. The fetch methods give showLocalOrRemote a
 * one-entry parameter map. For the local path, createLocalList reads that map, finds the ticket's
 * offline physical-item data in Realm and returns the ownership list of the matching physical
 * group. createParams supplies ApiClient's default request parameters, and items are parsed with a
 * Gson that has the dynamic-props adapter registered.
 */
package id.mit.ineom.mobile.android.util

import android.content.Context
import api.json.ApiClient
import com.loopj.android.http.RequestParams
import app.extensions2.registerDynamicPropsAdapter
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.AssetOwnership
import id.mit.ineom.m.android.db.AssetOwnershipSelection
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.GsonProvider
import io.realm.Realm

/**
 * Supplies asset ownership status choices, either from offline ticket data or from the remote list
 * in SearchableListDialog.
 */
class AssetOwnershipLoader(
        private val context: Context,
        realm: Realm?,
        private val ticket: Ticket?) : SearchableListDialog<AssetOwnership>(context, "asset_ownershipstatus_list.json",
        context.getString(StringResourceIds.activity_physical_check_asset_ownership_status), AssetOwnership::class.java,
        GsonProvider.createDefaultGson().registerDynamicPropsAdapter()) {
    /**
     * Falls back to RealmHelper's realm, opened for each lookup and closed after it, when none is
     * passed in.
     */
    private var realm: Realm? = realm

    override fun createParams(): RequestParams = ApiClient.getDefaultRequestParams(context)

    /**
     * Returns null when there is no ticket, or when neither the passed realm nor RealmHelper's
     * realm is available. The lookup runs inside try so that a realm opened here is closed even if
     * the lookup throws.
     */
    override fun createLocalList(addtionalParams: Map<String, Any>?): List<AssetOwnership>? = ticket?.let { ticket ->
        (realm ?: RealmHelper(context).realm)?.let { realm ->
            try {
            val details: PhysicalItemOfflineData? = realm.where(PhysicalItemOfflineData::class.java).y("ticketId",ticket.id).D() as PhysicalItemOfflineData?
            val selection: AssetOwnershipSelection? = details?.assetOwnershipSelections
                ?.takeIf { addtionalParams?.get("asset_physical_group") is Int }
                ?.where()
                ?.w("physicalGroupId",addtionalParams!!["asset_physical_group"] as Int)
                ?.D()
            // Every missing link ends in this empty list: no offline data, no selections, no Int
            // under asset_physical_group, or no matching group. E.g. fetchForPart passes only
            // part_id, so its local list is always empty.
            val list = selection?.list ?: ArrayList<AssetOwnership>()
            realm.O(list)
            } finally {
                // Identity check against the field: a realm opened here is closed, while one the
                // caller passed in stays open.
                if (realm !== this.realm) realm.close()
            }
        }
    }

    /**
     * Stores the group id under the asset_physical_group key, which createLocalList accepts only
     * as an Int.
     */
    fun fetchForPhysicalGroup(offline: Boolean, physicalGroupId: Int, selectionListener: SearchableListDialog.OnItemSelectedListener<AssetOwnership>) {
        super.showLocalOrRemote(offline, mapOf("asset_physical_group" to physicalGroupId), selectionListener)
    }

    fun fetchForPart(offline: Boolean, partId: Int, selectionListener: SearchableListDialog.OnItemSelectedListener<AssetOwnership>) {
        super.showLocalOrRemote(offline, mapOf("part_id" to partId), selectionListener)
    }

}
