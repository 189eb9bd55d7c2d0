/*
 * Fetches the document configuration for one warehouse task subtype. The common parameters built
 * from the Context get the subtype added. HttpRequestService.requestTypedFlow then posts them and
 * returns a Flow of Result with the decoded warehouse form response. Unlike the Flow built with
 * resultFlowToReceiver elsewhere, this Flow comes straight from the service, which is also given
 * the Context.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.repository2

import android.content.Context
import api.json.ApiClient
import api.json.HttpRequestService
import app.result.Result
import app.extensions2.normalizeText
import id.mit.ineom.mobile.android.util.EatpUtilsDialog
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class WarehouseFormRepository(private val appService: HttpRequestService) : AssetRelocationDocumentConfigSource {
    override fun getEatpAssetRelocationDocumentConfig(context: Context, warehouseTaskSubtype: Int): Flow<Result<EatpUtilsDialog.EatpUtilsDialogWarehouseFormResponse>> {
        val params = ApiClient.buildCommonParams(context).apply {
            put("whtasksubtype", warehouseTaskSubtype)
        }
        val url = "get_whtaskdoclist.json".normalizeText()
        return appService.requestTypedFlow(context, url, params, typeOf<EatpUtilsDialog.EatpUtilsDialogWarehouseFormResponse>().javaType)
    }
}
