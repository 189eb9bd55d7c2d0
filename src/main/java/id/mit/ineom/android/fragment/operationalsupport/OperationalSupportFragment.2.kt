package id.mit.ineom.android.fragment.operationalsupport

import app.ui4.CategoryFilterAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import api.json.ApiClient
import api.json.ResponseParser
import app.callbacks3.TicketActionCallbacks
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import app.resources3.FormBuilder
import id.mit.enggano.android.picker.camera.CameraActivity
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.ResourceHelper
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject

// One part of the fragment class. This part covers submitting approvals, deliveries, installations
// and returns, cancelling follow-ups, confirming installs, search, status ordering and the
// online/offline mode toggle.
// Declared in other parts:
//   private fun loadData(dataType: String?)
//   private fun showFilterPanel(show: Boolean) (with a default for show)
//   private fun updateFabVisibility()
//   private fun createProgressHandler(): ProgressHandler
//   fun onCategoryToggled(category: String, position: Int, statusData: String)
//   fun setExpanded(show: Boolean)
//   override fun onClick(view: View)
//   fun refreshData()
//   protected fun loadFilteredData(dataType: String?, keySearch: String)
class OperationalSupportFragment : Fragment(),
    FormBuilder.FormListener,
    TicketActionCallbacks,
    android.view.View.OnClickListener,
    CategoryFilterAdapter.OnCategoryToggleListener {
    private var extras: Bundle? = null
    private var requestType: String? = null
    private var searchLayout: LinearLayout? = null
    /**
     * These are the currently selected status filters. sortStatuses puts them in workflow order,
     * and offline mode clears them.
     */
    private var categoryNames = ArrayList<String>()
    private var searchKeyword: String = ""
    private var searchField: EditText? = null
    private var onlineContainer: LinearLayout? = null
    private var addButton: FloatingActionButton? = null
    private var offlineContainer: LinearLayout? = null
    private var optionsMenu: Menu? = null
    /**
     * This holds values gathered by a dialog and read later, such as install_time and attachment
     * for submitInstallation.
     */
    private var dialogParams: HashMap<String, String>? = HashMap()
    private var isOnline = true
    private var isFirstLoad = true

    companion object

    private fun onClickForward(fragment: OperationalSupportFragment, view: View) {
        fragment.onClick(view)
    }

    private fun forwardClickHandler(fragment: OperationalSupportFragment, view: View) {
        fragment.onClick(view)
    }

    private fun forwardViewClick(fragment: OperationalSupportFragment, view: View) {
        fragment.onClick(view)
    }

    private fun forwardCategoryToggle(
        fragment: OperationalSupportFragment,
        category: String,
        position: Int,
        statusData: String
    ) {
        fragment.onCategoryToggled(category, position, statusData)
    }

    private fun onFilterButtonClick(fragment: OperationalSupportFragment, view: View) {
        fragment.showFilterPanel()
    }

    private fun onCollapseClick(fragment: OperationalSupportFragment, view: View) {
        fragment.setExpanded(false)
        // Collapsing reloads the current request type through loadData rather than
        // loadFilteredData.
        fragment.loadData(fragment.requestType)
    }

    // Runs the search when the keyboard's search action is pressed.
    private fun onSearchAction(
        fragment: OperationalSupportFragment,
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming with it <= ' ' strips control characters as well as spaces. The keyword is
            // stored so later loads can reuse it.
            val keyword = fragment.searchField?.text.toString().trim { it <= ' ' }
            fragment.searchKeyword = keyword
            fragment.loadFilteredData(fragment.requestType, keyword)
            val context = fragment.requireContext()
            // searchLayout must already be set. The keyboard is closed using its window token.
            UiUtils.hideKeyboard(context, fragment.searchLayout!!.applicationWindowToken)
            // Returning true consumes the search action. Other actions return false and keep the
            // default editor handling.
            return true
        }
        return false
    }

    // Switches between online and offline mode and updates the views and menu title.
    private fun toggleMode() {
        isOnline = !isOnline
        if (isOnline) {
            updateFabVisibility()
            offlineContainer!!.visibility = View.GONE
            onlineContainer!!.visibility = View.VISIBLE
        } else {
            // Offline mode always hides the add button. Online mode leaves that choice to
            // updateFabVisibility.
            addButton!!.visibility = View.GONE
            offlineContainer!!.visibility = View.VISIBLE
            onlineContainer!!.visibility = View.GONE
            // Leaving online mode drops all selected status filters, so switching back starts with
            // none selected.
            categoryNames.clear()
        }
        // The menu may not be created yet. In that case only the views change, and the title is
        // set whenever this runs again after the menu exists.
        if (optionsMenu != null) {
            val item = optionsMenu!!.findItem(ViewIds.action_mode)
            if (isOnline) {
                // The item shows the mode the user can switch to, not the current one.
                item.setTitle(StringResourceIds.mytask_mode_offline)
            } else {
                item.setTitle(StringResourceIds.mytask_mode_online)
            }
        }
        // This runs after the flag flips, so the data is reloaded for the new mode.
        refreshData()
    }

    private fun openCamera() {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        val bundle = extras
        // extras must be non-null here. The camera result comes back under request code 2.
        intent.putExtras(bundle!!)
        // The request code is how the result of this launch is told apart from other activity
        // results.
        startActivityForResult(intent, 2)
    }

    private fun confirmInstall(
        ticket: OperationalSupportDataTicket,
        approval: Boolean,
        returnStatus: String? = null
    ): Task<JSONObject> {
        val source = TaskCompletionSource<JSONObject>()
        // approval is sent as APPROVE or REJECT. returnStatus is added only when non-null, so
        // installs confirmed without a return omit that parameter.
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", ticket.id)
        params.put("approval_value", if (approval) "APPROVE" else "REJECT")
        if (returnStatus != null) {
            params.put("osrequest_returnstatus", returnStatus)
        }
        val hostActivity = activity
        // The request reports to ConfirmInstallHandler with the host activity. The returned task
        // comes from this method's own TaskCompletionSource.
        ApiClient.getRequest("etsa_confirm_install.json", params, ConfirmInstallHandler(this, hostActivity))
        val task = source.task
        return task
    }

    // Puts the selected statuses in workflow order; unknown statuses keep their order at the end.
    private fun sortStatuses() {
        // The old list is kept because categoryNames is replaced at the reassignment below, and
        // statuses missing from the workflow list are then appended from it in their original
        // order. For example, ["CLOSED", "X", "NEW"] becomes ["NEW", "CLOSED", "X"]. Duplicates
        // collapse to one entry, and an empty list stays empty.
        val previous = categoryNames
        val list = ArrayList<String>()
        val iterator = ArrayList(
            Arrays.asList(
                "NEW", "IN_PROGRESS",
                "ENOM_APPROVAL", "REGIONAL_APPROVAL", "HQ_APPROVAL", "TSA_APPROVAL", "TRANS_OP_APPROVAL",
                "CNOP_APPROVAL", "TELKOM_APPROVAL", "RAN_APPROVAL", "NOA_APPROVAL", "NOA_MGR_APPROVAL", "ETSA_REJECTED",
                "ETSA_REVISION", "ETSA_ITEM_REVISION", "ETSA_INVALID_REJECTED", "READY_TO_RETURN", "WAIT_RESPON",
                "VENDOR_RESPONS", "DELIVERED", "RECEIVED", "INSTALLED", "RETURNED", "RESOLVED", "ITEM_REJECTED",
                "CANCELLED", "CLOSED"
            )
        ).iterator()
        while (iterator.hasNext()) {
            val status = iterator.next()
            if (categoryNames.contains(status)) {
                list.add(status)
            }
        }
        categoryNames = list
        val previousIterator = previous.iterator()
        while (previousIterator.hasNext()) {
            val status = previousIterator.next()
            // This checks the rebuilt list rather than the old one, so a status is never added
            // twice.
            if (!categoryNames.contains(status)) {
                categoryNames.add(status)
            }
        }
    }

    private fun confirmCancelFollowUp(ticket: OperationalSupportDataTicket, params: RequestParams) {
        val title = ResourceHelper.getStringResource(
            requireContext(),
            StringResourceIds.alert_title_confirmation
        )
        val message = ResourceHelper.getFormattedString(
            requireContext(),
            StringResourceIds.message_ticket_cancel_follow_up_confirmation_inputable,
            ticket.ticketNumber
        )
        val yes = ResourceHelper.getStringResource(requireContext(), StringResourceIds.alert_button_yes)
        val no = ResourceHelper.getStringResource(requireContext(), StringResourceIds.alert_button_no)
        UiUtils.showStringDialog(
            requireContext(),
            title,
            message,
            yes,
            no,
            DialogInterface.OnClickListener { _, _ ->
                val handler = createProgressHandler()
                // The request is sent only after the user confirms. params come prepared by the
                // caller, and the progress handler is created only on confirmation.
                ApiClient.getRequest("cancel_followup.json", params, CancelTicketHandler(this, ticket, handler))
            },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            },
            null
        )
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {
    }

    private fun ignoreDismiss(dialog: DialogInterface) {
    }

    private fun submitDeliveryApproval(form: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", form.getString("osrequest_id"))
        // Bundle.getInt returns 0 for a missing key, so a form without approval_value is sent as
        // PROPOSE_NEW. Any value other than 0, 1 or 2 is sent as an empty string.
        val approvalValue = form.getInt("approval_value")
        params.put(
            "approval_value",
            when {
                approvalValue == 0 -> {
                    "PROPOSE_NEW"
                }

                approvalValue == 1 -> {
                    "APPROVE"
                }

                approvalValue == 2 -> {
                    "REJECT"
                }

                else -> {
                    ""
                }
            }
        )

        if (form.containsKey("osrequest_receivestatus")) {
            // Receive status codes map 0 to DOP and 1 to WRONG SPAREPART. Anything else is sent as
            // an empty string, but only when the form has the key at all.
            val receiveStatus = form.getInt("osrequest_receivestatus")
            val status = when (receiveStatus) {
                0 -> {
                    "DOP"
                }

                1 -> {
                    "WRONG SPAREPART"
                }

                else -> ""
            }
            params.put("osrequest_receivestatus", status)
        }

        if (form.containsKey("osrequest_deliveryattachment")) {
            val path = form.getString("osrequest_deliveryattachment")
            // The delivery attachment is stored as a file path and sent as the output of
            // WatermarkUtils2.fileToBase64Stream.
            params.put("osrequest_deliveryattachment", WatermarkUtils2.fileToBase64Stream(path))
        }

        if (form.containsKey("attachment")) {
            // The form's generic "attachment" key is sent as the receive attachment, separate from
            // the delivery attachment above.
            params.put("osrequest_receiveattachment", WatermarkUtils2.fileToBase64Stream(form.getString("attachment")))
        }

        // The optional fields below are sent only when the form has them, so the server never sees
        // an explicit null for them.
        if (form.containsKey("osrequest_deliverytime")) {
            params.put("osrequest_deliverytime", form.getString("osrequest_deliverytime"))
        }

        if (form.containsKey("note")) {
            params.put("note", form.getString("note"))
        }

        if (form.containsKey("ticket_role")) {
            params.put("ticket_role", form.getString("ticket_role"))
        }

        if (form.containsKey("ticket_user")) {
            params.put("ticket_user", form.getString("ticket_user"))
        }

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_approval_delivery.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                // When parsing yields null, nothing is shown and no refresh happens. The list is
                // reloaded only from the OK button of the result dialog.
                if (json != null) {
                    try {
                        // org.json getString throws JSONException when "result" is absent. That
                        // case is only logged, so the user sees no dialog and the list is not
                        // refreshed.
                        val resultText = json.getString("result")
                        if (resultText != null) {
                            AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                                .setTitle(StringResourceIds.text_information)
                                .setMessage(resultText)
                                .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                    refreshData()
                                }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun submitInstallation(ticketNumber: String) {
        val params = ApiClient.buildCommonParams(requireContext())
        // The argument is sent as osrequest_id.
        params.put("osrequest_id", ticketNumber)
        // install_time and attachment must already be in dialogParams before this runs, because
        // they are read here rather than passed in. A null dialogParams throws.
        params.put("osrequest_installationtime", dialogParams!!["install_time"])
        params.put("osrequest_installattachment", WatermarkUtils2.fileToBase64Stream(dialogParams!!["attachment"]))

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_installation_item.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        val resultText = json.getString("result")
                        if (resultText != null) {
                            AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                                .setTitle(StringResourceIds.text_information)
                                .setMessage(resultText)
                                .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                    refreshData()
                                }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun submitReturn(form: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", form.getString("osrequest_id"))
        params.put("osrequest_returntime", form.get("return_time"))
        params.put("osrequest_returnstatus", form.get("return_status"))
        params.put("os_request_part_serial_number", form.get("os_request_part_serial_number"))
        // The attachment path is read unconditionally, unlike the optional attachments in the
        // delivery approval.
        params.put("osrequest_returnattachment", WatermarkUtils2.fileToBase64Stream(form.getString("attachment")))

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_return_item.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        val resultText = json.getString("result")
                        if (resultText != null) {
                            AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                                .setTitle(StringResourceIds.text_information)
                                .setMessage(resultText)
                                .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                    refreshData()
                                }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun submitCloseSrsm(form: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        // All four srsm values are sent as strings taken directly from the form.
        params.put("srsm_id", form.getString("srsm_id"))
        params.put("srsm_number", form.getString("srsm_number"))
        params.put("srsm_itilservice", form.getString("srsm_itilservice"))
        params.put("srsm_severity", form.getString("srsm_severity"))

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_close_srsm.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        val resultText = json.getString("result")
                        if (resultText != null) {
                            AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                                .setTitle(StringResourceIds.text_information)
                                .setMessage(resultText)
                                .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                    refreshData()
                                }
                                .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun submitApprovalReturn(form: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", form.getString("osrequest_id"))
        params.put("approval_value", form.getString("approval_value"))
        params.put("note", form.getString(" note"))

        val handler = createProgressHandler()
        ApiClient.getRequest("etsa_approval_return.json", params, object : LoadingResponseHandler(handler) {
            override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = responseBody.toString(Charsets.UTF_8)
                val json = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), body)
                if (json != null) {
                    try {
                        val resultText = json.getString("result")
                        AlertDialog.Builder(this@OperationalSupportFragment.requireContext())
                            .setTitle(this@OperationalSupportFragment.getString(StringResourceIds.text_information))
                            .setMessage(resultText)
                            .setPositiveButton(StringResourceIds.alert_button_ok) { dialog, which ->
                                refreshData()
                            }
                            .show()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
