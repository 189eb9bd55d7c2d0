package repository

import api.json.ApiClient
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import org.json.JSONArray

/** A ticket's follow-up on the server, as the ticket sheet's PM cancel calls it. */
object FollowUpRepository {

    /** The number a sub type code starts with ("1-CORRECTIVE" is 1), from the first code that has one; null when none. */
    fun resolveSubTypeId(subType: String?, fallback: String?): Int? =
        subType?.substringBefore("-")?.toIntOrNull() ?: fallback?.substringBefore("-")?.toIntOrNull()

    /** Cancels the follow-up of the ticket (cancel_followup.json) of the sub type. */
    fun cancelFollowUp(ticketId: Int, subTypeId: Int?) {
        val params = ApiClient.getDefaultRequestParams().apply {
            put("taskKey", ticketId)
            put("ticket_ids", JSONArray().put(ticketId))
            subTypeId?.let { put("ticketsubtype_id", it) }
        }
        ApiClient.getRequest("cancel_followup.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {}

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {}
        })
    }
}
