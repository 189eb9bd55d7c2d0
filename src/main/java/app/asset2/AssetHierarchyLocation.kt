/*
 * Wraps a HierarchicalAssetLocation as an ItemRef and builds its hierarchy chain on request.
 */
package app.asset2

data class AssetHierarchyLocation(
    val location: HierarchicalAssetLocation,
    val containedAssetSize: Int?
) : ItemRef {

    /**
     * A null childrenSize counts as 0.
     */
    override val count: Int
        get() = location.childrenSize ?: 0

    override val id: Int
        get() = location.locationId

    fun getHierarchyNode(): AssetHierarchyNode {
        return location.buildHierarchyNode()
    }
}
