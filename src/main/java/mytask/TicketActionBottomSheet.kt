/*
 * Handles user and server events for the ticket action sheet: dialog click listeners, HTTP
 * response handlers for loading ticket statuses, submitting a status change and closing a task, a
 * broadcast receiver for form results, and callbacks for checkout and note dialogs. Each nested
 * class holds the owning TicketActionBottomSheet and works through helpers that take that fragment
 * as an argument, such as getTicket, showErrorText, getActivityContext and getActionHost. Several
 * success paths publish a "refresh_data" fragment result before dismissing, so the fragment's
 * parent can reload. Failure paths show an error text and dismiss the status sheet, the dialog or
 * the fragment.
 */
package mytask

import app.ui4.MobileBackupPowerAdapter2
import app.dialog.showActivityDialog
import app.dialog.showErrorActivityTitleMessage
import app.dialog.showErrorMessage
import app.dialog.showSuccessActivity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import api.json.ApiClient
import api.json.ResponseParser
import app.base2.BaseActivity
import app.callbacks3.DialogActionListener
import app.callbacks3.TaskCallbacks
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import app.form6.TextInputField as FieldTextArea
import form2.FormDialogFragment
import app.state.FormManager
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.WorkInfoStatus
import id.mit.ineom.m.android.model.ResolveTemplateItem
import id.mit.ineom.m.android.model.TTStatus
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.android.obj.LoadingResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import repository.FollowUpRepository
import app.asset.form.TicketStatusSheet
import app.ticket4.TicketActionFragment

/**
 * Open subclass of TicketActionFragment. The nested listener and handler classes are built with a
 * reference to an instance of it and read or change its state only through that reference.
 */
open class TicketActionBottomSheet : TicketActionFragment() {

    // Cancels the follow-up registered for a PM ticket; the ticket id must be numeric
    private suspend fun cancelFollowUpForPM(ticket: Ticket) {
        // The repository call runs on the IO dispatcher, and the caller suspends until it returns.
        // An exception thrown inside the block reaches the caller of this function.
        withContext(Dispatchers.IO) {
            // toIntOrNull turns "1042" into 1042. For a non-numeric id such as "T-7", it gives
            // null, which becomes an IllegalArgumentException before any repository call is made.
            val ticketId = ticket.id.toIntOrNull()
                ?: throw IllegalArgumentException("Invalid ticket ID of '" + ticket.id + "' which is not int")
            FollowUpRepository.cancelFollowUp(ticketId, FollowUpRepository.resolveSubTypeId(ticket.subType, ticket.subType))
        }
    }

    /**
     * Extends DebouncedClickListener, so the work is done in onDebouncedClick rather than onClick.
     * It differs from TicketAddUnflaggedClickListener only in passing true to setPhotoCheckPassed.
     */
    class TicketAddFlaggedClickListener(addTicketDialog: AlertDialog, fragment: TicketActionBottomSheet) : DebouncedClickListener() {
        var _dialog: AlertDialog = addTicketDialog
        var _fragment: TicketActionBottomSheet = fragment

        override fun onDebouncedClick(v: View) {
            // The dialog is closed first. Then the photo-check flag and the ticket id are stored
            // on the fragment before requestFollowUp runs, so that call sees both values.
            _dialog.dismiss()
            setPhotoCheckPassed(_fragment, true)
            // The current ticket's id is added through put on the fragment's follow-up id
            // collection. A null ticket passes a null id.
            getFollowUpTicketIds(_fragment).put(getTicket(_fragment)?.id)
            _fragment.requestFollowUp()
        }

    }

    /**
     * Same sequence as the flagged listener, except that false is passed to setPhotoCheckPassed.
     */
    class TicketAddUnflaggedClickListener(addTicketDialog: AlertDialog, fragment: TicketActionBottomSheet) : DebouncedClickListener() {
        var _dialog: AlertDialog = addTicketDialog
        var _fragment: TicketActionBottomSheet = fragment

        override fun onDebouncedClick(v: View) {
            _dialog.dismiss()
            setPhotoCheckPassed(_fragment, false)
            getFollowUpTicketIds(_fragment).put(getTicket(_fragment)?.id)
            _fragment.requestFollowUp()
        }

    }

    /**
     * Closes the given dialog on a debounced click and does nothing else.
     */
    class DismissClickListener(dialog: AlertDialog) : DebouncedClickListener() {
        var _dialog: AlertDialog = dialog

        override fun onDebouncedClick(v: View) {
            _dialog.dismiss()
        }

    }

    /**
     * Applies the backup power chosen in the adapter to the fragment.
     */
    class BackupPowerClickListener(powerAdapter: MobileBackupPowerAdapter2, dialog: AlertDialog, fragment: TicketActionBottomSheet) : DebouncedClickListener() {
        var _dialog: AlertDialog = dialog
        var _powerAdapter: MobileBackupPowerAdapter2 = powerAdapter
        var _fragment: TicketActionBottomSheet = fragment

        override fun onDebouncedClick(v: View) {
            val mobileBackupPower = _powerAdapter.getSelectedPower()
            // With nothing selected, getSelectedPower returns null, and the dialog stays open with
            // nothing applied. The user can pick an item and tap again.
            if (mobileBackupPower != null) {
                _dialog.dismiss()
                applyPowerBackup(_fragment, mobileBackupPower)
            }
        }
    }

    /**
     * Subclassing TypeToken keeps the generic type List<WorkInfoStatus?>? available at runtime, so
     * Gson can deserialize a list of that element type.
     */
    private class WorkInfoStatusListType : TypeToken<List<WorkInfoStatus?>?>()

    /**
     * Loads the statuses the ticket can move to and fills the status sheet. It is built with no
     * activity (null is passed to LoadingResponseHandler). A non-empty "statuses" array leaves the
     * sheet showing its content. Every other outcome dismisses the sheet and the fragment's
     * dialog.
     */
    class StatusLoadResponseHandler(private val _statusSheet: TicketStatusSheet, private val _fragment: TicketActionBottomSheet) : LoadingResponseHandler(null) {
        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
            val appContext = getActivityContext(_fragment)
            val responseString = String(responseBody)
            val jsonResponse = ResponseParser.parseResponse(appContext, responseString)
            // A null parse result skips to the else branch below, which closes the sheet and the
            // dialog without an error text.
            if (jsonResponse != null) {
                try {
                    if (jsonResponse.has("statuses")) {
                        val statusArr = jsonResponse.getJSONArray("statuses")
                        // Only a non-empty array counts as success. An empty or missing "statuses"
                        // falls through to the error path after the if blocks.
                        if (statusArr.length() > 0) {
                            // Each element must carry both "ticketstatus_id" and
                            // "ticketstatus_name". A missing key makes getString throw
                            // JSONException, which the catch block handles by closing the sheet
                            // and dialog.
                            val statuses: Array<TTStatus> =
                                Array<TTStatus>(statusArr.length(), { i ->
                                    TTStatus(
                                        statusArr.getJSONObject(i).getString("ticketstatus_id"),
                                        statusArr.getJSONObject(i).getString("ticketstatus_name")
                                    )
                                })
                            // Sorting an Array<TTStatus> in place uses TTStatus's own compareTo
                            // ordering. That ordering, not the server's, sets the order the sheet
                            // receives.
                            statuses.sort()
                            _statusSheet.setStatuses(statuses)
                            if (jsonResponse.has("required_params")) {
                                val requiredParams = jsonResponse.getJSONObject("required_params")
                                _statusSheet.setStatusRules(requiredParams)
                            }

                            if (jsonResponse.has("resolved_options")) {
                                val resolvedOptions = jsonResponse.getJSONObject("resolved_options")
                                // The manual shimmer is kept only when "resolved_options" is
                                // present. "resolved_data" is optional and reaches
                                // fillTier1Options as null when absent.
                                _statusSheet.setKeepManualShimmer(true)
                                var resolvedData: JSONObject? = null
                                if (jsonResponse.has("resolved_data")) {
                                    resolvedData = jsonResponse.getJSONObject("resolved_data")
                                }
                                _statusSheet.fillTier1Options(resolvedOptions, resolvedData)
                            } else {
                                _statusSheet.setKeepManualShimmer(false)
                            }

                            // History items go into the list before recommendation items. Each
                            // group marks its first element with setFirstItem(true). For example,
                            // two history entries and one recommendation give [history0 (first),
                            // history1, recommendation0 (first)].
                            if (jsonResponse.has("recommendation") || jsonResponse.has("history")) {
                                val templateItems = ArrayList<ResolveTemplateItem>()
                                if (jsonResponse.has("history")) {
                                    val lastHistory = jsonResponse.getJSONArray("history")
                                    if (lastHistory != null && lastHistory.length() > 0) {
                                        val lastHistoryLen = lastHistory.length()
                                        // The range 0..len-1 is inclusive, so it visits every
                                        // index from 0 to len-1 once.
                                        for (i in 0..lastHistoryLen - 1) {
                                            val resolveItem = ResolveTemplateItem.createFromJSON(lastHistory.getJSONObject(i))
                                            resolveItem.setType("last_history")
                                            if (i == 0) {
                                                resolveItem.setFirstItem(true)
                                            }
                                            templateItems.add(resolveItem)
                                        }
                                    }
                                }

                                if (jsonResponse.has("recommendation")) {
                                    val recommendationHistories = jsonResponse.getJSONArray("recommendation")
                                    if (recommendationHistories != null && recommendationHistories.length() > 0) {
                                        val recommendationLen = recommendationHistories.length()
                                        for (i in 0..recommendationLen - 1) {
                                            val resolveItem = ResolveTemplateItem.createFromJSON(recommendationHistories.getJSONObject(i))
                                            resolveItem.setType("suggestion")
                                            if (i == 0) {
                                                resolveItem.setFirstItem(true)
                                            }
                                            templateItems.add(resolveItem)
                                        }
                                    }
                                }

                                _statusSheet.setTemplateItems(templateItems)
                            }

                            // restoreForm runs before showContent, so the sheet's form is refilled
                            // before it becomes visible. The return skips the error path that
                            // follows.
                            _statusSheet.restoreForm()
                            _statusSheet.showContent()
                            return
                        }
                    }
                    // Reached when "statuses" is missing or empty. Unlike the other failure paths,
                    // this one also shows an error text.
                    _statusSheet.dismiss()
                    showErrorText(_fragment, "Unable to change ticket status, please check current ticket status")
                    if (_fragment.getDialog() != null) {
                        _fragment.getDialog()!!.dismiss()
                    }
                } catch (jsonEx: JSONException) {
                    jsonEx.printStackTrace()
                    _statusSheet.dismiss()
                    if (_fragment.getDialog() != null) {
                        _fragment.getDialog()!!.dismiss()
                    }
                }
            } else {
                _statusSheet.dismiss()
                if (_fragment.getDialog() != null) {
                    _fragment.getDialog()!!.dismiss()
                }
            }
        }

        /**
         * A network or HTTP failure closes the sheet, shows the same status-change error text, and
         * dismisses the fragment's dialog if it has one.
         */
        override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
            _statusSheet.dismiss()
            showErrorText(_fragment, "Unable to change ticket status, please check current ticket status")
            if (_fragment.getDialog() != null) {
                _fragment.getDialog()!!.dismiss()
            }
        }
    }

    /**
     * onDialogShown does the cancel work, and onDialogConfirm only dismisses the fragment.
     */
    class NoteConfirmListener(fragment: TicketActionBottomSheet) : DialogActionListener {
        private var _fragment = fragment

        override fun onDialogConfirm() {
            _fragment.dismiss()
        }

        override fun onDialogShown(dialog: AlertDialog?, note: String) {
            val ticket = getTicket(_fragment)
            // The fragment must hold a ticket, because the !! operator throws NullPointerException
            // when getTicket returns null. The note typed in the dialog is passed to
            // cancelTicketAction together with the ticket id.
            cancelTicketAction(_fragment, ticket!!.getId(), note)
            dialog?.dismiss()

        }

    }

    /**
     * Handles the reply to a status submit. The status sheet is optional. Every path through
     * onSuccess dismisses the fragment exactly once: early on a missing "result", otherwise at the
     * end of the method.
     */
    class TicketSubmitResponseHandler(private val _statusSheet: TicketStatusSheet?, private val _fragment: TicketActionBottomSheet, activity: BaseActivity?) : LoadingResponseHandler(activity) {
        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray) {
            val appContext = getActivityContext(_fragment)
            val responseString = String(responseBody)
            val jsonResponse = ResponseParser.parseResponse(appContext, responseString)
            if (jsonResponse != null) {
                if (jsonResponse.has("result")) {
                    try {
                        // org.json's getBoolean accepts a boolean or the strings "true" and
                        // "false", ignoring case. Any other value throws JSONException, which
                        // leads to the request-failed text.
                        val success = jsonResponse.getBoolean("result")
                        var message: String? = null
                        // A "message" key holding JSON null is treated as no message, so a success
                        // reply with a null message takes the refresh branch.
                        if (jsonResponse.has("message") && !jsonResponse.isNull("message")) {
                            message = jsonResponse.getString("message")
                        }

                        if (_statusSheet != null) {
                            _statusSheet.dismiss()
                        }

                        // On success, a server message is shown in a dialog titled with the
                        // information string. Only a success without a message sends
                        // "refresh_data" to the parent. A false result shows the request-failed
                        // text.
                        if (success) {
                            if (message != null) {
                                val showMessage = message
                                getActionHost(_fragment).showErrorMessage(
                                    configure = {
                                        title = getActivityContext(_fragment).getString(StringResourceIds.alert_title_information)
                                        this.message = showMessage
                                    }
                                )
                            } else {
                                _fragment.setFragmentResult("refresh_data", bundleOf("" to true))
                            }
                        } else {
                            showErrorText(_fragment, getActivityContext(_fragment).getString(StringResourceIds.text_request_failed_1))
                        }
                    } catch (jsonEx: JSONException) {
                        showErrorText(_fragment, getActivityContext(_fragment).getString(StringResourceIds.text_request_failed_1))
                    }
                } else {
                    showErrorText(_fragment, getActivityContext(_fragment).getString(StringResourceIds.text_request_failed_1))
                    _fragment.dismiss()
                    return
                }
            }

            _fragment.dismiss()
        }

        /**
         * On failure the sheet's loading state is hidden rather than the sheet being dismissed.
         * The fragment itself is dismissed after the error text is shown.
         */
        override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
            _statusSheet?.hideLoading()

            showErrorText(_fragment, getActivityContext(_fragment).getString(StringResourceIds.error_error_occured))
            _fragment.dismiss()
        }
    }

    /**
     * Listens for the result broadcast of a form screen and refreshes one ticket in the list when
     * a working-permit form reports its event.
     */
    class FormResultReceiver(private val _fragment: TicketActionBottomSheet) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The receiver unregisters itself as soon as the first broadcast arrives, so it
            // handles one broadcast per registration, whatever that broadcast contains.
            context.unregisterReceiver(this)

            var ticket_id: Int? = null
            var ticket_subtype: String? = null
            var maintenanceform_code: String? = null
            if (intent != null) {
                if (intent.hasExtra("form.activity.event")) {
                    val eventValue = intent.getIntExtra("form.activity.event", 0)
                    // Only an event value of 1 is acted on. A missing extra reads as 0 and is
                    // ignored.
                    if (eventValue == 1) {

                        if (intent.hasExtra("ticket_id")) {
                            ticket_id = intent.getIntExtra("ticket_id", 0)
                        }

                        if (intent.hasExtra("ticket_subtype")) {
                            ticket_subtype = intent.getStringExtra("ticket_subtype")
                        }

                        if (intent.hasExtra("maintenanceform_code")) {
                            maintenanceform_code = intent.getStringExtra("maintenanceform_code")
                        }

                        // getIntExtra defaults to 0, so an id of 0 is treated the same as a
                        // missing "ticket_id".
                        if (ticket_id != null && ticket_id != 0) {
                            // Only the "WP-01-WORKINGPERMIT" form code triggers a refresh. A null
                            // code fails the equality check.
                            if ("WP-01-WORKINGPERMIT" == maintenanceform_code) {
                                val ticketArr = ArrayList<Ticket>()
                                // The Ticket passed on carries only the id, converted back to a
                                // string, and the subtype. updateTicketList receives a one-element
                                // list and false.
                                val refreshTicket = Ticket()
                                refreshTicket.setId(ticket_id.toString())
                                refreshTicket.setSubType(ticket_subtype)
                                ticketArr.add(refreshTicket)
                                updateTicketList(_fragment, ticketArr, false)
                            }
                        }
                    }
                }
            }
        }

    } // End class FormResultReceiver

    /**
     * Adapts TaskCallbacks for checkout. onStart is used as the success signal, onProgress carries
     * reason codes, and onError closes the fragment after showing the error.
     */
    class CheckoutResultListener(fragment: TicketActionBottomSheet) : TaskCallbacks {
        private var _fragment = fragment

        override fun onStart() {
            // The refresh result is set before dismiss, so the parent receives "refresh_data" as
            // the fragment closes.
            _fragment.setFragmentResult("refresh_data", bundleOf("" to true))
            _fragment.dismiss()
        }

        override fun onProgress(reasonCode: Int) {
            // Show different error message based on error type
            // errorCode:
            // 11 = Unable to check in
            // 12 = Unable to check out
            when (reasonCode) {
                11 -> {
                    // Display error title and message
                    getActionHost(_fragment).showActivityDialog(
                        {
                            title = getActivityContext(_fragment).getString(StringResourceIds.activity_asset_check_in_not_found_title)
                            message = getActivityContext(_fragment).getString(StringResourceIds.activity_asset_check_in_not_found_message)
                            confirmButtonText = getActivityContext(_fragment).getString(StringResourceIds.alert_button_ok)
                        }
                    )

                }

                12 -> {
                    // Display error title and message
                    getActionHost(_fragment).showActivityDialog(
                        {
                            title = getActivityContext(_fragment).getString(StringResourceIds.activity_asset_relocation_checkout_not_found_title)
                            message = getActivityContext(_fragment).getString(StringResourceIds.activity_asset_relocation_checkout_not_found_message)
                            confirmButtonText = getActivityContext(_fragment).getString(StringResourceIds.alert_button_ok)
                        }
                    )

                }
            }
        }

        override fun onError(ex: Exception) {
            // Display error title and message
            val messages = ex.message?.split("-") ?: emptyList()
            // Only exactly two parts become a title and message. "A-B-C", or text with no dash, is
            // shown whole through showErrorText, and a null message shows an empty string.
            if (messages.size == 2) {
                getActionHost(_fragment).showErrorActivityTitleMessage(messages[0], messages[1])
            } else {
                showErrorText(_fragment, ex.message ?: "")
            }
            _fragment.dismiss()
        }

    }

    /**
     * Form dialog listener for closing a task. Only the positive and neutral buttons act; the
     * negative, show and dismiss callbacks are empty.
     */
    class CloseTaskDialogListener(formDialog: FormDialogFragment, fragment: TicketActionBottomSheet) : FormDialogFragment.FormListener {
        private var _formDialog: FormDialogFragment = formDialog
        private var _fragment: TicketActionBottomSheet = fragment

        override fun onDismiss2(dialogInterface: DialogInterface) {
        }

        override fun onNegativeClick(dialogInterface: DialogInterface, view: View) {
        }

        override fun onNeutralClick(dialog: DialogInterface, v: View) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: DialogInterface, v: View) {
            val dialogLayout: View = _formDialog.getFormLayout()
            // The "note" field is looked up and cast before validation. A field of another type
            // makes the cast throw ClassCastException, even when the form would fail validation.
            val remarkField = FormManager.getInstance().findField(dialogLayout, "note") as FieldTextArea
            val valid: Boolean = FormManager.getInstance().validate(getActivityContext(_fragment), _formDialog.getFormId())
            // When validation fails the dialog stays open and no request is sent, so the user can
            // correct the note.
            if (valid) {
                dialog.dismiss()
                // The common parameters are extended with the ticket id and the remark text, then
                // sent to "close_task.json" as a GET request.
                val submitParams = ApiClient.buildCommonParams(getActivityContext(_fragment))

                val ticket = getTicket(_fragment)
                submitParams.put("id", ticket?.getId())
                submitParams.put("remark", remarkField.getValue())

                val handler = CloseTaskResponseHandler(_fragment, getActionHost(_fragment))
                ApiClient.getRequest("close_task.json", submitParams, handler)
            }
        }

        override fun onShow2(dialogInterface: DialogInterface) {
        }


        /**
         * Reply handler for closing a task. The success dialog's confirm action sends
         * "refresh_data" and dismisses the fragment, while dismissing the dialog only dismisses
         * the fragment.
         */
        class CloseTaskResponseHandler(private val _fragment: TicketActionBottomSheet, activity: BaseActivity?) : LoadingResponseHandler(activity) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val appContext = getActivityContext(_fragment)
                val responseString = String(responseBody)
                val jsonResponse = ResponseParser.parseResponse(appContext, responseString)
                if (jsonResponse != null) {
                    try {
                        // "result" is read as text and shown as the success message. A missing key
                        // is logged, reported to the user and closes the fragment.
                        val result = jsonResponse.getString("result")
                        getActionHost(_fragment).showSuccessActivity(
                            builder = {
                                message = result
                            },
                            onConfirm = {
                                _fragment.setFragmentResult("refresh_data", bundleOf("" to true))
                                _fragment.dismiss()
                            },
                            onDismiss = {
                                _fragment.dismiss()
                            }
                        )
                    } catch (jsonEx: JSONException) {
                        jsonEx.printStackTrace()
                        showErrorText(_fragment, getActivityContext(_fragment).getString(StringResourceIds.text_request_failed_1))
                        _fragment.dismiss()
                    }
                }
            }

            /**
             * A failure shows the generic error text and leaves the fragment open.
             */
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                showErrorText(_fragment, getActivityContext(_fragment).getString(StringResourceIds.error_error_occured))
            }

        }

    }

}
