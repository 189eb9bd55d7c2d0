/*
 * One-to-one converters from network responses into app.asset2 reference models. Most copy code
 * and name and turn the id into an Int with toInt. Some fill in defaults: "-" for a missing name,
 * the name as a fallback code, and a fixed PHYSICAL group type. toAssetRecord builds a complete
 * Part and, unlike toAssetDetails, reduces the part's flag to EQP or NE.
 */
package asset.mapper

import app.asset2.AssetFlagCategory
import app.asset2.AssetGroupType
import app.asset2.AssetHierarchyGroup
import app.asset2.AssetNE
import app.asset2.AssetOwner
import app.asset2.AssetPhysicalGroup2
import app.asset2.AssetPosition
import app.asset2.AssetStatus
import app.asset2.Brand
import app.asset2.DelimitedStringList
import app.asset2.NeCatalogGroup
import app.asset2.NeFlag
import app.network.model.AssetPhysicalGroupResponse
import app.network.model.AssetStatusResponse
import app.network.model.PartResponse
import network.response.AssetInstallationStatusResponse
import network.response.AssetNeResponse
import network.response.AssetOwnershipStatusResponse
import network.response.HierarchyGroupResponse
import network.response.ListItemResponse
import network.response.NECatalogGroupResponse
import network.response.VendorListResponse

/**
 * Both id and code take the response's code, so the response id is not used. toRange, by contrast,
 * uses id.
 */
internal fun ListItemResponse.toSimpleDto(): AssetFlagCategory = AssetFlagCategory(
    id = code,
    code = code,
    name = name,
)

/**
 * Calls itself on each existingNeId entry, so nested NE lists keep their depth. A null list stays
 * null rather than becoming empty. The sequence number becomes a string.
 */
internal fun AssetNeResponse.toTreeNode(): AssetNE = AssetNE(
    sequence = sequence.toString(),
    neID = neId,
    selected = selected,
    existingNE = existingNeId?.map { it.toTreeNode() }
)

/**
 * When code is null, the code is taken from the name's string form.
 */
internal fun VendorListResponse.toHierarchyReference(): AssetOwner = AssetOwner(
    id = id.toInt(),
    code = code ?: name.toString(),
    name = name
)

internal fun AssetOwnershipStatusResponse.toIdReference(): AssetOwner = AssetOwner(
    id = id.toInt(),
    code = code,
    name = name
)

/**
 * The type is always PHYSICAL, whatever the response holds.
 */
internal fun AssetPhysicalGroupResponse.toAssetLocation(): AssetPhysicalGroup2 = AssetPhysicalGroup2(
    id = id.toInt(),
    name = name,
    code = code,
    type = AssetGroupType.PHYSICAL
)

internal fun AssetStatusResponse.toQuantity(): AssetStatus = AssetStatus(
    id = id.toInt(),
    code = code,
    name = name
)

internal fun ListItemResponse.toRange(): Brand = Brand(
    id = id.toInt(),
    code = code,
    name = name
)

internal fun HierarchyGroupResponse.toAssetChild(): AssetHierarchyGroup = AssetHierarchyGroup(
    id = hierarchyGroupId.toInt(),
    code = hierarchyGroupCode,
    name = hierarchyGroupName,
    shortName = hierarchyGroupShortName
)

internal fun AssetInstallationStatusResponse.toLocationChild(): AssetPosition = AssetPosition(
    id = id.toInt(),
    code = code,
    name = name
)

/**
 * A null name becomes "-", the same placeholder toAsset uses for a missing NE.
 */
internal fun NECatalogGroupResponse.toNamedValue(): NeCatalogGroup = NeCatalogGroup(
    id = id.toInt(),
    code = code,
    name = name ?: "-"
)

internal fun PartResponse.toAssetRecord(): app.asset2.Part {
    // valueOf throws IllegalArgumentException unless neFlag is exactly the name of a NeFlag
    // constant.
    var flag = NeFlag.valueOf(
        neFlag
    )
    // Every valid flag other than EQP is changed to NE, so the record holds only EQP or NE.
    if (flag != NeFlag.EQP) {
        flag = NeFlag.NE
    }
    // A null brandName becomes an empty string. A null or empty taxonomy becomes null, so an empty
    // string is never wrapped in DelimitedStringList.
    return app.asset2.Part(
        id = partId.toInt(),
        code = partCode,
        name = partName,
        detail = partDetail,
        neFlag = flag,
        brandName = brandName.orEmpty(),
        taxonomy = if (taxonomy.isNullOrEmpty()) null else {
            DelimitedStringList(taxonomy.toString())
        },
        physicalGroup = AssetPhysicalGroup2(
            id = assetPhysicalGroupId.toInt(),
            name = assetPhysicalGroupName,
            code = assetPhysicalGroupCode,
            type = AssetGroupType.PHYSICAL
        )
    )
}
