package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One part (catalogue item) as the server lists it, with its physical group; ids come as text.
 */
@Serializable
data class PartResponse(
    @SerialName("part_id")
    val partId: String,
    @SerialName("part_code")
    val partCode: String,
    @SerialName("part_name")
    val partName: String,
    @SerialName("part_detail")
    val partDetail: String? = null,
    @SerialName("part_neflag")
    val neFlag: String,
    @SerialName("brand_name")
    val brandName: String? = null,
    @SerialName("taxonomy")
    val taxonomy: String? = null,
    @SerialName("assetphysicalgroup_id")
    val assetPhysicalGroupId: String,
    @SerialName("assetphysicalgroup_code")
    val assetPhysicalGroupCode: String,
    @SerialName("assetphysicalgroup_name")
    val assetPhysicalGroupName: String
)
