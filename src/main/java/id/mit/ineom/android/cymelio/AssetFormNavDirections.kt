/*
 * Builds the navigation actions for the asset form screens, each pairing a navigation action id
 * with a Bundle of its arguments. The four private classes all implement NavDirections. Callers
 * can only reach them through the companion's factory functions, which return the plain
 * NavDirections type. The two classes that hold arrays define equality, hash and text by array
 * content. Single-object arguments go into the Bundle as Parcelable or Serializable, decided at
 * run time from the argument's class.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import id.mit.ineom.m.android.cymelio.model.AssetHierarchyFormType
import id.mit.ineom.m.android.cymelio.model.LocationFormActivity
import id.mit.ineom.m.android.cymelio.model.LocationViewData
import id.mit.ineom.m.android.cymelio.model.ParcelableItemGroupId
import id.mit.ineom.m.android.core.model.ticket.Ticket
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor means this type is never instantiated; the companion object is its only
 * entry point.
 */
class AssetFormNavDirections private constructor() {
    /**
     * A data class, so two actions with equal formType are equal and hash alike.
     */
    private data class NavigateToHierarchicalAssestDetail(
        private val formType: AssetHierarchyFormType
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_hierarchical_assest_detail

        /**
         * A fresh Bundle is built on every read of arguments, holding the value under the key
         * "formType".
         */
        override val arguments: Bundle get() {
                val result = Bundle()
                // Parcelable is tried first, then Serializable, and every Java enum is
                // Serializable. A type that is neither throws UnsupportedOperationException when
                // arguments is read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(AssetHierarchyFormType::class.java)) {
                    result.putParcelable("formType", formType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AssetHierarchyFormType::class.java)) {
                    result.putSerializable("formType", formType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AssetHierarchyFormType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Same pattern as the action above, with the key "itemData" and the action id
     * navigate_to_location_fragment.
     */
    private data class NavigateToLocationFragment(
        private val itemData: LocationFormActivity
    ) : NavDirections {
        override val actionId: Int get() = R.id.navigate_to_location_fragment

        override val arguments: Bundle get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LocationFormActivity::class.java)) {
                    result.putParcelable("itemData", itemData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LocationFormActivity::class.java)) {
                    result.putSerializable("itemData", itemData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        LocationFormActivity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * A plain class rather than a data class, because generated data-class equality compares
     * arrays by reference; the overrides below compare by element instead.
     */
    private class ShowTwoDimensionLocationViewRoomChooserDialog(
        private val roomList: Array<LocationViewData>
    ) : NavDirections {
        override val actionId: Int get() = R.id.show_two_dimension_location_view_room_chooser_dialog

        override val arguments: Bundle get() {
                val result = Bundle()
                // The typed array is cast to Array<Parcelable> because putParcelableArray only
                // takes that type.
                result.putParcelableArray("roomList", roomList as Array<Parcelable>)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowTwoDimensionLocationViewRoomChooserDialog) {
                return false
            }
            // Arrays.equals compares element by element, so two actions built from separate arrays
            // with equal rooms count as equal.
            if (!Arrays.equals(roomList, other.roomList)) return false
            return true
        }

        override fun hashCode(): Int {
            return Arrays.hashCode(roomList)
        }

        override fun toString(): String {
            return "ShowTwoDimensionLocationViewRoomChooserDialog(roomList=${Arrays.toString(roomList)})"
        }
    }

    /**
     * Both arguments default to null, and the companion factory passes both explicitly.
     */
    private class ShowAssetFilterSelectionDialog(
        private val selectedItemGroup: Array<ParcelableItemGroupId>? = null,
        private val ticket: Ticket? = null
    ) : NavDirections {
        override val actionId: Int get() = R.id.show_asset_filter_selection_dialog

        override val arguments: Bundle get() {
                val result = Bundle()
                // A null array is stored as a null entry under "selectedItemGroup", so the key is
                // still present.
                result.putParcelableArray("selectedItemGroup", selectedItemGroup as Array<Parcelable>?)
                // Unlike the other actions there is no throwing else branch here: if Ticket were
                // neither Parcelable nor Serializable, "ticket" would simply be left out of the
                // Bundle.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putParcelable("ticket", ticket as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putSerializable("ticket", ticket as Serializable?)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowAssetFilterSelectionDialog) {
                return false
            }
            if (!Arrays.equals(selectedItemGroup, other.selectedItemGroup)) return false
            // Tickets are compared with equals, while the array is compared by content.
            if (ticket != other.ticket) return false
            return true
        }

        override fun hashCode(): Int {
            var result = Arrays.hashCode(selectedItemGroup)
            // Calling hashCode on a null Ticket gives 0 in Kotlin, so a null ticket hashes
            // cleanly. The 31 multiplier folds the two hashes together in order.
            result = 31 * result + ticket.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowAssetFilterSelectionDialog(selectedItemGroup=${Arrays.toString(selectedItemGroup)}, ticket=$ticket)"
        }
    }

    /**
     * Each factory wraps its arguments in the matching private action and exposes it only as
     * NavDirections.
     */
    companion object {
        fun navigateToHierarchicalAssetDetail(formType: AssetHierarchyFormType): NavDirections =
            NavigateToHierarchicalAssestDetail(formType)

        fun navigateToLocationFragment(itemData: LocationFormActivity): NavDirections =
            NavigateToLocationFragment(itemData)

        fun showTwoDimensionLocationViewRoomChooserDialog(roomList: Array<LocationViewData>): NavDirections =
            ShowTwoDimensionLocationViewRoomChooserDialog(roomList)

        fun showAssetFilterSelectionDialog(
            selectedItemGroup: Array<ParcelableItemGroupId>?,
            ticket: Ticket?
        ): NavDirections = ShowAssetFilterSelectionDialog(selectedItemGroup, ticket)
    }
}
