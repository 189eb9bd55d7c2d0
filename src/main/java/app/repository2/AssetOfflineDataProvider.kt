/*
 * Queries Realm for AssetOfflineData using the ticketId field and the given id, and returns the
 * result cast to a nullable AssetOfflineData.
 */
package app.repository2

import id.mit.ineom.m.android.db.AssetOfflineData
import io.realm.Realm

class AssetOfflineDataProvider : AssetOfflineDataApi {

    override fun getAssetOfflineData(ticketId: Int): AssetOfflineData? {
        return Realm.L0()
            .h1(AssetOfflineData::class.java)
            .w("ticketId", ticketId)
            .D() as AssetOfflineData?
    }
}
