/*
 * Reads the Site360 screen's four required arguments from a navigation Bundle in the order
 * toolbarTitle, siteId, locationId, initHierarchyRails. It throws IllegalArgumentException at the
 * first one that is missing or, for the reference types, null.
 */
package cymelio.res

import android.os.Bundle
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.HierarchyRail

/**
 * Because this is a data class holding an array, equals and hashCode compare initHierarchyRails by
 * array identity, not by its elements.
 */
public data class Site360FragmentArgs(
  public val toolbarTitle: String,
  public val siteId: Int,
  public val locationId: Int,
  public val initHierarchyRails: Array<HierarchyRail>,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): Site360FragmentArgs {
      bundle.setClassLoader(Site360FragmentArgs::class.java.classLoader)
      val __toolbarTitle : String?
      if (bundle.containsKey("toolbarTitle")) {
        // A key present with a null String is rejected, so toolbarTitle is never null.
        __toolbarTitle = bundle.getString("toolbarTitle")
        if (__toolbarTitle == null) {
          throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      val __siteId : Int
      if (bundle.containsKey("siteId")) {
        // getInt is only trusted after containsKey, since it would return 0 for an absent key.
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
      val __initHierarchyRails : Array<HierarchyRail>?
      if (!bundle.containsKey("initHierarchyRails")) {
        throw IllegalArgumentException("Required argument \"initHierarchyRails\" is missing and does not have an android:defaultValue")
      }
      val __array = bundle.getParcelableArray("initHierarchyRails")
      if (__array != null) {
        // Elements are cast one by one because the bundle returns Parcelable[]; a null or
        // non-HierarchyRail element throws, while an empty array is accepted.
        __initHierarchyRails = Array<HierarchyRail>(__array.size) { i ->
          __array[i] as HierarchyRail
        }
      } else {
        throw IllegalArgumentException("Argument \"initHierarchyRails\" is marked as non-null but was passed a null value.")
      }
      return Site360FragmentArgs(__toolbarTitle, __siteId, __locationId, __initHierarchyRails)
    }
  }
}
