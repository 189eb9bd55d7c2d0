package id.mit.ineom.android.cymelio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cymelio.res.ViewIds

class AssetHierarchySiteSelectionHomeFragmentDirections private constructor() {
    companion object {
        fun actionAssetFormGraphToHierarchicalNavigationActivity(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_asset_form_graph_to_hierarchical_navigation_activity)
    }
}
