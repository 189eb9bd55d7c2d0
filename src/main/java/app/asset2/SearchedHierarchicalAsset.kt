/*
 * Wraps an existing AssetLocationNode together with the SiteCheckResult that matched it, so search
 * hits can pass through code that expects plain asset nodes. Each AssetLocationNode property is a
 * getter that reads from baseAsset on every access instead of copying the value at construction.
 * The only data added is searchResult. Equality and hashing combine the wrapped node with that
 * result.
 */
package app.asset2

import android.annotation.SuppressLint

/**
 * An asset paired with the search result that matched it. All asset data is delegated to [baseAsset].
 */
@SuppressLint("ParcelCreator")
class SearchedHierarchicalAsset(
  private val baseAsset: AssetLocationNode,
  val searchResult: SiteCheckResult,
) : AssetLocationNode {

  override val assetPicture: AssetPicture
    get() = baseAsset.assetPicture

  override val activityPicture: AssetPicture
    get() = baseAsset.activityPicture

  override val barcodeNumber: String
    get() = baseAsset.barcodeNumber

  override val part: Part
    get() = baseAsset.part

  override val neName: String
    get() = baseAsset.neName

  /**
   * The nullable value passes straight through; no default is substituted when baseAsset has no
   * neId.
   */
  override val neId: NeId?
    get() = baseAsset.neId

  override val position: AssetPosition?
    get() = baseAsset.position

  override val serialNumber: String?
    get() = baseAsset.serialNumber

  override val poNumber: String?
    get() = baseAsset.poNumber

  /**
   * Returns the wrapped node's AssetStatus instance itself, not a copy.
   */
  override val status: AssetStatus
    get() = baseAsset.status

  override val approvalNote: String?
    get() = baseAsset.approvalNote

  override val rejectionNote: String?
    get() = baseAsset.rejectionNote

  override val source: String
    get() = baseAsset.source

  override val description: String?
    get() = baseAsset.description

  override val tabGroup: String?
    get() = baseAsset.tabGroup

  override val flagCategory: String?
    get() = baseAsset.flagCategory

  override val flagCategoryName: String?
    get() = baseAsset.flagCategoryName

  override val count: Int
    get() = baseAsset.count

  override val history: History?
    get() = baseAsset.history

  /**
   * Taken from baseAsset, so two wrappers around the same asset share an id. equals can still tell
   * them apart by searchResult.
   */
  override val id: Int
    get() = baseAsset.id

  override val note: String?
    get() = baseAsset.note

  override val properties: List<AssetProperty>
    get() = baseAsset.properties

  override val ownership: AssetOwner?
    get() = baseAsset.ownership

  override val company: AssetOwner?
    get() = baseAsset.company

  /**
   * No declared type; it is inferred from baseAsset.updatedTime, so it follows whatever
   * AssetLocationNode declares.
   */
  override val updatedTime
    get() = baseAsset.updatedTime

  override val dateAdded
    get() = baseAsset.dateAdded

  override val needToValidate: Boolean
    get() = baseAsset.needToValidate

  override val isEditable: Boolean
    get() = baseAsset.isEditable

  override val isDeletable: Boolean
    get() = baseAsset.isDeletable

  override val isChecked: Boolean
    get() = baseAsset.isChecked

  override val isMoved: Boolean
    get() = baseAsset.isMoved

  override val isEdited: Boolean
    get() = baseAsset.isEdited

  override val hierarchy: AssetHierarchyNode
    get() = baseAsset.hierarchy

  override val location: HierarchicalAssetLocation
    get() = baseAsset.location

  /**
   * Returns baseAsset's own children list unwrapped, so the children carry no search result.
   */
  override val children: List<AssetHierarchyGroup>
    get() = baseAsset.children

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SearchedHierarchicalAsset) {
      return false
    }

    // Relies on the equals of baseAsset and searchResult. A wrapper never equals its bare
    // baseAsset, because the type check above rejects any other class.
    return baseAsset == other.baseAsset && searchResult == other.searchResult
  }

  override fun hashCode(): Int {
    // Combines the same two fields equals compares: 31 times the base hash, plus the result hash.
    return 31 * baseAsset.hashCode() + searchResult.hashCode()
  }

  override fun toString(): String {
    return "SearchedHierarchicalAsset(baseAsset=$baseAsset, searchResult=$searchResult)"
  }

}
