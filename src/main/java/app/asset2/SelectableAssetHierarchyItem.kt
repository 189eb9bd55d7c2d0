/*
 * Pairs an ItemRef with a selected flag as an immutable value. Equality and hashing cover both
 * fields, so toggling selection means building a new instance that compares unequal to the old
 * one.
 */
package app.asset2

class SelectableAssetHierarchyItem(
  val hierarchyItem: ItemRef,
  val selected: Boolean,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is SelectableAssetHierarchyItem) {
      return false
    }

    return hierarchyItem == other.hierarchyItem && selected == other.selected
  }

  override fun hashCode(): Int {
    // On the JVM, Boolean's hash is 1231 for true and 1237 for false.
    return 31 * hierarchyItem.hashCode() + selected.hashCode()
  }

  override fun toString(): String {
    return "SelectableAssetHierarchyItem(hierarchyItem=$hierarchyItem, selected=$selected)"
  }

}
