/*
 * Decodes three location-configuration flags from upper-case JSON keys, keeping each value as a
 * raw String, not a Boolean.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigLocationResponse(
    @SerialName("SET_MEASUREMENT")
    val measurementAllowed: String,
    @SerialName("AUTO_GENERATE_XYZ")
    val generateXYZAllowed: String,
    @SerialName("RESTRICT_PARENT")
    val restrictParent: String,
)
