package id.mit.ineom.android.cymelio

import android.os.Bundle
import androidx.navigation.NavDirections
import cymelio.res.ViewIds
import id.mit.ineom.m.android.cymelio.model.HierarchyRail

/** Opens the 2D location view with the arguments TwoDimensionLocationViewFragmentArgs reads. */
class TwoDimensionLocationViewFragmentDirections private constructor() {
    private class NavigateToLocationFragment(
        val siteId: Int,
        val locationId: Int,
        val isAbdWebview: Boolean,
        val pickerAction: Int,
        val initHierarchyRails: Array<HierarchyRail>,
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.navigate_to_location_fragment

        override val arguments: Bundle get() = Bundle().apply {
            putInt("siteId", siteId)
            putInt("locationId", locationId)
            putBoolean("isAbdWebview", isAbdWebview)
            putInt("pickerAction", pickerAction)
            putParcelableArray("initHierarchyRails", initHierarchyRails)
        }
    }

    companion object {
        fun build(
            siteId: Int,
            locationId: Int,
            isAbdWebview: Boolean,
            pickerAction: Int,
            initHierarchyRails: Array<HierarchyRail>,
        ): NavDirections = NavigateToLocationFragment(siteId, locationId, isAbdWebview, pickerAction, initHierarchyRails)
    }
}
