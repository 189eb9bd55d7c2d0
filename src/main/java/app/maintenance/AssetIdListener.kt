/*
 * Callback interface with one method that receives an integer asset id.
 */
package app.maintenance

interface AssetIdListener {
    fun onAssetIdSelected(assetId: Int)
}
