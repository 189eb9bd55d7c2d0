/*
 * Runs PartInsertTransaction for the part in one transaction on the default Realm, then closes
 * that Realm.
 */
package app.offline

import id.mit.ineom.m.android.db.Part
import io.realm.Realm

internal suspend fun processPartTransaction(part: Part) {
    val realm = Realm.getDefaultInstance()
    realm.use { bgRealm ->
        bgRealm.executeTransaction(PartInsertTransaction(part))
    }
}
