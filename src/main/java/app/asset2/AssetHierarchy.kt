/*
 * Finds the ends of a node chain by walking parent links up to a root, or child links down to a
 * leaf.
 */
package app.asset2

private fun isRoot(node: AssetHierarchyNode): Boolean {
    return node.getParent() == null
}

private fun isLeaf(node: AssetHierarchyNode): Boolean {
    return node.getChild() == null
}

fun AssetHierarchyNode.findTop(): AssetHierarchyNode {
    return requireNotNull(findUpward { isRoot(it) })
}

fun AssetHierarchyNode.findBottom(): AssetHierarchyNode {
    return requireNotNull(findDownward { isLeaf(it) })
}
