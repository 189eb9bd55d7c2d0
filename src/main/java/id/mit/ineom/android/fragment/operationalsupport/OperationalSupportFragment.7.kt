package id.mit.ineom.android.fragment.operationalsupport

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.ETSAOSSClosingReport
import id.mit.ineom.m.android.OperationalSupportItem
import id.mit.ineom.m.android.OperationalSupportRequestV2
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import api.json.ApiClient
import api.json.ResponseParser
import api.json.RoleRequests
import app.base2.BaseActivity
import app.callbacks3.TicketActionCallbacks
import app.form6.BaseFormField
import app.form6.ComboField
import app.resources3.FormBuilder
import app.state.FormManager
import app.ui.binding2.OperationalSupportListBinding
import app.ui4.CategoryFilterAdapter
import app.ui4.OperationalSupportTicketAdapter
import form2.FormDialogFragment
import org.json.JSONException
import org.json.JSONObject
import files.FileUtils

/**
 * Lists operational support tickets and hosts the dialogs and requests for their actions. Dialog
 * prefill values live in dialogParams across activity results.
 */
class OperationalSupportFragment : Fragment(), FormBuilder.FormListener,
    TicketActionCallbacks, View.OnClickListener,
    CategoryFilterAdapter.OnCategoryToggleListener {

    private var binding: OperationalSupportListBinding? = null
    private var ticketAdapter: OperationalSupportTicketAdapter? = null
    private var categoryNames: ArrayList<String> = ArrayList()
    private var recyclerView: RecyclerView? = null
    private var bottomLayout: LinearLayout? = null
    private var optionsMenu: Menu? = null
    private var isOnline: Boolean = true
    private var mode: String? = null
    private var requestType: String? = null
    private var dialogParams: HashMap<String, String>? = HashMap()
    private var formDialog: FormDialogFragment? = null
    private var isActivityPending: Boolean = false
    private var tempForm: String? = ""
    private var isFirstLoad: Boolean = true


    // When a user list is given, both approver fields are preselected and locked.
    fun showDeliveryApprovalDialog(
        roleAMList: LinkedHashMap<String, String>, userAmList: LinkedHashMap<String, String>?,
        bundle: Bundle
    ) {
        val formJson = FormBuilder.readAssetText(createProgressHandler(), "operational_support/delivery_time_new_approval.json")
        // Each preset map has only its first entry copied into dialogParams, keyed by the field
        // names used below. roleAMList must not be empty when userAmList is given, because first()
        // throws on an empty map.
        if (userAmList != null) {
            val role_key = roleAMList.keys.first()
            val role_value = roleAMList[role_key.toString()]
            if (role_value != null) {
                dialogParams?.put("role_approver", role_value)
            }
            val user_key = userAmList.keys.first()
            val user_value = userAmList[user_key]
            if (user_value != null) {
                dialogParams?.put("user_approver", user_value)
            }
        }
        formDialog = FormDialogFragment.newInstance(
            getString(StringResourceIds.delivery_time_dialog_title),
            formJson, dialogParams, true
        )
        formDialog?.setFormCallback(object : FormBuilder.FormListener {
            override fun onEvent(eventType: Byte, data: Any?) {
            }

            override fun onFieldAdded(field: BaseFormField) {
                val role_key = "role_approver"
                val user_key = "user_approver"
                // Fields are matched by subtitle against the form element names.
                if (field.getSubtitle() == role_key) {
                    val role_content = ArrayList<String>()
                    val role_id = ArrayList<String>()
                    for ((contentKey, contentValue) in roleAMList) {
                        role_id.add(contentKey)
                        role_content.add(contentValue)
                    }
                    (field as ComboField).setOptions(role_content, role_id)
                    if (userAmList != null) {
                        field.setSpinnerEnabled(false)
                        // With a preset user list, option index 1 is selected and the spinner is
                        // locked, so the approver cannot be changed.
                        field.selectOption(1)
                    }
                } else if (field.getSubtitle() == user_key) {
                    if (userAmList != null) {
                        val user_content = ArrayList<String>()
                        val user_id = ArrayList<String>()
                        for ((contentKey, contentValue) in userAmList) {
                            user_id.add(contentKey)
                            user_content.add(contentValue)
                        }
                        (field as ComboField).setOptions(user_content, user_id)
                        field.setSpinnerEnabled(false)
                        field.selectOption(1)
                    }
                }
            }

            // Focusing the role field loads that role's users from the server and refills
            // user_approver. The layout is captured now and used when the reply arrives.
            override fun onFieldFocused(field: BaseFormField) {
                val role_key = "role_approver"
                val user_key = "user_approver"
                val formLayout: View? = getFormDialog()?.getFormLayout()
                if (formLayout != null && field.getSubtitle() == role_key) {
                    val role: String? = field.getValue()
                    if (role != null) {
                        RoleRequests.getUsersByRole(context, role).j {
                            val user_content = ArrayList<String>()
                            val user_id = ArrayList<String>()
                            for (i in 0 until it.length()) {
                                val item = it.getJSONObject(i)
                                user_id.add(item.getString("user_id"))
                                user_content.add(item.getString("user_name"))
                            }
                            val field: BaseFormField? = FormManager.getInstance().findField(formLayout, user_key)
                            (field as ComboField).setOptions(user_id, user_content)
                        }
                    }
                }
            }

            override fun onFieldChanged(elementName: String?, newValue: String?, oldValue: String?, field: BaseFormField?) {
            }
        })
        formDialog?.setPositiveLabel(getString(StringResourceIds.delivery_time_dialog_approve))
        formDialog?.setNeutralLabel(getString(StringResourceIds.delivery_time_dialog_close))
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onShow2(dialogInterface: DialogInterface?) {
            }

            override fun onPositiveClick(dialog: DialogInterface, which: View?) {
                val formLayout: View? = getFormDialog()?.getFormLayout()
                if (formLayout != null) {
                    val roleApprover = FormManager.getInstance().findField(formLayout, "role_approver") as ComboField
                    val userApprover = FormManager.getInstance().findField(formLayout, "user_approver") as ComboField
                    // If validation fails, the dialog stays open and nothing is submitted.
                    if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                        roleApprover.showError(null)
                        userApprover.showError(null)
                        // Both the approve and the close path drop "dialog_type" from the form
                        // values. Only approve also drops "continue_ticket_id".
                        getFormValues()!!.remove("dialog_type")
                        getFormValues()!!.remove("continue_ticket_id")
                        // The approvers travel to submitDeliveryStatus in the caller's bundle,
                        // which is changed in place.
                        bundle.putString("ticket_role", roleApprover.getValue())
                        bundle.putString("ticket_user", userApprover.getValue())
                        dialog.dismiss()
                        submitDeliveryStatus(bundle)
                    }
                }
            }

            override fun onDismiss2(dialogInterface: DialogInterface?) {
            }

            override fun onNegativeClick(dialog: DialogInterface, which: View?) {
            }

            override fun onNeutralClick(dialog: DialogInterface, which: View?) {
                getFormValues()!!.remove("dialog_type")
                dialog.dismiss()
            }
        })
        formDialog?.Q6(C3(), "FormDialogFragment")
    }

    /**
     * Fetches the closing result for the ticket and opens the closing report with the result,
     * photos, ticket and parsed parts. A null parse or a missing "result", "items" or "photos" key
     * ends here without opening anything.
     */
    override fun onReopen(ticket: OperationalSupportDataTicket) {
        val api_name = "etsa_get_oss_close_result.json"
        val requestParams = ApiClient.buildCommonParams(b6())
        requestParams.put("osrequest_id", ticket.getId())
        val progressHandler = createProgressHandler()
        ApiClient.getRequest(api_name, requestParams, object: LoadingResponseHandler(progressHandler) {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header?>, responseBody: ByteArray) {
                // Kotlin's String(ByteArray) decodes as UTF-8.
                val result_text: String = String(responseBody)
                val json: JSONObject? = ResponseParser.parseResponseWithHandler(b6(), result_text)
                if (json != null) {
                    try {
                        val result = json.getJSONObject("result")
                        val item = json.getJSONArray("items")
                        val photo = json.getJSONArray("photos")
                        val parts = ArrayList<OperationalSupportItem>()
                        if (item.length() > 0) {
                            for (j in 0 until item.length()) {
                                val product = item.getJSONObject(j)
                                parts.add(OperationalSupportItem(product))
                            }
                        }
                        val listener: BaseActivity? = getHostActivityOf(this@OperationalSupportFragment)
                        if (listener != null) {
                            listener.showEmptyState()
                        }
                        val details = Intent(b6(), ETSAOSSClosingReport::class.java)
                        details.putExtra("details", result.toString())
                        details.putExtra("photo", photo.toString())
                        details.putExtra("ticket", ticket)
                        details.putExtra("parts", parts)
                        getActivityLauncher(this@OperationalSupportFragment)?.launch(details)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(b6(), error.message)
            }
        })
    }

    /**
     * Only results equal to Activity.RESULT_OK are handled. Code 1 stores a picked file path, code
     * 2 stores the "RESULT" extra, and code 3 reloads the list after the request screen started by
     * openRequestScreen. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            when (requestCode) {
                1 -> if (data != null && tempForm != null) {
                    val fileUri: Uri? = data.getData()
                    val filePath = FileUtils.getFilePath(b6(), fileUri)
                    if (filePath != null) {
                        // Values are keyed by the pending field name in tempForm, so the next
                        // dialog built from dialogParams shows them.
                        dialogParams!!.put(tempForm!!, filePath)
                    }
                }
                2 -> if (data != null && tempForm != null) {
                    val receivePart: String? = data.getStringExtra("RESULT")
                    if (receivePart != null) {
                        dialogParams!!.put(tempForm!!, receivePart)
                    }
                }
                3 -> refreshData()
            }
        }
    }

    /**
     * The request screen opens only when the response parses to non-null JSON. Failures fall
     * through to LoadingResponseHandler.
     */
    fun checkAllowRequest(requestType: String) {
        val api_name = "etsa_check_allow_request.json"
        val requestParams = ApiClient.buildCommonParams(b6())
        requestParams.add("request_type", requestType)
        val progressHandler = createProgressHandler()
        ApiClient.getRequest(api_name, requestParams, object: LoadingResponseHandler(progressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>, responseBody: ByteArray) {
                val result_text: String = String(responseBody)
                val json: JSONObject? = ResponseParser.parseResponseWithHandler(b6(), result_text)
                if (json != null) {
                    openRequestScreen()
                }
            }
        })
    }

    fun submitSoftwareUpdateClose(args: Bundle) {
        val api_name = "swu_close_request.json"
        val requestParams: RequestParams = ApiClient.buildCommonParams(b6())
        requestParams.put("softwareupdate_id", args.getString("softwareupdate_id"))
        requestParams.put("softwareupdate_closetime", args.getString("softwareupdate_closetime"))
        requestParams.put("softwareupdate_closenote", args.getString("softwareupdate_closenote"))
        // The attachment is sent as base64 content read from the stored path, not as the path
        // itself.
        requestParams.put("softwareupdate_closeattachment", WatermarkUtils2.fileToBase64Stream(args.getString("softwareupdate_closeattachment")))
        val progressHandler = createProgressHandler()
        ApiClient.getRequest(api_name, requestParams, object: LoadingResponseHandler(progressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header?>, responseBody: ByteArray) {
                val result_text: String = String(responseBody)
                val json: JSONObject? = ResponseParser.parseResponseWithHandler(b6(), result_text)
                if (json != null) {
                    try {
                        val result_ = json.getString("result")
                        if (result_ != null) {
                            // A non-null "result" string is shown in an information dialog.
                            val successControl = androidx.appcompat.app.c_2.a_2(b6())
                            successControl.v(StringResourceIds.text_information).j(result_)
                            // Confirming the server's result message reloads the list.
                            successControl.r(StringResourceIds.alert_button_ok) { dialog, which -> refreshData() }.y()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header?>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(b6(), error.message)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is restored here, before onCreateView, so fields such as requestType are set
        // before the view and menu use them.
        restoreState(savedInstanceState)
    }

    fun openRequestScreen() {
        val intent = Intent(b6(), OperationalSupportRequestV2::class.java)
        intent.putExtra("partrequesttype", requestType)
        // Request code 3 is the one onActivityResult answers with refreshData().
        startActivityForResult(intent, 3)
        isActivityPending = false
    }

    override fun onStatusChanged(position: Int) {
        ticketAdapter?.toggleGroup(position)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(
            if (DeviceUtils.isDebugMode()) AppLayoutResources.activity_my_task_debug
            else AppLayoutResources.activity_my_task_colaboration_disabled, menu
        )
        optionsMenu = menu
        menu.findItem(ViewIds.action_search)
        val filter = menu.findItem(ViewIds.action_filter)
        val modeMenu = menu.findItem(ViewIds.action_mode)
        filter.setVisible(false)
        // The mode item exists only for "PM_ETSA". Its title names the mode to switch to, offline
        // while online and online while offline.
        if (requestType == "PM_ETSA") {
            modeMenu.setVisible(true)
            if (isOnline) {
                modeMenu.setTitle(StringResourceIds.mytask_mode_offline)
            } else {
                modeMenu.setTitle(StringResourceIds.mytask_mode_online)
            }
        } else {
            modeMenu.setVisible(false)
        }
    }


    /**
     * Unknown ticket types are ignored. Every type except the propose and reject dialogs needs
     * parsedTicket to convert to non-null data, and "vendor_dialog" also needs "dialog_form_type"
     * in dialogParams, or the !! throws.
     */
    fun handleDialogTicket(ticketType: String?, parsedTicket: String?) {
        val data: OperationalSupportDataTicket? = OperationalSupportDataTicket.convertJSONToTicketData(parsedTicket)
        val dialogFormType: String? = dialogParams!!.get("dialog_form_type")
        when(ticketType) {
            "delivery_time_dialog" -> showDeliveryTimeDialog(data!!)
            "propose_new_time_dialog" -> showProposeNewTimeDialog(data)
            "reject_time_dialog" -> showRejectTimeDialog(data)
            "show_install_dialog" -> onFollow(data!!)
            "show_return_dialog" -> onDelete(data!!)
            "show_revise_dialog" -> onArchive(data!!)
            "srsm_closing" -> onRestore(data!!)
            "vendor_dialog" -> onCommentAdded(data!!, dialogFormType!!)
            "swu_closing" -> onAssign(data!!, "1")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OperationalSupportListBinding.inflate(inflater)
        val view = binding!!.rootLayout
        return view
    }

    companion object
}
