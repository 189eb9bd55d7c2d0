/*
 * Reads the 2D location view's five required arguments from a navigation Bundle: three Ints, a
 * Boolean and a HierarchyRail array, checked in constructor order. A missing key throws
 * IllegalArgumentException naming that argument, so the first absent one in the order siteId,
 * locationId, isAbdWebview, pickerAction, initHierarchyRails is the one reported.
 */
package cymelio.res

import android.os.Bundle
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.HierarchyRail

public data class TwoDimensionLocationViewFragmentArgs(
  public val siteId: Int,
  public val locationId: Int,
  public val isAbdWebview: Boolean,
  public val pickerAction: Int,
  public val initHierarchyRails: Array<HierarchyRail>,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TwoDimensionLocationViewFragmentArgs {
      bundle.setClassLoader(TwoDimensionLocationViewFragmentArgs::class.java.classLoader)
      val __siteId : Int
      if (bundle.containsKey("siteId")) {
        __siteId = bundle.getInt("siteId")
      } else {
        throw IllegalArgumentException("Required argument \"siteId\" is missing and does not have an android:defaultValue")
      }
      val __locationId : Int
      if (bundle.containsKey("locationId")) {
        __locationId = bundle.getInt("locationId")
      } else {
        throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
      }
      val __isAbdWebview : Boolean
      // The key check matters because getBoolean would return false for an absent key, which would
      // pass silently as a real value.
      if (bundle.containsKey("isAbdWebview")) {
        __isAbdWebview = bundle.getBoolean("isAbdWebview")
      } else {
        throw IllegalArgumentException("Required argument \"isAbdWebview\" is missing and does not have an android:defaultValue")
      }
      val __pickerAction : Int
      if (bundle.containsKey("pickerAction")) {
        // pickerAction is accepted as any Int with no range check, so whatever value the caller
        // stored reaches the fragment unchanged.
        __pickerAction = bundle.getInt("pickerAction")
      } else {
        throw IllegalArgumentException("Required argument \"pickerAction\" is missing and does not have an android:defaultValue")
      }
      val __initHierarchyRails : Array<HierarchyRail>?
      if (!bundle.containsKey("initHierarchyRails")) {
        throw IllegalArgumentException("Required argument \"initHierarchyRails\" is missing and does not have an android:defaultValue")
      }
      // A null array is rejected, but an empty one yields an empty initHierarchyRails; each
      // element must cast to HierarchyRail or the copy throws.
      val __array = bundle.getParcelableArray("initHierarchyRails")
      if (__array != null) {
        __initHierarchyRails = Array<HierarchyRail>(__array.size) { i ->
          __array[i] as HierarchyRail
        }
      } else {
        throw IllegalArgumentException("Argument \"initHierarchyRails\" is marked as non-null but was passed a null value.")
      }
      return TwoDimensionLocationViewFragmentArgs(__siteId, __locationId, __isAbdWebview,
          __pickerAction, __initHierarchyRails)
    }
  }
}
