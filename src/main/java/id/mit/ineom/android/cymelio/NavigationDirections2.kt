/*
 * Builds the NavDirections for four navigation actions. Each companion method wraps its arguments
 * in a private data class that pairs an action id from ViewIds with a Bundle. The bundle is
 * rebuilt on every read of arguments, with each value stored under its parameter's name, so
 * destinations must read those same keys. A single object argument goes in as Parcelable if its
 * type implements that interface, otherwise as Serializable, otherwise reading arguments throws.
 * Arrays go in through putParcelableArray.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary
import cymelio.res.ViewIds
import java.io.Serializable

public class NavigationDirections {

    /**
     * These methods only construct directions; nothing navigates until the caller hands the result
     * to a navigation controller.
     */
    public companion object ActionFactory {

        public fun toAssetHierarchyItemSummary(childrenSize: Int, hierarchyRail:
            Array<HierarchyRail>, itemData: ParcelableAsset): NavDirections =
            NavigateToAssetHierarchyItemSummaryBottomSheet(childrenSize, hierarchyRail, itemData)

        public fun toHierarchyNavigationFragmentRecursive(pageId: String, explorationData:
            ExplorationData): NavDirections = NavigateToHierarchyNavigationFragmentRecursive(pageId,
            explorationData)

        public fun toSearch(searchData: SearchData): NavDirections = NavigateToSearch(searchData)

        public fun toSummary(ticketId: Int, siteId: Int, summaryItem: Array<HierarchicalAssetSummary>): NavDirections = NavigateToSummary(ticketId,
            siteId, summaryItem)
    }

    /**
     * Data class equality on the array field compares array references, not contents, so two
     * directions with equal rails in different arrays are not equal.
     */
    private data class NavigateToAssetHierarchyItemSummaryBottomSheet(
        val childrenSize: Int,
        val hierarchyRail: Array<HierarchyRail>,
        val itemData: ParcelableAsset,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_asset_hierarchy_item_summary_bottom_sheet

        /**
         * A fresh Bundle is built on each read, so changing a returned bundle does not affect
         * later reads.
         */
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("childrenSize", this.childrenSize)
                result.putParcelableArray("hierarchyRail", this.hierarchyRail)
                // The check runs on the declared type, not on the instance, so every instance
                // takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(ParcelableAsset::class.java)) {
                    result.putParcelable("itemData", this.itemData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParcelableAsset::class.java)) {
                    result.putSerializable("itemData", this.itemData as Serializable)
                } else {
                    // Thrown only when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(ParcelableAsset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToHierarchyNavigationFragmentRecursive(
        val pageId: String,
        val explorationData: ExplorationData,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_hierarchy_navigation_fragment_recursive

        override val arguments: Bundle get() {
                val result = Bundle()
                // pageId is always stored, as a plain string under its own name.
                result.putString("pageId", this.pageId)
                // Same Parcelable-then-Serializable rule as the asset summary direction, applied
                // to ExplorationData.
                if (Parcelable::class.java.isAssignableFrom(ExplorationData::class.java)) {
                    result.putParcelable("explorationData", this.explorationData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExplorationData::class.java)) {
                    result.putSerializable("explorationData", this.explorationData as Serializable)
                } else {
                    throw UnsupportedOperationException(ExplorationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToSearch(
        val searchData: SearchData,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_search

        override val arguments: Bundle get() {
                val result = Bundle()
                // searchData is the only value in this bundle, so the destination receives nothing
                // else.
                if (Parcelable::class.java.isAssignableFrom(SearchData::class.java)) {
                    result.putParcelable("searchData", this.searchData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SearchData::class.java)) {
                    result.putSerializable("searchData", this.searchData as Serializable)
                } else {
                    throw UnsupportedOperationException(SearchData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class NavigateToSummary(
        val ticketId: Int,
        val siteId: Int,
        val summaryItem: Array<HierarchicalAssetSummary>,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_summary

        /**
         * Unlike the single-object arguments, no type check runs here because every value goes in
         * through a typed put call.
         */
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("ticketId", this.ticketId)
                result.putInt("siteId", this.siteId)
                // The array is passed directly, which compiles only because
                // HierarchicalAssetSummary is a Parcelable type.
                result.putParcelableArray("summaryItem", this.summaryItem)
                return result
            }
    }
}
