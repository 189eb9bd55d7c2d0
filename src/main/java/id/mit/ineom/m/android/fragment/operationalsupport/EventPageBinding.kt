/*
 * Shows a ticket list with search, status-pill and category filter views. It reloads tickets by
 * passing loadTickets a map of date, request type and search text, or, for PM_ETSA lists while
 * online, by calling fetchMaintenanceInterval. It builds two form dialogs from asset JSON: SRSM
 * closing, where other request types get a plain yes/no close prompt instead, and proposing a new
 * delivery time. Both dialogs share the dialogCallback map, which holds the open dialog's type and
 * ticket JSON and gathers each focused field's value through the FormBuilder callbacks
 * onFieldAdded and onFieldFocused. Some focus rules dereference formDialog, so one of the show
 * methods must have set it first.
 */
package id.mit.ineom.m.android.fragment.operationalsupport

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.callbacks3.TicketActionCallbacks
import app.form6.BaseFormField
import app.form6.CheckListField
import app.form6.ComboField
import app.form6.DatePickerField
import app.form6.FileUploadField
import app.form6.TextInputField2
import app.resources3.FormBuilder
import app.state.FormManager
import app.ui4.CategoryFilterAdapter
import app.ui4.StatusFilterAdapter
import form2.FormDialogFragment
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.m.android.ui.AnimatedExpandableListView
import id.mit.ineom.mobile.android.util.TextUtils2
import id.mit.ineom.mobile.android.util.UiUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

// Fragment listing operational support tickets with search and filter views, and showing the
// form dialogs for closing an SRSM ticket and for proposing a new delivery time.
open class EventPageBinding : Fragment(), FormBuilder.FormListener, TicketActionCallbacks,
    View.OnClickListener, CategoryFilterAdapter.OnCategoryToggleListener {
    private var search_button: LinearLayout? = null
    private var clear_search_container: ConstraintLayout? = null
    private var cancel_search_container: ConstraintLayout? = null
    private var part_list_search_text: EditText? = null
    private var card_pills: CardView? = null
    private var result_filter_recycler: RecyclerView? = null
    private var adapter: StatusFilterAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var categoryAdapter: CategoryFilterAdapter? = null
    private var formContainer: LinearLayout? = null
    private var formDialog: FormDialogFragment? = null
    private var extras: Bundle? = null
    private var requestType: String? = null
    private var appBarLayout: AppBarLayout? = null
    private var searchHeaderLayout: LinearLayout? = null
    private var detailsLayout: LinearLayout? = null
    private var ticketSummaryFilterAction: LinearLayout? = null
    private var ticketSummaryFilterCancel: LinearLayout? = null
    private var ticketStatusFilterAction: CardView? = null
    private var cardView: CardView? = null
    private var expandableListView: AnimatedExpandableListView? = null
    private var addButton: FloatingActionButton? = null
    private var chevronShow: ImageView? = null
    private var bottomLayout: LinearLayout? = null
    private var switchOnline: TextView? = null
    /**
     * Read by loadFilteredData as the "date" entry; while it stays null the map carries a null
     * date.
     */
    private var filterDate: String? = null
    private var realmHelper: RealmHelper? = null
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Passed to setDisplayMode at the end of onViewCreated, so a value changed beforehand is the
     * one applied; otherwise 0.
     */
    private var displayMode: Int = 0
    private var emptyLayout: LinearLayout? = null
    private var tickets: List<OperationalSupportDataTicket> = ArrayList()
    /**
     * Current search text used by reloadTickets and loadDataByType; empty means the "search" entry
     * is an empty string.
     */
    private var keySearch: String = ""
    private var categoryData = ArrayList<String>()
    private val filterData = ArrayList<String>()
    /**
     * Shared answer map for both dialogs: dialog_type names the open dialog, continue_ticket_id
     * holds the ticket as JSON, and every other key is a field id whose value onFieldFocused
     * stored. It is passed into FormDialogFragment.newInstance, and the show methods replace it
     * only when dialog_type differs, so values entered earlier in the same dialog type stay in it.
     */
    private var dialogCallback: HashMap<String, String>? = HashMap()
    /**
     * Set to the id of the last file-upload field that received a focus callback.
     */
    private var tempForm: String? = ""
    /**
     * Starts true, so refreshData takes the fetchMaintenanceInterval branch for PM_ETSA until this
     * flag is changed.
     */
    private var isOnline: Boolean = true
    private var isActive: Boolean = true


    /**
     * SRSM tickets get the srsm_closing_v2 form dialog; any other request type gets a yes/no
     * confirmation that names the ticket number.
     */
    override fun onRestore(ticket: OperationalSupportDataTicket) {
        if(requestType == "SRSM") {
            val formJson = FormBuilder.readAssetText(requireContext(), "operational_support/srsm_closing_v2.json")
            // Starts a fresh map seeded with the ticket number unless an SRSM closing dialog was
            // already in progress; in that case the earlier answers and srsm_number are kept and
            // only the markers below are rewritten.
            if(!(dialogCallback!!.containsKey("dialog_type") && dialogCallback!!["dialog_type"] == "srsm_closing")) {
                dialogCallback = HashMap()
                dialogCallback!!["srsm_number"] = ticket.ticketNumber
            }
            dialogCallback!!["dialog_type"] = "srsm_closing"
            // The ticket is stored as JSON text because the map holds only strings.
            dialogCallback!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

            formDialog = FormDialogFragment.newInstance("SRSM Closing", formJson, dialogCallback, true)
            formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_confirm))
            formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
            formDialog?.setFormCallback(this)
            formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                override fun onDismiss(dialog: DialogInterface) { }
                override fun onNegativeClick(dialog: DialogInterface, button: View) {
                    // Cancelling clears the dialog markers from the form values before the dialog
                    // closes, without submitting anything.
                    getFormValues()!!.remove("dialog_type")
                    getFormValues()!!.remove("continue_ticket_id")
                    dialog.dismiss()
                }

                override fun onNeutralClick(dialog: DialogInterface, button: View) { }

                override fun onShow(dialog: DialogInterface) { }
                override fun onPositiveClick(dialog: DialogInterface, button: View) {
                    val formView = getFormDialog()?.getFormLayout()
                    if (formView != null) {
                        // Both casts assume the form JSON defines srsm_itilservice as a text input
                        // and srsm_severity as a combo; a missing id or other field type makes the
                        // cast throw when the user confirms.
                        val serviceField = FormManager.getInstance().findField(formView, "srsm_itilservice") as TextInputField2
                        val severityField = FormManager.getInstance().findField(formView, "srsm_severity") as ComboField
                        // Validation runs over the whole form id; if it fails, nothing below runs
                        // and the dialog stays open.
                        if (FormManager.getInstance().validate(
                                this@EventPageBinding.context,
                                getFormDialog()?.getFormId()
                            )) {
                            // When the service field is visible but its isFocused flag is false,
                            // it shows an error built from its default value and returns early, so
                            // the dialog stays open and forwardBundle is not called.
                            if (!serviceField.isFocused && serviceField.isVisible) {
                                serviceField.setError(getString(StringResourceIds.text_please_enter, serviceField.getDefaultValue()))
                                return
                            }
                            val params = Bundle()
                            params.putString("srsm_id", ticket.id)
                            params.putString("srsm_number", ticket.ticketNumber)
                            // A hidden service field sends an empty string instead of its value,
                            // so the bundle always carries the key.
                            if (serviceField.isVisible) {
                                params.putString("srsm_itilservice", serviceField.getValue())
                            } else {
                                params.putString("srsm_itilservice", "")
                            }
                            params.putString("srsm_severity", severityField.getValue())
                            // The markers are cleared before forwarding, so they are not left
                            // behind for the next dialog.
                            getFormValues()!!.remove("dialog_type")
                            getFormValues()!!.remove("continue_ticket_id")
                            forwardBundle(params)
                            dialog.dismiss()
                        }
                    }
                }
            })
            formDialog?.show(parentFragmentManager, "FormDialogFragment")
        } else {
            // The two listeners send the user's choice to confirmClose or dismissDialog3, each of
            // which gets the dialog and the button index.
            UiUtils.showStringDialog(
                requireContext(),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_title_confirmation),
                TextUtils2.getFormattedString(requireContext(), StringResourceIds.close_confirmation, ticket.ticketNumber),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_yes),
                TextUtils2.getStringResource(requireContext(), StringResourceIds.alert_button_no),
                DialogInterface.OnClickListener { d: DialogInterface, i: Int ->
                    confirmClose(ticket, d, i)
                },
                DialogInterface.OnClickListener { d, i ->
                    dismissDialog3(d, i)
                },
                null
            )
        }
    }

    /**
     * PM_ETSA lists refresh through fetchMaintenanceInterval only while isOnline is true; every
     * other case goes through reloadTickets, which subclasses may override.
     */
    fun refreshData() {
        if(requestType == "PM_ETSA" && isOnline) {
            fetchMaintenanceInterval()
        } else {
            reloadTickets()
        }
    }

    /**
     * The form library gives the field id through getSubtitle and the field type through
     * getPlaceholder; both must be non-null for any rule to apply.
     */
    override fun onFieldAdded(field: BaseFormField) {
        val fieldId = field.getSubtitle()
        val type = field.getPlaceholder()
        if (type != null && fieldId != null) {
            when (type) {
                "TypeTextInput" -> {
                    when (fieldId) {
                        "serial_number" -> {
                            // In the return dialog, serial_number starts visible only if the map
                            // already holds a value for it, for example one kept from an earlier
                            // Faulty answer; in other dialogs its visibility is left unchanged.
                            if(dialogCallback!!["dialog_type"] == "show_return_dialog") {
                                if (dialogCallback!!.containsKey(fieldId)) {
                                    field.setVisible(true)
                                } else {
                                    field.setVisible(false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the arguments before any view setup, so requestType and related values are ready
        // for the steps that follow.
        readArguments()
        setHasOptionsMenu(true)

        emptyLayout = getViewById<View>(ViewIds.empty_layout) as LinearLayout
        expandableListView = getViewById(ViewIds.list)
        appBarLayout = getViewById<View>(ViewIds.appbar) as AppBarLayout
        searchHeaderLayout = getViewById<View>(ViewIds.search_header) as LinearLayout
        part_list_search_text = getViewById<EditText>(ViewIds.part_list_search_text)
        search_button = getViewById<LinearLayout>(ViewIds.part_list_search_btn)

        clear_search_container = getViewById(ViewIds.activity_clear_search_container)
        cancel_search_container = getViewById(ViewIds.activity_cancel_search_container)

        ticketSummaryFilterAction = getViewById<LinearLayout>(ViewIds.filter_action)
        ticketSummaryFilterCancel = getViewById<LinearLayout>(ViewIds.filter_cancel)

        ticketStatusFilterAction = getViewById(ViewIds.ticket_status_filter_action)
        cardView = getViewById(ViewIds.ticket_filter_card)

        detailsLayout = getViewById(ViewIds.ticket_status_container)
        bottomLayout = getViewById(ViewIds.activity_offline_info)
        switchOnline = getViewById(ViewIds.switch_online)
        switchOnline?.setOnClickListener(this)
        chevronShow = getViewById(ViewIds.chevron_show)

        addButton = getViewById<FloatingActionButton>(ViewIds.add_button)
        addButton?.setOnClickListener { v ->
            forwardClick(v)
        }
        // The add button starts hidden; updateFabVisibility decides later whether it shows.
        addButton?.visibility = View.GONE

        formContainer = getViewById(ViewIds.ticket_status_filter)
        recyclerView = getViewById<RecyclerView?>(ViewIds.ticket_summary_filter_category)

        recyclerView?.layoutManager = LinearLayoutManager(this.requireContext(),RecyclerView.VERTICAL, false)
        // The category list starts with no items; a toggled category passes its title, position
        // and data id to forwardStatus.
        categoryAdapter = CategoryFilterAdapter(ArrayList<CategoryWorkspaceModel?>(), this.requireContext()).apply {
            setListener { workspaceTitle, position, workspaceDataId ->
                forwardStatus(workspaceTitle, position, workspaceDataId)
            }
        }
        recyclerView?.adapter = categoryAdapter
        formContainer?.setOnClickListener { view ->
            reloadList(view)
        }
        ticketSummaryFilterAction?.setOnClickListener(this@EventPageBinding)
        ticketSummaryFilterCancel?.setOnClickListener { view ->
            resetAndReload(view)
        }

        card_pills = getViewById<CardView?>(ViewIds.card_pills)
        result_filter_recycler = getViewById<RecyclerView?>(ViewIds.result_filter_recycler)

        Log.d("Status Filter", "onCreate: ${buildCategoryModels()}")
        // Status pills come from buildFilterModels and scroll horizontally, while categories
        // scroll vertically.
        adapter = StatusFilterAdapter(buildFilterModels(), this.requireContext())

        result_filter_recycler?.adapter = adapter
        result_filter_recycler?.layoutManager = LinearLayoutManager(this.requireContext(),RecyclerView.HORIZONTAL, false)

        cancel_search_container?.setOnClickListener(this@EventPageBinding)
        clear_search_container?.setOnClickListener { view ->
            onClickForward(view)
        }

        search_button?.setOnClickListener { view ->
            forwardClickHandler(view)
        }

        // The pill card is hidden and the filter area collapsed until the user opens or applies a
        // filter.
        card_pills?.visibility = View.GONE
        setExpanded(false)

        part_list_search_text?.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }

        extras = createCameraArgs()

        realmHelper = getRealmHelper()

        updateFabVisibility()

        // AndroidX requires activity-result launchers to be registered before the fragment reaches
        // STARTED; onViewCreated runs before onStart, but moving this into a click handler would
        // throw IllegalStateException.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

        setDisplayMode(displayMode)
    }

    protected fun getTicketType(): String? {
        return requestType
    }

    /**
     * Reloads using this fragment's own requestType and the current search text.
     */
    open protected fun reloadTickets() {
        loadFilteredData(requestType, keySearch)
    }

    /**
     * After the type-specific visibility rules, the field's value is stored in dialogCallback, so
     * the map collects the answer from each focused field.
     */
    override fun onFieldFocused(field: BaseFormField) {
        val fieldId: String? = field.getSubtitle()
        val type: String? = field.getPlaceholder()
        if (type != null) {
            when (type) {
                "TypeFileUpload" -> {
                    // Records which upload field was last focused so its id is available after the
                    // focus callback returns.
                    tempForm = fieldId
                }
                "TypeCombo" -> {
                    when (fieldId) {
                        "return_status" -> {
                            // Only the return dialog applies this rule: Faulty shows
                            // serial_number; any other status hides it and removes its stored
                            // value, so onFieldAdded also hides it if the form is rebuilt.
                            if(dialogCallback!!["dialog_type"] == "show_return_dialog") {
                                val formLayout = formDialog!!.getFormLayout()
                                val serialNumber = FormManager.getInstance()
                                    .findField(formLayout, "serial_number") as TextInputField2
                                if (field.getValue() == "Faulty") {
                                    serialNumber.setVisible(true)
                                } else {
                                    serialNumber.setVisible(false)
                                    dialogCallback!!.remove(serialNumber.getSubtitle())
                                }
                            }
                        }
                    }
                }
                "TypeCheckList" -> {
                    when (fieldId) {
                        "sla_extension" -> {
                            // The checklist reports "1" when checked; any other value, for example
                            // "0" or an empty string, hides both SLA fields.
                            val state: String = (field as CheckListField).getValue()
                            val show = state == "1"

                            // No dialog_type check is made here, so formDialog must already be set
                            // and its form must contain sla_date and sla_reason.
                            val sla_date: BaseFormField = FormManager.getInstance().findField(formDialog!!.getFormLayout(), "sla_date")
                            sla_date.setVisible(show)
                            val sla_reason: BaseFormField = FormManager.getInstance().findField(formDialog!!.getFormLayout(), "sla_reason")
                            sla_reason.setVisible(show)
                        }
                    }
                }
            }
        }

        // This runs for every field type, including types without a branch above; a null id or
        // value is not stored.
        val fieldVal = field.getValue()
        if (fieldId != null && fieldVal != null) {
            dialogCallback!!.put(fieldId, fieldVal)
        }
    }

    /**
     * Uses the given type instead of requestType, but keeps the current search text.
     */
    protected fun loadDataByType(type: String?) {
        loadFilteredData(type, keySearch)
    }

    /**
     * The keySearch parameter shadows the field of the same name. For type "PM_ETSA" and empty
     * search, loadTickets receives date=filterDate, request_type=PM_ETSA and search="".
     */
    protected fun loadFilteredData(type: String?, keySearch: String) {
        val hashMap = hashMapOf("date" to filterDate, "request_type" to type, "search" to keySearch)
        loadTickets(hashMap)
    }

    fun showProposeNewTimeDialog(ticket: OperationalSupportDataTicket?) {
        val formJson = FormBuilder.readAssetText(
            requireContext(),
            "operational_support/delivery_time_propose_new_time.json"
        )
        // The map is replaced only when another dialog type was in progress, so earlier answers in
        // this dialog survive a reopen.
        if (!(dialogCallback!!.containsKey("dialog_type") && dialogCallback!!["dialog_type"] == "propose_new_time_dialog")) {
            dialogCallback = HashMap()
        }
        dialogCallback!!["dialog_type"] = "propose_new_time_dialog"
        // The ticket is required; passing null throws here before any dialog is built.
        dialogCallback!!["continue_ticket_id"] = ticket!!.convertToJSONStringManual().toString()
        var curDelivTime = ticket.vendorDeliveryTime
        // A missing delivery time, whether null or the literal text "null", is shown as "-", which
        // the positive handler later fails to parse and so skips the comparison.
        if (curDelivTime == null || curDelivTime == "null") {
            curDelivTime = "-"
        }
        dialogCallback!!["currentDeliveryTime"] = curDelivTime

        formDialog = FormDialogFragment.newInstance(
            getString(StringResourceIds.delivery_time_propose_new_time),
            formJson,
            dialogCallback,
            true
        )
        // Three buttons: submit checks and sends the proposed time, reject dismisses and calls
        // submitDeliveryTime, and close only dismisses.
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_submit))
        formDialog?.setNegativeLabel(getString(StringResourceIds.delivery_time_dialog_reject))
        formDialog?.setNeutralLabel(getString(StringResourceIds.delivery_time_dialog_close))
        formDialog?.setFormCallback(this@EventPageBinding)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            // Any way of closing the dialog clears dialog_type from the form values.
            override fun onDismiss(dialog: DialogInterface) {
                getFormValues()!!.remove("dialog_type")
            }

            override fun onNegativeClick(dialog: DialogInterface, button: View) {
                dialog.dismiss()

                submitDeliveryTime(ticket)
            }

            override fun onNeutralClick(dialog: DialogInterface, button: View) {
                getFormValues()!!.remove("dialog_type")
                dialog.dismiss()
            }

            override fun onShow(dialog: DialogInterface) {
            }

            override fun onPositiveClick(dialog: DialogInterface, button: View) {
                val formView = getFormDialog()?.getFormLayout()
                if (formView != null) {
                    val manager = FormManager.getInstance()
                    val curDelivTimeField: DatePickerField =
                        manager.findField(formView, "currentDeliveryTime") as DatePickerField
                    val newDelivTimeField: DatePickerField =
                        manager.findField(formView, "propose_time") as DatePickerField
                    val attachmentSlaField: FileUploadField =
                        manager.findField(formView, "attachment") as FileUploadField

                    val formManager = FormManager.getInstance()
                    if (formManager.validate(this@EventPageBinding.context, getFormDialog()?.getFormId())) {
                        // Both date fields must use the pattern yyyy-MM-dd HH:mm:ss for the
                        // comparison to happen.
                        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        try {
                            // A current time that does not parse (shown as "-") skips the comparison.
                            val curServTime = try {
                                sdf.parse(curDelivTimeField.getValue())
                            } catch (pe: ParseException) {
                                null
                            }
                            // A proposed time that does not match the pattern is caught by the
                            // outer catch, which only prints the stack trace and leaves the dialog
                            // open.
                            val newServTime = sdf.parse(newDelivTimeField.getValue())
                            // before is strict: with a current time of 10:00:00, a proposal of
                            // 09:59:59 on the same day is rejected, while 10:00:00 exactly is
                            // accepted.
                            if (curServTime != null && newServTime.before(curServTime)) {
                                newDelivTimeField.setError(getString(StringResourceIds.text_field_cannot_less_than, curDelivTimeField.getDefaultValue()))
                                return
                            }
                            val bundle = Bundle()
                            bundle.putString("osrequest_id", ticket.id)
                            bundle.putInt("approval_value", 0)
                            bundle.putString(
                                "osrequest_deliverytime",
                                newDelivTimeField.getValue()
                            )
                            bundle.putString(
                                "osrequest_deliveryattachment",
                                attachmentSlaField.getValue()
                            )
                            // The whole ticket is added as a Parcelable next to its id, so the
                            // receiver of the bundle gets both.
                            bundle.putParcelable("ticket", ticket)

                            getFormValues()!!.remove("dialog_type")
                            // This path clears dialog_type and hands the bundle to
                            // loadTicketFromArgs, but does not call dialog.dismiss itself.
                            loadTicketFromArgs(bundle)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })

        formDialog?.show(parentFragmentManager, "FormDialogFragment")
    }

    companion object
}
