/*
 * JSON shape of a ticket status, converted to and from Status2 by TicketStatusJsonAdapter.
 */
package id.mit.cts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketStatusJson(
    @Json(name = "id") val id: Int,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
)
