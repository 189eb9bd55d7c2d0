/*
 * Moshi request body for redispatching a ticket, identified by both its id and its number.
 */
package id.mit.cts.data.param

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedispatchTicketParam(
        @Json(name = "ticketID") val ticketId: Int,
        @Json(name = "ticketNumber") val ticketNumber: String
) {
    /**
     * Declared outside the constructor, so it stays null unless set afterwards.
     */
    @Json(name = "assigneeGroup")
    var assigneeGroup: String? = null

    @Json(name = "assignee")
    var assignee: String? = null
}
