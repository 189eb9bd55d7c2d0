/*
 * Describes an action with an integer icon, a title and an optional key.
 */
package app.model4

data class TicketAction(
    val icon:Int,
    val title: String,
    val key:String?
)
