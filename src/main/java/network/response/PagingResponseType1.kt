/*
 * Serializable page of results: the result list is public as data, while total_data is kept
 * private.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("id.mit.ineom.m.android.core.network.response.PagingResponseType1")
class PagingResponseType1<T>(
    @SerialName("total_data")
    private val totalDataResponse: PagingTotalDataResponse,
    @SerialName("result")
    val data: List<T>
)
