/*
 * Runs a PhysicalItemSaveTransaction for the given data on a Realm instance that `use` closes
 * afterwards, even on failure.
 */
package app.offline

import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import io.realm.Realm

class SavePhysicalItemOfflineCoroutine (private val data: PhysicalItemOfflineData) {
    suspend operator fun invoke() {
        Realm.L0().use {
            it.v0(PhysicalItemSaveTransaction(data))
        }
    }
}
