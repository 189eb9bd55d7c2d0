package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One asset status as the server lists it; the id comes as text.
 */
@Serializable
data class AssetStatusResponse(
    @SerialName("assetstatus_id")
    val id: String,
    @SerialName("assetstatus_code")
    val code: String,
    @SerialName("assetstatus_name")
    val name: String
)
