/*
 * Turns the current asset's near-photo key into a URI flow and forwards each result. It returns
 * quietly when the asset or its near key is null.
 */
package id.mit.ineom.android.cymelio

import app.asset2.AssetLocationNode
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AssetFormFragment.NearPhotoAssetCollector(value: AssetLocationNode?) {
    val nearPhoto = value ?: return
    val nearPhotoKey =
        nearPhoto.assetPicture.near ?: return
    assetViewModel
        .createPhotoUri(nearPhotoKey)
        .collectLatest {
            NearPhotoUriCollector(it)
        }
}
