/*
 * Sends two ticket-scoped edits for one surveyed physical: removing it from its NE, or moving it
 * to another NE group. Both build the common params plus the survey id, issue the call through
 * ApiClient.getRequest with a LoadingResponseHandler, and report to the shared
 * PhysicalRequestCallback: the decoded "result" object on success, text on failure.
 * hasValidPhysicals is a local check that needs no request.
 */
package id.mit.ineom.mobile.android.util

import api.json.ApiClient
import api.json.ResponseParser
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.model.NEGroup
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONObject

class PhysicalRequests(val activity: VellaRio) {

    /**
     * True when at least one physical has valid exactly equal to the string "1"; an empty list
     * gives false.
     */
    fun hasValidPhysicals(physicals: List<Physical>): Boolean = physicals.filter { physical -> physical.valid == "1" }.isNotEmpty()

    fun removeFromNe(ticketId: Int, physical: Physical, callback: PhysicalRequestCallback) {
        val params = ApiClient.buildCommonParams(activity)
        params.put("ticket_id", ticketId)
        params.put("siteoperatorassetsurvey_id", physical.surveyId)

        ApiClient.getRequest(
            "asset_remove_eqp_from_neid.json",
            params,
            object : LoadingResponseHandler(activity) {

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    // The error text is the raw response body; a null body becomes the string
                    // "null" because toString runs on the nullable result.
                    callback.onError(responseBody?.let { String(it) }.toString())
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // When the parser calls back with an error message, that message, or "result
                    // is empty" if it is null, goes to onError; a null parse result then ends the
                    // handler.
                    val response = ResponseParser.parseResponseWithHandler(
                        activity,
                        String(responseBody!!)
                    ) { _, _, jMsg ->
                        callback.onError(jMsg ?: "result is empty")
                    } ?: return
                    // getJSONObject throws JSONException when result is missing or is not an
                    // object.
                    val msg = response.getJSONObject("result")
                    callback.onSuccess(msg)
                }
            })
    }

    fun moveToNe(ticketId: Int, physical: Physical, neGroup: NEGroup, callback: PhysicalRequestCallback) {
        val params = ApiClient.buildCommonParams(activity)
        params.put("ticket_id", ticketId)
        params.put("siteoperatorassetsurvey_id", physical.surveyId)
        // The target is identified by the NE group id, sent alongside the survey id.
        params.put("siteoperatorassetsurvey_neid", neGroup.id)

        ApiClient.getRequest(
            "asset_move_eqp_to_neid.json",
            params,
            object : LoadingResponseHandler(activity) {

                override fun onFailure(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    callback.onError(responseBody?.let { String(it) }.toString())
                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: Array<Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    val response = ResponseParser.parseResponseWithHandler(
                        activity,
                        String(responseBody!!)
                    ) { _, _, jMsg ->
                        callback.onError(jMsg ?: "")
                    } ?: return
                    val msg = response.getJSONObject("result")
                    callback.onSuccess(msg)
                }
            }
        )
    }


    /**
     * Shared by both requests, onError receives either a response body or a parser message.
     */
    interface PhysicalRequestCallback {
        fun onSuccess(result: JSONObject)
        fun onError(message: String)
    }
}
