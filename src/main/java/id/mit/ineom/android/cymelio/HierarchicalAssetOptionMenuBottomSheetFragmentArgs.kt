/*
 * Rebuilds a child count, a hierarchy rail array and an asset from a navigation Bundle for the
 * option menu bottom sheet. fromBundle reads the keys in the order childrenSize, hierarchyRail,
 * itemData. It throws IllegalArgumentException at the first key that is absent or, for the two
 * object keys, null. The result is a data class, and because it holds an array, its equals
 * compares hierarchyRail by reference rather than by contents.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import id.mit.ineom.m.android.cymelio.model.ParcelableAsset
import java.io.Serializable

data class HierarchicalAssetOptionMenuBottomSheetFragmentArgs(
    val childrenSize: Int,
    val hierarchyRail: Array<HierarchyRail>,
    val itemData: ParcelableAsset
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HierarchicalAssetOptionMenuBottomSheetFragmentArgs {
            // The class loader is set first so HierarchyRail and ParcelableAsset are unparceled
            // with this app's class loader.
            bundle.classLoader =
                    HierarchicalAssetOptionMenuBottomSheetFragmentArgs::class.java.classLoader
            val __childrenSize : Int
            if (bundle.containsKey("childrenSize")) {
                // An Int cannot be null, so no null check follows; a stored value of another type
                // makes getInt return 0.
                __childrenSize = bundle.getInt("childrenSize")
            } else {
                throw IllegalArgumentException("Required argument \"childrenSize\" is missing and does not have an android:defaultValue")
            }
            val __hierarchyRail : Array<HierarchyRail>?
            if (bundle.containsKey("hierarchyRail")) {
                // The typed array is rebuilt element by element because an Array<Parcelable>
                // cannot be cast to Array<HierarchyRail> on the JVM. For 3 elements, a new array
                // of size 3 is filled; an element of another type throws ClassCastException, and
                // an empty array passes.
                val hierarchyRailParcelables = bundle.getParcelableArray("hierarchyRail")
                __hierarchyRail = if (hierarchyRailParcelables != null) {
                    Array<HierarchyRail>(hierarchyRailParcelables.size) { i ->
                        hierarchyRailParcelables[i] as HierarchyRail
                    }
                } else {
                    null
                }
                if (__hierarchyRail == null) {
                    throw IllegalArgumentException("Argument \"hierarchyRail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hierarchyRail\" is missing and does not have an android:defaultValue")
            }
            val __itemData : ParcelableAsset?
            if (bundle.containsKey("itemData")) {
                if (Parcelable::class.java.isAssignableFrom(ParcelableAsset::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParcelableAsset::class.java)) {
                    __itemData = bundle.get("itemData") as ParcelableAsset?
                } else {
                    throw UnsupportedOperationException(ParcelableAsset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__itemData == null) {
                    throw IllegalArgumentException("Argument \"itemData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"itemData\" is missing and does not have an android:defaultValue")
            }
            return HierarchicalAssetOptionMenuBottomSheetFragmentArgs(__childrenSize,
                    __hierarchyRail, __itemData)
        }
    }
}
