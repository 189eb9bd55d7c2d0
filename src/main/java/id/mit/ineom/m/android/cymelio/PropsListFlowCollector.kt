package id.mit.ineom.m.android.cymelio

import id.mit.ineom.android.cymelio.AssetFormFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PropsListFlowCollector(fragment: AssetFormFragment) {
    fragment.assetViewModel
        .currentProps
        .collectLatest { propsList ->
            // Skip until the adapter has been created
            if (fragment.getPropsAdapter() != null) {
                // An empty list is submitted too, so the adapter clears the previous asset's
                // list.
                fragment
                    .nPropsAdapter
                    .submitList(propsList)
            }
        }
}
