/*
 * Rebuilds the entry-point screen's navigation arguments from a Bundle that carries one nullable
 * Ticket under assetHierarchyTicket.
 */
package cymelio.res

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.core.model.ticket.Ticket
import java.io.Serializable

data class AssetHierarchyEntryPointFragmentArgs(val assetHierarchyTicket: Ticket?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetHierarchyEntryPointFragmentArgs {
            bundle.classLoader = AssetHierarchyEntryPointFragmentArgs::class.java.classLoader
            if (bundle.containsKey("assetHierarchyTicket")) {
                if (!Parcelable::class.java.isAssignableFrom(Ticket::class.java) && !Serializable::class.java.isAssignableFrom(
                        Ticket::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${Ticket::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is accepted and yields args with a null ticket, while
                // a value of another type fails the cast with ClassCastException.
                return AssetHierarchyEntryPointFragmentArgs(bundle.get("assetHierarchyTicket") as Ticket?)
            }
            // This is reached only when the key is absent, because the argument is nullable but
            // must still be present.
            throw IllegalArgumentException("Required argument \"assetHierarchyTicket\" is missing and does not have an android:defaultValue")
        }
    }
}
