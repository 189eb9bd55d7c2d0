package api.json

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONArray

/**
 * Role lookups for approver pickers. Each task gives the response's "result" array (items with
 * role_id/role_name and, for users, user_id/user_name).
 */
object RoleRequests {
    @JvmStatic
    fun getUsersByRole(context: Context?, roleId: String?): Task<JSONArray> {
        val params = ApiClient.buildCommonParams(context)
        params.put("role_id", roleId)
        return request(context, "get_user_by_role.json", params)
    }

    @JvmStatic
    fun getSiteRoles(context: Context?, siteId: String?): Task<JSONArray> {
        val params = ApiClient.buildCommonParams(context)
        params.put("siteoperator_id", siteId)
        return request(context, "get_site_role.json", params)
    }

    internal fun request(context: Context?, api: String, params: com.loopj.android.http.RequestParams): Task<JSONArray> {
        val source = TaskCompletionSource<JSONArray>()
        ApiClient.getRequest(api, params, object : LoadingResponseHandler(null) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                source.setException(Exception(error))
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                val response = ResponseParser.parseResponse(context, String(responseBody ?: ByteArray(0)))
                source.setResult(response?.optJSONArray("result") ?: JSONArray())
            }
        })
        return source.task
    }
}
