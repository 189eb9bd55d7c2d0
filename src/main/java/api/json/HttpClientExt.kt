/*
 * Turns the callback-based POST and file-download calls of an async HTTP client into coroutines:
 * Flows of Result that emit Loading, then Success or Failure, and suspend functions that return
 * the response or throw. The byte-level calls feed the typed ones. Those decode the body as a
 * string, run it through ResponseParser, unwrap a "result" member when it holds an object or
 * array, log the exchange and deserialize it with the injected Gson into the requested Type.
 * Cancelling the collector or the calling coroutine cancels the request handle.
 */
package api.json

import android.content.Context
import android.os.Looper
import app.exceptions.NullResponseException
import app.repository2.HttpResponse2
import app.result.Result
import com.google.gson.Gson
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.FileAsyncHttpResponseHandler
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.mobile.android.util.Logger
import java.io.File
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Gson instance is shared by both typed methods to turn the selected JSON body into the
 * caller's Type.
 */
class HttpClientExt(private val gson : Gson) : HttpRequestService {

    override fun requestBytesFlow(
        context: Context?,
        url: String,
        params: RequestParams
    ): Flow<Result<HttpResponse2<ByteArray>>> {
        // The handler callbacks push into this channel. onFinish closes it, which completes the
        // flow and lets awaitClose return.
        return callbackFlow<Result<HttpResponse2<ByteArray>>> {
            val handle = ApiClient.postRequest(context, url, params,
                object : AsyncHttpResponseHandler(Looper.myLooper() == null) {
                    override fun onStart() {
                        trySend(Result.Loading) // if we are already closed, it is a no-op
                    }

                    override fun onFinish() {
                        // Closing here ends the flow after the final Success or Failure. Without
                        // it, awaitClose would suspend until the collector cancelled.
                        close()
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray
                    ) {
                        trySend(
                            Result.Success(
                                HttpResponse2(
                                    statusCode,
                                    headers,
                                    responseBody
                                )
                            )
                        )
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable
                    ) {
                        trySend(Result.Failure(error))
                    }
                })

            // if the consumer has cancelled, this callback will be triggered so we cancel the request
            awaitClose {
                // The handle may be null, hence the safe call. Passing true lets a request already
                // in progress be interrupted.
                handle?.cancel(true)
            }
        }.catch {
            // An exception thrown upstream reaches the collector as a Failure element instead of
            // being thrown.
            emit(Result.Failure(it))
        }
    }

    /**
     * Switching to Main matches the handler built on the main Looper, so onSuccess or onFailure
     * runs there and resumes the continuation exactly once.
     */
    override suspend fun requestBytes(url: String, params: RequestParams): HttpResponse2<ByteArray> = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            val handle = ApiClient.postSyncRequest(null, url, params,
                object : AsyncHttpResponseHandler(Looper.getMainLooper()) {
                    override fun onStart() {
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray
                    ) {
                        continuation.resume(HttpResponse2(statusCode, headers, responseBody))
                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable
                    ) {
                        continuation.resumeWithException(error)
                    }
                })

            // If the caller's coroutine is cancelled while waiting, the HTTP request is cancelled
            // too.
            continuation.invokeOnCancellation {
                handle?.cancel(true)
            }
        }
    }

    override fun <T> requestTypedFlow(
        context: Context,
        url: String,
        params: RequestParams,
        type: Type,
    ): Flow<Result<T>> {
        // isAssignableFrom is true when the target is HttpResponse2 or one of its supertypes. For
        // example, a type of Object also takes the raw branch, so the flow's HttpResponse2 values
        // are handed over uncast.
        val clazz: Class<*>? = type as? Class<*>
        return (if (clazz != null && clazz.isAssignableFrom(HttpResponse2::class.java)) {
            requestBytesFlow(context, url, params) as Flow<Result<T>> // raw
        } else {
            requestBytesFlow(context, url, params)
                .map { result ->
                    result.let { // i.e. exit the map operator if the result is not a success
                        // Loading and Failure carry no body, so they pass through unchanged. Only
                        // Success continues to parsing.
                        if (it !is Result.Success<HttpResponse2<ByteArray>>) return@map it as Result<T>
                        // start parsing
                        val responseString = String(it.data.responseBody)
                        val json: JSONObject? = ResponseParser
                            .awaitResponse(context, responseString)
                        val response = if (json != null) {
                            var body: Any = json
                            // For example, {"result":{...}} or {"result":[...]} deserializes the
                            // inner value, while {"result":5} or a reply without "result"
                            // deserializes the whole object.
                            if (json.has("result")) {
                                body = json["result"]
                                if (body !is JSONObject && body !is JSONArray) {
                                    body = json
                                }
                            }

                            var logData = "\n============= HttpClient Response Begin ===========\n" +
                                    "==================================================\n\n"
                            logData += "URL => " + ApiUrls.describe(url) + "\n"
                            logData += "Parameters => ${ApiClient.paramsToJson(params)}\n"
                            logData += "Response => $json"
                            Logger.info("HttpRequest", logData)
                            val bodyJson: String = body.toString()
                            // Gson resolves the full Type here, so generic targets such as a
                            // parameterized list keep their element type.
                            val obj: Any? = gson.fromJson(bodyJson, type)
                            obj
                        } else null

                        // A null from ResponseParser becomes NullResponseException. Thrown inside
                        // map, it is turned into a Failure by the catch below.
                        val nonNullResponse = response ?: throw NullResponseException()
                        Result.Success(nonNullResponse as T)
                    }
                }
        }).catch {
            // This catch covers both the raw and the parsed branch, including parse and Gson
            // errors.
            emit(Result.Failure(it))
        }
    }

    /**
     * Unlike requestTypedFlow, network, parse and null-response errors are all thrown to the
     * caller here.
     */
    override suspend fun <T> requestTyped(url: String, params: RequestParams, type: Type): T {
        val data = requestBytes(url, params)

        val clazz: Class<*>? = type as? Class<*>
        // The same raw check as in requestTypedFlow runs before the ByteArray case, so a type of
        // HttpResponse2 or a supertype of it returns the whole response.
        return (if (clazz != null && clazz.isAssignableFrom(HttpResponse2::class.java)) {
            data as T
        } else if (clazz == ByteArray::class.java) {
            // A ByteArray result is the body as received, left for the caller to decode.
            data.responseBody as T
        } else {
            // start parsing
            val responseString = String(data.responseBody)
            // A null context is passed here, since this method has no Context parameter.
            val json: JSONObject? = ResponseParser
                .awaitResponse(null, responseString)
            val response: Any? = if (json != null) {
                var body: Any = json
                if (json.has("result")) {
                    body = json["result"]
                    if (body !is JSONObject && body !is JSONArray) {
                        body = json
                    }
                }

                var logData = "\n============= HttpClient Response Begin ===========\n" +
                        "==================================================\n\n"
                logData += "URL => " + ApiUrls.describe(url) + "\n"
                logData += "Parameters => ${ApiClient.paramsToJson(params)}\n"
                logData += "Response => $json"
                Logger.info("HttpRequest", logData)
                val bodyJson: String = body.toString()
                val obj: Any? = gson.fromJson(bodyJson, type)
                obj
            } else null

            // A null parse result is thrown as NullResponseException instead of being returned as
            // a null T.
            response ?: throw NullResponseException()
        }) as T
    }

    /**
     * Unlike the other two flows, there is no catch here, so an exception thrown while the request
     * is set up reaches the collector.
     */
    override fun downloadFileFlow(context: Context, url: String, params: RequestParams): Flow<Result<HttpResponse2<File>>> = callbackFlow {
        val handle = ApiClient.downloadFile(context, url, params, object: FileAsyncHttpResponseHandler(context) {

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                throwable: Throwable,
                file: File
            ) {
                // The partly written file is deleted on failure, so the Failure leaves no file
                // behind. Files from successful downloads are the collector's to manage.
                file.delete()
                trySend(Result.Failure(throwable))
            }

            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                file: File
            ) {
                // The Success carries the File the handler wrote to, together with the status code
                // and headers.
                trySend(Result.Success(HttpResponse2(statusCode, headers, file)))
            }

            override fun onStart() {
                trySend(Result.Loading) // if we are already closed, it is a no-op
            }

            override fun onFinish() {
                close()
            }

        })

        // If the consumer has cancelled, this callback will be triggered,
        // so we cancel the request.
        awaitClose {
            // Cancelling the collector cancels the download. The handle is called directly here,
            // without a null check.
            handle.cancel(true)
        }
    }
}
