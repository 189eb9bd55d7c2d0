/*
 * Builds the navigation action that opens the asset hierarchy screen, carrying an optional Ticket
 * and an integer action code. Callers get it only through the Factory, which hides the concrete
 * class behind the NavDirections interface. The arguments bundle is rebuilt on each read, and
 * equals and hashCode cover both values, so two actions with the same inputs compare equal.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import cymelio.res.ViewIds
import androidx.navigation.NavDirections
import id.mit.ineom.m.android.core.model.ticket.Ticket
import java.io.Serializable

class AssetHierarchyNavigation {
    private class NavigateToAssetHierarchyNavigation(
        private val assetHierarchyTicket: Ticket?,
        private val action: Int,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_asset_hierarchy_navigation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
                val result = Bundle()
                // The branch is picked at run time from Ticket's class. Parcelable wins over
                // Serializable, and if Ticket is neither, reading arguments throws instead of
                // navigating. A null ticket is stored as null under the same key.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putParcelable("assetHierarchyTicket", this.assetHierarchyTicket as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putSerializable("assetHierarchyTicket", this.assetHierarchyTicket as Serializable?)
                } else {
                    throw UnsupportedOperationException(Ticket::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putInt("action", this.action)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToAssetHierarchyNavigation) return false

            if (this.assetHierarchyTicket != other.assetHierarchyTicket) return false
            if (this.action != other.action) return false

            return true
        }

        override fun hashCode(): Int {
            // Calling hashCode on the nullable ticket yields 0 for null, so a null ticket with
            // action 3 hashes to 3.
            var result = this.assetHierarchyTicket.hashCode()
            result = 31 * result + this.action
            return result
        }

        override fun toString(): String {
            return "NavigateToAssetHierarchyNavigation(assetHierarchyTicket=${this.assetHierarchyTicket}, action=${this.action})"
        }
    }

    companion object Factory {
        fun navigateToAssetHierarchy(
            assetHierarchyTicket: Ticket?,
            action: Int = 0
        ) : NavDirections =
            NavigateToAssetHierarchyNavigation(assetHierarchyTicket, action)
    }
}
