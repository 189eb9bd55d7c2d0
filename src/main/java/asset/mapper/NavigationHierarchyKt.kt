/*
 * Joins location levels and asset levels into one parent-child chain. Asset levels become
 * FullHierarchyNode and location levels become BasicHierarchyNode.
 */
package asset.mapper

import app.asset2.AssetHierarchyNode
import app.asset2.AssetHierarchyNode.BasicHierarchyNode
import app.asset2.AssetHierarchyNode.FullHierarchyNode
import app.asset2.findBottom
import network.response.HierarchyStructureResponse

// Builds the chain bottom-up: asset levels first, then the location levels above them
internal fun buildNavigationHierarchy(
    locationHierarchyNavigationStructure: List<HierarchyStructureResponse>,
    assetHierarchyNavigationStructure: List<HierarchyStructureResponse>
): AssetHierarchyNode {
    var assetNode: AssetHierarchyNode? = null
    for (i in assetHierarchyNavigationStructure.size - 1 downTo 0) {
        val level = assetHierarchyNavigationStructure[i]
        val item = FullHierarchyNode(level.id, level.name)
        // On the first pass there is no child yet, so the deepest node is created alone.
        assetNode?.let { item.addChild(it) }
        assetNode = item
    }
    // Example: locations [L1] and assets [A1, A2] give the chain L1, then A1, then A2.
    for (i in locationHierarchyNavigationStructure.size - 1 downTo 0) {
        val level = locationHierarchyNavigationStructure[i]
        val item = BasicHierarchyNode(level.id, level.name, null, null)
        assetNode?.let { item.addChild(it) }
        assetNode = item
    }
    // If both lists are empty, assetNode stays null and requireNotNull throws
    // IllegalArgumentException.
    return requireNotNull(assetNode).findBottom()
}
