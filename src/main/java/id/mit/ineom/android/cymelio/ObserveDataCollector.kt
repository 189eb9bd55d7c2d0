/*
 * Collects update events from the asset view model through collectLatestIfNotHandled and, for each
 * one, shows a confirmation dialog about copying the flag category to child assets. A yes answer
 * passes true to setCopyAllowed and a no answer passes false.
 */
package id.mit.ineom.android.cymelio

import cymelio.res.StringIds
import app.dialog.showConfirmationFragmentDefaults
import app.extensions3.collectLatestIfNotHandled

class ObserveDataCollector(private val fragment: AssetFormFragment) {
    suspend fun observeUpdateEvents() {
        fragment.assetViewModel.updateEvents.collectLatestIfNotHandled {
            fragment.showConfirmationFragmentDefaults(
                extend = {
                    message =
                        fragment.getString(StringIds.cymelio_copy_flag_category_to_children_asset)
                },
                onYes = { fragment.assetViewModel.setCopyAllowed(true) },
                onNo = { fragment.assetViewModel.setCopyAllowed(false) }
            )
        }
    }
}
