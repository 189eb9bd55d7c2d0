/*
 * Holds one photo-reference record decoded from JSON, and @SerialName maps each key to a property.
 * It carries the reference photo's type and view angles, an optional target photo, and the target
 * asset with its part and brand. It also carries the asset's physical group, a flag and its
 * location. All angles and ids stay strings, so callers must parse any numbers themselves.
 */
package network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys for properties with no default must be present in the JSON, or decoding fails. This holds
 * for the nullable ones too, unless the Json instance is set to drop explicit nulls. Only
 * refsPhotoPitch, siteOperatorPhotoFileTarget and locationName may be missing. When they are, the
 * first two decode to null and locationName to "-". An explicit null still makes locationName
 * null.
 */
@Serializable
data class SiteOperatorPhotoRefResponse(

    // Reference Photo Data
    @SerialName("siteoperatorphotos_refs_id")
    val refId : String,
    @SerialName("siteoperatorphotosreftype_id")
    val refsTypeId : String,
    @SerialName("siteoperatorphotosreftype_type")
    val refsType : String,
    @SerialName("siteoperatorphotosreftype_code")
    val refsTypeCode : String,
    @SerialName("siteoperatorphotosreftype_name")
    val refsTypeName : String,
    @SerialName("siteoperatorphotos_refs_yaw")
    val refsYaw : String,
    @SerialName("siteoperatorphotos_refs_pitch")
    val refsPitch : String,
    @SerialName("refs_photos_yaw")
    val refsPhotoYaw: String?,
    @SerialName("refs_photo_pitch")
    val refsPhotoPitch: String? = null,
    @SerialName("refs_photos_hfov")
    val refsPhotoHFov: String?,

    // Target Photo Data
    @SerialName("siteoperatorphotos_id_target")
    val siteOperatorPhotoIdTarget: String?,
    @SerialName("refs_photos_code")
    val siteOperatorPhotoCodeTarget: String?,
    @SerialName("refs_photos_name")
    val siteOperatorPhotoNameTarget: String?,
    @SerialName("refs_photos_description")
    val siteOperatorPhotoDescriptionTarget: String?,
    @SerialName("siteoperatorphotos_refs_targetyaw")
    val siteOperatorPhotoYawTarget: String?,
    @SerialName("siteoperatorphotos_refs_targetpitch")
    val siteOperatorPhotoPitchTarget: String?,
    @SerialName("siteoperatorphotos_refs_targethfov")
    val siteOperatorPhotoHFovTarget: String?,
    @SerialName("siteoperatorphotos_file_target")
    val siteOperatorPhotoFileTarget: String? = null,

    // Asset Data
    @SerialName("siteoperatorasset_id_target")
    val assetId: String?,
    @SerialName("siteoperatorasset_barcode_target")
    val barcodeNumber: String?,

    // Asset's Part
    @SerialName("part_id")
    val partId: String?,
    @SerialName("part_code")
    val partCode: String?,
    @SerialName("part_name")
    val partName: String?,
    @SerialName("part_detail")
    val partDetail: String?,
    @SerialName("brand_name")
    val brandName: String?,

    // Physical Group
    @SerialName("assetphysicalgroup_id")
    val assetPhysicalGroupId: String?,
    @SerialName("assetphysicalgroup_code")
    val assetPhysicalGroupCode: String?,
    @SerialName("assetphysicalgroup_name")
    val assetPhysicalGroupName: String?,

    // Asset Properties
    @SerialName("ne_eqp")
    val neFlag: String,

    // Asset Location
    @SerialName("siteoperatorasset_siteoperatorlocations")
    val locationId: String?,
    @SerialName("siteoperatorasset_siteoperatorlocation_name")
    val locationName: String? = "-"
)
