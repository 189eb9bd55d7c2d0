/*
 * Binds the fragment's form and asset hierarchy from each formContext emission, skipping contexts
 * whose asset is null; collectLatest drops an unfinished binding when a newer context arrives.
 */
package id.mit.ineom.m.android.cymelio

import id.mit.ineom.android.cymelio.AssetFormFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FormContextFlowCollector(fragment: AssetFormFragment) {
    fragment
        .assetViewModel
        .formContext
        .collectLatest { formContext ->
            formContext.asset?.let { assetLocation ->
                fragment.bindForm(
                    formContext = formContext
                )
                fragment.bindAssetHierarchy(
                    assetHierarchy = assetLocation
                )
            }
        }
}
