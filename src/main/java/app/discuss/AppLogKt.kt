package app.discuss

import android.content.Context
import api.json.ApiClient
import id.mit.ineom.android.obj.JsonResponseHandler

/**
 * Tells the server that the user opened the app with this id (from the apps menu, a tutorial or
 * an approval list). Nothing is shown and the answer is not read.
 */
fun sendAppLog(context: Context, appId: Int) {
    val params = ApiClient.buildCommonParams(context)
    params.put("app_id", appId)
    ApiClient.getRequest("set_apps_log.json", params, JsonResponseHandler())
}
