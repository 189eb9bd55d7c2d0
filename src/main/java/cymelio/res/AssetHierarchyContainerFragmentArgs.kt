/*
 * Rebuilds the assetHierarchyTicket argument from a navigation Bundle; the key must be present,
 * but its value may be null.
 */
package cymelio.res

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.core.model.ticket.Ticket
import java.io.Serializable

public data class AssetHierarchyContainerFragmentArgs(
  public val assetHierarchyTicket: Ticket?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AssetHierarchyContainerFragmentArgs {
      bundle.setClassLoader(AssetHierarchyContainerFragmentArgs::class.java.classLoader)
      var __assetHierarchyTicket : Ticket?
      if (bundle.containsKey("assetHierarchyTicket")) {
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) ||
            Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
          // No null check follows, so a key stored with a null value yields args whose
          // assetHierarchyTicket is null.
          __assetHierarchyTicket = bundle.get("assetHierarchyTicket") as Ticket?
        } else {
          throw UnsupportedOperationException(Ticket::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is still an error, so a caller that wants no ticket must store an explicit
        // null under this key.
        throw IllegalArgumentException("Required argument \"assetHierarchyTicket\" is missing and does not have an android:defaultValue")
      }
      return AssetHierarchyContainerFragmentArgs(__assetHierarchyTicket)
    }
  }
}
