/*
 * Exposes two server calls as cold flows of Resource values: one fetches the tab structure list
 * for an app data source, the other fetches one page of its table data. Each function builds the
 * common request parameters plus its own, starts ApiClient.getRequest inside callbackFlow and
 * hands a private response handler the producer scope. The handler pushes loading on start, then
 * success or error from its callbacks through trySend. Neither handler closes the channel, so each
 * flow stays open after its last value until the collector cancels, which is when awaitClose runs.
 */
package app.event.remote

import android.content.Context
import android.util.Log
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.CommonListTabs
import app.model4.Resource
import app.model4.TableListResult as TableStructure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

class TableListRemoteDataSource(val context: Context) {
    fun getTabStructure(appId : Int, datasourceId : String): Flow<Resource<ArrayList<CommonListTabs>>> {
        // Nothing runs until the flow is collected, and each collection sends a fresh request.
        return callbackFlow {
            ApiClient.getRequest("get_tablelist_structure.json",
                ApiClient.buildCommonParams(context).apply {
                    put("app_id",appId)
                    put("datasource_id",datasourceId)
                },
                TabStructureResponseHandler(this)
            )

            // Suspends the producer so callbacks that arrive later can still send; the block runs
            // when the collector cancels or the channel closes.
            awaitClose { channel.close() }
        }
    }

    fun getTableListData(appId : Int, datasourceId : String, page : String?): Flow<Resource<TableStructure>> {
        return callbackFlow {
            ApiClient.getRequest("get_apps_datasource.json",
                ApiClient.buildCommonParams(context).apply {
                    put("app_id",appId)
                    // The id is sent as a JSON array of one number, so "7" becomes [7]; a
                    // non-numeric id throws NumberFormatException here, before any request is
                    // made, and fails the flow.
                    put("datasource_id", Gson().toJson(arrayListOf(datasourceId.toInt())))
                    put("page", page)
                },
                TableDataResponseHandler(this)
            )

            awaitClose { channel.close() }
        }
    }

    /**
     * Turns the structure response into a list of CommonListTabs taken from
     * result.app_data_properties.
     */
    private class TabStructureResponseHandler(private val producerScope: ProducerScope<Resource<ArrayList<CommonListTabs>>>) : LoadingResponseHandler(null) {
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            super.onFailure(statusCode, headers, responseBody, error)

            // Every failure reports the same message, whatever statusCode or error was received.
            producerScope.trySend(Resource.error("Error 500"))
        }

        override fun onStart() {
            super.onStart()

            producerScope.trySend(Resource.loading())
        }

        override fun onSuccess(statusCode: Int, headers: Array<Header?>, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)

            // A null body is passed on as null, and a null parse result is reported as JSON empty
            // below.
            val jsonObject = ResponseParser.parseWithCallback(responseBody?.let { String(it) })

            if (jsonObject != null) {
                try {
                    if (jsonObject.has("result")) {
                        // getJSONObject and getJSONArray throw if the value has another type or
                        // the array key is absent; the catch below turns that into an error
                        // Resource carrying the exception text.
                        val result = jsonObject.getJSONObject("result")
                        Log.d("TABLE_LIST","result: $result")
                        // The anonymous TypeToken subclass keeps the generic ArrayList element
                        // type, which Gson needs in order to build CommonListTabs items rather
                        // than maps.
                        val itemType = object : TypeToken<ArrayList<CommonListTabs>>() {}.type
                        val structureList = Gson().fromJson<ArrayList<CommonListTabs>>(result.getJSONArray("app_data_properties").toString(), itemType)

                        producerScope.trySend(Resource.success(structureList))
                    } else {
                        producerScope.trySend(Resource.error("Result is missing"))
                    }
                } catch (e: Exception) {
                    producerScope.trySend(Resource.error(e.toString()))
                }
            } else {
                producerScope.trySend(Resource.error("JSON empty"))
            }
        }
    }

    /**
     * Expects result to be a JSON array and maps only its first element to the table data; an
     * empty array is sent as an error.
     */
    private class TableDataResponseHandler(private val producerScope: ProducerScope<Resource<TableStructure>>) : LoadingResponseHandler(null) {
        override fun onFailure(
            statusCode: Int,
            headers: Array<Header?>?,
            responseBody: ByteArray?,
            error: Throwable?
        ) {
            super.onFailure(statusCode, headers, responseBody, error)

            producerScope.trySend(Resource.error("Error 500"))
        }

        override fun onStart() {
            super.onStart()

            producerScope.trySend(Resource.loading())
        }

        override fun onSuccess(statusCode: Int, headers: Array<Header?>, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)

            val jsonObject = ResponseParser.parseWithCallback(responseBody?.let { String(it) })

            if (jsonObject != null) {
                try {
                    if (jsonObject.has("result")) {
                        val result = jsonObject.getJSONArray("result")
                        if (result.length() > 0) {
                            val resultObject : JSONObject = result.getJSONObject(0)
                            Log.d("TABLE_LIST","result: $resultObject")

                            val itemType = object : TypeToken<TableStructure>() {}.type
                            val structureData = Gson().fromJson<TableStructure>(resultObject.toString(), itemType)

                            producerScope.trySend(Resource.success(structureData))
                        } else {
                            producerScope.trySend(Resource.error("Empty result"))
                        }
                    } else {
                        producerScope.trySend(Resource.error("Result is missing"))
                    }
                } catch (e: Exception) {
                    producerScope.trySend(Resource.error(e.toString()))
                }
            } else {
                producerScope.trySend(Resource.error("JSON empty"))
            }
        }
    }
}
