/*
 * Builds navigation directions to the jump-to-location bottom sheet, carrying one
 * LocationViewData. create returns a private NavDirections with a fixed action id. Its arguments
 * bundle stores the item under "locationItem" as Parcelable or Serializable, whichever the class
 * supports at runtime. Equality and hash code depend only on the item.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import id.mit.ineom.m.android.cymelio.model.LocationViewData
import java.io.Serializable

/**
 * The constructor is private, so instances come only through the companion's create.
 */
class Show2dLocationJumpToLocationBottomSheetDirections private constructor() {

    companion object {
        fun create(locationItem: LocationViewData): NavDirections {
            return Show2dLocationJumpToLocationBottomSheet(locationItem)
        }
    }

    private class Show2dLocationJumpToLocationBottomSheet(
        private val locationItem: LocationViewData,
    ) : NavDirections {
        override val actionId: Int get() = R.id.show_2d_location_jump_to_location_bottom_sheet

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Show2dLocationJumpToLocationBottomSheet) return false
            return (locationItem == other.locationItem)
        }

        override fun hashCode(): Int {
            return locationItem.hashCode()
        }

        /**
         * The getter builds a new Bundle on every access, so the type check below runs each time
         * arguments is read.
         */
        override val arguments: Bundle get() =
            Bundle().apply {
                when {
                    // Parcelable is checked first, so a class that implements both is stored as
                    // Parcelable. If it implements neither, reading arguments throws
                    // UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(LocationViewData::class.java) -> {
                        putParcelable("locationItem", locationItem as Parcelable)
                    }

                    Serializable::class.java.isAssignableFrom(LocationViewData::class.java) -> {
                        putSerializable("locationItem", locationItem as Serializable)
                    }

                    else -> {
                        throw UnsupportedOperationException(
                            LocationViewData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }
            }

        override fun toString(): String {
            return "Show2dLocationJumpToLocationBottomSheet(locationItem=$locationItem)"
        }
    }
}
