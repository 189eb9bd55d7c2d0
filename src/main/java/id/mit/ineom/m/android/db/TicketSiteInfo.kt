/*
 * Realm-stored site details for one ticket. Each property's accessor checks whether the instance
 * is a Realm proxy: if so, reads and writes go through the realmGet$ and realmSet$ methods to the
 * managed record; if not, the plain backing field is used. The no-argument primary constructor
 * gives Realm the constructor it requires. The secondary constructor fills all three properties on
 * a new unmanaged object.
 */
package id.mit.ineom.m.android.db

import io.realm.internal.RealmObjectProxy


import io.realm.TicketSiteInfoRealmProxyInterface
import io.realm.RealmObject

open class TicketSiteInfo(): RealmObject(), TicketSiteInfoRealmProxyInterface {
    var ticketId: Int = 0
        get() = if (this is RealmObjectProxy) `realmGet$ticketId`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$ticketId`(value) else field = value }
    var siteTypeId: Int? = null
        get() = if (this is RealmObjectProxy) `realmGet$siteTypeId`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$siteTypeId`(value) else field = value }
    var btsTypeId: String? = null
        get() = if (this is RealmObjectProxy) `realmGet$btsTypeId`() else field
        set(value) { if (this is RealmObjectProxy) `realmSet$btsTypeId`(value) else field = value }

    constructor(ticketId: Int,
                siteTypeId: Int,
                btsTypeId: String) : this() {
        this.ticketId = ticketId
        this.siteTypeId = siteTypeId
        this.btsTypeId = btsTypeId
    }

    /**
     * On an unmanaged object these methods call back into the properties, whose accessors then use
     * the backing fields.
     */
    override fun `realmGet$ticketId`(): Int = ticketId
    override fun `realmSet$ticketId`(value: Int) { this.ticketId = value }

    override fun `realmGet$siteTypeId`(): Int? = siteTypeId
    override fun `realmSet$siteTypeId`(value: Int?) { this.siteTypeId = value }

    override fun `realmGet$btsTypeId`(): String? = btsTypeId
    override fun `realmSet$btsTypeId`(value: String?) { this.btsTypeId = value }
}
