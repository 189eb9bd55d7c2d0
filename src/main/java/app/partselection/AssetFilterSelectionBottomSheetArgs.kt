/*
 * Rebuilds the asset filter bottom sheet's navigation arguments from a Bundle. An absent key
 * leaves the item group array or the ticket null.
 */
package app.partselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import id.mit.ineom.m.android.cymelio.model.ParcelableItemGroupId
import id.mit.ineom.m.android.core.model.ticket.Ticket
import java.io.Serializable

data class AssetFilterSelectionBottomSheetArgs(
    val selectedItemGroup: Array<ParcelableItemGroupId>? = null,
    val ticket: Ticket? = null,
) : NavArgs {

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssetFilterSelectionBottomSheetArgs {
            // The class loader is set first so the Bundle can unparcel the custom item group and
            // ticket types it holds.
            bundle.classLoader = AssetFilterSelectionBottomSheetArgs::class.java.classLoader
            val __selectedItemGroup = if (bundle.containsKey("selectedItemGroup"))
                // Each element is cast to ParcelableItemGroupId, so an array holding another
                // Parcelable type throws ClassCastException.
                bundle.getParcelableArray("selectedItemGroup")?.map { it as ParcelableItemGroupId }
                    ?.toTypedArray() else null
            val __ticket: Ticket?
            if (bundle.containsKey("ticket")) {
                // The check looks at the Ticket class, not the stored value, and a present key
                // holding null yields a null ticket.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) || Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    __ticket = bundle.get("ticket") as Ticket?
                } else {
                    throw UnsupportedOperationException("${Ticket::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ticket = null
            }
            return AssetFilterSelectionBottomSheetArgs(__selectedItemGroup, __ticket)
        }
    }
}
