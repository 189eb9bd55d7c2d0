/*
 * Counts the PhysicalItem rows that belong to one ticket through Realm. It keeps the last query
 * result so that refresh can act on it inside a transaction on the same realm.
 */
package app.callbacks3

import id.mit.ineom.m.android.db.PhysicalItem
import id.mit.ineom.m.android.model.Ticket
import io.realm.Realm
import io.realm.RealmResults

class PhysicalItemCounter(private val realm: Realm, private val ticket : Ticket) : SurveyCounter {
    /**
     * Fixed id string, the same for every instance whatever the ticket.
     */
    override val id: String
        get() = "NullSurveyBarcode"
    /**
     * Results of the most recent count call. The field stays null until count runs, so a refresh
     * before any count leaves nothing to act on.
     */
    private var physicalItems : RealmResults<PhysicalItem>? = null

    /**
     * Each call reruns the query, matching ticketId to the ticket's int id, and replaces the
     * cached results before returning their size.
     */
    override fun count() : Int {
        physicalItems = realm.where(PhysicalItem::class.java)
                .equalTo("ticketId", ticket.idAsInt)
                .Q("surveyBarcode").findAll()

        return physicalItems?.size?:0
    }

    /**
     * Runs the cached-results step inside executeTransaction on the realm passed to the
     * constructor.
     */
    override fun refresh() {
        realm.executeTransaction {
            closeCachedResults(it)
        }
    }

    private fun closeCachedResults(realm: Realm){
        physicalItems?.e()
    }
}
