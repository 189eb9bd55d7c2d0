/*
 * Follows the current asset and starts a picture load for each one, cancelling an unfinished load
 * when a newer asset arrives.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.ObservePicturesJob(
    fragment: AssetFormFragment
) {
    fragment.assetViewModel.currentAsset.collectLatest {
        LoadPictureJob(fragment, it)
    }
}
