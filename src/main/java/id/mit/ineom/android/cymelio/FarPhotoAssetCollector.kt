/*
 * Turns the current asset's far-photo key into a URI flow and forwards each result. It returns
 * quietly when the asset or its far key is null.
 */
package id.mit.ineom.android.cymelio

import app.asset2.AssetLocationNode
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetFormFragment.FarPhotoAssetCollector(value: AssetLocationNode?) {
    val asset = value ?: return
    val farPhotoKey =
        asset.assetPicture.far ?: return
    assetViewModel
        .createPhotoUri(farPhotoKey)
        .collectLatest {
            FarPhotoUriCollector(it)
        }
}
