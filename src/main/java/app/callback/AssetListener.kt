/*
 * Callback pair reporting an asset's selection or deletion, either possibly null.
 */
package app.callback

import id.mit.ineom.m.android.db.Asset

interface AssetListener {
    fun onAssetSelected(asset: Asset?)
    fun onAssetDeleted(asset: Asset?)
}
