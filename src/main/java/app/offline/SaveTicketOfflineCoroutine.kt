/*
 * Copies the current ticket's id, type, JSON, role and detail list into a new TicketOfflineData
 * and passes it to realm.a1 inside a transaction. `use` closes the Realm instance when the block
 * ends.
 */
package app.offline

import id.mit.ineom.m.android.db.TicketDetail
import id.mit.ineom.m.android.db.TicketOfflineData
import io.realm.Realm
import io.realm.RealmList

class SaveTicketOfflineCoroutine (
    private val offline: OfflineModeUtils,
    private val ticketDetails: RealmList<TicketDetail>
) {
    suspend operator fun invoke() {
        Realm.L0().use {
            it.v0(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val data = TicketOfflineData()
                    data.ticketId = offline.ticket.id.toInt()
                    data.ticketType = offline.ticket.type
                    data.jsonTicket = offline.ticket.jsonTicket
                    data.roleId = offline.ticket.ticketRole
                    data.setTicketDetails(ticketDetails)
                    realm.a1(data)
                }
            })
            // The ticket is marked offline only after v0 returns, so if the transaction throws,
            // the flag stays unchanged.
            offline.ticket.isTicketOffline = true
        }
    }
}
