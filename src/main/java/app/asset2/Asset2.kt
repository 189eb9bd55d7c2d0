/*
 * Declares the read-only shape of an asset record: pictures, naming, properties, location,
 * ownership, status, review notes and edit or validation flags, plus a numeric id. It only exposes
 * values; nothing here parses, checks or changes them.
 */
package app.asset2

import kotlinx.datetime.LocalDateTime as Timestamp

/**
 * Members the server may leave out are nullable; the rest must always be supplied.
 */
interface Asset2 {
    val assetPicture: AssetPicture
    val neName: String
    val properties: List<AssetProperty>
    val description: String?
    val neId: NeId?
    val dateAdded: Timestamp?
    val tabGroup: String?
    val position: AssetPosition?
    val flagCategory: String?
    val flagCategoryName: String?
    val ownership: AssetOwner?
    val source: String
    val poNumber: String?
    val company: AssetOwner?
    val part: Part
    val serialNumber: String?
    val history: History?
    val status: AssetStatus
    val note: String?
    val approvalNote: String?
    val rejectionNote: String?
    val barcodeNumber: String
    val updatedTime: Timestamp?
    val activityPicture: AssetPicture
    val isChecked: Boolean
    val isEdited: Boolean
    val isDeletable: Boolean
    val isEditable: Boolean
    val needToValidate: Boolean
    val isMoved: Boolean
    /**
     * A plain non-null Int, unlike the nullable neId, so every implementation must supply one.
     */
    val id: Int
}
