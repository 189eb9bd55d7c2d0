/*
 * Decodes a generic list entry, accepting either brand_-prefixed keys or plain id, code and name.
 */
package network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * All three fields are required strings; encoding writes the plain SerialName keys.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ListItemResponse(
    @SerialName("id")
    @JsonNames("brand_id", "id")
    val id: String,
    @SerialName("code")
    @JsonNames("brand_code", "code")
    val code: String,
    @SerialName("name")
    @JsonNames("brand_name", "name")
    val name: String,
)
