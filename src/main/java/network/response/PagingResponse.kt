package network.response

import kotlinx.serialization.Serializable

/**
 * One page of a paged list: the rows of this page, read from the JSON key "result".
 */
@Serializable
class PagingResponse<T>(
    val result: List<T>
)
