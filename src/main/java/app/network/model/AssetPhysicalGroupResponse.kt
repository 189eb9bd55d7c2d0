package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One asset physical group as the server lists it; the id comes as text.
 */
@Serializable
data class AssetPhysicalGroupResponse(
    @SerialName("assetphysicalgroup_id")
    val id: String,
    @SerialName("assetphysicalgroup_code")
    val code: String,
    @SerialName("assetphysicalgroup_name")
    val name: String
)
