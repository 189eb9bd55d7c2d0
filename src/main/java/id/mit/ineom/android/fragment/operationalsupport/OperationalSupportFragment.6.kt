package id.mit.ineom.android.fragment.operationalsupport

import app.ui4.CategoryFilterAdapter
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.callbacks3.TicketActionCallbacks
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.form6.ComboField
import app.form6.DatePickerField
import app.form6.FileUploadField
import app.form6.NumberField
import formcomponent.TextAreaField
import app.form6.TextInputField
import form2.FormDialogFragment
import app.state.FormManager
import id.mit.ineom.m.android.ETSARelatedTicketActivity
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.mobile.android.util.TextHelper
import id.mit.ineom.mobile.android.util.UiUtils
import portlet.StandardPortlet

open class OperationalSupportFragment : Fragment(), StandardPortlet.FormCallback, TicketActionCallbacks,
    View.OnClickListener, CategoryFilterAdapter.OnCategoryToggleListener {
    private var formDialog: FormDialogFragment? = null
    private var panelExpanded: Boolean = false
    private var dialogType: String? = null
    private var summaryCard: CardView? = null
    private var filterLayout: LinearLayout? = null
    private var filterCard: CardView? = null
    private var addButton: FloatingActionButton? = null
    private var expandIcon: ImageView? = null
    private var selectedItems: ArrayList<String> = ArrayList()
    /**
     * This holds the current vendor form's values so that reopening the same kind of dialog can
     * restore them. Every path shown assigns it a non-null map.
     */
    private var dialogParams: HashMap<String, String>? = HashMap()
    private var firstLoad: Boolean = true

    override fun onCommentAdded(ticket: OperationalSupportDataTicket, type: String) {
        // Type "0" is a plain approve/reject alert, "1" the approval-return form and "2" the
        // delivery form. Any other type does nothing.
        when (type) {
            "0" -> {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle("Request Approval")
                builder.setMessage(resources.getString(R.string.os_request_approve_confirm))
                builder.setCancelable(true)
                // Approve is the positive button, Cancel the negative and Reject the neutral one.
                // Only Cancel closes without acting on the ticket.
                builder.setPositiveButton(resources.getString(R.string.approve)) { dialog, which -> approveRequest(ticket, dialog, which) }
                builder.setNegativeButton(resources.getString(R.string.alert_button_cancel), DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                builder.setNeutralButton(resources.getString(R.string.reject)) { dialog, which -> rejectRequest(ticket, dialog, which) }
                builder.show()
            }
            "1" -> {
                val inputString = StandardPortlet.readAssetText(requireContext(), "operational_support/vendor_approval_return.json")
                // Keep the entered values when a vendor dialog is being reopened
                if (!(dialogParams!!.containsKey("dialog_type") && dialogParams!!["dialog_type"] == "vendor_dialog")) {
                    // A fresh map drops every value from an earlier dialog and seeds only the
                    // ticket number.
                    dialogParams = HashMap()
                    dialogParams!!["ticket_number"] = ticket.ticketNumber
                }
                dialogParams!!["dialog_type"] = "vendor_dialog"
                dialogParams!!["dialog_form_type"] = type
                // The whole ticket travels with the form values as a JSON string.
                dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

                formDialog = FormDialogFragment.newInstance("Approval Return", inputString, dialogParams, true)
                formDialog?.setPositiveLabel(getString(R.string.alert_button_confirm))
                formDialog?.setNegativeLabel(getString(R.string.reject))
                formDialog?.setNeutralLabel(getString(R.string.alert_button_cancel))
                formDialog?.setFormCallback(this)
                formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                    override fun onNeutralClick(dialog: DialogInterface, button: View) {
                        // These are the marker keys set before the dialog opened. Removing
                        // dialog_type on every close path means the next call rebuilds
                        // dialogParams from the ticket instead of keeping old entries.
                        getFormValues()!!.remove("dialog_type")
                        getFormValues()!!.remove("dialog_form_type")
                        getFormValues()!!.remove("continue_ticket_id")
                        dialog.dismiss()
                    }

                    override fun onDialogShow(dialog: DialogInterface) {
                    }

                    override fun onDialogDismiss(dialog: DialogInterface) {
                    }

                    override fun onNegativeClick(parentDialog: DialogInterface, button: View) {
                        val formLayout: View? = getFormDialog()?.getFormLayout()
                        if (formLayout != null) {
                            val noteField = FormManager.getInstance().findField(formLayout, "note") as TextAreaField
                            // The confirmation prompt appears only for a valid form. Until it
                            // does, the form dialog stays open.
                            if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                                val titleString: String = TextHelper.getStringResource(requireContext(), R.string.alert_title_confirmation)
                                val message: String = TextHelper.getFormattedString(requireContext(), R.string.reject_confirmation, ticket.ticketNumber)
                                val yesString: String = TextHelper.getStringResource(requireContext(), R.string.alert_button_yes)
                                val noString: String = TextHelper.getStringResource(requireContext(), R.string.alert_button_no)
                                // The form dialog is dismissed only after "yes" on this nested
                                // prompt. "No" closes the prompt and returns to the form with its
                                // values intact.
                                UiUtils.showStringDialog(requireContext(), titleString, message, yesString, noString, DialogInterface.OnClickListener { okDialog, which ->
                                    val params: Bundle = Bundle()
                                    params.putString("osrequest_id", ticket.id)
                                    params.putString("approval_value", "REJECT")
                                    params.putString("note", noteField.getItemVal())
                                    getFormValues()!!.remove("dialog_type")
                                    getFormValues()!!.remove("dialog_form_type")
                                    getFormValues()!!.remove("continue_ticket_id")
                                    submitRequest(params)
                                    parentDialog.dismiss()
                                    okDialog.dismiss()
                                }, DialogInterface.OnClickListener { okDialog, which ->
                                    okDialog.dismiss()
                                }, null)
                            }
                        }
                    }

                    override fun onPositiveClick(parentDialog: DialogInterface, button: View) {
                        val formLayout: View? = getFormDialog()?.getFormLayout()
                        if (formLayout != null) {
                            val noteField = FormManager.getInstance().findField(formLayout, "note") as TextAreaField
                            if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                                val titleString: String = TextHelper.getStringResource(requireContext(), R.string.alert_title_confirmation)
                                val message: String = TextHelper.getFormattedString(requireContext(), R.string.approve_confirmation, ticket.ticketNumber)
                                val yesString: String = TextHelper.getStringResource(requireContext(), R.string.alert_button_yes)
                                val noString: String = TextHelper.getStringResource(requireContext(), R.string.alert_button_no)
                                UiUtils.showStringDialog(requireContext(), titleString, message, yesString, noString, DialogInterface.OnClickListener { okDialog, which ->
                                    val params: Bundle = Bundle()
                                    params.putString("osrequest_id", ticket.id)
                                    params.putString("approval_value", "APPROVE")
                                    params.putString("osrequest_number", noteField.getItemVal())
                                    getFormValues()!!.remove("dialog_type")
                                    getFormValues()!!.remove("dialog_form_type")
                                    getFormValues()!!.remove("continue_ticket_id")
                                    submitRequest(params)
                                    parentDialog.dismiss()
                                    okDialog.dismiss()
                                }, DialogInterface.OnClickListener { okDialog, which ->
                                    okDialog.dismiss()
                                }, null)
                            }
                        }
                    }
                })
                // Both vendor forms use the same tag in the child fragment manager.
                formDialog?.show(childFragmentManager, "FormDialogFragment")
            }
            "2" -> {
                val inputString = StandardPortlet.readAssetText(requireContext(), "operational_support/vendor_delivery_item.json")
                // Keep the entered values when a vendor dialog is being reopened
                if (!(dialogParams!!.containsKey("dialog_type") && dialogParams!!["dialog_type"] == "vendor_dialog")) {
                    dialogParams = HashMap()
                    dialogParams!!["ticket_number"] = ticket.ticketNumber
                    // The map holds non-null Strings, so a missing quantity is stored as an empty
                    // string.
                    dialogParams!!["osrequest_deliveryquantity"] = ticket.osRequestQuantity ?: ""
                }

                // Only the measurement unit code "METER" shows the delivery quantity field.
                val quantityVisible: Boolean = ticket.measurementUnitCode == "METER"
                dialogParams!!["dialog_type"] = "vendor_dialog"
                dialogParams!!["dialog_form_type"] = type
                dialogParams!!["continue_ticket_id"] = ticket.convertToJSONStringManual().toString()

                formDialog = FormDialogFragment.newInstance("Delivery Item", inputString, dialogParams, true)
                formDialog?.setPositiveLabel(getString(R.string.alert_button_confirm))
                formDialog?.setNegativeLabel(getString(R.string.alert_button_cancel))
                formDialog?.setFormCallback(this)
                formDialog?.setFormListener(object : FormDialogFragment.FormListener {
                    override fun onNeutralClick(dialog: DialogInterface, button: View) {
                    }

                    override fun onDialogShow(dialog: DialogInterface) {
                        // Visibility and read-only both follow quantityVisible. A METER ticket
                        // therefore shows the quantity but cannot edit it, while other units hide
                        // the field entirely.
                        FormManager.getInstance().findField(getFormDialog()?.getFormLayout(), "osrequest_deliveryquantity").setVisible(quantityVisible)
                        FormManager.getInstance().findField(getFormDialog()?.getFormLayout(), "osrequest_deliveryquantity").setReadOnly(quantityVisible)
                    }

                    override fun onDialogDismiss(dialog: DialogInterface) {
                    }

                    override fun onNegativeClick(dialog: DialogInterface, button: View) {
                        getFormValues()!!.remove("dialog_type")
                        getFormValues()!!.remove("dialog_form_type")
                        getFormValues()!!.remove("continue_ticket_id")
                        dialog.dismiss()
                    }

                    override fun onPositiveClick(dialog: DialogInterface, button: View) {
                        // Each lookup is cast with "as". The asset form must define every one of
                        // these keys with the matching field type, or the click throws before
                        // validation runs.
                        val formLayout: View? = getFormDialog()?.getFormLayout()
                        if (formLayout != null) {
                            val deliveryTimeField = FormManager.getInstance().findField(formLayout, "osrequest_deliverytime") as DatePickerField
                            val deliveryAttachmentField = FormManager.getInstance().findField(formLayout, "osrequest_deliveryattachment") as FileUploadField
                            val justificationField = FormManager.getInstance().findField(formLayout, "osrequest_justification") as ComboField
                            val expeditionUrlField = FormManager.getInstance().findField(formLayout, "osrequest_deliveryexpeditionurl") as TextInputField
                            val requestNumberField = FormManager.getInstance().findField(formLayout, "request_number") as TextInputField
                            val serialNumberField = FormManager.getInstance().findField(formLayout, "serial_number") as TextInputField
                            val noteField = FormManager.getInstance().findField(formLayout, "note") as TextAreaField
                            val quantityField = FormManager.getInstance().findField(formLayout, "osrequest_deliveryquantity") as NumberField
                            // When validation fails nothing is submitted and the dialog stays open
                            // for correction.
                            if (FormManager.getInstance().validate(context, getFormDialog()?.getFormId())) {
                                val params: Bundle = Bundle()
                                params.putString("osrequest_id", ticket.id)
                                params.putString("osrequest_deliverytime", deliveryTimeField.getItemVal())
                                params.putString("osrequest_deliveryattachment", deliveryAttachmentField.getItemVal())
                                params.putString("osrequest_justification", justificationField.getItemVal())
                                val expeditionUrl: CharSequence = expeditionUrlField.getItemVal()
                                params.putString("osrequest_deliveryexpeditionurl", if (expeditionUrl.length == 0) "" else expeditionUrlField.getItemVal())
                                params.putString("osrequest_number", requestNumberField.getItemVal())
                                params.putString("osrequest_newserialnumber", serialNumberField.getItemVal())
                                params.putString("note", noteField.getItemVal())
                                params.putString("osrequest_quantity", quantityField.getItemVal())
                                getFormValues()!!.remove("dialog_type")
                                getFormValues()!!.remove("dialog_form_type")
                                getFormValues()!!.remove("continue_ticket_id")
                                handleBundleAction(params)
                                dialog.dismiss()
                            }
                        }
                    }
                })
                formDialog?.show(childFragmentManager, "FormDialogFragment")
            }
        }
    }

    override fun onRelatedTicketClick(ticket: OperationalSupportDataTicket) {
        val intent = Intent(context, ETSARelatedTicketActivity::class.java)
        // The ticket travels as an intent extra, so it must be Parcelable or Serializable.
        intent.putExtra(ETSARelatedTicketActivity.TICKET_EXTRA, ticket)
        startActivity(intent)
    }

    fun confirmCancelTicket(ticket: OperationalSupportDataTicket) {
        // Cancelling the dialog without choosing also just dismisses it. Only "yes" reaches
        // cancelTicket.
        UiUtils.showResourceDialog(requireContext(), R.string.alert_title_confirmation, R.string.message_working_permit_cancel_confirmation,
            R.string.alert_button_yes, R.string.alert_button_no, { dialog, which -> cancelTicket(ticket, dialog, which) },
            { dialog, which -> dialog.dismiss() }, { dialog -> dialog.dismiss() })
    }

    /**
     * All view fields are dereferenced with "!!". Call this only after they are bound, or it
     * throws.
     */
    fun setPanelExpanded(show: Boolean) {
        // The animation is loaded on both paths but played only when expanding.
        val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_down_from_top)
        if (show) {
            expandIcon!!.animate().rotation(180.0f).start()
            // Expanding hides the add button and the summary card. This method never shows them
            // again, so the collapse path does not restore them here.
            addButton!!.visibility = View.GONE
            filterLayout!!.visibility = View.VISIBLE
            filterLayout!!.startAnimation(animation)
            filterCard!!.visibility = View.VISIBLE
            summaryCard!!.visibility = View.GONE
            panelExpanded = true
        } else {
            expandIcon!!.animate().rotation(0.0f).start()
            // beforePanelCollapse runs while the filter views are still visible, and
            // afterPanelCollapse runs once they are gone.
            beforePanelCollapse()
            filterLayout!!.visibility = View.GONE
            filterCard!!.visibility = View.GONE
            afterPanelCollapse()
            // panelExpanded is updated only after the views have changed.
            panelExpanded = false
        }
    }

    companion object
}
