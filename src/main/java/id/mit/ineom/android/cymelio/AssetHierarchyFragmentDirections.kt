/*
 * Builds the navigation directions that leave the asset hierarchy screen. A private data class
 * packs a ticket and an integer action into a Bundle for one navigation action. The companion
 * object's factory functions return NavDirections: one carries those arguments, and one carries
 * only an action id. The private constructor leaves the companion functions as the only entry
 * point.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cymelio.res.ViewIds
import id.mit.ineom.m.android.core.model.ticket.Ticket
import java.io.Serializable

class AssetHierarchyFragmentDirections private constructor() {
  private data class NavigateToHierarchyNavigationFragmentLocation(
    public val assetHierarchyTicket: Ticket?,
    public val action: Int = 0,
  ) : NavDirections {
    public override val actionId: Int get() =
        ViewIds.navigate_to_hierarchy_navigation_fragment_location

    public override val arguments: Bundle get() {
        val result = Bundle()
        // The storage method is chosen at runtime by Ticket's own class. A Parcelable Ticket goes
        // through putParcelable, a Serializable one through putSerializable, and a null ticket is
        // stored as null. Any other Ticket type throws when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
          result.putParcelable("assetHierarchyTicket", this.assetHierarchyTicket as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
          result.putSerializable("assetHierarchyTicket", this.assetHierarchyTicket as
              Serializable?)
        } else {
          throw UnsupportedOperationException(Ticket::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("action", this.action)
        return result
      }
  }

  public companion object {
    /**
     * The action argument defaults to 0 when callers omit it.
     */
    public fun navigateToHierarchy(assetHierarchyTicket: Ticket?, action: Int = 0): NavDirections
        = NavigateToHierarchyNavigationFragmentLocation(assetHierarchyTicket, action)

    public fun navigateToSiteSelectionHome(): NavDirections =
        ActionOnlyNavDirections(ViewIds.navigate_to_site_selection_home)
  }
}
