package app.offline

import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import io.realm.Realm

/**
 * Stores one physical item's offline data, replacing the stored copy under the same key.
 */
class PhysicalItemSaveTransaction(private val data: PhysicalItemOfflineData) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.copyToRealmOrUpdate(data)
    }
}
