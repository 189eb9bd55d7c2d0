/*
 * Watches the current asset. collectLatest cancels any earlier near-photo lookup as soon as a
 * newer asset arrives.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetFormFragment.NearPhotoLauncher() {
    assetViewModel
        .currentAsset
        .collectLatest {
            NearPhotoAssetCollector(it)
        }
}
