/*
 * Builds a navigation action to the site selection list through a static companion factory, with
 * no arguments.
 */
package id.mit.ineom.android.cymelio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cymelio.res.ViewIds

class AssetFormNavigation {
    companion object {
        fun toSiteSelectionList(): NavDirections = ActionOnlyNavDirections(
            ViewIds.navigate_to_site_selection_list
        )
    }
}
