package id.mit.ineom.android.fragment.operationalsupport

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import app.form6.BaseFormField
import app.form6.TextInputField
import app.resources3.FormBuilder
import app.callbacks3.TicketActionCallbacks
import app.state.FormManager
import app.ui4.CategoryFilterAdapter
import form2.FormDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.CheckIn
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.MaintenanceConfig
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.m.android.model.WorkingPermitConfig
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.TextUtils2
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class OperationalSupportFragment : Fragment(), FormBuilder.FormListener, TicketActionCallbacks, View.OnClickListener, CategoryFilterAdapter.OnCategoryToggleListener {

    /**
     * The subset of tickets currently shown, rebuilt from tickets by filterTickets().
     */
    private var filteredTickets: MutableList<OperationalSupportDataTicket> = ArrayList<OperationalSupportDataTicket>()
    private var requestType: String? = null
    private var isFirstLoad = true
    private var optionsMenu: Menu? = null
    private var dialogParams = HashMap<String, String>()
    private var formDialog: FormDialogFragment? = null
    private var appBarLayout: AppBarLayout? = null
    private var primaryLayout: LinearLayout? = null
    private var secondaryLayout: LinearLayout? = null
    private var checkInLauncher: ActivityResultLauncher<Intent>? = null
    private var tickets: MutableList<OperationalSupportDataTicket> = ArrayList<OperationalSupportDataTicket>()
    private var statusOptions = ArrayList<String>()
    /**
     * Status codes selected in the category filter, persisted per request type by
     * savePreferences().
     */
    private val filterKeys = ArrayList<String>()




    /**
     * With no filter keys this returns the tickets list itself, not a copy, so filteredTickets and
     * tickets are the same object until the next filtered pass.
     */
    private fun filterTickets(): MutableList<OperationalSupportDataTicket> {
        var filtered: MutableList<OperationalSupportDataTicket> = ArrayList()
        // An empty key set means "show every ticket", not "show none"; otherwise only tickets
        // whose statusCode is in filterKeys are kept, in their original order.
        if (filterKeys.size > 0) {
            for (ticket in tickets) {
                if (filterKeys.contains(ticket.statusCode)) {
                    filtered.add(ticket)
                }
            }
        } else {
            filtered = tickets
        }
        return filtered
    }
    /**
     * Approving sends only osrequest_id to the request-number endpoint. Rejecting also sends the
     * note, to the cancel endpoint.
     */
    private fun applyApproval(isApprove: Boolean, approvalData: Bundle) {
        if (isApprove) {
            val params = ApiClient.buildCommonParams(requireContext())
            params.put("osrequest_id", approvalData.getString("osrequest_id"))
            val progressHandler = createProgressHandler()
            ApiClient.getRequest("etsa_request_number.json", params, object : LoadingResponseHandler(progressHandler) {
                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    val body = ResponseParser.parseResponseWithHandler(requireContext(), String(responseBody))
                    if (body != null) {
                        try {
                            // If the body has no "result", the JSONException is only printed: no
                            // dialog appears and no refresh happens.
                            val result = body.getString("result")
                            AlertDialog.Builder(requireContext())
                                    .setTitle(getString(StringResourceIds.text_information))
                                    .setMessage(result)
                                    .setPositiveButton(StringResourceIds.alert_button_ok) {
                                        // Data is reloaded only when the user taps OK, not when
                                        // the request succeeds.
                                        dialog, which -> refreshData()
                                    }
                                    .show()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                    // On failure only the error message is shown and the list is left as it was.
                    UiUtils.showInfoMessage(requireContext(), error.message)
                }
            })
        } else {
            val params = ApiClient.buildCommonParams(requireContext())
            params.put("osrequest_id", approvalData.getString("osrequest_id"))
            params.put("note", approvalData.getString("note"))
            val progressHandler = createProgressHandler()
            ApiClient.getRequest("etsa_cancel_request.json", params, object : LoadingResponseHandler(progressHandler) {
                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    val body = ResponseParser.parseResponseWithHandler(requireContext(), String(responseBody))
                    if (body != null) {
                        try {
                            val result = body.getString("result")
                            AlertDialog.Builder(requireContext())
                                    .setTitle(getString(StringResourceIds.text_information))
                                    .setMessage(result)
                                    .setPositiveButton(StringResourceIds.alert_button_ok) {
                                        dialog, which -> refreshData()
                                    }
                                    .show()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                    UiUtils.showInfoMessage(requireContext(), error.message)
                }
            })
        }
    }

    private fun <V : View> getViewById(resourceId: Int): V? {
        // Returns null before the view is created and after it is destroyed. The cast is
        // unchecked, so a wrong V fails where the caller uses the result.
        return if (view != null) (view as View).findViewById(resourceId) as V else null
    }

    private fun showApprovalDialog(isApprove: Boolean, ticket: OperationalSupportDataTicket) {
        val parts = resources.getString(StringResourceIds.approve_confirmation, ticket.ticketNumber)
        if (isApprove) {
            AlertDialog.Builder(requireContext())
                    .setTitle("Request Approval")
                    .setMessage(parts)
                    .setCancelable(true)
                    .setPositiveButton(resources.getString(StringResourceIds.approve)) {
                        dialog1, _ ->

                        dialog1.dismiss()

                        val approvalData = Bundle()
                        approvalData.putString("osrequest_id", ticket.id)
                        applyApproval(true, approvalData)
                    }
                    .setNegativeButton(resources.getString(StringResourceIds.alert_button_cancel)) { dialog1, which ->
                        ignoreDialogClick2(dialog1, which)
                    }
                    .show()
        } else {
            val formName = "operational_support/vendor_request_number.json"
            val formStr = FormBuilder.readAssetText(context, formName)
            // A new map holding this ticket's number is made only when the previous dialog was not
            // a vendor dialog; otherwise the existing map, with its ticket_number, is reused.
            if (!dialogParams.containsKey("dialog_type") || dialogParams["dialog_type"] != "vendor_dialog") {
                dialogParams = HashMap()
                dialogParams["ticket_number"] = ticket.ticketNumber
            }

            dialogParams["dialog_type"] = "vendor_dialog"
            dialogParams["dialog_form_type"] = "0"
            // The whole ticket travels in the dialog parameters as a JSON string.
            dialogParams["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()
            formDialog = FormDialogFragment.newInstance("Reject Request", formStr, dialogParams, true)
            formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_confirm))
            formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
            formDialog?.setFormCallback(context as FormBuilder.FormListener?)
            formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                override fun onNeutralClick(dialog: DialogInterface, which: View) {}

                override fun onPositiveClick(dialog: DialogInterface, which: View) {
                    val currentDialog = this@OperationalSupportFragment.formDialog
                    if (currentDialog != null) {
                        val formLayout = currentDialog.formLayout
                        if (formLayout != null) {
                            val dialogForm: BaseFormField? = FormManager.getInstance().findField(formLayout, "note")
                            // The reject form asset must define "note" as a text input; any other
                            // field type, or no such field, makes this cast throw.
                            val noteText = dialogForm as TextInputField
                            val formValidator = FormManager.getInstance()
                            val formContext = this@OperationalSupportFragment.context
                            // The request is sent and the dialog closed only when validation
                            // passes; an invalid form stays open.
                            val hasError = !formValidator.validate(formContext, this@OperationalSupportFragment.formDialog?.formId)
                            if (!hasError) {
                                dialog.dismiss()
                                val approvalData = Bundle()
                                approvalData.putString("osrequest_id", ticket.id)
                                approvalData.putString("note", noteText.value)

                                // The dialog keys are removed from formValues on both confirm and
                                // cancel.
                                this@OperationalSupportFragment.formValues!!.remove("dialog_type")
                                this@OperationalSupportFragment.formValues!!.remove("dialog_form_type")
                                this@OperationalSupportFragment.formValues!!.remove("continue_ticket_id")
                                applyApproval(false, approvalData)
                            }
                        }
                    }

                }

                override fun onNegativeClick(dialog: DialogInterface, which: View) {
                    this@OperationalSupportFragment.formValues!!.remove("dialog_type")
                    this@OperationalSupportFragment.formValues!!.remove("dialog_form_type")
                    this@OperationalSupportFragment.formValues!!.remove("continue_ticket_id")
                    dialog.dismiss()
                }

                override fun onDismiss2(dialog: DialogInterface) {}

                override fun onShow2(dialog: DialogInterface) {}
            })
            formDialog?.show(parentFragmentManager, "FormDialogFragment")
        }

    }

    /**
     * The caller builds the params beforehand. "Yes" sends them as a follow-up and "No" only
     * closes the dialog.
     */
    private fun showFollowUpConfirm(ticket: OperationalSupportDataTicket, params: RequestParams) {
        UiUtils.showStringDialog(
                requireContext(),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_title_confirmation),
                TextUtils2.getFormattedString(requireContext(), StringResourceIds.message_ticket_follow_up_confirmation_dialog_inputable, ticket.ticketNumber),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_yes),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_no),
                { dialog, which ->  sendFollowUp(params, this, ticket, dialog, which)},
                { dialog, which -> dismissDialog4(dialog, which) },
            null
        )
    }

    /**
     * Null when the host activity is not a BaseActivity; the response handlers then get no
     * progress host.
     */
    private fun createProgressHandler(): BaseActivity? {
        return activity as? BaseActivity
    }

    private fun reviseRequest(reviseData: Bundle) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", reviseData.getString("osrequest_id"))
        // The attachment is read from the given file path and sent base64-encoded in the request
        // parameters.
        params.put("osrequest_alarmattachment", WatermarkUtils2.fileToBase64Stream(reviseData.getString("attachment")))
        params.put("osrequest_quantity", reviseData.getString("osrequest_quantity"))
        val progressHandler = createProgressHandler()
        ApiClient.getRequest("etsa_revise_request.json", params, object : LoadingResponseHandler(progressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val body = ResponseParser.parseResponseWithHandler(requireContext(), String(responseBody))
                if (body != null) {
                    try {
                        val result = body.getString("result")
                        if (result != null) {
                            AlertDialog.Builder(requireContext())
                                    .setTitle(StringResourceIds.text_information)
                                    .setMessage(result)
                                    .setPositiveButton(StringResourceIds.alert_button_ok) {
                                        dialog, which -> refreshData()
                                    }
                                    .show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(requireContext(), error.message)
            }
        })
    }

    /**
     * Filter keys are saved as a set, so order and duplicates are lost. Each request type has its
     * own preference key. A null or unlisted type saves nothing.
     */
    private fun savePreferences() {
        val strSet = HashSet<String>()
        strSet.addAll(filterKeys)
        if (requestType != null) {
            when (requestType) {
                "SOFTWARE_UPDATE" -> PrefsHelper.putStringSet2(requireContext(), "etsa_software_update_preference", strSet)
                "RECOVERY" -> PrefsHelper.putStringSet2(requireContext(), "etsa_recovery_preference", strSet)
                "OSS" -> PrefsHelper.putStringSet2(requireContext(), "etsa_oss_preference", strSet)
                "SRSM" -> PrefsHelper.putStringSet2(requireContext(), "etsa_srsm_preference", strSet)
                "CONSUMABLE" -> PrefsHelper.putStringSet2(requireContext(), "etsa_consumable_preference", strSet)
                "MATERIAL_SUPPORT" -> PrefsHelper.putStringSet2(requireContext(), "etsa_material_support_preference", strSet)
                "RETURNABLE" -> PrefsHelper.putStringSet2(requireContext(), "etsa_returnable_preference", strSet)
            }

        }
    }

    private fun createCameraArgs(): Bundle {
        val extras = Bundle()
        extras.putInt("MAX_LENGTH", 1080)
        // When a preference is unset, shutter sound defaults to on and snapshot mode, Camera2 and
        // widescreen default to off.
        extras.putBoolean("SOUND_ENABLED", PrefsHelper.getBoolean(requireContext(), "basic.device.camera.sound", true))
        extras.putBoolean("USE_SNAPSHOT_MODE", PrefsHelper.getBoolean(requireContext(), "basic.device.camera.snapshotmode", false))
        extras.putBoolean("USE_CAMERA2_ENGINE", PrefsHelper.getBoolean(requireContext(), "basic.device.camera.camera2engine", false))
        extras.putBoolean("USE_WIDESCREEN_RATIO", PrefsHelper.getBoolean(requireContext(), "basic.device.camera.widescreen", false))
        // Photos go to an "eTSA" subfolder of the app's pictures directory.
        extras.putString("OUTPUT_PATH", StorageDirs.getPicturesSubDir(requireContext(), "eTSA"))
        return extras
    }

    private fun getCurrentTimestamp(): String {
        // Uses the device's default locale and time zone on a 24-hour clock. The result is always
        // 19 characters with no zone offset.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    }

    private fun refreshTickets() {
        // Filtering must run first so that the details and the expandable list both render the
        // current filtered set.
        filteredTickets = filterTickets()
        showDetails()
        refreshExpandableList()
    }

    private fun showOfflineFailure() {
        AlertDialog.Builder(requireContext())
                .setTitle(StringResourceIds.alert_title_information)
                .setMessage(StringResourceIds.alert_message_request_offline_fail)
                .setPositiveButton(StringResourceIds.alert_button_ok) { _, _ -> }
                .create()
                .show()
    }

    private fun fetchCheckInInfo(ticket: OperationalSupportDataTicket) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("ticket_id", ticket.id)
        // Always asks for the non-collaboration check-in under the ETSAMAINTENANCE workscope.
        params.put("is_collaboration", 0)
        params.put("workscope", "ETSAMAINTENANCE")
        val progressHandler = createProgressHandler()
        ApiClient.getRequest("asset_get_checkin_info.json", params, object : LoadingResponseHandler(progressHandler) {
            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {

                val data = ResponseParser.parseResponseWithHandler(context, String(responseBody))
                if (data != null) {

                    val realmmaintconfig = this@OperationalSupportFragment.realmHelper
                    // ticket.id must be numeric, or toInt() throws before anything is synced. The
                    // config is extracted before the sync is called with the raw response text.
                    MaintenanceConfig.extractConfigFromCheckinData(realmmaintconfig, data, ticket.id.toInt())

                    this@OperationalSupportFragment.syncMaintenanceData(ticket, data.toString())
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                // Failures are left to the base handler; no message is shown here.
                super.onFailure(statusCode, headers, responseBody, error)

            }
        })
    }

    companion object {

        /**
         * Cancel still closes the dialog, because AlertDialog buttons dismiss on click.
         */
        private fun ignoreDialogClick2(dialog: DialogInterface, which: Int) {

        }

        private fun dismissDialog4(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun sendFollowUp(params: RequestParams, fragment: OperationalSupportFragment, ticket: OperationalSupportDataTicket, dialog: DialogInterface, which: Int) {
            val progressHandler = fragment.createProgressHandler()
            ApiClient.getRequest("ticket_followup.json", params, FollowUpHandler(fragment, ticket, progressHandler))
        }

        /**
         * Shows or hides each view by id. Ids with no matching view are skipped, and nothing
         * happens while the fragment has no view.
         */
        private fun applyStatusFilter(inst: OperationalSupportFragment, checked: Boolean, ids: MutableCollection<Int>) {
            for (id in ids) {
                val view = inst.getViewById<View>(id)
                if (view != null) {
                    view.visibility = if (checked) View.VISIBLE else View.GONE
                }
            }
        }

        // Opens the check-in screen for a ticket that requires a working permit.
        private fun startCheckInWithPermit(fragment: OperationalSupportFragment, ticket: OperationalSupportDataTicket, result: JSONObject) {
            // The response's "result" field is a JSON string that Gson parses here. Malformed JSON
            // throws before the intent is built, so nothing is launched.
            val config: WorkingPermitConfig = Gson().fromJson(result.getString("result"), WorkingPermitConfig::class.java)
            val intent = Intent(fragment.requireContext(), CheckIn::class.java)
            intent.putExtra("ticket_id", ticket.ticketId)
            intent.putExtra("ticket_subtype", ticket.workscopeCode)
            intent.putExtra("ticket_type", "ETSA")
            intent.putExtra("etsa_ticket", ticket)
            intent.putExtra("workingpermit_id", Integer.valueOf(ticket.workingPermitId))
            intent.putExtra("workingpermit_isrequired", true)
            // The check-in screen receives the same raw JSON string, not the parsed object.
            intent.putExtra("workingpermit_config", result.getString("result"))
            // With NO_HISTORY, the check-in activity is not kept on the back stack once the user
            // leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // If the launcher is null, nothing is started and no error is shown.
            fragment.checkInLauncher?.launch(intent)
        }
    }
}
