/*
 * Serializable key/value pair read from the JSON fields config_key and config_value into key and
 * value.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("id.mit.ineom.m.android.core.network.response.CymelioTicketConfigResponse")
class CymelioTicketConfigResponse(
    @SerialName("config_key")
    val key: String,
    @SerialName("config_value")
    val value: String
)
