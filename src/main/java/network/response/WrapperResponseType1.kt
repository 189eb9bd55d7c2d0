/*
 * Wraps a generic payload read from either a data or a result key, and success defaults to true
 * when absent.
 */
package network.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
class WrapperResponseType1<T>(
    val success: Boolean = true,
    @JsonNames("data", "result")
    val data: T,
)
