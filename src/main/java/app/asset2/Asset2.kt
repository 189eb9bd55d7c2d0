package app.asset2

/**
 * Every member is non-null, so an implementation must supply a value even when the data is absent.
 */
interface Asset2 {
    val assetPicture: AssetPicture
    val neName: String
    val properties: List<AssetProperty>
    val description: String
    val neId: NeId
    val dateAdded: v20.h_2
    val tabGroup: String
    val position: AssetPosition2
    val flagCategory: String
    val flagCategoryName: String
    val ownership: AssetOwner
    val source: String
    val poNumber: String
    val company: AssetOwner
    val part: Part2
    val serialNumber: String
    val history: History
    val status: AssetStatus
    val note: String
    val approvalNote: String
    val rejectionNote: String
    val barcodeNumber: String
    val updatedTime: v20.h_2
    val activityPicture: AssetPicture
    val isChecked: Boolean
    val isEdited: Boolean
    val isDeletable: Boolean
    val isEditable: Boolean
    val needToValidate: Boolean
    val isMoved: Boolean
    val id: Int
}
