package app.asset2

/**
 * An asset as it sits in the asset hierarchy: the asset's own data, the location that holds it,
 * its child groups and the chain of hierarchy levels above it. count is the number of children.
 */
interface AssetLocationNode : Asset2, ItemRef {
    override val id: Int
    val location: HierarchicalAssetLocation
    val children: List<AssetHierarchyGroup>
    val hierarchy: AssetHierarchyNode
}
