/*
 * Watches the current asset. collectLatest cancels any earlier far-photo lookup as soon as a newer
 * asset arrives.
 */
package id.mit.ineom.android.cymelio

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetFormFragment.FarPhotoLauncher() {
    assetViewModel
        .currentAsset
        .collectLatest {
            FarPhotoAssetCollector(it)
        }
}
