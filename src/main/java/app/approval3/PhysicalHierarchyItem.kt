/*
 * Pairs a parent Physical with its child Physicals for PhysicalAdapter rows, with equality and
 * hashing based on the parent and the child list.
 */
package app.approval3

import id.mit.ineom.m.android.model.Physical

class PhysicalHierarchyItem(val parent: Physical, val child: List<Physical>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhysicalHierarchyItem) return false

        if (parent != other.parent) return false
        // List equality is element by element and depends on order.
        if (child != other.child) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parent.hashCode()
        result = 31 * result + child.hashCode()
        return result
    }

    override fun toString(): String {
        return "InvalidateAssets(parent=$parent, child=$child)"
    }
}
