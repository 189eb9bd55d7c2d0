/*
 * Fetches an asset's history and downloads its images through the injected HTTP service. Each call
 * starts from the common request parameters and adds its own keys before sending them.
 */
package app.repository2

import app.network.apiUrl
import app.ticket.downloadImageFlow
import id.mit.ineom.m.android.model.AssetHistoryModel
import id.mit.ineom.m.android.statics.post
import id.mit.ineom.mobile.android.util.FileUtils
import api.json.ApiClient
import api.json.HttpRequestService

class AssetHistoryRepositoryImpl(
    private val appService: HttpRequestService
) : AssetHistoryApi {
    override fun getAssetHistory(assetId: String) =
        with(ApiClient.getCommonParams()) {
            put("siteoperatorasset_id", assetId)
            appService.post<List<AssetHistoryModel>>(apiUrl("get_history_asset.json"), this)
        }

    override suspend fun loadImageBytes(
        path: String?,
        fileName: String?,
        isResizeAble: Boolean,
    ) = with(ApiClient.getCommonParams()) {
        put("id", fileName)
        put("resizeable", isResizeAble)
        // The download target appends the safe form of fileName directly to path, so path must
        // already end with any separator it needs.
        downloadImageFlow(appService, this, "$path${FileUtils.toSafeFileName(fileName)}")
    }
}
