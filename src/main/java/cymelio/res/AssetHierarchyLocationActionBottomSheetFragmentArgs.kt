/*
 * Holds two required navigation arguments for a bottom sheet, an array of HierarchyRail and a
 * ParcelableLocation, and rebuilds them from a Bundle. fromBundle sets the class loader, reads
 * each key in turn and throws IllegalArgumentException when a key is absent or holds null, so it
 * never returns a partial object. equals and hashCode are overridden because a data class compares
 * an array property by reference; here the array is compared by content.
 */
package cymelio.res

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.ParcelableLocation
import java.io.Serializable

data class AssetHierarchyLocationActionBottomSheetFragmentArgs(
    val hierarchyRail: Array<HierarchyRail>,
    val locationData: ParcelableLocation
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetHierarchyLocationActionBottomSheetFragmentArgs {
            // The Bundle needs this class loader to unmarshal the app's own Parcelable classes.
            bundle.classLoader = AssetHierarchyLocationActionBottomSheetFragmentArgs::class.java.classLoader
            val __hierarchyRail : Array<HierarchyRail>
            if (bundle.containsKey("hierarchyRail")) {
                val __array = bundle.getParcelableArray("hierarchyRail")
                if (__array != null) {
                    // getParcelableArray returns an Array<Parcelable>, which cannot be cast to
                    // Array<HierarchyRail> as a whole, so each element is cast one by one; any
                    // element of another type throws ClassCastException.
                    __hierarchyRail = Array<HierarchyRail>(__array.size) { __array[it] as HierarchyRail }
                } else {
                    throw IllegalArgumentException("Argument \"hierarchyRail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hierarchyRail\" is missing and does not have an android:defaultValue")
            }
            val __locationData : ParcelableLocation
            if (bundle.containsKey("locationData")) {
                // This tests the class, not the stored value, so the result is the same on every
                // call; if ParcelableLocation implemented neither interface, every call would
                // throw below.
                if (Parcelable::class.java.isAssignableFrom(ParcelableLocation::class.java) ||
                            Serializable::class.java.isAssignableFrom(ParcelableLocation::class.java)) {
                    // get returns an untyped value; a stored null passes the cast and is caught by
                    // the elvis throw.
                    __locationData = bundle.get("locationData") as ParcelableLocation?
                            ?:
                            throw IllegalArgumentException("Argument \"locationData\" is marked as non-null but was passed a null value.")
                } else {
                     throw UnsupportedOperationException(ParcelableLocation::class.java.name +
                              " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationData\" is missing and does not have an android:defaultValue")
            }
            return AssetHierarchyLocationActionBottomSheetFragmentArgs(__hierarchyRail, __locationData)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetHierarchyLocationActionBottomSheetFragmentArgs) return false

        // contentEquals compares the elements, so two args built from separate but equal arrays
        // are equal.
        if (!hierarchyRail.contentEquals(other.hierarchyRail)) return false
        if (locationData != other.locationData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hierarchyRail.contentHashCode()
        // Example: a rail hash of 5 and a location hash of 7 give 31 * 5 + 7 = 162.
        result = 31 * result + locationData.hashCode()
        return result
    }
}
