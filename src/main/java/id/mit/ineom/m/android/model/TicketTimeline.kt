package id.mit.ineom.m.android.model

/**
 * One entry of a ticket's timeline, filled field by field from the ticket_timeline_* values of the
 * timeline response; updateBy stays null when the response has no updater.
 */
class TicketTimeline {
    var udpateDate: String? = null
    var title: String? = null
    var note: String? = null
    var type: String? = null
    var icon: String? = null
    var duration: String? = null
    var updateBy: String? = null
}
