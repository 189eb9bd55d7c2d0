/*
 * Reads the move bottom sheet's three required arguments from a navigation Bundle in the order
 * ticketId, movedAsset, destination. It throws IllegalArgumentException at the first one that is
 * missing or null, copies movedAsset into a typed array, and reads destination as a Parcelable or
 * Serializable value.
 */
package cymelio.res

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.AssetToMove
import id.mit.ineom.m.android.cymelio.model.Destination
import java.io.Serializable

public data class MoveItemBottomSheetFragmentArgs(
  public val ticketId: Int,
  public val movedAsset: Array<AssetToMove>,
  public val destination: Destination,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MoveItemBottomSheetFragmentArgs {
      bundle.setClassLoader(MoveItemBottomSheetFragmentArgs::class.java.classLoader)
      val __ticketId : Int
      if (bundle.containsKey("ticketId")) {
        // The key check comes first because getInt returns 0 for a missing key, which would look
        // the same as a real id of 0.
        __ticketId = bundle.getInt("ticketId")
      } else {
        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      }
      val __movedAssets : Array<AssetToMove>?
      if (!bundle.containsKey("movedAsset")) {
        throw IllegalArgumentException("Required argument \"movedAsset\" is missing and does not have an android:defaultValue")
      }
      // getParcelableArray yields Parcelable[], which cannot be cast to Array<AssetToMove> as a
      // whole, so each element is cast in turn. For example, three elements give a three-element
      // typed array and an empty array gives an empty one, while a null or foreign element makes
      // the cast throw.
      val __array = bundle.getParcelableArray("movedAsset")
      if (__array != null) {
        __movedAssets = Array<AssetToMove>(__array.size) { i ->
          __array[i] as AssetToMove
        }
      } else {
        throw IllegalArgumentException("Argument \"movedAsset\" is marked as non-null but was passed a null value.")
      }
      var __destination : Destination?
      if (bundle.containsKey("destination")) {
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java) ||
            Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          __destination = bundle.get("destination") as Destination?
        } else {
          throw UnsupportedOperationException(Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
      }
      return MoveItemBottomSheetFragmentArgs(__ticketId, __movedAssets, __destination)
    }
  }
}
