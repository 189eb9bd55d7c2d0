/*
 * Confirmation bottom sheet for taking over a ticket; when its secondary action fires, it sends a
 * take_task.json request for that ticket. newInstance packs the ticket, the alert title and
 * message, and the confirmation type into the arguments. onCreate reads the ticket back, and
 * fireSecondaryClick sends the ticket's type and id. The sheet is dismissed when the request
 * finishes, and a true result is first passed to listeners as a fragment result and then shown as
 * a success message.
 */
package app.offline

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base2.BaseActivity
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.NoteDialogHelper
import app.dialog.showErrorMessage
import app.dialog.showSuccessMessage
import app.res3.AlertBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.model.Ticket
import api.json.ApiClient
import api.json.ResponseParser
import org.json.JSONException

class TakeTicketDialog : AlertBottomSheetDialog() {
    private var ticket: Ticket? = null
    /**
     * Cast on first use, so the hosting context must be a BaseActivity or this throws
     * ClassCastException.
     */
    private val host: BaseActivity by lazy { requireContext() as BaseActivity }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        ticket = args?.getParcelable("ticket")
    }

    override fun setupBottomSheet(dialog: BottomSheetDialog) {
        super.setupBottomSheet(dialog)
        // In landscape the sheet is forced fully expanded; otherwise the behavior keeps its
        // default state.
        NoteDialogHelper.isLandscape(requireContext()).takeIf { it }?.run { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    override fun fireSecondaryClick() {
        val params = ApiClient.defaultParams(requireContext())
        params.add("taskType", ticket?.type)
        params.add("taskKey", ticket?.id)
        ApiClient.getRequest("take_task.json", params, object : LoadingResponseHandler(host) {
            // onFinish is where the dismissal happens, so the sheet closes whether the request
            // succeeded or not.
            override fun onFinish() {
                super.onFinish()
                this@TakeTicketDialog.dialog?.dismiss()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
                val resObj = ResponseParser.parseResponse(requireContext(),responseBody.toString(Charsets.UTF_8))
                // A null parse or a missing result key ends here without any message to the user.
                if(resObj == null || !resObj.has("result")) return
                try {
                    // getBoolean throws JSONException if result is not a boolean; the catch below
                    // logs it and no message is shown.
                    if(resObj.getBoolean("result")){
                        // Posted under refresh_data_OfflineModeUtils so that a listener on that
                        // key can reload its data, before the success message appears.
                        setFragmentResult("refresh_data_OfflineModeUtils", bundleOf("" to true))
                        host.showSuccessMessage({
                            message = "Successfully take over this ticket"
                        })
                        return
                    }
                    host.showErrorMessage({
                        message = "Sorry, your request is not successful"
                    })
                }catch (e:JSONException){
                    e.printStackTrace()
                }
            }
        })
    }

    companion object {
        fun newInstance(context: Context, ticket: Ticket?): TakeTicketDialog {
            val fragment = TakeTicketDialog()
            val args = Bundle()
            args.putParcelable("ticket", ticket)
            args.apply {
                // Title and message are resolved from string resources with the given context, so
                // the arguments carry plain text.
                putParcelable("option", AlertOption(context.getString(StringRes.alert_title_confirmation), context.getString(StringRes.task_confirmation_take_tt)))
                putSerializable("type", AlertType.CONFIRMATION)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
