/*
 * Writes the ticket data and then the asset data through a1 inside one transaction on the default
 * Realm instance, and closes that Realm afterwards via use.
 */
package app.offline

import id.mit.ineom.m.android.db.AssetOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import io.realm.Realm

internal suspend fun parseOfflineAssetDataCoroutine(ticketData: TicketOfflineData, assetData: AssetOfflineData) {
    val realm = Realm.getDefaultInstance()
    realm.use { bgRealm ->
        bgRealm.executeTransaction { realm ->
            realm.a1(ticketData)
            realm.a1(assetData)
        }
    }
}
