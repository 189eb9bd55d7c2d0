package id.mit.ineom.m.android.cymelio

import id.mit.ineom.android.cymelio.AssetFormFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PropsListFlowCollector(fragment: AssetFormFragment) {
    fragment.assetViewModel
        .currentProps
        .collectLatest { propsList ->
            // Skip until the adapter has been created
            if (fragment.getPropsAdapter() != null && propsList.isNotEmpty()) {
                // An empty list is dropped, so the adapter keeps showing the previous non-empty
                // list.
                fragment
                    .nPropsAdapter
                    .submitList(propsList)
            }
        }
}
