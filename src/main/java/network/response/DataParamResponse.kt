/*
 * Decodes a JSON object of optional constraints (an allowed-values list plus length and value
 * bounds), leaving each absent key null.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataParamResponse(
    @SerialName("list")
    val list: List<String>? = null,

    @SerialName("min_len")
    val minLength: Int? = null,

    @SerialName("max_len")
    val maxLength: Int? = null,

    @SerialName("min_val")
    val minValue: Int? = null,

    @SerialName("max_val")
    val maxValue: Int? = null
)
