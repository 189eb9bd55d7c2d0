/*
 * Models an asset hierarchy as a doubly linked chain where each node holds at most one parent and
 * one child, so a hierarchy is a path from a root down to a leaf. addChild sets the links in both
 * directions. findUpward and findDownward walk that chain recursively, while childIterator and the
 * cached children list read it from top to bottom. The two subclasses differ in the id they carry
 * and in how much of the chain survives parcelling.
 */
package app.asset2

import android.os.Parcel
import android.os.Parcelable

sealed class AssetHierarchyNode(
    private val name: String,
    private var parent: AssetHierarchyNode?,
    private var child: AssetHierarchyNode?
) : Parcelable {

    /**
     * Built once, on the first read, by walking from the top of the chain down through every child
     * link. It holds every node of the chain, this one included, in root-to-leaf order; links
     * changed after that first read are not reflected.
     */
    val children: List<AssetHierarchyNode> by lazy {
        findTop().childIterator().asSequence().toList()
    }

    /**
     * Sets both links so that walks in either direction agree; a node previously held as child
     * keeps its parent link to this node.
     */
    fun addChild(child: AssetHierarchyNode) {
        setChild(child)
        child.setParent(this)
    }

    /**
     * Tests this node first, then recurses through child links; returns null when no node down to
     * the leaf matches.
     */
    fun findDownward(pred: (AssetHierarchyNode) -> Boolean): AssetHierarchyNode? {
        return if (pred(this)) this else getChild()?.findDownward(pred)
    }

    /**
     * Same walk as findDownward but through parent links, returning null when no node up to the
     * root matches.
     */
    fun findUpward(pred: (AssetHierarchyNode) -> Boolean): AssetHierarchyNode? {
        return if (pred(this)) this else getParent()?.findUpward(pred)
    }

    open fun getName(): String {
        return name
    }

    open fun getChild(): AssetHierarchyNode? {
        return child
    }

    open fun getParent(): AssetHierarchyNode? {
        return parent
    }

    open fun setChild(child: AssetHierarchyNode?) {
        this.child = child
    }

    open fun setParent(parent: AssetHierarchyNode?) {
        this.parent = parent
    }

    /**
     * Example: for a chain Site, Floor, Room joined with " / ", the result is "Site / Floor /
     * Room", whichever node of the chain it is called on, because children always starts from the
     * top.
     */
    fun joinNames(
        separator: String
    ): String {
        return children.joinToString(separator) { it.getName() }
    }

    /**
     * Yields this node first and then each node reached by child links, so calling it on the top
     * gives the whole chain; ancestors of the starting node are never visited.
     */
    fun childIterator(): Iterator<AssetHierarchyNode> {
        return object : Iterator<AssetHierarchyNode> {

            var node: AssetHierarchyNode? = this@AssetHierarchyNode

            override fun hasNext(): Boolean {
                return node != null
            }

            override fun next(): AssetHierarchyNode {
                // Throws once the walk has passed the leaf, as the Iterator contract requires.
                if (hasNext().not()) {
                    throw NoSuchElementException()
                }

                // Returns the current node and moves to its child in one step; the non-null
                // assertion holds because hasNext was just checked.
                return node.also {
                    node = it?.getChild()
                }!!
            }
        }
    }

    /**
     * Node keyed by an asset id. Like BasicHierarchyNode, it keeps its own copies of name and
     * links and overrides each accessor, so reads and writes go through these fields rather than
     * the base class's.
     */
    class FullHierarchyNode(
        private val assetId: Int,
        private val name: String,
        private var parent: AssetHierarchyNode? = null,
        private var child: AssetHierarchyNode? = null
    ) : AssetHierarchyNode(name, parent, child) {

        fun getAssetId(): Int {
            return assetId
        }

        override fun getName(): String {
            return name
        }

        override fun getChild(): AssetHierarchyNode? {
            return child
        }

        override fun getParent(): AssetHierarchyNode? {
            return parent
        }

        override fun setChild(child: AssetHierarchyNode?) {
            this.child = child
        }

        override fun setParent(parent: AssetHierarchyNode?) {
            this.parent = parent
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order must match createFromParcel: id, name, parent, child. Only the chain above is
         * written and the child goes as null, as a parent writing this node again would never end;
         * createFromParcel links the restored parent back to this node.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(assetId)
            dest.writeString(name)
            dest.writeParcelable(parent, flags)
            dest.writeParcelable(null, flags)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<FullHierarchyNode> {
                override fun createFromParcel(parcel: Parcel): FullHierarchyNode {
                    // Reading the parent first restores the whole chain above, recursively. apply
                    // then points that parent's child link at this node, so each restored ancestor
                    // links down again. Nodes below the one that was written are not restored.
                    return FullHierarchyNode(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readParcelable(FullHierarchyNode::class.java.classLoader),
                        parcel.readParcelable(FullHierarchyNode::class.java.classLoader)
                    ).apply { getParent()?.setChild(this) }
                }

                override fun newArray(size: Int): Array<FullHierarchyNode?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Parcels only the location id and name; parent and child are not restored.
     * */
    class BasicHierarchyNode(
        private val locationId: Int,
        private val name: String,
        private var parent: AssetHierarchyNode? = null,
        private var child: AssetHierarchyNode? = null
    ) : AssetHierarchyNode(name, parent, child) {

        fun getLocationId(): Int {
            return locationId
        }

        override fun getName(): String {
            return name
        }

        override fun getChild(): AssetHierarchyNode? {
            return child
        }

        override fun getParent(): AssetHierarchyNode? {
            return parent
        }

        override fun setChild(child: AssetHierarchyNode?) {
            this.child = child
        }

        override fun setParent(parent: AssetHierarchyNode?) {
            this.parent = parent
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(locationId)
            dest.writeString(name)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<BasicHierarchyNode> {
                override fun createFromParcel(parcel: Parcel): BasicHierarchyNode {
                    // Fields are read in the order writeToParcel wrote them, id before name.
                    return BasicHierarchyNode(parcel.readInt(), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<BasicHierarchyNode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
