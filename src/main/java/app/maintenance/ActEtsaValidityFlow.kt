/*
 * Builds a check_allowed_submit.json request from the request number and id and exposes its answer
 * as a flow of Boolean? fed by BooleanResponseHandler.
 */
package app.maintenance

import android.content.Context
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import api.json.ApiClient

/**
 * Flow wrapper around check_allowed_submit.json.
 */
fun getAssetActEtsaValidityStatus(requestNo: String, context: Context, id: Int) = callbackFlow<Boolean?> {
    val requestType = WelvoLixUtil.getSparepartType(requestNo)
    val idName = WelvoLixUtil.getSubtypeApiPrefix(requestNo) + "_osrequests_id"
    val params = ApiClient.buildCommonParams(context)

    params.put(idName, id)
    params.put("request_type", requestType)

    val handler = BooleanResponseHandler(context, this)

    val handle = ApiClient.getWithDeveloperCheck(
        context,
        "check_allowed_submit.json",
        params,
        handler
    )

    // The handler never closes the channel, so the flow ends only when the collector stops, which
    // cancels any returned request.
    awaitClose {
        handle?.cancel(true)
    }
}
