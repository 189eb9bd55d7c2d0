/*
 * Mirrors the flat JSON shape of a ticket filter and maps lowercase wire keys such as filterlistId
 * onto camel-case properties through an adapter that Moshi generates. The params field carries the
 * FromRawString qualifier and is read as a SelectionFilterList.
 */
package id.mit.cts.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import id.mit.cts.data.adapter.FromRawString
import ticket.query.SelectionFilterList

/**
 * Only params and description have defaults, so every other key must be present when reading or
 * the generated adapter fails.
 */
@JsonClass(generateAdapter = true)
data class TicketFilterJson(@Json(name = "ticketsubtypeCode") val ticketSubtypeCode: String,
                            @Json(name = "ticketsubtypeName") val ticketSubtypeName: String,
                            @Json(name = "filterlistId") val filterListId: Int,
                            @Json(name = "filterlistCode") val filterListCode: String,
                            @Json(name = "filterlistName") val filterListName: String,
                            @Json(name = "filterlistLabel") val filterListLabel: String,
                            @Json(name = "filterlistOrder") val filterListOrder: Int,
                            @Json(name = "filterlistParams") @FromRawString val filterListParams: SelectionFilterList? = null,
                            @Json(name = "filterlistDescription") val filterListDescription: String? = null)
