/*
 * Moshi request body that relates two tickets. The Kotlin names differ from the JSON keys:
 * parentNumber is sent as ticketNumber and childTicketNumber as relationTicketNumber.
 */
package id.mit.cts.data.param

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedTicketRelationParam(
        @Json(name = "ticketNumber")
        val parentNumber: String,

        @Json(name = "ticketSubtype")
        val childSubtype: String,

        @Json(name = "relationType")
        val type: String,

        @Json(name = "relationTicketNumber")
        val childTicketNumber: String
)
