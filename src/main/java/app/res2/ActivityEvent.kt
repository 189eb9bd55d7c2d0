/*
 * Immutable value pairing an event name with its ticket subtype.
 */
package app.res2

internal data class ActivityEvent(
    val eventName: String,
    val eventTicketSubtype: String
)
