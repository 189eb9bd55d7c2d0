package api

import android.content.Context
import api.json.ApiClient
import api.json.RoleRequests
import com.google.android.gms.tasks.Task
import org.json.JSONArray

/** Ticket lookups; the task gives the response's "result" array. */
object TicketRequests {
    @JvmStatic
    fun fetchTicketDetail(context: Context?, osRequestId: String?): Task<JSONArray> {
        val params = ApiClient.buildCommonParams(context)
        params.put("osrequest_id", osRequestId)
        return RoleRequests.request(context, "etsa_get_detail.json", params)
    }
}
