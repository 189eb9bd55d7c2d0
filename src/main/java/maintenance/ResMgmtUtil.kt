package maintenance

import id.mit.ineom.m.android.db.TicketOfflineData
import io.realm.Realm
import org.json.JSONObject

/**
 * Resource-management helpers. Ticket subtypes carry their activity type id as a numeric prefix,
 * e.g. "3-DISMANTLE" is activity type 3.
 */
object ResMgmtUtil {

    /** The child subtype's activity type id; the parent's when the child has none; 0 otherwise. */
    @JvmStatic
    fun getActivityTypeId(parentTicketSubType: String, childTicketSubType: String): Int =
        subtypeId(childTicketSubType) ?: subtypeId(parentTicketSubType) ?: 0

    /** The activity type id of the ticket stored offline, read from its subtype; 0 when unknown. */
    @JvmStatic
    fun resolveActivityId(ticketId: Int): Int {
        val realm = Realm.getDefaultInstance()
        try {
            val json = realm.where(TicketOfflineData::class.java).equalTo("ticketId", ticketId)
                .findFirst()?.jsonTicket ?: return 0
            val ticket = JSONObject(json)
            return subtypeId(ticket.optString("ticket_subtype", ticket.optString("ticketsubtype_name"))) ?: 0
        } catch (e: Exception) {
            return 0
        } finally {
            realm.close()
        }
    }

    private fun subtypeId(subtype: String?): Int? = subtype?.substringBefore('-')?.trim()?.toIntOrNull()
}
