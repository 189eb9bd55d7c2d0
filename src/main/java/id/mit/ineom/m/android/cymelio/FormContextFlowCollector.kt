package id.mit.ineom.m.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FormContextFlowCollector(fragment: AssetFormFragment) {
    fragment
        .getAssetViewModelAccessor()
        .formContextFlow()
        .collectLatest { formContext ->
            formContext.asset?.let { assetLocation ->
                fragment.applyFormContext(
                    formContext = formContext
                )
                // The context is applied before the location is bound; contexts with a null asset
                // change nothing.
                fragment.bindAssetLocation(
                    asset = assetLocation
                )
            }
        }
}
