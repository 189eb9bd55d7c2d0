/*
 * Converts site-operator photo responses into Photo360 models and their references. toAssetModel
 * builds a Photo360Refs and, depending on which response ids are set, nests a target photo from
 * toParentLocationModel and a target asset from toSiteOperatorAsset. Both nested builders call
 * requireNotNull, so a response whose id is set but whose other required fields are missing throws
 * IllegalArgumentException rather than producing a partial model.
 */
package asset.mapper

import app.asset2.AssetGroupType
import app.asset2.AssetHierarchyNode
import app.asset2.AssetLocationNode
import app.asset2.AssetPhysicalGroup2
import app.asset2.AssetPicture
import app.asset2.AssetStatus
import app.asset2.DefaultHierarchicalAsset
import app.asset2.HierarchicalAssetLocation
import app.asset2.NeFlag
import app.asset2.NeId
import app.asset2.Part
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType
import network.response.SiteOperatorPhotoRefResponse
import network.response.SiteOperatorPhotoResponse
import photo360.Photo360
import photo360.Photo360Coordinate
import photo360.Photo360Refs

fun SiteOperatorPhotoResponse.toLocationModel(): Photo360 = with(this) {
    // Only the location id is converted null-safely; yaw, pitch and hFov are converted as they
    // stand.
    Photo360(
            id = siteOperatorPhotoId,
            locationId = siteOperatorPhotoLocationId?.toInt(),
            code = siteOperatorPhotoCode,
            name = siteOperatorPhotoName,
            description = siteOperatorPhotoDescription,
            coordinate = Photo360Coordinate(
                    yaw = siteOperatorPhotoYaw.toFloat(),
                    pitch = siteOperatorPhotoPitch.toFloat(),
                    hFov = siteOperatorPhotoHFov.toFloat(),
            ),
            filePath = siteOperatorPhotoFile,
            thumbnailFilePath = siteOperatorPhotoThumbnail,
    )
}

fun SiteOperatorPhotoRefResponse.toAssetModel(): Photo360Refs = with(this) {
    // The ref's own coordinate has no hFov, while the photo orientation turns each missing angle
    // into 0f, so a ref with no photo angles gives (0, 0, 0).
    Photo360Refs(
            refId = refId.toInt(),
            refTypeId = refsTypeId.toInt(),
            refType = refsType,
            refTypeCode = refsTypeCode,
            refTypeName = refsTypeName,
            refCoordinate = Photo360Coordinate(
                    yaw = refsYaw.toFloat(),
                    pitch = refsPitch.toFloat(),
                    hFov = null,
            ),
            refOrientation = Photo360Coordinate(
                    yaw = refsPhotoYaw?.toFloat() ?: 0f,
                    pitch = refsPhotoPitch?.toFloat() ?: 0f,
                    hFov = refsPhotoHFov?.toFloat() ?: 0f,
            ),
            targetPhoto = if (siteOperatorPhotoIdTarget != null) toParentLocationModel() else null,
            targetAsset = if (assetId != null) {
                // Only assetId is checked here; toSiteOperatorAsset also needs the location id,
                // barcode, part, brand and physical group fields, and throws if any of them is
                // missing.
                toSiteOperatorAsset()
            } else null,
    )
}

/**
 * Builds a hierarchical asset from the flat ref, with its part and physical group taken from the
 * ref and a single-node location hierarchy named by locationName, or "-" if that is null.
 */
fun SiteOperatorPhotoRefResponse.toSiteOperatorAsset(): AssetLocationNode {
    // Each requireNotNull here throws with the generic message, so the exception does not name the
    // missing field.
    val locationId = requireNotNull(locationId).toInt()
    val assetId = requireNotNull(assetId).toInt()
    val serial = requireNotNull(barcodeNumber)
    val partId = requireNotNull(partId).toInt()
    val partCode = requireNotNull(partCode)
    val partName = requireNotNull(partName)
    val part2 = Part(
            id = partId,
            code = partCode,
            name = partName,
            detail = partDetail,
            neFlag = NeFlag.valueOf(neFlag).run {
                // Any flag other than EQP becomes NE, while NeFlag.valueOf throws
                // IllegalArgumentException for a name that is not an NeFlag constant.
                if (this == NeFlag.EQP) NeFlag.EQP else NeFlag.NE
            },
            brandName = requireNotNull(brandName),
            taxonomy = null,
            physicalGroup = AssetPhysicalGroup2(
                    id = requireNotNull(assetPhysicalGroupId).toInt(),
                    name = requireNotNull(assetPhysicalGroupName),
                    code = requireNotNull(assetPhysicalGroupCode),
                    type = AssetGroupType.PHYSICAL,
            ),
    )
    // Fields that a ref does not carry get placeholders: "-" for text, null, empty lists, false
    // flags and status id 0.
    return DefaultHierarchicalAsset(
            id = assetId,
            part = part2,
            barcodeNumber = serial,
            serialNumber = null,
            poNumber = null,
            note = "",
            assetPicture = AssetPicture(null, null),
            activityPicture = AssetPicture(null, null),
            dateAdded = null,
            updatedTime = null,
            neId = NeId("-", "-", "-"),
            neName = "-",
            isMapped = false,
            approvalNote = null,
            rejectionNote = null,
            needToValidate = false,
            isEditable = false,
            isEdited = false,
            isChecked = false,
            isDeletable = false,
            status = AssetStatus(
                    id = 0,
                    code = "-",
                    name = "-",
            ),
            source = "siteoperatorasset",
            tabGroup = null,
            isMoved = false,
            company = null,
            ownership = null,
            position = null,
            hierarchyGroup = emptyList(),
            properties = emptyList(),
            flagCategory = null,
            flagCategoryName = null,
            description = null,
            parentId = null,
            location = HierarchicalAssetLocation(
                    locationId = locationId,
                    name = locationName ?: "-",
                    originName = locationName ?: "-",
                    code = null,
                    childrenSize = 0,
                    description = null,
                    parentId = null,
                    setMeasurement = false,
                    canView2DMap = false,
                    type = HierarchicalAssetLocationType.resolve(0, "-"),
                    hierarchyTree = AssetHierarchyNode.BasicHierarchyNode(locationId, locationName ?: "-"),
            ),
            childrenSize = 0,
            history = null,
            hierarchyTree = AssetHierarchyNode.BasicHierarchyNode(locationId, locationName ?: "-"),
    )
}

/**
 * Reads the target fields to describe the photo a ref points to; only id, code, yaw and pitch are
 * required, and locationId and thumbnail are always null.
 */
fun SiteOperatorPhotoRefResponse.toParentLocationModel(): Photo360 = with(this) {
    Photo360(
            id = requireNotNull(siteOperatorPhotoIdTarget).toInt(),
            locationId = null,
            code = requireNotNull(siteOperatorPhotoCodeTarget),
            name = siteOperatorPhotoNameTarget,
            description = siteOperatorPhotoDescriptionTarget,
            coordinate = Photo360Coordinate(
                    yaw = requireNotNull(siteOperatorPhotoYawTarget).toFloat(),
                    pitch = requireNotNull(siteOperatorPhotoPitchTarget).toFloat(),
                    hFov = siteOperatorPhotoHFovTarget?.toFloat(),
            ),
            filePath = siteOperatorPhotoFileTarget,
            thumbnailFilePath = null,
    )
}
