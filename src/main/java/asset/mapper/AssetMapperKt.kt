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

/**
 * Yaw, pitch and hFov are required here, while a missing location id stays null.
 */
fun SiteOperatorPhotoResponse.toLocationModel(): Photo360 = with(this) {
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
            file = siteOperatorPhotoFile,
            thumbnail = siteOperatorPhotoThumbnail,
    )
}

/**
 * The ref's own coordinate never carries hFov, and each missing photo coordinate value falls back
 * to 0f.
 */
fun SiteOperatorPhotoRefResponse.toAssetModel(): Photo360Refs = with(this) {
    Photo360Refs(
            refId = refId.toInt(),
            refsTypeId = refsTypeId.toInt(),
            refsType = refsType,
            refsTypeCode = refsTypeCode,
            refsTypeName = refsTypeName,
            coordinate = Photo360Coordinate(
                    yaw = refsYaw.toFloat(),
                    pitch = refsPitch.toFloat(),
                    hFov = null,
            ),
            photoCoordinate = Photo360Coordinate(
                    yaw = refsPhotoYaw?.toFloat() ?: 0f,
                    pitch = refsPhotoPitch?.toFloat() ?: 0f,
                    hFov = refsPhotoHFov?.toFloat() ?: 0f,
            ),
            parentPhoto = if (siteOperatorPhotoIdTarget != null) toParentLocationModel() else null,
            asset = if (assetId != null) {
                // A non-null assetId is not enough on its own: toSiteOperatorAsset still throws
                // IllegalArgumentException when location, barcode, part, brand or group fields are
                // null.
                toSiteOperatorAsset()
            } else null,
    )
}

/**
 * Builds a minimal asset node from the fields a photo ref carries. Each requireNotNull throws
 * IllegalArgumentException on a null field, so the ref has to be complete.
 */
fun SiteOperatorPhotoRefResponse.toSiteOperatorAsset(): AssetLocationNode {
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
                // Every known flag other than EQP collapses to NE.
                if (this == NeFlag.EQP) NeFlag.EQP else NeFlag.NE
            },
            brand = requireNotNull(brandName),
            owner = null,
            assetGroup = AssetPhysicalGroup2(
                    id = requireNotNull(assetPhysicalGroupId).toInt(),
                    name = requireNotNull(assetPhysicalGroupName),
                    code = requireNotNull(assetPhysicalGroupCode),
                    type = AssetGroupType.PHYSICAL,
            ),
    )
    // Fields that a ref does not carry get placeholders: "-" for text, null, empty lists, false
    // flags, status id 0 and replacementOf -1.
    return DefaultHierarchicalAsset(
            id = assetId,
            part2 = part2,
            serial = serial,
            customId = null,
            csmsId = null,
            tagNumber = null,
            picture = AssetPicture(null, null),
            lastCaptureImage = AssetPicture(null, null),
            assetLifecycleStage = null,
            specialStatus = null,
            neId = NeId("-", "-", "-"),
            remark = "",
            installation = true,
            installationDate = null,
            removalDate = null,
            depositary = false,
            property = false,
            combat = false,
            functionState = false,
            operationState = false,
            status = AssetStatus(
                    id = 0,
                    code = "-",
                    name = "-",
            ),
            type = "siteoperatorasset",
            issue = null,
            selected = false,
            sla = null,
            dayAt = null,
            operator = null,
            ticket = emptyList(),
            approval = emptyList(),
            x = null,
            y = null,
            label = "-",
            replacementOf = -1,
            location = HierarchicalAssetLocation(
                    locationId = locationId,
                    locationParentId = null,
                    locationName = locationName ?: "-",
                    locationOriginName = locationName ?: "-",
                    locationCode = null,
                    locationQty = 0,
                    locationDescription = null,
                    locationSetMeasurement = false,
                    locationCanView2DMap = false,
                    locationStartX = null,
                    locationStartY = null,
                    locationStartZ = null,
                    locationEndX = null,
                    locationEndY = null,
                    locationEndZ = null,
                    type = HierarchicalAssetLocationType.of(0, "-"),
                    hierarchyTree = AssetHierarchyNode.BasicHierarchyNode(locationId, locationName ?: "-"),
            ),
            zone = 0,
            replacement = null,
            tree = AssetHierarchyNode.BasicHierarchyNode(locationId, locationName ?: "-"),
    )
}

/**
 * Builds the parent photo from the Target fields. Id, code, yaw and pitch are required, and
 * locationId and thumbnail are always null.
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
            file = siteOperatorPhotoFileTarget,
            thumbnail = null,
    )
}
