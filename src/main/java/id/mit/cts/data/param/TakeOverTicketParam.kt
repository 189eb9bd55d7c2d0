/*
 * Moshi request body carrying only the new assignee for a takeover.
 */
package id.mit.cts.data.param

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TakeOverTicketParam(
        @Json(name = "assignee")val assignee: String
)
