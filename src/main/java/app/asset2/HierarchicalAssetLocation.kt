package app.asset2

import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType

/**
 * A location of the asset hierarchy (a site, a room, a rack ...). childrenSize is the number of
 * locations and assets below it when the server sent it; the start and end coordinates place the
 * location on a 2D map when canView2DMap is set.
 */
data class HierarchicalAssetLocation(
    val locationId: Int,
    val name: String,
    val originName: String,
    val code: String?,
    val childrenSize: Int?,
    val description: String?,
    val parentId: Int?,
    val setMeasurement: Boolean,
    val canView2DMap: Boolean,
    val startX: Int? = null,
    val startY: Int? = null,
    val startZ: Int? = null,
    val endX: Int? = null,
    val endY: Int? = null,
    val endZ: Int? = null,
    val locationAlias: String? = null,
    val type: HierarchicalAssetLocationType,
    val hierarchyTree: AssetHierarchyNode,
) {
    /** The name shown for the location: its alias when one is set, else its name. */
    fun displayName(): String = locationAlias?.takeIf { it.isNotBlank() } ?: name

    /** The hierarchy chain that ends at this location. */
    fun buildHierarchyNode(): AssetHierarchyNode = hierarchyTree
}
