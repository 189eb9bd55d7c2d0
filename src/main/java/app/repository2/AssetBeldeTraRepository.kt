/*
 * Builds each request from the common API parameters, sends it through HttpRequestService and
 * wraps the decoded response in a Flow of Result via resultFlowToReceiver. forceMove posts the
 * ticket, the selected asset's source and its asset id and decodes an empty Unit body.
 * searchAssets posts the ticket, the search media type and the keyword and decodes a list of found
 * assets. The two calls build their URLs differently: one through normalizeText, the other through
 * ApiUrls.wrapUrl.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.repository2

import api.json.ApiClient
import api.json.ApiUrls
import api.json.HttpRequestService
import app.extensions2.normalizeText
import app.result.Result
import app.result.resultFlowToReceiver
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AssetBeldeTraRepository(private val appService: HttpRequestService) : CydeLinApi {
    override fun forceMove(ticketId: Int, beldeTraAsset: AssetBeldeTraHelper.SelectedAssetBeldeTra): Flow<Result<Unit>> {
        val apiRequest = ApiClient.getCommonParams().apply {
            put("ticket_id", ticketId)
            put("source", beldeTraAsset.source)
            put("id", beldeTraAsset.asset.assetId)
        }
        val url = "add_asset_by_id.json".normalizeText()
        return resultFlowToReceiver { emitSuccess(appService.requestTyped(url, apiRequest, typeOf<Unit>().javaType)) }
    }

    override fun searchAssets(ticketId: Int, searchMedia: Asset.SearchMedia, keyword: String): Flow<Result<List<FoundBeldeTraAsset>>> {
        val apiRequest = ApiClient.getCommonParams().apply {
            put("ticket_id", ticketId)
            put("type", searchMedia.type)
            put("value", keyword)
        }
        val url = ApiUrls.wrapUrl("search_asset_data.json")
        // typeOf with javaType keeps the List element type, which a plain class reference would
        // erase, so the service can decode each FoundBeldeTraAsset.
        return resultFlowToReceiver { emitSuccess(appService.requestTyped(url, apiRequest, typeOf<List<FoundBeldeTraAsset>>().javaType)) }
    }
}
