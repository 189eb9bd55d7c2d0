/*
 * A Realm transaction that hands the given part to realm.a1 when it executes.
 */
package app.offline

import id.mit.ineom.m.android.db.Part
import io.realm.Realm

class PartInsertTransaction (private val part: Part): Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.a1(part)
    }
}
