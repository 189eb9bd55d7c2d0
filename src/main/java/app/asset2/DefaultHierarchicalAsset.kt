/*
 * Holds one asset's record as an immutable data class and presents it as an AssetLocationNode, so
 * code typed against that interface can read the asset's fields, child groups and hierarchy tree.
 * The node members count, children and hierarchy are not stored on their own; they are getters
 * that read childrenSize, hierarchyGroup and hierarchyTree on each access.
 */
package app.asset2

import kotlinx.datetime.LocalDateTime as Timestamp

data class DefaultHierarchicalAsset(
    override val id: Int,
    override val part: Part,
    override val barcodeNumber: String,
    override val serialNumber: String?,
    override val poNumber: String?,
    override val note: String?,
    override val assetPicture: AssetPicture,
    override val activityPicture: AssetPicture,
    override val dateAdded: Timestamp?,
    override val updatedTime: Timestamp?,
    override val neId: NeId?,
    override val neName: String,
    val isMapped: Boolean,
    override val approvalNote: String?,
    override val rejectionNote: String?,
    override val needToValidate: Boolean,
    override val isEditable: Boolean,
    override val isEdited: Boolean,
    override val isChecked: Boolean,
    override val isDeletable: Boolean,
    override val status: AssetStatus,
    override val source: String,
    override val tabGroup: String?,
    override val isMoved: Boolean,
    override val company: AssetOwner?,
    override val ownership: AssetOwner?,
    override val position: AssetPosition?,
    val hierarchyGroup: List<AssetHierarchyGroup>,
    override val properties: List<AssetProperty>,
    override val flagCategory: String?,
    override val flagCategoryName: String?,
    override val description: String?,
    val parentId: Int?,
    override val location: HierarchicalAssetLocation,
    val childrenSize: Int,
    override val history: History?,
    val hierarchyTree: AssetHierarchyNode
) : AssetLocationNode {
    /**
     * The count is taken from childrenSize as given, not from the size of hierarchyGroup. For
     * example, an asset built with childrenSize 3 and an empty hierarchyGroup reports a count of
     * 3.
     */
    override val count get() = childrenSize
    override val children get() = hierarchyGroup
    override val hierarchy get() = hierarchyTree
}
