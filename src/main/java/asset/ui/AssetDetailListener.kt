/*
 * Callback contract for a clicked asset, plus refresh and close events.
 */
package asset.ui

import id.mit.ineom.m.android.db.Asset

interface AssetDetailListener {
    fun onAssetClicked(asset: Asset, isNear: Boolean, code: String, downloadForNE: Boolean?)
    fun onRefresh()
    fun onClose()
}
