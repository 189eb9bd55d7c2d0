package id.mit.ineom.android.fragment.operationalsupport

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.CheckIn
import id.mit.ineom.m.android.ETSAMaterialSupportDialogs
import id.mit.ineom.m.android.ETSASoftwareUpdateReport
import id.mit.ineom.m.android.SiteMaintenanceOverviewActivity
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.ui.AnimatedExpandableListView
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.WorkingPermitHelper
import api.json.ApiClient
import api.json.ResponseParser
import app.base2.BaseActivity
import app.ui4.OperationalSupportTicketAdapter
import app.callbacks3.TicketActionCallbacks
import app.ui4.OnCategoryToggleListener
import app.resources3.FormBuilder
import form2.FormDialogFragment
import app.form6.BaseFormField
import app.form6.DatePickerField
import app.form6.FileUploadField
import app.form6.NumberField
import app.form6.TextInputField
import app.state.FormManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

open class OperationalSupportFragment : Fragment(),
    TicketActionCallbacks.OperationalSupportTicketListener,
    OnCategoryToggleListener,
    View.OnClickListener,
    FormBuilder.FormListener {

    companion object

    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    private var addButton: FloatingActionButton? = null
    private var bottomLayout: LinearLayout? = null
    private var categoryNames: ArrayList<String> = ArrayList()
    private var dialogParams: HashMap<String, String> = hashMapOf()
    private var emptyLayout: LinearLayout? = null
    private var expandableListView: AnimatedExpandableListView? = null
    private var filterDate: String? = null
    private var filtersVisible = false
    private var formDialog: FormDialogFragment? = null
    private var hasPendingRefresh = false
    private var isFirstLoad = true
    private var isOnline = true
    private var requestType: String? = null
    private var ticketAdapter: OperationalSupportTicketAdapter? = null
    private val selectedCategories: ArrayList<String> = ArrayList()

    private var tickets: MutableList<OperationalSupportDataTicket> = ArrayList()
    private var filteredTickets: MutableList<OperationalSupportDataTicket> = ArrayList()

    /**
     * Type "0" fetches the software update detail and then opens its report. Type "1" opens the
     * closing form. Any other type does nothing.
     */
    override fun onAssign(ticket: OperationalSupportDataTicket, type: String) {
        if (type == "0") {
            val params: RequestParams = ApiClient.buildCommonParams(requireContext())
            params.put("softwareupdate_id", ticket.id)
            val progressHandler: BaseActivity = createProgressHandler()
            ApiClient.getRequest("swu_get_detail.json", params, object : LoadingResponseHandler(progressHandler) {
                override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                    UiUtils.showInfoMessage(requireContext(), error.message)
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                    // Nothing opens when the response can't be parsed or has no "result" key.
                    val response: JSONObject? = ResponseParser.parseResponse(requireContext(), String(responseBody))
                    if (response != null && response.has("result")) {
                        val intent: Intent = Intent(requireContext(), ETSASoftwareUpdateReport::class.java)
                        try {
                            // This reads result.main.softwareupdate_totalnode. If any step of that
                            // path is missing, the JSONException also skips swu_id on the next
                            // line, but the report still opens with the ticket and type extras.
                            intent.putExtra("total_node", response.getJSONObject("result").getJSONObject("main").getString("softwareupdate_totalnode"))
                            intent.putExtra("swu_id", ticket.id)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        intent.putExtra(ETSAMaterialSupportDialogs.TICKET_KEY, ticket)
                        intent.putExtra(ETSAMaterialSupportDialogs.DIALOG_TYPE_KEY, type)
                        // The report is started with request code 3.
                        startActivityForResult(intent, 3)
                    }
                }
            })
        } else if (type == "1") {
            val formJson: String = FormBuilder.readAssetText(requireContext(), "operational_support/software_update_closing_v2.json")
            // Start from fresh values unless the same dialog is being reopened
            if (!dialogParams.containsKey("dialog_type") || dialogParams.get("dialog_type") != "swu_closing") {
                dialogParams = hashMapOf()
                dialogParams.put("ticket_name", ticket.ticketNumber)
            }
            // dialog_type records which form the kept values belong to. The check above compares
            // it to decide whether to reuse them or start over.
            dialogParams.put("dialog_type", "swu_closing")
            // The whole ticket goes along as JSON, so the open form carries its ticket with it.
            dialogParams.put("continue_ticket_id", ticket.convertToJSONStringManual().toString())
            formDialog = FormDialogFragment.newInstance("Software Update Closing", formJson, dialogParams, true)
            formDialog?.setPositiveLabel(getString(StringRes.alert_button_confirm))
            formDialog?.setNegativeLabel(getString(StringRes.alert_button_cancel))
            formDialog?.setFormCallback(this)
            formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                override fun onPositiveClick(dialogInterface: DialogInterface, view: View) {
                    val formLayout: View? = getFormDialog()?.getFormLayout()
                    if (formLayout != null) {
                        // The casts throw if a field is missing or has a different type, so these
                        // tags must match the asset form.
                        val closingTimeField: DatePickerField = FormManager.getInstance().findField(formLayout, "closing_time") as DatePickerField
                        val noteField: TextInputField = FormManager.getInstance().findField(formLayout, "note") as TextInputField
                        val attachmentField: FileUploadField = FormManager.getInstance().findField(formLayout, "attachment") as FileUploadField
                        // The dialog only closes when validation passes. On failure it stays open
                        // with the entered values.
                        if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                            val bundle: Bundle = Bundle()
                            bundle.putString("softwareupdate_id", ticket.id)
                            bundle.putString("softwareupdate_closetime", closingTimeField.value)
                            bundle.putString("softwareupdate_closenote", noteField.value)
                            bundle.putString("softwareupdate_closeattachment", attachmentField.value)
                            // The two marker keys are removed before submitting so they aren't
                            // left in the form values once this dialog is finished.
                            getFormValues().remove("dialog_type")
                            getFormValues().remove("continue_ticket_id")
                            submitSoftwareUpdateClose(bundle)
                            dialogInterface.dismiss()
                        }
                    }
                }

                override fun onShow2(dialogInterface: DialogInterface) {
                }

                override fun onNegativeClick(dialogInterface: DialogInterface, view: View) {
                    // Cancelling clears the same markers as confirming, without submitting
                    // anything.
                    getFormValues().remove("dialog_type")
                    getFormValues().remove("continue_ticket_id")
                    dialogInterface.dismiss()
                }

                override fun onNeutralClick(dialogInterface: DialogInterface, view: View) {
                }

                override fun onDismiss2(dialogInterface: DialogInterface) {
                }
            })
            formDialog?.show(getChildFragmentManager(), "FormDialogFragment")
        }
    }

    override fun onDestroyView() {
        // These view references are dropped because the fragment can outlive its view. The ticket
        // lists are emptied with them.
        emptyLayout = null
        expandableListView = null
        ticketAdapter = null
        tickets.clear()
        filteredTickets.clear()
        super.onDestroyView()
    }

    override fun onPriorityChanged(ticket: OperationalSupportDataTicket, type: String) {
        val params: RequestParams = ApiClient.buildCommonParams(requireContext())
        // taskType and taskKey are set here, but neither branch below reads params.
        params.put("taskType", "ETSA")
        params.put("taskKey", ticket.id)

        if (type == "3") {
            // The status is upper-cased first, so this comparison ignores case.
            val statusName: String = ticket.statusName.uppercase()
            if (statusName == "INVALID REJECT") {
                val intent: Intent = Intent(requireContext(), SiteMaintenanceOverviewActivity::class.java)
                intent.putExtra("taskticketId", ticket.id)
                intent.putExtra("taskticketSubType", "PM")
                intent.putExtra("taskticketType", "ETSA")
                intent.putExtra("siteId", ticket.siteCode)
                intent.putExtra("ttNumber", ticket.ticketNumber)
                intent.putExtra("workscope", "ETSAMAINTENANCE")

                val jsonObject: JSONObject = JSONObject()
                // With the permit and both check-in and check-out photos switched off, plus the
                // ignore flag below, this rejected ticket opens the overview straight away,
                // without check-in.
                jsonObject.put("WORKINGPERMIT_NEED_CHECKOUT_PHOTO", "0")
                jsonObject.put("WORKINGPERMIT_NEED_CHECKIN_PHOTO", "0")
                jsonObject.put("WORKINGPERMIT_REQUIRED", "0")

                intent.putExtra("workingpermit_config", jsonObject.toString())
                intent.putExtra("ignore_check_in_and_check_out", true)
                startActivity(intent)
            } else {
                val intent: Intent = Intent(requireContext(), CheckIn::class.java)
                intent.putExtra("ticket_id", ticket.id)
                intent.putExtra("ticket_subtype", "PM")
                intent.putExtra("ticket_type", "ETSA")
                intent.putExtra("restrict_distance", false)
                intent.putExtra("isTicketOnline", isOnline)
                intent.putExtra("workscope", "ETSAMAINTENANCE")

                // Integer.valueOf throws NumberFormatException unless workingPermitId is numeric.
                // The id is only passed when a permit is needed and an id is present.
                if (ticket.needWorkingPermit && ticket.workingPermitId != null) {
                    intent.putExtra("workingpermit_id", Integer.valueOf(ticket.workingPermitId).toInt())
                }

                // The required flag is sent even when no id was attached above.
                intent.putExtra("workingpermit_isrequired", ticket.needWorkingPermit)
                // If activityLauncher has not been set, nothing is launched and the tap has no
                // effect.
                activityLauncher?.launch(intent)
            }
        } else if (type == "4") {
            fetchCheckInInfo(ticket)
        }
    }

    override fun onNoteAdded(ticket: OperationalSupportDataTicket, type: String) {
        val params: RequestParams = ApiClient.buildCommonParams(requireContext())
        params.put("taskType", "ETSA")
        // This keys on ticketId, while onPriorityChanged keys on id. The two fields aren't
        // interchangeable here.
        params.put("taskKey", ticket.ticketId)

        when (type) {
            "0" -> {
                requestAction(ticket, params)
            }
            "1" -> {
                showFollowUpConfirm(ticket, params)
            }
            "2" -> {
                // Cancelling a follow-up sends its ticket as a one-element array under ticket_ids.
                val ticketIds: JSONArray = JSONArray()
                ticketIds.put(ticket.ticketId)
                params.put("ticket_ids", ticketIds)
                confirmCancelFollowUp(ticket, params)
            }
        }
    }

    /**
     * Without arguments nothing is set and no data is loaded. The display mode defaults to 0 when
     * the extra is absent.
     */
    protected open fun readArguments() {
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            setDisplayMode(arguments.getInt("extra_display_mode", 0))
            filterDate = arguments.getString("extra_filter_date")
            requestType = arguments.getString("request_type")
            updateTitle(requestType)
            loadDataType(requestType)
        }
    }

    override fun onArchive(ticket: OperationalSupportDataTicket) {
        val formJson: String = FormBuilder.readAssetText(requireContext(), "operational_support/revise_dialog.json")
        // Start from fresh values unless the same dialog is being reopened
        if (!dialogParams.containsKey("dialog_type") || dialogParams.get("dialog_type") != "show_revise_dialog") {
            dialogParams = hashMapOf()
            dialogParams.put("ticket_number", ticket.ticketNumber)
            // A null request quantity is shown as an empty field rather than null.
            dialogParams.put("quantity", ticket.osRequestQuantity ?: "")
        }
        // This is read once when the dialog opens. onShow2 uses it to show the quantity field only
        // for METER tickets.
        val isMeter: Boolean = ticket.measurementUnitCode == "METER"
        dialogParams.put("dialog_type", "show_revise_dialog")
        dialogParams.put("continue_ticket_id", ticket.convertToJSONStringManual().toString())
        formDialog = FormDialogFragment.newInstance("Revise Attachment", formJson, dialogParams, true)
        formDialog?.setPositiveLabel(getString(StringRes.alert_button_confirm))
        formDialog?.setNegativeLabel(getString(StringRes.alert_button_cancel))
        formDialog?.setFormCallback(this)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onPositiveClick(dialogInterface: DialogInterface, view: View) {
                val formLayout: View? = getFormDialog()?.getFormLayout()
                if (formLayout != null) {
                    val attachmentField: FileUploadField = FormManager.getInstance().findField(formLayout, "attachment") as FileUploadField
                    val quantityField: NumberField = FormManager.getInstance().findField(formLayout, "quantity") as NumberField
                    if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                        val bundle: Bundle = Bundle()
                        bundle.putString("osrequest_id", ticket.id)
                        bundle.putString("attachment", attachmentField.value)
                        bundle.putString("osrequest_quantity", quantityField.value)
                        getFormValues().remove("dialog_type")
                        getFormValues().remove("continue_ticket_id")
                        // Here the dialog closes before the submit, the reverse of the closing
                        // form above.
                        dialogInterface.dismiss()
                        submitReviseAttachment(this@OperationalSupportFragment, bundle)
                    }
                }
            }

            override fun onShow2(dialogInterface: DialogInterface) {
                // The quantity field only applies to tickets measured in meters
                val quantityField: NumberField? = FormManager.getInstance().findField(getFormDialog()?.getFormLayout(), "quantity") as NumberField?
                quantityField?.setVisible(isMeter)
            }

            override fun onNegativeClick(dialogInterface: DialogInterface, view: View) {
                getFormValues().remove("dialog_type")
                getFormValues().remove("continue_ticket_id")
                dialogInterface.dismiss()
            }

            override fun onNeutralClick(dialogInterface: DialogInterface, view: View) {
            }

            override fun onDismiss2(dialogInterface: DialogInterface) {
            }
        })
        formDialog?.show(getChildFragmentManager(), "FormDialogFragment")
    }

    override fun onTagAdded(ticket: OperationalSupportDataTicket, type: String) {
        when (type) {
            "0" -> {
                val workscopeCode: String? = ticket.workscopeCode
                val params: RequestParams = ApiClient.buildCommonParams(requireContext())
                params.put("scope", workscopeCode)
                params.put("siteoperator_id", ticket.siteId)
                params.put("ticket_id", ticket.id)

                // Check-in is launched only from the config callback, after the scope, site and
                // ticket config has been fetched.
                requestConfig(params) { result ->
                    launchCheckIn(this, ticket, result)
                }
            }
            "1" -> {
                // "1" and "3" share one permit-config request and differ only by the boolean flag.
                requestPermitConfig(ticket, false)
            }
            "2" -> {
                val context: Context = requireContext()
                // Both ids must be numeric strings, otherwise Integer.valueOf throws
                // NumberFormatException before the detail opens.
                val workingPermitId = Integer.valueOf(ticket.workingPermitId).toInt()
                val ticketId = Integer.valueOf(ticket.ticketId).toInt()
                WorkingPermitHelper.openDetail(context, workingPermitId, ticketId, true)
            }
            "3" -> {
                requestPermitConfig(ticket, true)
            }
            "4" -> {
                confirmCancelTicket(ticket)
            }
        }
    }

    override fun onEdit(ticket: OperationalSupportDataTicket) {
        // There are three outcomes. Yes retries the approval, No accepts the delivery time rather
        // than just closing, and only Cancel dismisses without an action.
        AlertDialog.Builder(requireContext())
            .setTitle(StringRes.alert_title_confirmation)
            .setMessage("Confirm Install Asset?")
            .setPositiveButton(StringRes.alert_button_yes) { di, i -> retryApproval(this, ticket, di, i) }
            .setNegativeButton(StringRes.alert_button_no) { di, i -> acceptDeliveryTime(this, ticket, di, i) }
            .setNeutralButton(StringRes.alert_button_cancel) { di, i -> ignoreDialog(di, i) }
            .show()
    }

    override fun onFieldChanged(tag: String, oldValue: String, newValue: String, field: BaseFormField) {
    }
}
