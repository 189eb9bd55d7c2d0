/*
 * Decodes one asset record from snake_case JSON keys into a single immutable Kotlin value through
 * kotlinx.serialization, together with its location, part, physical group, site and hierarchy
 * navigation data. The plugin-generated serializer maps each key named in @SerialName onto its
 * property. Nested lists reuse the HierarchyGroupResponse, HierarchyStructureResponse and
 * AssetPropertiesResponse types. Custom serializers turn the status, ownership status, position
 * and company objects into app-level types. The @Contextual fields take their serializer from the
 * Json instance's serializers module when one is registered there.
 */
package network.response

import app.asset2.AssetOwner
import app.asset2.AssetPosition
import app.asset2.AssetStatus
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.OwnershipStatusSerializer
import serializers.PositionSerializer
import serializers.StatusSerializer
import serializers.CompanySerializer

/**
 * Properties without a default are required, so a payload missing asset_id or barcode_number fails
 * to decode. So does one missing a nullable key such as asset_picture, unless the Json is set to
 * treat absent nullable keys as null. Defaults apply only to absent keys. A missing
 * asset_description becomes "-", while an explicit null stays null. achy_path defaults to an empty
 * string but, being non-null, rejects a JSON null unless input coercion is enabled.
 * ownedByOperator and achy_path_id are nullable and have defaults, so they accept either absence
 * or null.
 */
@Serializable
data class HierarchicalAssetResponse(
    @SerialName("CONFIG_ASSET_CHECKED") val configAssetChecked: String? = null,
    @SerialName("parent_id") val parentId: Int? = null,
    @SerialName("total_children") val totalChildren: Int,

    @SerialName("asset_mapped") val assetMapped: String? = null,
    @SerialName("asset_id") val id: Int,
    @SerialName("datetimeadded") @Contextual val dateTimeAdded: Instant? = null,
    @SerialName("updated_time") val updatedTime: Instant? = null,
    @SerialName("asset_description") val description: String? = "-",
    @SerialName("needrevalidate") val needToValidate: Boolean = false,
    @SerialName("asset_moved") val assetMoved: Boolean = false,
    @SerialName("asset_picture") val assetNearPicture: String?,
    @SerialName("asset_picturefar") val assetFarPicture: String?,
    @SerialName("activity_picture_near") val activityNearPicture: String? = null,
    @SerialName("activity_picture_far") val activityFarPicture: String? = null,
    @SerialName("flag_ischecked") val isChecked: Boolean = false,
    @SerialName("rejection_note") val rejectionNote: String? = null,
    @SerialName("barcode_number") val barcodeNumber: String,
    @SerialName("serial_number") val serialNumber: String?,
    @SerialName("asset_neid") val neId: String?,
    @SerialName("asset_necataloggroup") val neCatalogGroup: String? = null,
    @SerialName("asset_nesequence") val neSequence: String? = null,
    @SerialName("asset_nename") val neName: String?,
    @SerialName("po_number") val poNumber: String?,
    @SerialName("asset_note") val note: String?,
    // Location
    @SerialName("siteoperatorlocations_id") val locationId: Int,
    @SerialName("siteoperatorlocations_siteoperatorlocationtype") val locationType: Int,
    @SerialName("siteoperatorlocations_name") val locationName: String,
    @SerialName("hierarchygroup") val hierarchyGroup: List<HierarchyGroupResponse>? = null,
    @SerialName("siteoperatorlocations_structure") val siteOperatorLocationStructure: List<String>? = null,
    // Other
    @SerialName("owned_by_operator") @Contextual val ownedByOperator: Boolean? = false,
    @SerialName("flag_isedited") val isEdited: Boolean = false,
    @SerialName("asset_owner") val owner: String?,
    @SerialName("asset_ownership") val ownershipId: Int?,
    @SerialName("asset_position") val positionId: Int?,
    @SerialName("asset_company") val companyId: Int?,
    @SerialName("asset_status") val statusId: Int? = null,
    @SerialName("part_id") val partId: Int,
    @SerialName("part_code") val partCode: String,
    @SerialName("part_name") val partName: String,
    @SerialName("part_detail") val partDetail: String?,
    @SerialName("part_neflag") val partNeFlag: String,
    @SerialName("brand_name") val brandName: String,
    @SerialName("taxonomy") val taxonomy: String?,
    @SerialName("achy_path") val assetAncestryPathNames: String = "",
    @SerialName("achy_path_id") val assetAncestryPathIds: String? = "",
    @SerialName("all_parents_desc_name") val allParentsDescName: String? = null,
    @SerialName("all_parents") val allParents: String?,
    @SerialName("assetphysicalgroup_id") val physicalGroupId: Int,
    @SerialName("assetphysicalgroup_name") val physicalGroupName: String,
    @SerialName("assetphysicalgroup_code") val physicalGroupCode: String,
    @SerialName("assetphysicalgroup_type") val physicalGroupType: String,
    @SerialName("assetcategory_code") val categoryCode: String? = null,
    @SerialName("assetcategory_name") val categoryName: String? = null,
    @SerialName("allowed_delete") val isDeletable: Boolean = false,
    @SerialName("approval_note") val approvalNote: String? = null,
    @SerialName("assetstatus") @Serializable(with = StatusSerializer::class) val status: AssetStatus,
    @SerialName("asset_source") val source: String,
    @SerialName("tab_group") val tabGroup: String? = null,
    @SerialName("asset_hierarchy_navigation_structure") val assetHierarchyNavigationStructure: List<HierarchyStructureResponse> = emptyList(),
    @SerialName("location_hierarchy_navigation_structure") val locationHierarchyNavigationStructure: List<HierarchyStructureResponse> = emptyList(),
    @SerialName("assetownershipstatus") @Serializable(with = OwnershipStatusSerializer::class) val ownership: AssetOwner?,
    @SerialName("assetposition") @Serializable(with = PositionSerializer::class) val position: AssetPosition?,
    @SerialName("company") @Serializable(with = CompanySerializer::class) val company: AssetOwner?,
    @SerialName("asset_siteoperator_id") val siteId: String,
    @SerialName("asset_siteoperator_code") val siteCode: String,
    @SerialName("asset_siteoperator_name") val siteName: String,

    @SerialName("props") @Contextual val properties: List<AssetPropertiesResponse> = emptyList()
) {
    // The empty companion gives a receiver for extension functions declared on
    // HierarchicalAssetResponse.Companion. The serialization plugin also places the generated
    // serializer() accessor here.
    companion object
}
