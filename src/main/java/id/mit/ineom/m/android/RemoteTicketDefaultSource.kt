/*
 * Requests a ticket's follow-up data from the server and returns it through callbacks, a
 * suspending call, or a one-item flow. requestFollowUp builds the request parameters, calls
 * ticket_followup.json, and parses a successful reply into a Ticket. getTicketData wraps that
 * callback call in a cancellable coroutine. getTicketDataAsFlow emits that single result. When the
 * coroutine is cancelled, the returned request handle cancels the HTTP request.
 */
package id.mit.ineom.m.android

import android.content.Context

import api.json.ApiClient
import api.json.isSuccess
import api.json.ResponseParser.parseResponseWithHandler

import com.loopj.android.http.RequestHandle

import cz.msebera.android.httpclient.Header

import exception.ServerException

import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.LoadingResponseHandler

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONArray

object RemoteTicketDefaultSource {
    /**
     * # Returns:
     * [asynchronous request handle][RequestHandle]
     */
    fun requestFollowUp(
            context: Context?,
            ticketId: String,
            ticketType: String,
            onSuccess: ((Ticket?) -> Unit)?,
            onFail: ((String?, Throwable?) -> Unit)?
    ) : RequestHandle? {
        val params = ApiClient.getDefaultRequestParams(context)
        params.put("taskType", ticketType)
        params.put("taskKey", ticketId)
        val ids = JSONArray()
        ids.put(ticketId)
        // The ticket id goes out twice: as taskKey and as the only element of the ticket_ids JSON
        // array.
        params.put("ticket_ids", ids)

        return ApiClient.getRequest("ticket_followup.json", params, object : LoadingResponseHandler(null) {

            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)

                // The body is passed on as text when present. A null error is replaced by a
                // RuntimeException naming the id, type and params, so onFail here always receives
                // a throwable.
                onFail?.invoke(if (responseBody != null) responseBody.decodeToString() else null, error
                        ?: RuntimeException("Can't download ticket data with ID of '$ticketId', type of '$ticketType', and param '$params'"))
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val jsonString = responseBody.decodeToString()
                val response = parseResponseWithHandler(context, jsonString)

                // The parsed response is dereferenced only after isSuccess passes.
                if (response.isSuccess()) {
                    val ticketObj = response!!.optJSONObject("data")
                    if (ticketObj != null) {
                        val ticket = Ticket.newInstanceFromFollowUpTicketApi(ticketObj)
                        onSuccess?.invoke(ticket)
                    } else {
                        // A successful reply without a data object still counts as success and
                        // yields a null ticket.
                        onSuccess?.invoke(null)
                    }
                } else {
                    // A missing or blank errorMessage gives a null throwable; otherwise the text
                    // is wrapped in a ServerException.
                    val errorMessage = (response?.optString("errorMessage")?.takeIf { text -> !text.isBlank() })
                    onFail?.invoke(null, if (errorMessage != null) ServerException(errorMessage) else null)
                }
            }
        })
    }

    suspend fun getTicketDataAsFlow(
            context: Context,
            ticketId: String,
            ticketType: String,
    ) : Flow<Ticket?> = flow {
        // Each collection emits exactly one value and issues a new request.
        emit(getTicketData(context, ticketId, ticketType))
    }

    /**
     * Suspends until one of the callbacks fires, then resumes with the parsed ticket, or null when
     * the reply had no data.
     */
    suspend fun getTicketData(
            context: Context,
            ticketId: String,
            ticketType: String,
    ) : Ticket? = suspendCancellableCoroutine { continuation ->
        val requesth = requestFollowUp(context, ticketId, ticketType,
                onSuccess = { ticket ->
                    continuation.resume(ticket)
                },
                onFail = { message, throwable ->
                    if (throwable !is ServerException) {
                        val errorMessage = "Can't download ticket data with ID of '$ticketId' and type of '$ticketType'. Message: '$message'"
                        // Picks the exception to throw. With message "x" and an IOException, the
                        // result is a RuntimeException wrapping the IOException. With a null
                        // message and an IOException, the result is the IOException itself. With
                        // both null, the result is a new RuntimeException(errorMessage).
                        val iseException = (throwable?.takeIf { message != null && !message.isBlank() }?.let { thw -> RuntimeException(errorMessage, thw) } ?: throwable ?: RuntimeException(errorMessage))

                        continuation.resumeWithException(iseException)
                    } else {
                        // A ServerException cancels the coroutine instead of resuming with it, so
                        // the caller sees a CancellationException rather than the server message.
                        continuation.cancel()
                    }
                }
        )

        // Registered after the request starts. Cancelling the coroutine aborts the HTTP call
        // through its handle, if one was returned.
        continuation.invokeOnCancellation {
            requesth?.cancel(true)
        }
    }
}
