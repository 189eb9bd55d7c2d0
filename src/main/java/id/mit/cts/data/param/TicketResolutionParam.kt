/*
 * Moshi request body for resolving a ticket by id and number, with up to three resolution
 * categories and a root cause.
 */
package id.mit.cts.data.param

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketResolutionParam(
        @Json(name = "action")
        val resolution: String,
        @Json(name = "resolutionCat1")
        val resolutionCat1: String,
        @Json(name = "resolutionCat2")
        val resolutionCat2: String,
        @Json(name = "resolutionCat3")
        val resolutionCat3: String? = null,
        @Json(name = "rootCause")
        val rootCause: String,
        @Json(name = "ticketId")
        val ticketId: Int,
        @Json(name = "ticketNumber")
        val ticketNumber: String
)
