/*
 * Rebuilds the jump-to-location bottom sheet's arguments from a Bundle that holds one required,
 * non-null LocationViewData under locationItem. The nested if/else expression either returns the
 * args or throws, so it never completes without a value.
 */
package cymelio.res

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.LocationViewData
import java.io.Serializable

data class AssetHierarchyJumpToLocationBottomSheetFragmentArgs(
    val locationItem: LocationViewData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetHierarchyJumpToLocationBottomSheetFragmentArgs {
            bundle.classLoader = AssetHierarchyJumpToLocationBottomSheetFragmentArgs::class.java.classLoader
            // The outer condition tests for the key and the inner one tests that LocationViewData
            // is Parcelable or Serializable. The final else at the end of the expression belongs
            // to the outer key check.
            return if (bundle.containsKey("locationItem")) if (!Parcelable::class.java.isAssignableFrom(
                    LocationViewData::class.java
                ) && !Serializable::class.java.isAssignableFrom(LocationViewData::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${LocationViewData::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                // A key mapped to null throws IllegalArgumentException, while a value of another
                // type fails the cast with ClassCastException.
                AssetHierarchyJumpToLocationBottomSheetFragmentArgs(
                    bundle.get("locationItem") as LocationViewData?
                        ?: throw IllegalArgumentException("Argument \"locationItem\" is marked as non-null but was passed a null value.")
                )
            } else throw IllegalArgumentException("Required argument \"locationItem\" is missing and does not have an android:defaultValue")
        }
    }
}
