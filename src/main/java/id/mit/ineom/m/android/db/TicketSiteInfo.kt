package id.mit.ineom.m.android.db


import io.realm.a8_2
import io.realm.RealmObject

/**
 * Realm needs an open class and the no-argument constructor to create instances.
 */
open class TicketSiteInfo(): RealmObject(), a8_2 {
    var ticketId: Int = 0
    var siteTypeId: Int? = null
    var btsTypeId: String? = null

    constructor(ticketId: Int,
                siteTypeId: Int,
                btsTypeId: String) : this() {
        this.ticketId = ticketId
        this.siteTypeId = siteTypeId
        this.btsTypeId = btsTypeId
    }
}
