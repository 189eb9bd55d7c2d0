/*
 * Holds a titled group of ticket filters read from "groupId", "groupLabel" and "filterList".
 */
package id.mit.cts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ticket2.TicketFilter

@JsonClass(generateAdapter = true)
data class TicketFilterGroup(
        @Json(name = "groupId") val id: Int,
        @Json(name = "groupLabel") val title: String,
        @Json(name = "filterList") val filterList: List<TicketFilter>
)
