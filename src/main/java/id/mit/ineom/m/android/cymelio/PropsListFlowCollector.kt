package id.mit.ineom.m.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun PropsListFlowCollector(fragment: AssetFormFragment) {
    fragment.getAssetViewModelAccessor()
        .propsList()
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
