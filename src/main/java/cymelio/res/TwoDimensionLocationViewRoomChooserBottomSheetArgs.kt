/*
 * Rebuilds the room chooser's only argument, a required non-null LocationViewData array, from a
 * navigation Bundle.
 */
package cymelio.res

import android.os.Bundle
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.LocationViewData

public data class TwoDimensionLocationViewRoomChooserBottomSheetArgs(
  public val roomList: Array<LocationViewData>,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TwoDimensionLocationViewRoomChooserBottomSheetArgs {
      bundle.setClassLoader(TwoDimensionLocationViewRoomChooserBottomSheetArgs::class.java.classLoader)
      val __roomList : Array<LocationViewData>?
      if (!bundle.containsKey("roomList")) {
        throw IllegalArgumentException("Required argument \"roomList\" is missing and does not have an android:defaultValue")
      }
      // The Parcelable[] from the bundle is copied element by element into
      // Array<LocationViewData>, so two rooms give a two-element array. A missing key or null
      // array throws IllegalArgumentException, and a wrong-typed element fails the cast.
      val __array = bundle.getParcelableArray("roomList")
      if (__array != null) {
        __roomList = Array<LocationViewData>(__array.size) { i ->
          __array[i] as LocationViewData
        }
      } else {
        throw IllegalArgumentException("Argument \"roomList\" is marked as non-null but was passed a null value.")
      }
      return TwoDimensionLocationViewRoomChooserBottomSheetArgs(__roomList)
    }
  }
}
