/*
 * Describes what an asset screen works on: either a site directly or a ticket that carries its
 * site. Both variants are inline value classes wrapping one value and are Parcelable, so a target
 * can be put in a Bundle. The companion also builds the navigation action to the camera screen.
 */
package id.mit.ineom.android.cymelio

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cymelio.R
import id.mit.ineom.m.android.core.model.ticket.Ticket
import kotlinx.parcelize.Parcelize
import ticket.Site2

sealed interface AssetNavigationTarget : Parcelable {

    /** The site the activity works on: the target's site, or the ticket's. */
    fun getActivitySite(): Site2? = when (this) {
        is SiteTarget -> site
        is TicketTarget -> ticket.site
    }

    companion object {
        /** The camera screen for one photo slot of the asset form. */
        fun toCamera(formIdentifier: String): NavDirections = object : NavDirections {
            override val actionId = R.id.navigate_to_camera
            override val arguments = bundleOf("form_identifier" to formIdentifier)
        }
    }

    @JvmInline
    @Parcelize
    value class SiteTarget(
        val site: Site2?
    ) : AssetNavigationTarget {

        /**
         * Throws IllegalArgumentException when the wrapped site is null.
         */
        fun requireSite(): Site2 = requireNotNull(site)

        override fun toString(): String = "VelriTorActivity(site=$site)"
    }

    @JvmInline
    @Parcelize
    value class TicketTarget(
        val ticket: Ticket
    ) : AssetNavigationTarget {

        override fun toString(): String = "AssetTicketActivity(ticket=$ticket)"
    }
}
