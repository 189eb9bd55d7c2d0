/*
 * Decodes a JSON success flag and optional message; a missing "success" key decodes as true.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WrapperResponseType2(
    @SerialName("success")
    val success: Boolean = true,
    @SerialName("message")
    val message: String? = null
)
