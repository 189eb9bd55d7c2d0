/*
 * A note-entry dialog that reopens a ticket. newInstance packs the ticket and the dialog texts
 * into the arguments, and onCreate reads the ticket back. A submitted note is sent with the
 * ticket's type and id to "reopen_ticket.json". If the parsed response has a non-null "result", it
 * posts a "refresh_data" fragment result and shows a success message. A failed request shows the
 * error builder, and onFinish dismisses the dialog in both cases.
 */
package app.ticket4

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base2.BaseActivity as LegacyBaseActivity
import app.dialog.showErrorActivityBuilder
import app.dialog.showSuccessMessage
import app.res3.InputDialog
import api.json.ApiClient
import api.json.ResponseParser
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.Ticket
import org.json.JSONArray

class ReopenTicketNoteFragment : InputDialog() {
    private var ticket: Ticket? = null
    /**
     * Lazy, so the cast runs on first use inside sendReopenRequest, after attach. Any host that is
     * not a LegacyBaseActivity throws ClassCastException there.
     */
    private val host by lazy { requireContext() as LegacyBaseActivity }

    companion object {
        fun newInstance(context: Context, ticket: Ticket?): ReopenTicketNoteFragment {
            return ReopenTicketNoteFragment().apply {
                arguments = Bundle().apply {
                    // Kept in the arguments, not a field, so the ticket survives fragment
                    // recreation and is read again in onCreate.
                    putParcelable("ticket", ticket)
                    putString("title", context.getString(StringResourceIds.title_reopen_ticket_note))
                    putString("input_hint", context.getString(StringResourceIds.text_rejection_note_hint))
                    putInt("input_lines", 5)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            ticket = it.getParcelable("ticket")
        }
    }

    /**
     * The entered text goes to the server unchanged as the reopen note.
     */
    override fun notifySubmit(comment: String) {
        sendReopenRequest(comment)
    }

    private fun sendReopenRequest(note: String) {
        val params = ApiClient.buildCommonParams(requireContext())

        // add extra params
        params.put("taskType", ticket?.type)
        params.put("taskKey", ticket?.id)
        // The same id is sent twice: as taskKey and as a one-element JSON array.
        params.put("ticket_ids", JSONArray().put(ticket?.id))
        params.put("note", note)

        ApiClient.getRequest("reopen_ticket.json", params, object : LoadingResponseHandler(host) {
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                host.showErrorActivityBuilder({ })
            }

            override fun onFinish() {
                super.onFinish()
                // Runs after either outcome, so the dialog closes even when nothing was posted or
                // shown.
                dialog?.dismiss()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                val json = ResponseParser.parseResponse(requireContext(), String(responseBody))
                // A null parse or a missing or null "result" is treated silently: no refresh
                // signal and no message.
                if (json != null && !json.isNull("result")) {
                    setFragmentResult("refresh_data", bundleOf("" to true))
                    host.showSuccessMessage({
                        message = getString(StringResourceIds.text_ticket_successfully_reopened)
                    })
                }
            }
        })
    }
}
