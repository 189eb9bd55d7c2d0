/*
 * Shows a confirmation bottom sheet that asks the user to take over a ticket and, when confirmed,
 * sends a take_task request for that ticket. The ticket and the alert text are passed as
 * arguments; a true result tells the result listener to refresh and shows a success message. The
 * dialog closes when the request finishes, whatever its outcome.
 */
package app.ticket4

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base2.BaseActivity as LegacyBaseActivity
import app.dialog.AlertOption
import app.dialog.AlertType
import id.mit.ineom.mobile.android.util.DeviceUtils.isTablet
import app.dialog.showErrorActivityBuilder
import app.dialog.showSuccessMessage
import app.res3.AlertBottomSheetDialog
import api.json.ApiClient
import api.json.ResponseParser
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.Ticket
import org.json.JSONException

class TakeTaskDialogFragment:AlertBottomSheetDialog() {
    private var ticket: Ticket? = null

    private val activityLazy by lazy {
        requireContext() as LegacyBaseActivity
    }

    companion object Factory {
        /**
         * Besides the ticket, the bundle carries the confirmation title and message under "option"
         * and the CONFIRMATION alert type under "type".
         */
        fun newInstance(context: Context, ticket: Ticket?): TakeTaskDialogFragment {
            val fragment = TakeTaskDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("ticket", ticket)
            bundle.putParcelable("option", AlertOption(
                context.getString(StringResourceIds.alert_title_confirmation),
                context.getString(StringResourceIds.task_confirmation_take_tt))
            )
            bundle.putSerializable("type", AlertType.CONFIRMATION)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ticket = it.getParcelable("ticket")
        }
    }

    /**
     * On tablets the sheet opens fully expanded; on other devices the state set by the base setup
     * is left as is.
     */
    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)
        val ctx = requireContext()
        val isTabletDevice = isTablet(ctx)
        if (isTabletDevice) bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Sends the ticket's type and id as taskType and taskKey; a null ticket passes null values
     * instead of stopping the request.
     */
    override fun fireSecondaryClick() {
        val params = ApiClient.buildCommonParams(requireContext())
        params.add("taskType", ticket?.type)
        params.add("taskKey", ticket?.id)

        ApiClient.getRequest("take_task.json", params, object : LoadingResponseHandler(activityLazy) {
            // onFinish runs after both success and failure, so the dialog is dismissed whatever
            // the outcome.
            override fun onFinish() {
                super.onFinish()
                dialog?.dismiss()
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
                val str = responseBody.toString(Charsets.UTF_8)
                val response = ResponseParser.instance.parseResponseBody(requireContext(), str)

                // A response without "result", or whose "result" is not a boolean, shows nothing
                // to the user; a JSON error is only logged.
                if(response != null && response.has("result")) {
                    try {
                        val result = response.getBoolean("result")

                        if (result) {
                            // Sent before the success message so the listener refreshes the ticket
                            // list.
                            setFragmentResult("refresh_data", bundleOf("" to true))

                            activityLazy.showSuccessMessage({
                                message = "Successfully take over this ticket"
                            })

                        } else {
                            activityLazy.showErrorActivityBuilder({
                                message = "Sorry, your request is not successful"
                            })
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
