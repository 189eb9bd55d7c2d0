/*
 * Gives the non-null site of any target. Unlike getActivitySite, a SiteTarget without a site
 * throws IllegalArgumentException through requireSite.
 */
package id.mit.ineom.android.cymelio

import ticket.Site2

val AssetNavigationTarget.siteOf: Site2
    get() {
        return when (this) {
            is AssetNavigationTarget.SiteTarget -> requireSite()
            is AssetNavigationTarget.TicketTarget -> ticket.site
        }
    }
