/*
 * Builds the NavDirections objects that callers hand to navigation. Each companion factory wraps
 * its arguments in a private data class: the class's actionId names a navigation action, and its
 * arguments getter packs the fields into a new Bundle under fixed string keys. Callers only ever
 * get the NavDirections interface back, so the concrete classes stay hidden. Single objects go in
 * as Parcelable or Serializable, chosen from their declared type, while arrays, ints and strings
 * use their typed Bundle putters. No state is shared, and every read of arguments builds its
 * Bundle afresh.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import id.mit.ineom.m.android.cymelio.model.AssetToMove
import id.mit.ineom.m.android.cymelio.model.Destination
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import id.mit.ineom.m.android.cymelio.model.ParcelableLocation
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary
import java.io.Serializable
import cymelio.res.ViewIds

/**
 * The private constructor blocks instances, so all use goes through the companion factories.
 */
class NavigationDirections private constructor() {
    public companion object {
        /**
         * This direction takes no arguments, so ActionOnlyNavDirections carries only the action id
         * with an empty Bundle.
         */
        public fun toActionFragment(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_to_action_fragment)

        public fun toAssetHierarchyItemSummaryBottomSheet(
            childrenSize: Int,
            hierarchyRail: Array<HierarchyRail>,
            itemData: ParcelableAsset,
        ): NavDirections = NavigateToAssetHierarchyItemSummaryBottomSheet(childrenSize, hierarchyRail, itemData)

        /**
         * This takes the same pageId and explorationData as toSelectDestinationFragment but
         * targets a different action id, so choosing between them changes which action runs, not
         * what data travels.
         */
        public fun toHierarchyNavigationFragmentRecursiveGlobal(pageId: String, explorationData: ExplorationData):
                NavDirections = NavigateToHierarchyNavigationFragmentRecursiveGlobal(pageId, explorationData)

        public fun toLocationActionBottomSheet(hierarchyRail: Array<HierarchyRail>, locationData: ParcelableLocation):
                NavDirections = NavigateToLocationActionBottomSheet(hierarchyRail, locationData)

        public fun toMoveAssetDialogBottomSheet(
            ticketId: Int,
            movedAsset: Array<AssetToMove>,
            destination: Destination,
        ): NavDirections = NavigateToMoveAssetDialogBottomSheet(ticketId, movedAsset, destination)

        /**
         * The data and keys match the two RecursiveGlobal factories exactly, and only the action
         * id sets it apart.
         */
        public fun toSelectDestinationFragment(pageId: String, explorationData: ExplorationData):
                NavDirections = NavigateToSelectDestinationFragment(pageId, explorationData)

        public fun toSelectDestinationFragmentRecursiveGlobal(pageId: String, explorationData: ExplorationData):
                NavDirections = NavigateToSelectDestinationFragmentRecursiveGlobal(pageId, explorationData)

        public fun toSearch(searchData: SearchData): NavDirections = NavigateToSearch(searchData)

        /**
         * summaryItem travels as a Parcelable array, so an empty array arrives empty rather than
         * missing.
         */
        public fun toSummary(ticketId: Int, siteId: Int, summaryItem: Array<HierarchicalAssetSummary>): NavDirections = NavigateToSummary(ticketId,
            siteId, summaryItem)
    }

    /**
     * Each field matches a Bundle key of the same name that the arguments getter writes.
     */
    private data class NavigateToAssetHierarchyItemSummaryBottomSheet(
        public val childrenSize: Int,
        public val hierarchyRail: Array<HierarchyRail>,
        public val itemData: ParcelableAsset,
    ) : NavDirections {
        public override val actionId: Int get() =
            ViewIds.navigate_to_asset_hierarchy_item_summary_bottom_sheet

        /**
         * The custom getter makes a new Bundle on every read, so changes made by the receiver
         * never reach this object's fields.
         */
        public override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("childrenSize", this.childrenSize)
                // putParcelableArray stores the array itself, so HierarchyRail must be a
                // Parcelable type for this to compile.
                result.putParcelableArray("hierarchyRail", this.hierarchyRail)
                // The test checks the declared class ParcelableAsset, not itemData's runtime
                // class, so each call takes the same branch. A type that is both Parcelable and
                // Serializable is stored as Parcelable because that test runs first.
                if (Parcelable::class.java.isAssignableFrom(ParcelableAsset::class.java)) {
                    result.putParcelable("itemData", this.itemData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParcelableAsset::class.java)) {
                    result.putSerializable("itemData", this.itemData as Serializable)
                } else {
                    // This branch runs only when the declared type is neither Parcelable nor
                    // Serializable. The exception is thrown when arguments is read, not when the
                    // direction is created.
                    throw UnsupportedOperationException(ParcelableAsset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    private data class NavigateToHierarchyNavigationFragmentRecursiveGlobal(
        public val pageId: String,
        public val explorationData: ExplorationData,
    ) : NavDirections {
        public override val actionId: Int get() =
            ViewIds.navigate_to_hierarchy_navigation_fragment_recursive_global

        /**
         * The string keys written here are the names the destination reads back. Renaming one on
         * only this side leaves that argument missing on arrival.
         */
        public override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                // Same branch choice as the other directions, decided once by the declared class
                // ExplorationData.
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

    /**
     * Unlike the asset bottom sheet, this direction carries no children count, only the rail and
     * the location.
     */
    private data class NavigateToLocationActionBottomSheet(
        public val hierarchyRail: Array<HierarchyRail>,
        public val locationData: ParcelableLocation,
    ) : NavDirections {
        public override val actionId: Int get() = ViewIds.navigate_to_location_action_bottom_sheet

        /**
         * hierarchyRail is written before locationData, so if locationData's type check throws, no
         * Bundle is returned at all.
         */
        public override val arguments: Bundle get() {
                val result = Bundle()
                result.putParcelableArray("hierarchyRail", this.hierarchyRail)
                if (Parcelable::class.java.isAssignableFrom(ParcelableLocation::class.java)) {
                    result.putParcelable("locationData", this.locationData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParcelableLocation::class.java)) {
                    result.putSerializable("locationData", this.locationData as Serializable)
                } else {
                    throw UnsupportedOperationException(ParcelableLocation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * ticketId, the assets to move and where they go travel together under one action id.
     */
    private data class NavigateToMoveAssetDialogBottomSheet(
        public val ticketId: Int,
        public val movedAsset: Array<AssetToMove>,
        public val destination: Destination,
    ) : NavDirections {
        public override val actionId: Int get() = ViewIds.navigate_to_move_asset_dialog_bottom_sheet

        public override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("ticketId", this.ticketId)
                // The whole movedAsset array is stored under a single key, with no per-element
                // check.
                result.putParcelableArray("movedAsset", this.movedAsset)
                // Destination goes through the same Parcelable-then-Serializable check, with
                // Parcelable taking priority.
                if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putParcelable("destination", this.destination as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
                    result.putSerializable("destination", this.destination as Serializable)
                } else {
                    throw UnsupportedOperationException(Destination::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * The fields and keys are identical to the RecursiveGlobal variant below, so the two stay
     * interchangeable as long as their keys are kept in step.
     */
    private data class NavigateToSelectDestinationFragment(
        public val pageId: String,
        public val explorationData: ExplorationData,
    ) : NavDirections {
        public override val actionId: Int get() = ViewIds.navigate_to_select_destination_fragment

        public override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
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

    private data class NavigateToSelectDestinationFragmentRecursiveGlobal(
        public val pageId: String,
        public val explorationData: ExplorationData,
    ) : NavDirections {
        /**
         * Only this action id tells this class apart from NavigateToSelectDestinationFragment.
         */
        public override val actionId: Int get() =
            ViewIds.navigate_to_select_destination_fragment_recursive_global

        public override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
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

    /**
     * This direction carries a single searchData object and no primitive arguments.
     */
    private data class NavigateToSearch(
        val searchData: SearchData,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_search

        /**
         * The Bundle holds just one key, searchData. Its storage form comes from SearchData's
         * declared class.
         */
        override val arguments: Bundle get() {
                val result = Bundle()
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

    /**
     * This direction has no type check or exception path, because all its fields are ints or a
     * Parcelable array.
     */
    private data class NavigateToSummary(
        val ticketId: Int,
        val siteId: Int,
        val summaryItem: Array<HierarchicalAssetSummary>,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_summary

        override val arguments: Bundle get() {
                val result = Bundle()
                // ticketId and siteId are stored as plain ints, so zero or negative values pass
                // through unchanged.
                result.putInt("ticketId", this.ticketId)
                result.putInt("siteId", this.siteId)
                // The summaryItem array goes in whole, keeping the element order given to
                // toSummary.
                result.putParcelableArray("summaryItem", this.summaryItem)
                return result
            }
    }
}
