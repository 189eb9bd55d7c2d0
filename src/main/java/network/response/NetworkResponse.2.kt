package network.response

import common.ResponseType
import kotlinx.serialization.Serializable

/**
 * T is bounded by Any, so resultObj can never be null.
 */
@Serializable
class NetworkResponse<T : Any>(
    val responseType: ResponseType,
    val resultObj: T
)
