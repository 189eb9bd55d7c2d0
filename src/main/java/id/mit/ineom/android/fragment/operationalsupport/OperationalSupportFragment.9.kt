package id.mit.ineom.android.fragment.operationalsupport

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.ETSAMaterialSupportDialogs
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.ETSAOfflineTicket
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.OSTicketTimeline
import id.mit.ineom.m.android.model.OperationalSupportData
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.m.android.model.PICTabModel
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.UiUtils
import api.json.ApiClient
import api.json.ResponseParser
import app.callbacks3.TicketActionCallbacks
import app.form6.BaseFormField
import app.form6.DatePickerField
import app.form6.FileUploadField
import app.input.KeyboardUtil
import app.resources3.FormBuilder
import app.state.FormManager
import app.ui4.CategoryFilterAdapter
import app.ui4.PicListAdapter
import app.ui4.TimelineAdapter
import form2.FormDialogFragment
import org.json.JSONException
import org.json.JSONObject

class OperationalSupportFragment : Fragment(), FormBuilder.FormListener, TicketActionCallbacks, View.OnClickListener, CategoryFilterAdapter.OnCategoryToggleListener {

    private var formDialog: FormDialogFragment? = null
    private var filtersVisible: Boolean = false
    private var hasPendingRefresh: Boolean = false
    private var rootView: RelativeLayout? = null
    private var extras: Bundle? = null
    private var requestType: String? = null
    private var searchField: EditText? = null
    private var searchKeyword: String = ""
    private var recyclerView: RecyclerView? = null
    private var bottomLayout: LinearLayout? = null
    private var filterDate: String? = null
    private var isOnline: Boolean = true
    private var isActivityPending = false
    private var displayMode: Int = 0
    private var tickets: List<OperationalSupportDataTicket> = ArrayList()
    private var categoryNames = ArrayList<String>()
    private val filterKeys = ArrayList<String>()
    private var dialogParams: HashMap<String, String>? = HashMap()


    private var tempForm:String = ""

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.action_refresh -> {
                reloadTickets()
                // A manual refresh marks that the first load is over.
                isFirstLoad = false
            }

            ViewIds.action_filter -> {
            }

            ViewIds.action_search -> openSearch()
            ViewIds.action_mode -> toggleMode()

        }
        return super.onOptionsItemSelected(item)
    }

    private var selectedTicket: OperationalSupportDataTicket? = null

    override fun onFollow(ticket: OperationalSupportDataTicket) {

        val formJson = FormBuilder.readAssetText(requireContext(), "operational_support/installation_dialog.json")
        // Start a fresh map unless the install dialog was already open, so reopening it keeps the
        // earlier install_time and other entered values instead of overwriting them.
        if (!dialogParams!!.containsKey("dialog_type") || dialogParams!!["dialog_type"] != "show_install_dialog") {
            dialogParams = HashMap()
            dialogParams!!["install_time"] = this.getCurrentTimestamp()
        }
        // These two keys mark the dialog as open. onResume reopens it from them, and
        // onSaveInstanceState saves the map under "formValue".
        dialogParams!!["dialog_type"] = "show_install_dialog"
        // The ticket is stored as a JSON string because the map only holds strings and goes into
        // the saved state.
        dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

        formDialog =  FormDialogFragment.newInstance("Installation",formJson, dialogParams, true)
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_submit))
        formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
        formDialog?.setFormCallback(this)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onNeutralClick(dialog: DialogInterface, button: View) {
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                val form = this@OperationalSupportFragment.formDialog
                if (form != null) {
                    val formLayout = form.getFormLayout()
                    if (formLayout != null) {
                        // Both casts throw if the form JSON has no field with that key or the
                        // field has another type.
                        val field = FormManager.getInstance().findField(formLayout, "install_time") as DatePickerField
                        val attachmentField = FormManager.getInstance().findField(formLayout, "attachment") as FileUploadField
                        // The dialog stays open while validation fails, so the user can correct
                        // the fields.
                        if (FormManager.getInstance().validate(this@OperationalSupportFragment.context, this@OperationalSupportFragment.formDialog?.getFormId())) {
                            field.setError(null)
                            attachmentField.setErrorMessage(null)
                            // Remove the open-dialog markers before dismissing, or onResume would
                            // show the dialog again.
                            this@OperationalSupportFragment.getFormValues()!!.remove("dialog_type")
                            this@OperationalSupportFragment.getFormValues()!!.remove("continue_ticket_id")
                            dialog.dismiss()
                            requestTicketByNumber(this@OperationalSupportFragment, ticket.getId())
                        }
                    }
                }
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                // Cancel clears the same markers as submit, but it keeps install_time and the
                // other entered values in the map.
                this@OperationalSupportFragment.getFormValues()!!.remove("dialog_type")
                this@OperationalSupportFragment.getFormValues()!!.remove("continue_ticket_id")
                dialog.dismiss()
            }

            override fun onDismiss2(dialog: DialogInterface) {
            }

            override fun onShow2(dialog: DialogInterface) {
            }
            })
        formDialog?.Q6(C3(), "FormDialogFragment")
    }

    /**
     * The filter runs before the refresh so the list redraws with only the filtered tickets.
     */
    fun setTickets(data: List<OperationalSupportDataTicket>) {
        tickets = data
        filterStatuses()
        refreshTickets()
    }

    override fun onStop() {
        super.onStop()
        if (formDialog != null) {
            formDialog!!.B6()
        }
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
        // Only mode 1 counts as not monitoring. Every other value, including the default 0, is
        // treated as monitoring.
        val isMonitoring = (displayMode != 1)

        applyStatusFilter(
            this,
            isMonitoring,
            listOf(
                ViewIds.appbar,
                ViewIds.part_list_sticky_header,
                ViewIds.ticket_filter_card
            )
        )

        if (displayMode == 1) {
            val view: View? = getViewById(ViewIds.card_pills)
            if (view != null) {
                // Zero-size layout params collapse the pills card while it stays VISIBLE.
                view.layoutParams = RelativeLayout.LayoutParams(0, 0)
                view.visibility = View.VISIBLE
            }
            val view2: View? = getViewById(ViewIds.empty_container)
            if (view2 != null) {
                // Without the pills card above it, the empty container is moved to the top.
                view2.y = 0.0f
                view2.invalidate()
            }
            val view3: View? = getViewById(ViewIds.root_view)
            if (view3 != null) {
                view3.invalidate()
            }
        }
        else{
            val act = this.createProgressHandler()
            act?.setSupportActionBar(getToolbar())
        }

    }

    override fun isChecked(): Boolean {
        return isOnline
    }

    override fun onLinkAdded(ticket: OperationalSupportDataTicket, type: String) {
        val buildCommonParams = ApiClient.buildCommonParams(requireContext())
        buildCommonParams.put("osrequest_id",ticket.id)
        val createProgressHandler = createProgressHandler()
        ApiClient.getRequest("etsa_get_detail.json",buildCommonParams, object :
            LoadingResponseHandler(createProgressHandler) {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showMessage(requireContext(),error.message)
            }

            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val str = String(responseBody)
                val parseResponse =
                    ResponseParser.parseResponse(
                        this@OperationalSupportFragment.requireContext(),
                        str
                    )
                if (parseResponse != null && parseResponse.has("result")) {
                    val intent = Intent(this@OperationalSupportFragment.requireContext(), ETSAMaterialSupportDialogs::class.java)
                    try {
                        // If the details fail to parse, the activity still starts with request
                        // code 3, but without DETAILS_TYPE_KEY.
                        val details =
                            OperationalSupportData.TicketDetails(
                                parseResponse.getJSONObject(
                                    "result"
                                )
                            )
                        intent.putExtra(ETSAMaterialSupportDialogs.DETAILS_TYPE_KEY,details)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    intent.putExtra(ETSAMaterialSupportDialogs.TICKET_KEY, ticket)
                    intent.putExtra(ETSAMaterialSupportDialogs.DIALOG_TYPE_KEY, type)
                    this@OperationalSupportFragment.startActivityForResult(intent, 3)
                }
            }
        } )

    }

    fun getFormDialog(): FormDialogFragment? {
        return this.formDialog
    }

    protected fun getFilterDate(): String? {
        return this.filterDate
    }

    protected fun setSearchText(charSequence: String) {
        this.searchKeyword = charSequence
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == ViewIds.part_list_search_btn) {
            val str = searchField
            // A search sends the current text with the current requestType. An empty text still
            // triggers a load.
            searchKeyword = str!!.text.toString()
            loadFilteredData(requestType, searchKeyword)
        } else if (id == ViewIds.activity_clear_search_container) {
            // Clearing resets searchKeyword to "" but does not reload the list.
            searchField!!.setText("")
            val str2 = searchField
            searchKeyword = str2!!.text.toString()
        } else if (id == ViewIds.activity_cancel_search_container) {
            hideBottomBar()
        } else if (id == ViewIds.add_button) {
            val requestType2 = requestType
            if (requestType2 != null) {
                // These request types must pass checkAllowRequest before a request can be made.
                // Any other type, or a null one, opens the request screen directly.
                when (requestType2) {
                    "RECOVERY", "OSS", "CONSUMABLE", "MATERIAL_SUPPORT", "RETURNABLE" -> {
                        checkAllowRequest(requestType2)
                        return
                    }
                }
            }
            openRequestScreen()
        } else if (id == ViewIds.filter_action) {
            // The filter action applies the filters, collapses the panel and then saves the
            // preferences.
            refreshTickets()
            setExpanded(false)
            savePreferences()
        } else if (id == ViewIds.switch_online) {
            toggleMode()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun requestConfig(reqParam: RequestParams, handler: (JSONObject) -> Unit) {
        val createProgressHandler = createProgressHandler()
        ApiClient.getRequest("config.json", reqParam, object : LoadingResponseHandler(createProgressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val str = String(responseBody)
                val parseResponse = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), str)

                // A null result does nothing. An empty-string result shows the permit message, and
                // the handler is not called in that case.
                if (parseResponse != null && !parseResponse.isNull("result")) {
                    if (parseResponse.get("result") == "") {
                        UiUtils.showMessage(requireContext(), "Please get Permit")
                    } else {
                        handler(parseResponse)
                    }
                }
            }
        })
    }

    fun setFiltersVisible(visible: Boolean) {
        filtersVisible = visible
    }

    override fun onExport( ticket : OperationalSupportDataTicket) {
        var builder = ApiClient.buildCommonParams(requireContext())
        // The requestType picks both the timeline endpoint and the name of the id parameter.
        val url = when (requestType) {
            "SOFTWARE_UPDATE" -> {
                builder.put("softwareupdate_id",ticket.id)
                "swu_get_timeline.json"
            }
            "SRSM" ->{
                builder.put("srsm_id",ticket.id)
                "srsm_get_timeline.json"
            }
            "PM_ETSA" -> {
                // PM_ETSA sends ticketTypeID, not the ticket id.
                builder.put("siteoperatorassetmaintenance_id",ticket.ticketTypeID)
                "pme_get_timeline.json"
            }
            else->{
                builder.put("osrequest_id",ticket.id)
                "etsa_get_timeline.json"
            }
        }

        val createProgressHandler = createProgressHandler()
        ApiClient.getRequest(url,builder,object :
            LoadingResponseHandler(createProgressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, rawResponse: ByteArray) {
                val jsonResponse = ResponseParser.parseResponse(requireContext(),String(rawResponse))
                if (jsonResponse != null && jsonResponse.has("result")) {
                    try {
                        val resultJson = jsonResponse.getJSONArray("result")
                        val timelineList = ArrayList<OSTicketTimeline>()
                        // Flags for the timeline rows: a single entry is marked single, index 0 is
                        // marked latest and the last index is marked oldest. For example, 3
                        // entries give latest, none, oldest.
                        for (i in 0 until resultJson.length()) {
                            val ticketNode = resultJson.getJSONObject(i)
                            val item = OSTicketTimeline()
                            // getString throws if any key is missing. The catch below then drops
                            // the whole list and shows nothing.
                            item.setUdpateDate(ticketNode.getString("ticket_workinfo_date"))
                            item.setType(ticketNode.getString("workinfostatus_code"))
                            item.setTitle(ticketNode.getString("workinfostatus_name"))
                            item.setNote(ticketNode.getString("ticket_workinfo_note"))
                            item.setUserRole(ticketNode.getString("ticket_workinfo_role"))
                            item.setUserName(ticketNode.getString("ticket_workinfo_user"))
                            if (resultJson.length() == 1) {
                                item.setSingle(true)
                            } else if (i == 0) {
                                item.setLatest(true)
                            } else if (i == resultJson.length() - 1) {
                                item.setOldest(true)
                            }
                            timelineList.add(item)
                        }
                        // An empty result array shows the "not available" alert instead of the
                        // dialog.
                        if (timelineList.size > 0) {

                            val adapter =
                                TimelineAdapter(requireContext(),timelineList)
                            val dialog = AlertDialog.Builder(requireContext())
                                .setAdapter(adapter,null).create()
                            val listView = dialog.listView
                            listView.setOnScrollListener(ListScrollListener(listView))
                            dialog.show()
                          return
                        }
                        UiUtils.showAlert(requireContext(), "Message", "Sorry, timeline is not available for this item.")
                        return
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * The helper is created on first use and then reused.
     */
    fun getRealmHelper (): RealmHelper {
        if(realmHelper == null) realmHelper = RealmHelper(requireContext())
        return  realmHelper!!
    }

    private var realmHelper: RealmHelper? = null
    private var isFirstLoad = true

    fun getTempForm(): String {
        return tempForm
    }

    override fun onEvent(event: Byte,data: Any) {
        when (event.toInt()) {
                    // Event 1 stores the subtitle of the calling field in tempForm and hides the
                    // keyboard before the camera opens.
                    1 -> {
                        tempForm = (data as BaseFormField<*>).subtitle
                        if (rootView == null) {
                            // The root view is looked up the first time only.
                            rootView = getViewById(ViewIds.root_view)
                        }
                        KeyboardUtil.hideKeyboard(requireContext(), rootView!!.applicationWindowToken)
                        openCamera()
                    }
                    13 -> {
                        tempForm = (data as BaseFormField<*>).subtitle
                        // Event 13 also stores the field subtitle, then starts the file picker
                        // with request code 1.
                        FormManager.pickFile(requireActivity(), 1)
                    }
                    10 -> {
                        // Event 10 uses formDialog with !!, so it expects the form dialog to be
                        // present.
                        formDialog!!.B6()
                        this.showProposeNewTimeDialog(selectedTicket)
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        // The Realm helper is set up again on every resume.
        this.realmHelper =  this.getRealmHelper()
        // If the install dialog was open when the fragment stopped or was recreated, it is
        // reopened from the saved markers.
        if(dialogParams!!.containsKey("dialog_type")){
            if(dialogParams!!.containsKey("continue_ticket_id")){
                val ticket_id = dialogParams!!["continue_ticket_id"]
                val dialog = dialogParams!!["dialog_type"]
                this.handleDialogTicket(dialog,ticket_id)
            }
        }

        // The first resume skips refreshData. Every later resume, for example returning from
        // another activity, reloads the data.
        if(isActivityPending){
            refreshData()
        }
        isActivityPending = true
    }

    fun getFormValues(): HashMap<String, String>? {
        return dialogParams
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The dialog map and tempForm are saved so an open form and a pending camera or file pick
        // survive recreation.
        outState.putSerializable("formValue", dialogParams)
        outState.putSerializable("tempForm", tempForm)
        outState.putSerializable("filterDate", filterDate)
        outState.putBoolean("isOnline", isOnline)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Loading only happens when no tickets are held yet, so returning to a populated list does
        // not refetch it.
        if (tickets.isEmpty()) {
            if (requestType == "PM_ETSA") {
                val helper = realmHelper!!
                val resultSet = helper.getRealm().h1(ETSAOfflineTicket::class.java)
                    .f0("ticketId").B()
                // For PM_ETSA, stored offline tickets switch the mode. Otherwise the maintenance
                // interval is fetched.
                if (resultSet.size > 0) {
                    toggleMode()
                } else {
                    fetchMaintenanceInterval()
                }
            } else {
                loadDataByType(requestType)
            }
        }

    }

    override fun onPrint(ticket: OperationalSupportDataTicket) {
        val reqParam = ApiClient.buildCommonParams(requireContext())
        reqParam.put("osrequest_id",ticket.id)
        val createProgressHandler = createProgressHandler()
        ApiClient.getRequest("etsa_request_pic.json",reqParam, object : LoadingResponseHandler(createProgressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                val str = String(responseBody)
                val jsonResponse = ResponseParser.parseResponse(requireContext(),str)
                if (jsonResponse != null) {
                    try {
                        // getJSONArray throws if "result" is missing or not an array. The
                        // exception is caught, and no dialog or alert is shown.
                        val resultJson = jsonResponse.getJSONArray("result")
                        val picTabModels = ArrayList<PICTabModel>()

                        for (i in 0 until resultJson.length()) {
                            val ticketNode = resultJson.getJSONObject(i)
                            val item = PICTabModel(ticketNode)

                            picTabModels.add(item)
                        }

                        if (picTabModels.size > 0) {
                            val adapter = PicListAdapter(requireContext(), picTabModels)
                            val dialog = AlertDialog.Builder(requireContext()).setAdapter(adapter,null).create()
                            // -1 is DialogInterface.BUTTON_POSITIVE, used here as a close button.
                            dialog.setButton(-1,context!!.resources.getText(StringResourceIds.alert_button_close)) { di, _ ->
                                di.dismiss()
                            }
                            dialog.show()
                            return
                        }

                        UiUtils.showAlert(requireContext(), "Message", "Sorry, timeline is not available for this item.")
                        return
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    companion object
}
