/*
 * Wraps a generic list of items decoded from the JSON key result.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("id.mit.ineom.m.android.core.network.response.PagingResponseType2")
class PagingListResponse<T>(
    @SerialName("result")
    val data: List<T>
)
