/*
 * Fetches a selected-asset list and its physical groups from form_get_picklist.json, for either a
 * form or a ticket. The two public loaders differ only in the request parameters they add. Both
 * hand these to getAssetAndPhysicalGroupList, which waits for the first value of a callbackFlow
 * wrapped around the HTTP call. It then turns that value's "result" array into a pair through
 * MaintenanceJsonParser. A null pair means the first value from the call was null.
 */
package app.asset.data

import android.content.Context
import api.json.ApiClient
import api.json.ResponseParser
import app.maintenance.MaintenanceJsonParser
import app.workorder.model.SelectedAssetIdResponse
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.db.PhysicalGroup
import id.mit.ineom.android.obj.HttpResponseHandlerV2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class WelvoLixRemoteAssetDataSourceImpl(private val context: Context) : PhysicalGroupRepository {

    override fun loadFormPhysicalGroups(formId: Int, relatedActivityId: Int): Flow<Pair<List<SelectedAssetIdResponse>, List<PhysicalGroup>>?> {
        val reqParams = ApiClient.buildCommonParams(context).apply {
            put("form_id", formId)
            put("relatedactivity_id", relatedActivityId)
            put("fn", "getSelectedAssetList")
            put("module", "custom")
        }

        return getAssetAndPhysicalGroupList(reqParams)
    }

    override fun loadTicketPhysicalGroups(ticketId: Int, fpbgId: String, workscopeCode: String): Flow<Pair<List<SelectedAssetIdResponse>, List<PhysicalGroup>>?> {
        val reqParams = ApiClient.buildCommonParams(context).apply {
            put("fn", "getListAssetFromEFpbg")
            put("module", "custom")
            put("ticket_id", ticketId)
            put("fpbg_id", fpbgId)
            put("workscope_code", workscopeCode)
        }

        return getAssetAndPhysicalGroupList(reqParams)
    }

    /**
     * Cold flow: nothing is requested until it is collected. firstOrNull takes one value and then
     * cancels the inner flow, which ends the request through awaitClose. A failure closed with an
     * exception is rethrown to this flow's collector. getJSONArray throws a JSONException when the
     * response has no "result" array.
     */
    private fun getAssetAndPhysicalGroupList(reqParams: RequestParams): Flow<Pair<List<SelectedAssetIdResponse>, List<PhysicalGroup>>?> = flow {
        val jsonResponse = getAssetListFromRemote(reqParams).firstOrNull()

        if (jsonResponse == null) {
            emit(null)
            return@flow
        }

        val jsonArray = jsonResponse.getJSONArray("result")

        val parsedResult = MaintenanceJsonParser.parseAssetItemsOrDefault(jsonArray)

        emit(parsedResult)
    }

    private fun getAssetListFromRemote(reqParams: RequestParams): Flow<JSONObject?> = callbackFlow {
        val reqHandle = ApiClient.getWithDeveloperCheck(
            context,
            "form_get_picklist.json",
            reqParams,
            object : HttpResponseHandlerV2(context) {
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    // Closing with the error makes firstOrNull throw it; a null error ends the
                    // flow with no value, so firstOrNull returns null.
                    close(error)
                    error?.printStackTrace()
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    responseBody: ByteArray?
                ) {
                    try {
                        // With a body, two values are sent: the parsed object, then null, and the
                        // collector keeps the parsed one. Without a body only null is sent, so the
                        // caller emits null.
                        if (responseBody != null) {
                            val responseString = String(responseBody)

                            val parsedResponse = ResponseParser.parseResponseWithHandler(context, responseString)

                            trySend(parsedResponse)
                        }

                        // The collector only takes the first value; this covers an empty body
                        trySend(null)
                    } catch (e: Exception) {
                        close(e)
                    }
                }
            }
        )

        // Keeps the flow open until a value is taken or the channel closes, then cancels the
        // pending request; the handle may be null.
        awaitClose { reqHandle?.cancel(true) }
    }
}
