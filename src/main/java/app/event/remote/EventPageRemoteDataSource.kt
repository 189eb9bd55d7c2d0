/*
 * Fetches event map data and event page data from remote JSON endpoints and exposes each as a flow
 * of Resource states. Each method adds application_id to the common request parameters, starts a
 * GET request inside callbackFlow, and turns the handler callbacks into loading, success or error
 * emissions. The map data is decoded with a plain Gson, while the event page uses a Gson that has
 * a custom type adapter factory registered. The two methods share no state, and each flow stays
 * open until its collector cancels.
 */
package app.event.remote

import android.content.Context
import android.util.Log
import api.json.ApiClient
import api.json.ResponseParser
import app.dashboard4.AppRepository
import app.model4.EventMapPage
import app.model4.EventPage
import app.model4.Resource
import com.google.gson.Gson
import com.google.gson.TypeAdapterFactory
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.JsonResponseHandler
import id.mit.ineom.m.android.nice.gson.EventPageTypeAdapterFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class EventPageRemoteDataSource : AppRepository {

    /**
     * The parameters are built when this method is called, but callbackFlow is cold, so the
     * request is sent only when the flow is collected and is sent again on each new collection.
     */
    override fun getMapData(context: Context,appId : Int): Flow<Resource<EventMapPage>> {
        val apiParams =  ApiClient.buildCommonParams(context)
        apiParams.put("application_id", appId)
        return callbackFlow {
            ApiClient.getRequest("event_map_data.json", apiParams, object : JsonResponseHandler() {
                override fun onStart() {
                    super.onStart()
                    // Loading is sent first so that collectors can show progress before a response
                    // arrives; the handler callbacks run outside the flow's coroutine, so the
                    // non-suspending trySend is used instead of send.
                    trySend(Resource.loading(data = null))
                }
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBytes: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBytes)
                    // Null response bytes become a null string, and a null parse result is
                    // reported below as an empty response.
                    val json = ResponseParser.parseJsonObject(responseBytes?.let { String(it) })
                    if (json != null) {
                        try {
                            // Only the object under "result" is decoded into the model, and the
                            // outer wrapper is discarded.
                            if (json.has("result")) {
                                val jResult = json.getJSONObject("result")
                                val gson = Gson()
                                val mapData = gson.fromJson(jResult.toString(), EventMapPage::class.java)
                                trySend(Resource.success(mapData))
                            }
                        } catch (e: Exception){
                            // Any exception thrown while reading "result" or decoding it with Gson
                            // becomes an error whose message is the exception's toString text.
                            trySend(Resource.error(e.toString(), data = null))
                        }
                    }else{
                        trySend(Resource.error("JSON Map Data Empty", data = null))
                    }



                }
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBytes: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBytes, error)
                    // Every failure is reported with this fixed message, whatever the statusCode
                    // or error.
                    trySend(Resource.error("Error 500", null))
                }
            })
            // Suspends the producer until the collector cancels or the channel closes, so that
            // callbacks arriving later still find an open channel.
            awaitClose()
            {
                close()
            }
        }
    }

    /**
     * Follows the same flow shape as getMapData, but calls a different endpoint and decodes the
     * result with a customised Gson.
     */
    override fun getEvent(context: Context,appId : Int): Flow<Resource<EventPage>> {
        val apiParams =  ApiClient.buildCommonParams(context)
        apiParams.put("application_id", appId)
        return callbackFlow {
            ApiClient.getRequest("common_event_data.json", apiParams, object : JsonResponseHandler() {
                override fun onStart() {
                    super.onStart()
                    trySend(Resource.loading(data = null))
                }
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBytes: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBytes)
                    val json = ResponseParser.parseJsonObject(responseBytes?.let { String(it) })
                    if (json != null) {
                        try {
                            if (json.has("result")) {
                                Log.d("EVENT_LOAD_PAGE","Have result")
                                val jResult = json.getJSONObject("result")
                                // EventPage is decoded with the provider's default Gson builder
                                // plus this factory, which lets the factory take part in
                                // deserialising EventPage's types.
                                val factory: TypeAdapterFactory = EventPageTypeAdapterFactory()
                                val gson = GsonProvider.createDefaultGson()
                                    .registerTypeAdapterFactory(factory)
                                    .create()
                                val eventData = gson.fromJson(jResult.toString(), EventPage::class.java)
                                // This value is only logged. An empty dashboard or summary list
                                // gives null here.
                                val checkSubItem  = eventData.dashboard?.firstOrNull()?.appsSummary?.firstOrNull()
                                Log.d("EVENT_LOAD_PAGE",checkSubItem.toString())
                                trySend(Resource.success(eventData))
                            }
                        } catch (e: Exception){
                            Log.d("EVENT_LOAD_PAGE","ERROR CATCH")
                            trySend(Resource.error(e.toString(), data = null))
                        }
                    }else{
                        // Reached only when the body could not be parsed into a JSON object.
                        Log.d("EVENT_LOAD_PAGE","RESULT EMPTY")
                        trySend(Resource.error("JSON Event Page Empty", data = null))
                    }



                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBytes: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBytes, error)
                    // The statusCode and error details are not passed on; collectors receive only
                    // this fixed text.
                    trySend(Resource.error("Error 500", null))
                }
            })
            awaitClose()
            {
                close()
            }
        }
    }

}
