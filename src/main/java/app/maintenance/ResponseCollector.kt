/*
 * Turns the values of a raw response flow into results holding lists of AssetWithDetail. Loading
 * and Failure results are passed on unchanged. A Success carrying an HttpResponse2 byte body is
 * parsed into assets. ResponseFlow installs this collector on its source, and the context, url and
 * params are used for parsing and for the log entry.
 */
package app.maintenance

import android.content.Context
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import app.exceptions.NullResponseException
import app.repository2.HttpResponse2
import app.result.Result
import api.json.ApiClient
import api.json.ResponseParser
import api.json.ApiUrls
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.mobile.android.util.Logger
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

class ResponseCollector<T>(private val collector: FlowCollector<Result<List<AssetWithDetail>>>, private val context: Context, private val url: String, private val params: RequestParams) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any value that is not a Result throws ClassCastException here. The casts of Loading and
        // Failure are unchecked, so they pass on the same object under the list type.
        collector.emit(when (val result = value as Result<*>) {
            is Result.Loading -> result as Result<List<AssetWithDetail>>
            is Result.Failure -> result as Result<List<AssetWithDetail>>
            is Result.Success -> {
                // A Success must carry an HttpResponse2 whose responseBody is a ByteArray, and
                // that body is decoded as UTF-8 before parsing.
                val respBody = (result.data as HttpResponse2<*>).responseBody as ByteArray
                // If parsing gives null, the result is Failure with NullResponseException rather
                // than an empty list.
                val parsedResp = ResponseParser.awaitResponse(context, respBody.toString(Charsets.UTF_8)) as JSONObject?
                val assetWDetailList = parsedResp?.let { parsedJsonObject ->
                    val parsedDataVal = if (parsedJsonObject.has("result")) {
                        // A "result" entry is used only when it is an object or an array. A scalar
                        // such as a string falls back to the whole response object.
                        parsedJsonObject.get("result").takeIf { it is JSONObject || it is JSONArray }
                            ?: parsedJsonObject
                    } else parsedJsonObject
                    Logger.info("HttpRequest", "\n============= HttpClient Response Begin ===========\n==================================================\n\nURL => ${ApiUrls.describe(url)}\nParameters => ${ApiClient.paramsToJson(params)}\nResponse => $parsedJsonObject")

                    // 轉換結果
                    val parsedDataArr = (parsedDataVal as? JSONArray) ?: JSONArray().put(parsedDataVal)
                    // A single object is wrapped in a one-element array, so {"result":{...}}
                    // yields a list of one asset, while an array of three yields three assets in
                    // order.
                    ArrayList<AssetWithDetail>().also { assetWDetailList ->

                        val gson = Gson()
                        (0 until parsedDataArr.length()).forEach { i ->

                            val assetInputKv = parsedDataArr.getString(i)
                            // Each element is read back as its JSON text, and one Gson instance is
                            // shared across all the elements.
                            val assetWDetail = AssetNSelectionParamInserter.parseAssetWithDetailOrDefault(json = assetInputKv, gson = gson).toAssetWithDetail()
                            assetWDetailList.add(assetWDetail)
                        }
                    }
                }
                if (assetWDetailList != null) Result.Success(assetWDetailList)
                else Result.Failure(NullResponseException())
            }
        })
    }
}
