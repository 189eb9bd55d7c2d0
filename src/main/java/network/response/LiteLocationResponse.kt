/*
 * Decodes a minimal location that must carry both an integer id and a name.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiteLocationResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String
)
