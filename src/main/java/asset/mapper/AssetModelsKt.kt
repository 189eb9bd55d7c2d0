/*
 * Turns a hierarchical asset response into the app's asset model. toAsset builds the whole object:
 * toAssetDetails makes the part, toLocationAsset makes the location, toNavigationHierarchy makes
 * the hierarchy tree, and each property and hierarchy group goes through its own mapper. None of
 * these functions keep state. Timestamps are converted in the device's default time zone. Bad data
 * is not skipped. An unknown property data type, a missing bound or an enum name that doesn't
 * match all throw an exception, and that stops the whole asset.
 */
package asset.mapper

import app.asset2.AssetGroupType
import app.asset2.AssetHierarchyNode
import app.asset2.AssetHierarchyNode.BasicHierarchyNode
import app.asset2.AssetLocationNode
import app.asset2.AssetPhysicalGroup2
import app.asset2.AssetPicture
import app.asset2.AssetProperty
import app.asset2.DefaultHierarchicalAsset
import app.asset2.DelimitedStringList
import app.asset2.HierarchicalAssetLocation
import app.asset2.History
import app.asset2.NeFlag
import app.asset2.NeId
import app.asset2.NumberAssetProperties
import app.asset2.Part
import app.asset2.SelectionAssetProperties
import app.asset2.TextAssetProperties
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType
import network.response.AssetPropertiesResponse
import network.response.HierarchicalAssetResponse
import ticket.Site2
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Picks the property subclass from dataType, and each subclass reads only its own dataParam
 * fields. For example, a "Text" property reads minLength and maxLength but never minValue.
 * checkNotNull throws IllegalStateException when a field the chosen type needs is null.
 */
internal fun AssetPropertiesResponse.toAssetProperties(): AssetProperty {
    // The match is exact and case-sensitive, and "Number" and "Decimal" both produce
    // NumberAssetProperties. Any other value, such as "number", goes to the else branch and
    // throws.
    return when (dataType) {
        "Number", "Decimal" -> NumberAssetProperties(
            index = index,
            key = key,
            label = label,
            value = value,
            unit = unit,
            script1 = script1,
            script2 = script2,
            minValue = checkNotNull(dataParam.minValue).toInt(),
            maxValue = checkNotNull(dataParam.maxValue).toInt(),
            maxFilterLength = checkNotNull(dataParam.maxLength).toInt(),
        )
        "Text" -> TextAssetProperties(
            index = index,
            key = key,
            label = label,
            value = value,
            unit = unit,
            script1 = script1,
            script2 = script2,
            minLength = checkNotNull(dataParam.minLength).toInt(),
            maxLength = checkNotNull(dataParam.maxLength).toInt(),
        )
        "Selection" -> SelectionAssetProperties(
            index = index,
            key = key,
            label = label,
            value = value,
            unit = unit,
            script1 = script1,
            script2 = script2,
            list = checkNotNull(dataParam.list)
        )
        else -> throw IllegalArgumentException("AssetProperties with data type of $dataType is not recognized")
    }
}

/**
 * Location levels go on top and asset levels below them, and the result comes from
 * buildNavigationHierarchy. If both lists are empty, that function's requireNotNull throws
 * IllegalArgumentException.
 */
internal fun HierarchicalAssetResponse.toNavigationHierarchy(): AssetHierarchyNode =
    buildNavigationHierarchy(locationHierarchyNavigationStructure, assetHierarchyNavigationStructure)

/**
 * Builds the location from only locationId and locationName. The name fills both name and
 * originName, the other details stay null or false, and the tree is a single node with no parents.
 * toLocation, by contrast, builds the full parent chain.
 */
internal fun HierarchicalAssetResponse.toLocationAsset(): HierarchicalAssetLocation =
    HierarchicalAssetLocation(
        locationId = locationId,
        name = locationName,
        originName = locationName,
        code = null,
        childrenSize = null,
        description = null,
        parentId = null,
        setMeasurement = false,
        canView2DMap = false,
        type = HierarchicalAssetLocationType.resolve(
            locationId,
            locationName
        ),
        hierarchyTree = BasicHierarchyNode(locationId, locationName)
    )

/**
 * NeFlag.valueOf and AssetGroupType.valueOf need the exact constant name, or they throw
 * IllegalArgumentException. Unlike toAssetRecord, the flag is kept as given, and a taxonomy is
 * wrapped whenever it is non-null, even when empty.
 */
internal fun HierarchicalAssetResponse.toAssetDetails(): Part =
    Part(
        id = partId,
        code = partCode,
        name = partName,
        detail = partDetail,
        neFlag = NeFlag.valueOf(
            partNeFlag
        ),
        brandName = brandName,
        taxonomy = taxonomy?.let { DelimitedStringList(it) },
        physicalGroup = AssetPhysicalGroup2(
            id = physicalGroupId,
            code = physicalGroupCode,
            name = physicalGroupName,
            type = AssetGroupType.valueOf(physicalGroupType)
        )
    )

/**
 * A missing neId or neName becomes "-". isMapped and isEditable are true only for exactly "MAPPED"
 * and "TRUE". Any other text, a different case or null gives false. The site id is converted with
 * toInt, and hierarchyGroup falls back to an empty list when null.
 */
internal fun HierarchicalAssetResponse.toAsset(): AssetLocationNode =
    DefaultHierarchicalAsset(
        id = id,
        part = toAssetDetails(),
        barcodeNumber = barcodeNumber,
        serialNumber = serialNumber,
        poNumber = poNumber,
        note = note,
        assetPicture = AssetPicture(
            far = this.assetFarPicture,
            near = this.assetNearPicture,
        ),
        activityPicture = AssetPicture(
            far = this.activityFarPicture,
            near = this.activityNearPicture,
        ),
        dateAdded = dateTimeAdded?.toLocalDateTime(TimeZone.currentSystemDefault()),
        updatedTime = updatedTime?.toLocalDateTime(TimeZone.currentSystemDefault()),
        neId = NeId(
            neId = neId ?: "-",
            neIdCode = neSequence,
            neCatalogGroup = neCatalogGroup
        ),
        neName = neName ?: "-",
        isMapped = assetMapped == "MAPPED",
        approvalNote = approvalNote,
        rejectionNote = rejectionNote,
        needToValidate = needToValidate,
        isEditable = configAssetChecked == "TRUE",
        isChecked = isChecked,
        isDeletable = isDeletable,
        status = status,
        source = source,
        tabGroup = tabGroup,
        isMoved = assetMoved,
        isEdited = isEdited,
        company = company,
        ownership = ownership,
        position = position,
        hierarchyGroup = hierarchyGroup?.map { it.toAssetChild() } ?: emptyList(),
        properties = properties.map { it.toAssetProperties() },
        flagCategory = categoryCode,
        flagCategoryName = categoryName,
        description = description,
        parentId = parentId,
        location = toLocationAsset(),
        childrenSize = totalChildren,
        history = History(
            site = Site2(
                id = siteId.toInt(),
                name = siteName,
                code = siteCode
            )
        ),
        hierarchyTree = toNavigationHierarchy()
    )
