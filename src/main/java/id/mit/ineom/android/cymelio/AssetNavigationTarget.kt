package id.mit.ineom.android.cymelio

import android.os.Parcelable
import id.mit.ineom.m.android.core.model.ticket.Ticket
import kotlinx.parcelize.Parcelize
import ticket.Site2

/**
 * Parcelable so a target can be passed in an Intent or Bundle.
 */
sealed interface AssetNavigationTarget : Parcelable {

    @JvmInline
    @Parcelize
    value class SiteTarget(
        val site: Site2?
    ) : AssetNavigationTarget {

        /**
         * Throws IllegalArgumentException when site is null.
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
