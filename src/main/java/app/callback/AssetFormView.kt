/*
 * Callback contract for a form that reports captured images, loading, messages, page selection,
 * retry and dismissal.
 */
package app.callback

import id.mit.ineom.m.android.db.Asset

interface AssetFormView {
    fun onImageCaptured(asset: Asset?, imageFile: String?)
    fun onRetry()
    fun onAssetLoaded(asset: Asset?)
    fun onLoading()
    fun showMessage(text: String?)
    fun onPagesSelected(selectedPages: Int)
    fun onDismiss()
}
