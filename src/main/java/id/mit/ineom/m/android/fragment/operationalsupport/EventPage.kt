/*
 * Shows operational-support ticket details and the faulty-return forms for a ticket. onShare and
 * loadTicketFromArgs fetch a ticket's detail, parse it with parseTickets and hand the first ticket
 * to showTicketDetail. onDelete and showReturnDialogTs build a FormDialogFragment from a JSON
 * asset; on confirm they read the form's fields and pass them on to submitTicketAction or
 * fetchTicketStatus. The dialogParams map is shared by these dialogs: it seeds their initial
 * values and carries the dialog_type and continue_ticket_id markers between openings. Category
 * toggles from the filter adapter build up the filterKeys list.
 */
package id.mit.ineom.m.android.fragment.operationalsupport

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import app.ui4.CategoryFilterAdapter
import api.json.ApiClient
import api.json.ResponseParser
import api.TicketRequests
import app.resources3.FormBuilder
import app.callbacks3.TicketActionCallbacks
import component.FieldCombo
import component.FieldDate
import component.FieldFileUpload
import component.FieldTextInput
import cz.msebera.android.httpclient.Header
import form2.FormDialogFragment
import extensions.findAppCompatActivity
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.android.obj.LoadingResponseHandler
import java.util.ArrayList
import java.util.HashMap
import app.state.FormManager
import org.json.JSONArray
import org.json.JSONException

/**
 * Open, so it can be subclassed; it acts as form, ticket-action, click and category-toggle
 * listener at once.
 */
open class EventPage : Fragment(),
    FormBuilder.FormListener,
    TicketActionCallbacks,
    View.OnClickListener,
    CategoryFilterAdapter.OnCategoryToggleListener {

    /**
     * Holds the dialog built most recently; the positive-click handlers read the form layout
     * through this field at click time, not through a captured instance.
     */
    var formDialog: FormDialogFragment? = null

    /**
     * Readable from outside but assignable only inside EventPage.
     */
    var editable = false
        private set
    var filtersVisible = false
        private set
    private var optionsMenu: Menu? = null
    private var tickets: MutableList<OperationalSupportDataTicket> = ArrayList()
    /**
     * Category keys currently switched on; onCategoryToggled adds a key only when absent, so each
     * key appears at most once.
     */
    private val filterKeys = ArrayList<String>()
    /**
     * Initial form values passed to every dialog built here; because it is used with !!
     * throughout, it must not be set to null while those dialogs are open.
     */
    var dialogParams: HashMap<String, String>? = HashMap()
    private var isFirstLoad = true

    /**
     * Stores the ticket as continue_ticket_id, then requests its detail by osrequest_id through
     * the loading handler from createProgressHandler.
     */
    override fun onShare(ticket: OperationalSupportDataTicket) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("osrequest_id", ticket.id)
        // Written before the request, so the key stays in dialogParams even if the request fails.
        dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

        val progressHandler = createProgressHandler()

        ApiClient.getRequest("etsa_get_detail.json", params, object : LoadingResponseHandler(progressHandler) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
                // A null parse result or a response without "result" ends quietly, and no detail
                // is shown.
                val response = ResponseParser.parse(requireContext(), String(responseBody)) ?: return
                if (!response.has("result")) return
                try {
                    val item = response.getJSONObject("result")
                    // parseTickets takes an array, so the single result object is wrapped:
                    // {"result":{…}} becomes [{…}].
                    val data = org.json.JSONArray()
                    data.put(item)
                    val newTickets = parseTickets(data)
                    // Keeps the id of the ticket that was tapped rather than any id in the
                    // response.
                    newTickets[0].id = ticket.id
                    showTicketDetail(newTickets[0])
                } catch (_: JSONException) {}
            }
        })
    }

    /**
     * Opens the Faulty Return form; on confirm the entered values go to submitTicketAction as a
     * Bundle.
     */
    override fun onDelete(ticket: OperationalSupportDataTicket) {
        val jsonString = FormBuilder.readAssetText(requireContext(), "operational_support/return_dialog.json")
        // Start with fresh values unless the previous return dialog is being reopened
        if (!dialogParams!!.containsKey("dialog_type") || dialogParams!!["dialog_type"] != "show_return_dialog") {
            // A new map drops every earlier key, then return_time is prefilled with the current
            // timestamp. Only a return dialog that is being reopened keeps the values entered
            // before.
            dialogParams = HashMap()
            dialogParams!!["return_time"] = getCurrentTimestamp()
        }
        // Marks the map so that the next onDelete call reuses it instead of rebuilding it.
        dialogParams!!["dialog_type"] = "show_return_dialog"
        dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()
        formDialog = FormDialogFragment.newInstance(
            "Faulty Return", jsonString, dialogParams, true
        )
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_confirm))
        formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
        formDialog?.setFormCallback(this@EventPage)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onDialogShow(dialog: DialogInterface) {
                Log.d("Test_Dialog", "onDialogShow: show")
            }

            override fun onDialogDismissed(dialog: DialogInterface) {
                Log.d("TAG", "onDialogDismissed: ")
            }

            override fun onDialogPositiveClick(dialog: DialogInterface, button: View) {
                val fragment = formDialog
                // If the dialog has no form layout, the click does nothing and the dialog stays
                // open.
                fragment?.getFormLayout()?.let { layout ->
                    val fieldReturnTime = FormManager.getInstance()
                        .findField(layout, "return_time") as FieldDate
                    val fieldAttachment = FormManager.getInstance()
                        .findField(layout, "attachment") as FieldFileUpload
                    val fieldReason = FormManager.getInstance()
                        .findField(layout, "return_status") as FieldCombo
                    val fieldSerialNumber = FormManager.getInstance()
                        .findField(layout, "serial_number") as FieldTextInput
                    // Nothing is read or sent unless the form passes validation; on failure the
                    // dialog stays open. The casts above throw if a field is missing or has
                    // another type.
                    if (FormManager.getInstance().validate(context, formDialog?.getFormId())) {
                        if (fieldSerialNumber.isVisible() && !fieldSerialNumber.isFocused()) {
                            fieldSerialNumber.setError(getString(StringResourceIds.text_please_enter, fieldSerialNumber.getDefaultValue()))
                            return
                        }
                        // Bundle keys: osrequest_id, return_status (the combo's item value),
                        // return_time, serial_number and attachment.
                        val params = Bundle()
                        val return_time: String? = fieldReturnTime.getValue()
                        val reason: String = fieldReason.getItemVal()
                        params.putString("osrequest_id", ticket.id)
                        params.putString("return_status", reason)
                        params.putString("return_time", return_time)
                        params.putString("serial_number", if (fieldSerialNumber.getValue() != null) fieldSerialNumber.getValue() else null)
                        params.putString("attachment", fieldAttachment.getValue())
                        // With dialog_type gone, the next onDelete fails its reuse check and
                        // starts over with a fresh map and a new return_time.
                        dialogParams!!.remove("dialog_type")
                        dialogParams!!.remove("continue_ticket_id")
                        // The dialog closes before the submission starts.
                        dialog.dismiss()
                        submitTicketAction(params)
                    }
                }
            }

            override fun onDialogNegativeClick(dialog: DialogInterface, button: View) {
                // Cancelling also clears the markers, so the next return dialog starts fresh as
                // well.
                dialogParams!!.remove("dialog_type")
                dialogParams!!.remove("continue_ticket_id")
                dialog.dismiss()
            }

            override fun onDialogNeutralClick(dialog: DialogInterface, button: View) {}
        })
        formDialog?.show(childFragmentManager, "FormDialogFragment")
    }

    /**
     * Uses dialogParams exactly as it is, with no reset and no dialog_type marker; on confirm only
     * the chosen return_status item value is passed to fetchTicketStatus, with false.
     */
    fun showReturnDialogTs(ticket: OperationalSupportDataTicket) {
        val jsonString = FormBuilder.readAssetText(context, "operational_support/return_dialog_ts.json")
        formDialog = FormDialogFragment.newInstance(
            "Faulty Return", jsonString, dialogParams, true
        )
        formDialog?.setPositiveLabel(getString(StringResourceIds.alert_button_confirm))
        formDialog?.setNegativeLabel(getString(StringResourceIds.alert_button_cancel))
        formDialog?.setFormCallback(this@EventPage)
        formDialog?.setFormListener(object : FormDialogFragment.FormListener {
            override fun onDialogShow(dialog: DialogInterface) {
                Log.d("Test_Dialog", "onDialogShow: show")
            }

            override fun onDialogDismissed(dialog: DialogInterface) {
                Log.d("TAG", "onDialogDismissed: ")
            }

            override fun onDialogPositiveClick(dialog: DialogInterface, button: View) {
                val fragment = formDialog
                fragment?.getFormLayout()?.let { layout ->
                    val fieldReason = FormManager.getInstance()
                        .findField(layout, "return_status") as FieldCombo
                    if (FormManager.getInstance().validate(context, formDialog?.getFormId())) {
                        val reason: String = fieldReason.getItemVal()
                        dialogParams!!.remove("dialog_type")
                        dialogParams!!.remove("continue_ticket_id")
                        dialog.dismiss()
                        fetchTicketStatus(ticket, false, reason)
                    }
                }
            }
            override fun onDialogNegativeClick(dialog: DialogInterface, button: View) {
                dialogParams!!.remove("dialog_type")
                dialogParams!!.remove("continue_ticket_id")
                dialog.dismiss()
            }

            override fun onDialogNeutralClick(dialog: DialogInterface, button: View) {}
        })
        formDialog?.show(childFragmentManager, "FormDialogFragment")
    }

    /**
     * Maps a ticket type code to the toolbar title; null or any unlisted code, such as "XYZ",
     * gives "E-TSA".
     */
    fun updateTitle(ticketType: String?) {
        val title: String = when (ticketType) {
            "SOFTWARE_UPDATE" -> "Software Update"
            "RECOVERY" -> "Recovery Material"
            "OSS" -> "OSS"
            "SRSM" -> "SRSM"
            "PM_ETSA" -> "Preventive Maintenance"
            "CONSUMABLE" -> "Consumable"
            "MATERIAL_SUPPORT" -> "Material Support"
            "RETURNABLE" -> "Returnable"
            else -> "E-TSA"
        }
        getToolbar()?.title = title
        // The up arrow is enabled only when an AppCompatActivity is found from the context; if the
        // fragment has no context, nothing happens.
        val act = context?.let { findAppCompatActivity(it) }
        val actionBar = act?.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Works as a toggle: toggling "A" twice leaves filterKeys as it was.
     */
    override fun onCategoryToggled(str: String, position: Int, statusData: String) {
        if (filterKeys.contains(str)) {
            filterKeys.remove(str)
        } else {
            filterKeys.add(str)
        }
    }

    /**
     * Needs a "ticket" parcelable in args (the !! throws without one) and looks up the detail by
     * osrequest_id, which defaults to "". Only success is handled; if the request fails, nothing
     * is shown.
     */
    fun loadTicketFromArgs(args: Bundle) {
        var ticket: OperationalSupportDataTicket = args.getParcelable("ticket")!!
        val context = requireContext()
        val osRequestId: String = args.getString("osrequest_id", "")
        TicketRequests.fetchTicketDetail(context, osRequestId).addOnSuccessListener { array: JSONArray ->
            val loaded = parseTickets(array)
            // If the lookup returns no tickets, the parcelled ticket is shown as it is.
            if (loaded.isNotEmpty()) {
                ticket = loaded[0]
                // The id comes from args again; getString without a default can return null here.
                ticket.id = args.getString("osrequest_id")
            }
            showTicketDetail(ticket)
        }
    }

    companion object

}
