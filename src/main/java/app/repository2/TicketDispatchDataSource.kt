/*
 * Sends and reads dispatch data over HTTP. Each method starts from the default request params for
 * the app context, adds its own fields and calls an endpoint. Reads parse the raw bytes with
 * org.json, and flat id/name lists go through parseIdNamePairs. Sends serialise their payload with
 * Gson into the "form-data" param and get a ResponseData back through requestTyped. The opt-in is
 * needed because typeOf().javaType is experimental. No state is kept between calls, so they can
 * run in any order.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.repository2

import android.content.Context
import app.extensions2.normalizeText
import app.exceptions.NullResponseException
import api.json.ApiClient
import api.json.HttpRequestService
import api.json.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.model.NearestBPS
import id.mit.ineom.m.android.model.commandcenter.Bps
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionResponse
import id.mit.ineom.m.android.model.commandcenter.ResponseData
import id.mit.ineom.m.android.model.commandcenter.Telkom
import id.mit.ineom.m.android.model.commandcenter.TsFms
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class TicketDispatchDataSourceImpl(
    private val appService: HttpRequestService,
    private val appContext: Context,
    private val gson: Gson
) : DispatchApi {

    /**
     * Reads elements in index order; each must be an object holding an int under idKey and a
     * string under nameKey, or getJSONObject/getInt/getString throw JSONException. An empty array
     * gives an empty list. For example, [{"urgency_id":2,"urgency_name":"High"}] with the urgency
     * keys gives [(2, "High")].
     */
    private fun parseIdNamePairs(array: JSONArray, idKey: String, nameKey: String): List<Pair<Int, String>> {
        val result = mutableListOf<Pair<Int, String>>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            result.add(obj.getInt(idKey) to obj.getString(nameKey))
        }
        return result
    }

    override suspend fun getUrgencyList(): List<TsFms.Urgency> {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        val response: HttpResponse2<ByteArray> = appService.requestBytes("urgency2.json".normalizeText(), requestParams)
        val body = String(response.responseBody)
        // The !! throws a NullPointerException if the body cannot be parsed into an object.
        val jsonObject = ResponseParser.parseJson(body)!!
        val resultArray = jsonObject.getJSONArray("result")
        return parseIdNamePairs(resultArray, "urgency_id", "urgency_name")
            .map { (id, name) -> TsFms.Urgency(id, name) }
    }

    override suspend fun sendTsDispatch(dispatchModel: TsFms.DataHolderDispatch): ResponseData {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        // A single model is wrapped in a list, so the server gets a one-element JSON array, the
        // same shape that sendDispatchBatch sends.
        val listDispatchModel = listOf(dispatchModel)
        val json = gson.toJson(listDispatchModel)
        requestParams.put("form-data", json)
        // The Java Type taken from typeOf tells requestTyped to turn the response into a
        // ResponseData.
        return appService.requestTyped(
            "insight_dispatch.json".normalizeText(),
            requestParams,
            typeOf<ResponseData>().javaType
        )
    }

    override suspend fun getTsDispatch(siteInsightId: Int): TsFms.DataDispatch {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        // Request for urgency list selama params 1. subtype_id dan 2. siteoperatorinsight_id
        requestParams.put("subtype_id", 22)
        requestParams.put("siteoperatorinsight_id", siteInsightId)
        // This is the same endpoint getUrgencyList calls, but the two extra params narrow the
        // reply to one site, and "result" may then come back as either an object or an array.
        val response: HttpResponse2<ByteArray> = appService.requestBytes("urgency2.json".normalizeText(), requestParams)
        val bodyContent = String(response.responseBody)
        val jsonObject = ResponseParser.parseJson(bodyContent)
        // If parsing fails, the safe call leaves result null, which falls to the else branch and
        // throws IllegalStateException.
        val result = jsonObject?.get("result")

        return when (result) {
            is JSONObject -> {
                val urgency = TsFms.Urgency(result.getInt("urgency_id"), result.getString("urgency_name"))
                val type = TsFms.Type(11, "BSS/TRANSMISI") // Type Hardcode
                TsFms.DataDispatch(siteInsightId, urgency, type)
            }

            is JSONArray -> {
                // Only the first element is used; an empty array throws JSONException here.
                val urgency = TsFms.Urgency(result.getJSONObject(0).getInt("urgency_id"), result.getJSONObject(0).getString("urgency_name"))
                val type = TsFms.Type(11, "BSS/TRANSMISI") // Type Hardcode
                TsFms.DataDispatch(siteInsightId, urgency, type)
            }

            else -> error("data dispatchForTsFms urgency is neither JSONObject nor JSONArray")
        }
    }

    override suspend fun sendBpsDispatch(dispatchModel: Bps.DataHolderDispatch): ResponseData {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        val listDispatchModel = listOf(dispatchModel)
        val json = gson.toJson(listDispatchModel)
        requestParams.put("form-data", json)
        // This is the same endpoint and payload shape as sendTsDispatch, differing only in the
        // model type.
        return appService.requestTyped("insight_dispatch.json".normalizeText(), requestParams, typeOf<ResponseData>().javaType)
    }

    override suspend fun sendTelkomDispatch(dispatchHolder: Telkom.DataHolderDispatch): ResponseData {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        val listDispatchModel = listOf(dispatchHolder)
        val json = gson.toJson(listDispatchModel)
        requestParams.put("form-data", json)
        // Telkom holders go to the redispatch endpoint that sendDispatchBatch also uses, not to
        // insight_dispatch.
        return appService.requestTyped("insight_redispatch.json".normalizeText(), requestParams, typeOf<ResponseData>().javaType)
    }

    override suspend fun getTsTypes(): List<TsFms.Type> {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        val response: HttpResponse2<ByteArray> = appService.requestBytes("get_technicalsupport_picklist.json".normalizeText(), requestParams)
        val body = String(response.responseBody)
        val jsonObject = ResponseParser.parseJson(body)!!
        // Expects "result" to be an object that holds a "type" array; any other shape throws
        // JSONException.
        val typeArray = jsonObject.getJSONObject("result").getJSONArray("type")
        return parseIdNamePairs(typeArray, "type_id", "type_name")
            .map { (id, name) -> TsFms.Type(id, name) }
    }

    override suspend fun hasDispatch(siteId: Int): Boolean {
        return true
    }

    override suspend fun getBpsDispatch(siteId: Int): Bps.DataDispatch {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        requestParams.put("siteoperator_id", siteId)
        val response: HttpResponse2<ByteArray> = appService.requestBytes("get_nearestmbp.json".normalizeText(), requestParams)
        val body = String(response.responseBody)
        val jsonObject = ResponseParser.parseJson(body)!!

        // Extract Priority
        val priorityArray = jsonObject.getJSONArray("priority")
        var priority: Bps.Priority? = null
        // The first entry with selected == 1 wins and later ones are ignored. For example,
        // selected flags [0, 1, 1] pick index 1.
        for (i in 0 until priorityArray.length()) {
            val obj = priorityArray.getJSONObject(i)
            if (obj.getInt("selected") == 1) {
                priority = Bps.Priority(obj.getInt("id"), obj.getString("value"))
                break
            }
        }
        // If no entry is selected, this throws IllegalStateException naming the site before the
        // nearest list is read.
        priority ?: error("No selected priority available for site : $siteId")

        // Extract Result
        val resultArray = jsonObject.getJSONArray("result")
        val typeToken = object : TypeToken<List<NearestBPS>>() {}
        // The array is turned back into text so Gson can map it to NearestBPS objects; a null
        // result falls back to an empty list.
        val results: List<NearestBPS> = gson.fromJson(resultArray.toString(), typeToken.type) ?: emptyList()

        return Bps.DataDispatch(
            siteId = siteId,
            selectedPriority = priority,
            nearestMbp = results
        )
    }

    override suspend fun getBpsPriorities(): List<Bps.Priority> {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        val response: HttpResponse2<ByteArray> = appService.requestBytes("get_mbptaskpriority.json".normalizeText(), requestParams)
        val body = String(response.responseBody)
        val jsonObject = ResponseParser.parseJson(body)!!
        val resultArray = jsonObject.getJSONArray("result")
        return parseIdNamePairs(resultArray, "id", "value")
            .map { (id, value) -> Bps.Priority(id, value) }
    }

    override suspend fun getDispatchOptions(): List<DispatchOptionResponse> {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        val typeToken = object : TypeToken<List<DispatchOptionResponse>>() {}
        val response: HttpResponse2<ByteArray> = appService.requestBytes("dispatch_options.json".normalizeText(), requestParams)
        // The handler ignores status and message and throws NullResponseException carrying the
        // url. Unlike the other reads, the bytes are decoded explicitly as UTF-8.
        val jsonObject = ResponseParser.parseWithHandlerNoContext(response.responseBody.toString(Charsets.UTF_8)) { status, message, url ->
            throw NullResponseException(url)
        }!!
        // JSONObject.get throws if "result" is missing; the value is turned back into text for
        // Gson to map into the list.
        return gson.fromJson(
            jsonObject["result"].toString(),
            typeToken.type
        )
    }

    override suspend fun sendDispatchBatch(dispatchModels: List<DispatchModel>): ResponseData {
        val requestParams = ApiClient.getDefaultRequestParams(appContext)
        // The list is serialised as it is, so the server gets one array holding every model; an
        // empty list sends "[]".
        val json = gson.toJson(dispatchModels)
        requestParams.put("form-data", json)
        return appService.requestTyped("insight_redispatch.json".normalizeText(), requestParams, typeOf<ResponseData>().javaType)
    }
}
