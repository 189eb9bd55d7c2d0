/*
 * Holds a ticket number and remark; NAME supplies the fixed status text written alongside them.
 */
package ticket.query

data class WorkInfoParam(
    val ticketNumber: String,
    val remark: String
) {
    companion object {
        const val NAME = "General Information"
    }
}
