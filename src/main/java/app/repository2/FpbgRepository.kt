/*
 * Fetches FPBG documents for a donor and acceptor site pair. The common parameters built from the
 * Context get both site ids added. HttpRequestService.requestTypedFlow then posts them and returns
 * a Flow of Result holding the decoded document list.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.repository2

import android.content.Context
import api.json.ApiClient
import api.json.HttpRequestService
import app.result.Result
import app.extensions2.normalizeText
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FpbgRepository(private val appService: HttpRequestService) : FpbgDocumentLoader {
    override fun getFpbgDocuments(context: Context, donorSiteId: Int, acceptorSiteId: Int): Flow<Result<List<FpbgDocument>>> {
        val apiParams = ApiClient.buildCommonParams(context).apply {
            put("site_donor", donorSiteId)
            put("site_acceptor", acceptorSiteId)
        }
        val url = "get_fpbg_by_siteid.json".normalizeText()
        return appService.requestTypedFlow(context, url, apiParams, typeOf<List<FpbgDocument>>().javaType)
    }
}
