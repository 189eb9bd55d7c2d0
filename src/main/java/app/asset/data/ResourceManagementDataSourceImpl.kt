/*
 * Fetches activity types from the picklist endpoint and turns the callback-based HTTP client into
 * a cold Flow using callbackFlow. Each collection builds request parameters, starts the request,
 * and then suspends in awaitClose until a handler callback closes the channel. When the flow ends,
 * or the collector cancels first, the request handle is cancelled.
 */
package app.asset.data

import android.content.Context
import app.maintenance.MaintenanceJsonParser
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import api.json.ResponseParser
import api.json.ApiClient
import app.events.AssetActivityType2

class ResourceManagementDataSourceImpl(private val context: Context) : AssetDataSource {

    /**
     * Emits at most one list, then completes. A failed request ends the flow with its error; a null
     * body, unparsable response or missing "result" array complete with no emission and no error.
     */
    override fun getActivityType(args: Map<String, String>?): Flow<List<AssetActivityType2>> {
        return callbackFlow {
            val requestParams = ApiClient.createApiParams(context)
            requestParams.put("module", "activitylist")
            // With null args only the module parameter is sent; id, ticket_id and fn are all
            // omitted.
            if (args != null) {
                args["form_id"]?.also { formId -> requestParams.put("id", formId) }
                args["ticket_id"]?.also { ticketId -> requestParams.put("ticket_id", ticketId) }
                // When args exist fn is always sent: only that exact subtype selects
                // technicalsupport, and any other or absent subtype falls back to sitecorrective.
                requestParams.put(
                    "fn",
                    if (args["subtype"] == "7-TECHNICALSUPPORT") "technicalsupport" else "sitecorrective",
                )
            }

            val requestHandle = ApiClient.getWithDeveloperCheck(
                context,
                "form_get_picklist.json",
                requestParams,
                object : HttpResponseHandlerV2(context) {
                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?,
                        error: Throwable?,
                    ) {
                        // Closing with a cause ends the flow with an error, so collectors can tell
                        // a failure from an empty result.
                        close(error ?: IllegalStateException("Request failed with status $statusCode"));
                    }

                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        responseBody: ByteArray?,
                    ) {
                        if (responseBody != null) {
                            val responseStr = String(responseBody, Charsets.UTF_8)
                            val jsonResponse = ResponseParser.parseResponse(context, responseStr)
                            if (jsonResponse != null) {
                                try {
                                    val jArray = jsonResponse.getJSONArray("result")

                                    val assetItems = MaintenanceJsonParser.parseResults(jArray)

                                    // trySend does not suspend inside the callback; the channel
                                    // buffer keeps the list until the collector takes it.
                                    trySend(assetItems)
                                } catch (ignored: Exception) {
                                    ignored.printStackTrace();
                                }
                            }
                        }
                        // This must follow trySend. Without it awaitClose would stay suspended and
                        // the collector would never complete.
                        close()
                    }
                });

            // Runs on a normal close and on collector cancellation; the safe call covers a null
            // request handle.
            awaitClose {
                requestHandle?.cancel(true)
            }
        }

    }

}
