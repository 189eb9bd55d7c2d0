/*
 * Converts between asset hierarchy nodes and flat rail lists. toHierarchyRails maps only a node's
 * direct children, basic nodes to location rails and full nodes to asset rails; toHierarchyNodes
 * rebuilds a chain and drops site rails.
 */
package app.mapping

import app.asset2.AssetHierarchyNode
import app.asset2.findBottom
import id.mit.ineom.m.android.cymelio.model.HierarchyRail

fun AssetHierarchyNode.toHierarchyRails(): List<HierarchyRail> {
    return children.map { hierarchy ->
        when (hierarchy) {
            is AssetHierarchyNode.BasicHierarchyNode -> HierarchyRail.LocationHierarchyRail(hierarchy.getLocationId(), hierarchy.getName())
            is AssetHierarchyNode.FullHierarchyNode -> HierarchyRail.AssetHierarchyRail(hierarchy.getAssetId(), hierarchy.getName())
        }
    }
}

// Builds the node chain from the last rail backwards, each new node taking the previously built one as child.
val List<HierarchyRail>.toHierarchyNodes: AssetHierarchyNode
    get() {
        // Stays null when the list is empty or holds only site rails, which makes requireNotNull
        // throw IllegalArgumentException.
        var nextParent: AssetHierarchyNode? = null
        // Example: rails [L1, A2] build node A2 first, then node L1 with A2 as its child, so the
        // first rail ends up on top.
        for (i in size - 1 downTo 0) {
            when (val hierarchy = this[i]) {
                is HierarchyRail.AssetHierarchyRail -> {
                    nextParent = AssetHierarchyNode.FullHierarchyNode(hierarchy.assetId, hierarchy.name).apply {
                        nextParent?.let { addChild(it) }
                    }
                }
                is HierarchyRail.LocationHierarchyRail -> {
                    nextParent = AssetHierarchyNode.BasicHierarchyNode(
                        hierarchy.locationId,
                        hierarchy.locationName,
                        null,
                        null
                    ).apply {
                        nextParent?.let { addChild(it) }
                    }
                }
                is HierarchyRail.SiteRail -> {
                    // skip site hierarchy
                }
            }
        }
        // The result is whatever findBottom gives for the top node, not the top node itself.
        return requireNotNull(nextParent).findBottom()
    }
