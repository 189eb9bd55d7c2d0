/*
 * Carries paging metadata for a list response; only totalData is non-nullable, read from
 * total_data or total.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Nullable fields without defaults may hold JSON null.
 */
@Serializable
@SerialName("id.mit.ineom.m.android.core.network.response.PagingTotalDataResponse")
class PagingTotalDataResponse (
    val start: Int?,
    val limit: Int?,
    val page: Int?,
    @JsonNames("total_data", "total")
    val totalData: Int,
    @SerialName("total_page")
    val totalPage: Int?
)
