/*
 * Builds a flow that downloads an asset's near and far photos through WelvoLixUtil.downloadImage.
 * It emits a new AssetPhoto holding the first value of each download, or null when there is
 * nothing to fetch.
 */
package app.maintenance

import android.content.Context
import android.util.Log
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.AssetPhoto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

private fun downloadAssetPhotoFromAsset(asset: Asset, appContext: Context, isPublicMode: Boolean, absBasePath: String) = flow<AssetPhoto?> {
    // If the asset has no assetPhoto, a warning is logged, null is emitted and the flow ends.
    val assetPhoto = asset.assetPhoto ?: return@flow Log.w("DOWNLOAD_PIC", "Can't download img of asset with ID of '${asset.assetId}' because the asset doesn't have `assetPhoto`").let { emit(null) }
    val assetPic = AssetPhoto()
    var somePicsHaveUrls = false
    if (!assetPhoto.near.isNullOrBlank()) {
        assetPic.near = WelvoLixUtil.downloadImage(appContext, assetPhoto.near!!, isPublicMode, absBasePath = absBasePath).first()
        somePicsHaveUrls = true
    }
    if (!assetPhoto.far.isNullOrBlank()) {
        assetPic.far = WelvoLixUtil.downloadImage(appContext, assetPhoto.far!!, isPublicMode, absBasePath = absBasePath).first()
        somePicsHaveUrls = true
    }
    // If near and far are both null or blank, null is emitted instead of an empty AssetPhoto. If
    // only near is set, far is never assigned.
    if (somePicsHaveUrls) emit(assetPic)
    else emit(null)
}
