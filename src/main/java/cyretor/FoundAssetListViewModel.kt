/*
 * Holds a list of found assets supplied from outside and exposes it as the list state. Setting a
 * list maps each item to AssetWithDetail from its asset and source and publishes success. Setting
 * null publishes loading.
 */
package cyretor

import app.asset.data.AssetRepository
import app.events.Result
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.m.android.model.FoundBeldeTraAsset

class FoundAssetListViewModel(assetDataSource: AssetRepository)
    : AssetListViewModel(assetDataSource) {

    private var foundAssets: List<FoundBeldeTraAsset>? = null
        set(value) {
            field = value
            _state.value = if (value != null) {
                val mappedAssets = value.map {
                    AssetWithDetail(it.asset, it.source)
                }
                Result.success(mappedAssets)
            } else {
                Result.loading()
            }
        }

    // Another JVM name: the private property's setter takes setFoundAssets.
    @JvmName("putFoundAssets")
    fun setFoundAssets(v: List<FoundBeldeTraAsset>?) {
        foundAssets = v
    }
}
