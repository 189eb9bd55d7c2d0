/*
 * Moshi request body for reopening a ticket by string id, with a required remark and an optional
 * description.
 */
package id.mit.cts.data.param

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReopenTicketParam(
        @Json(name = "ticketID") val ticketId: String,
        @Json(name = "remark") val remark: String,
        @Json(name = "description") val description: String? = null
)
