/*
 * Sends clock-in and clock-out actions and loads schedule and history data for an event
 * application from remote JSON endpoints, using the Context supplied at construction. The two
 * clock actions are suspend calls that wait for the reply, then either return the string "success"
 * or throw an exception carrying the server's message. The two loaders return flows that each emit
 * one success or error Resource and stay open until the collector cancels. Every request adds
 * application_id to the common parameters, and every reply is read from its "result" object.
 */
package app.event.remote

import android.content.Context
import api.json.ApiClient
import api.json.ResponseParser
import app.model4.EventSchedule
import app.model4.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.JsonResponseHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The context is held for the life of the instance and is passed to buildCommonParams on every
 * call.
 */
class EventScheduleRemoteDataSource(val context: Context) {

    /**
     * Turns the callback handler into a suspend call: the caller stays suspended until one branch
     * of onSuccess or onFailure resumes the continuation, and each branch resumes it once.
     */
    suspend fun clockIn(appId : Int, scheduleId: Int, lat: Double, lng: Double): String =
        suspendCancellableCoroutine {continuation ->
            val apiParams =  ApiClient.buildCommonParams(context)
            apiParams.put("application_id", appId)
            apiParams.put("schedule_id", scheduleId)
            apiParams.put("lat", lat)
            // Longitude goes under the key "long", so lng 106.8 is sent as long=106.8 next to lat.
            apiParams.put("long", lng)
            ApiClient.getRequest("event_clockin.json", apiParams, object : JsonResponseHandler() {

                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBytes: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBytes)
                    val json = ResponseParser.parseJsonObject(String(responseBytes!!))
                    if (json != null) {
                        if (json.has("result")) {
                            val result = json.getJSONObject("result")
                            // The "success" flag decides the outcome, and a true value resumes
                            // with the fixed string "success" rather than any server data.
                            val isSuccess = result.getBoolean("success")
                            if(isSuccess) {
                                continuation.resume("success")
                            } else {
                                // A missing or JSON-null message falls back to a generic text; for
                                // example, {"success":false,"message":null} throws
                                // Exception("Error occurred").
                                val message = if (result.has("message") && !result.isNull("message"))
                                    result.getString("message") else "Error occurred"
                                continuation.resumeWithException(Exception(message))
                            }

                        } else {
                            continuation.resumeWithException(Exception("Result is missing"))
                        }
                    }else{
                        continuation.resumeWithException(Exception("Json Object is null"))
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBytes: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBytes, error)
                    // When error or its message is null, toString on the null gives the literal
                    // text "null", which becomes the exception message.
                    continuation.resumeWithException(Exception(error?.message.toString()))
                }
            })
        }
    /**
     * Works like clockIn but posts to the clock-out endpoint; the parameters and the handling of
     * the result are identical.
     */
    suspend fun clockOut(appId : Int,scheduleId: Int,lat: Double, lng: Double): String =
        suspendCancellableCoroutine {continuation ->
            val apiParams =  ApiClient.buildCommonParams(context)
            apiParams.put("application_id", appId)
            apiParams.put("schedule_id", scheduleId)
            apiParams.put("lat", lat)
            apiParams.put("long", lng)
            ApiClient.getRequest("event_clockout.json", apiParams, object : JsonResponseHandler() {

                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBytes: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBytes)
                    val json = ResponseParser.parseJsonObject(String(responseBytes!!))
                    if (json != null) {
                        if (json.has("result")) {
                            val result = json.getJSONObject("result")
                            val isSuccess = result.getBoolean("success")
                            if(isSuccess) {
                                continuation.resume("success")
                            } else {
                                val message = if (result.has("message") && !result.isNull("message"))
                                    result.getString("message") else "Error occurred"
                                continuation.resumeWithException(Exception(message))
                            }

                        } else {
                            continuation.resumeWithException(Exception("Result is missing"))
                        }
                    }else{
                        continuation.resumeWithException(Exception("Json Object is null"))
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBytes: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBytes, error)
                    continuation.resumeWithException(Exception(error?.message.toString()))
                }
            })
        }

    /**
     * Does no suspending work itself; the parameters are built inside callbackFlow, so they are
     * built and the request is sent only on collection, and no loading value is emitted before the
     * single success or error.
     */
    suspend fun getEventSchedule(appId: Int): Flow<Resource<EventSchedule>> {
        return callbackFlow {
            val apiParams =  ApiClient.buildCommonParams(context)
            apiParams.put("application_id", appId)
            ApiClient.getRequest("event_schedule_data.json", apiParams, object : JsonResponseHandler() {
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBytes: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBytes)
                    val json = ResponseParser.parseJsonObject(String(responseBytes!!))
                    if (json != null) {
                        if (json.has("result")) {
                            val eventSchedule = json.getJSONObject("result")
                            // The anonymous TypeToken subclass captures the full type for Gson;
                            // for the non-generic EventSchedule this resolves to the same class as
                            // EventSchedule::class.java.
                            val type = object : TypeToken<EventSchedule>() {}.type
                            val result = Gson().fromJson<EventSchedule>(eventSchedule.toString(), type)
                            // The flow emits exactly one value per response and then waits in
                            // awaitClose.
                            trySend(Resource.success(result))
                        } else {
                            trySend(Resource.error("Result is missing", data = null))
                        }
                    }else{
                        trySend(Resource.error("Json Object is null", data = null))
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBytes: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBytes, error)
                    // Failures carry this fixed message regardless of statusCode or error.
                    trySend(Resource.error("Error 500", data = null))
                }
            })
            // Keeps the channel open after the single emission until the collector cancels, at
            // which point close() runs.
            awaitClose { close() }
        }
    }
    /**
     * Has the same shape as getEventSchedule but calls the history endpoint and decodes into the
     * same EventSchedule model; here, errors from reading or decoding "result" are caught and sent
     * as an error Resource.
     */
    suspend fun getHistoryClockIn(appId: Int): Flow<Resource<EventSchedule>> {
        return callbackFlow {
            val apiParams =  ApiClient.buildCommonParams(context)
            apiParams.put("application_id", appId)
            ApiClient.getRequest("event_schedule_history.json", apiParams, object : JsonResponseHandler() {
                override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBytes: ByteArray?) {
                    super.onSuccess(statusCode, headers, responseBytes)
                    val json = ResponseParser.parseJsonObject(String(responseBytes!!))
                    if (json != null) {
                        if (json.has("result")) {
                            try {
                                val eventSchedule = json.getJSONObject("result")
                                val type = object : TypeToken<EventSchedule>() {}.type
                                val result = Gson().fromJson<EventSchedule>(eventSchedule.toString(), type)
                                trySend(Resource.success(result))
                            } catch (e: Exception) {
                                // Uses the exception's message when there is one, and otherwise
                                // falls back to "Invalid result".
                                trySend(Resource.error(e.message ?: "Invalid result", data = null))
                            }
                        } else {
                            trySend(Resource.error("Result is missing", data = null))
                        }
                    }else{
                        trySend(Resource.error("Json Object is null", data = null))
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBytes: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBytes, error)
                    // Matches the fixed failure text used by the other flows, so collectors cannot
                    // tell the endpoints apart from the failure message alone.
                    trySend(Resource.error("Error 500", data = null))
                }
            })
            awaitClose { close() }
        }
    }
}
