/*
 * Builds typed NavDirections for three navigation actions, each pairing an action id with a Bundle
 * of arguments. Callers go through the companion's factory functions, which return private data
 * classes typed only as NavDirections, so the concrete classes cannot be named elsewhere. Each
 * arguments getter builds a fresh Bundle on every access, keyed by the argument names the
 * receiving destinations read.
 */
package id.mit.ineom.android.cymelio

import android.os.Bundle
import androidx.navigation.NavDirections
import id.mit.ineom.m.android.cymelio.model.HierarchyRail
import cymelio.res.ViewIds

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class NavigateDestinations private constructor() {
    companion object {
                fun navigateTo2dLocationView(siteId: Int, locationId: Int,
                                     isAbdWebview: Boolean, pickerAction: Int,
                                     initHierarchyRails: Array<HierarchyRail>
        ): NavDirections = NavigateTo2dLocationView(
            siteId,locationId,isAbdWebview,pickerAction,initHierarchyRails
        )





                fun navigateTo360LocationView(toolbarTitle: String, siteId: Int,
                                      locationId: Int, initHierarchyRails: Array<HierarchyRail>): NavDirections
            = NavigateTo360LocationView(toolbarTitle,siteId, locationId, initHierarchyRails)



                fun navigateToTicketSubmitFragment(ticketId: Int
        ): NavDirections = NavigateToTicketSubmitFragment(ticketId)



    }

    /**
     * Because this data class holds an Array, its generated equals and hashCode compare
     * initHierarchyRails by reference, not by contents.
     */
    private data class NavigateTo2dLocationView(
        private val siteId: Int,
        private val locationId: Int,
        private val isAbdWebview: Boolean,
        private val pickerAction: Int,
        private val initHierarchyRails: Array<HierarchyRail>
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_2d_location_view

        /**
         * Keys here must match the argument names the 2d location destination reads.
         */
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("siteId", this@NavigateTo2dLocationView.siteId)
                result.putInt("locationId", this@NavigateTo2dLocationView.locationId)
                result.putBoolean("isAbdWebview", this@NavigateTo2dLocationView.isAbdWebview)
                result.putInt("pickerAction", this@NavigateTo2dLocationView.pickerAction)
                // The rails are stored as a Parcelable array, so the receiving side has to read
                // them back with the matching array getter.
                result.putParcelableArray("initHierarchyRails", this@NavigateTo2dLocationView.initHierarchyRails)
                return result
            }
    }

    private data class NavigateTo360LocationView(
        private val toolbarTitle: String,
        private val siteId: Int,
        private val locationId: Int,
        private val initHierarchyRails: Array<HierarchyRail>
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_360_location_view

        /**
         * Uses the same rails key as the 2d direction and adds the toolbar title, but carries no
         * picker action or webview flag.
         */
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putString("toolbarTitle", this@NavigateTo360LocationView.toolbarTitle)
                result.putInt("siteId", this@NavigateTo360LocationView.siteId)
                result.putInt("locationId", this@NavigateTo360LocationView.locationId)
                result.putParcelableArray("initHierarchyRails", this@NavigateTo360LocationView.initHierarchyRails)
                return result
            }
    }

    private data class NavigateToTicketSubmitFragment(
        private val ticketId: Int
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_ticket_submit_fragment

        /**
         * Only the ticket id is passed; the destination reads it under the key ticketId.
         */
        override val arguments: Bundle get() {
                val result = Bundle()
                result.putInt("ticketId", this@NavigateToTicketSubmitFragment.ticketId)
                return result
            }
    }
}
