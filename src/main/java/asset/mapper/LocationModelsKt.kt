/*
 * Maps location responses into location models. toLocation copies the coordinates and details and
 * gets its hierarchyTree from toLocationHierarchy. That function rebuilds the parent chain from
 * hierarchyStructure with the location's own node at the bottom. The other mappers flatten
 * configuration strings into booleans, resolve location types from an id and code, and copy simple
 * fields.
 */
package asset.mapper

import app.asset2.AssetHierarchyNode
import app.asset2.AssetHierarchyNode.BasicHierarchyNode
import app.asset2.AssetLocationKind
import app.asset2.GeneralWrapper
import app.asset2.HierarchicalAssetLocation
import app.asset2.LocationConfig
import app.asset2.LocationType
import app.asset2.findBottom
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType
import network.response.ConfigLocationResponse
import network.response.HierarchicalAssetLocationResponse
import network.response.LocationTypeResponse
import network.response.PartLocationResponse
import network.response.WrapperResponseType2

/**
 * Example: with hierarchyStructure [A, B, C] and location L, C is removed. The loop then makes B
 * the parent of L and A the parent of B, and that chain is passed through findBottom.
 */
internal fun HierarchicalAssetLocationResponse.toLocationHierarchy(): AssetHierarchyNode {
    var assetNode: AssetHierarchyNode = BasicHierarchyNode(id, name, null, null)
    val sorted = this.hierarchyStructure.toMutableList()
    // The last structure entry is dropped; this location's own node stands in its place
    if (sorted.size > 0) {
        // remove drops the first entry equal to the last one. That is the last entry itself unless
        // an equal entry appears earlier.
        sorted.remove(this.hierarchyStructure.last())
    }
    // Walks from the end toward the start, so each earlier entry becomes the parent of the chain
    // built so far. With zero or one entry, the loop doesn't run and only the location's own node
    // is left.
    for (index in sorted.size - 1 downTo 0) {
        val hierarchy = sorted[index]
        val hierarchyItem = BasicHierarchyNode(hierarchy.id, hierarchy.name, null, null)
        hierarchyItem.addChild(assetNode)
        assetNode = hierarchyItem
    }
    return assetNode.findBottom()
}

internal fun WrapperResponseType2.toLocationTypeInfo(): GeneralWrapper =
    GeneralWrapper(success, message)

/**
 * The location type is resolved from typeId and the type text.
 */
internal fun HierarchicalAssetLocationResponse.toLocation(): HierarchicalAssetLocation =
    HierarchicalAssetLocation(
        locationId = id,
        name = name,
        originName = originName,
        code = code,
        childrenSize = childrenSize,
        description = description,
        parentId = parentId,
        setMeasurement = setMeasurement,
        canView2DMap = canView2DMap,
        startX = startx,
        startY = starty,
        startZ = startz,
        endX = endx,
        endY = endy,
        endZ = endz,
        locationAlias = locationAlias,
        type = HierarchicalAssetLocationType.resolve(
            typeId,
            type
        ),
        hierarchyTree = toLocationHierarchy()
    )

internal fun PartLocationResponse.toAssetTypeInfo(): AssetLocationKind = AssetLocationKind(
    id = id,
    name = name,
    siteType = siteType,
    shortName = shortName,
    detail = detail,
    flag = flag
)

/**
 * Each permission is true only when the response holds exactly "TRUE". Any other value gives
 * false. restrictParent is copied unchanged.
 */
internal fun ConfigLocationResponse.toBooleanFlags(): LocationConfig = LocationConfig(
    measurementAllowed = measurementAllowed == "TRUE",
    generateXYZAllowed = generateXYZAllowed == "TRUE",
    restrictParent = restrictParent
)

/**
 * The id is converted with toInt and, together with code, selects the location type.
 */
internal fun LocationTypeResponse.toLocationTypeDetails(): LocationType = LocationType(
    type = HierarchicalAssetLocationType.resolve(id.toInt(), code),
    name = name,
    alias = alias,
    lookup = lookup
)
