/*
 * Shows a form for editing a technical-support dispatch record that arrives in the fragment
 * arguments. Once the form is ready, the urgency and type combos are filled from the
 * activity-scoped view model's default data, and the record's current values are preselected.
 * Field events then write edits straight back into that same record object. On submit, the record
 * is passed to the listener set through setOnUpdatingModelListener before the base submit runs, so
 * that listener must be set first and the view model must already hold data by onFormReady.
 */
package techsupport

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.result.getDataOrNull
import id.mit.ineom.m.android.model.commandcenter.DispatchModel
import id.mit.ineom.m.android.model.commandcenter.TsFms
import alarm.viewmodel.TicketDispatchViewModel
import alarm.viewmodel.CheckStatusViewModelFactory
import app.form6.BaseFormField
import app.form6.ComboField
import app.form6.TextInputField
import app.form6.TextInputField2
import app.commandcenter.ui.BaseComponentFragment

class TechSupportFormFragment : BaseComponentFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance; the
     * factory needs the application context, which exists only while the fragment is attached.
     */
    private val viewModel: TicketDispatchViewModel by activityViewModels { createViewModelFactory() }

    val dispatchModel by lazy {
        // The double-bang means the first access throws when arguments are missing or the key
        // holds nothing.
        arguments?.getParcelable<TsFms.DataHolderDispatch>("key_affected_model_ts_fms")!!
    }

    private val formId="resource_center/add_ts.json"
    /**
     * These lazy fields resolve on first use, so they must not be touched before the form
     * components exist; each hard cast throws if the component has another type.
     */
    private val siteField by lazy { buildSiteLabel() }
    private val priorityCombo by lazy { findPriorityField() }
    private val typeCombo by lazy { findTypeField() }
    private val nameInput by lazy { findNameField() }
    private val ticketInput by lazy { findTicketInput() }

    companion object {
        fun newInstance(ticketId: DispatchModel): TechSupportFormFragment {
            val args = Bundle().apply {
                putParcelable("key_affected_model_ts_fms", ticketId)
            }
            return TechSupportFormFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * For example, siteCode "A1" and siteName "Depot" give "A1-Depot", which becomes the screen
     * title.
     */
    private fun buildSiteLabel() = "${dispatchModel.siteCode}-${dispatchModel.siteName}"
    private fun findTicketInput()=getComponent("technicalsupport_description") as TextInputField
    private fun findNameField() = getComponent("technicalsupport_name") as TextInputField2
    private fun findTypeField() = getComponent("technicalsupport_type") as ComboField
    private fun findPriorityField() = getComponent("technicalsupport_priority") as ComboField
    private fun createViewModelFactory(): ViewModelProvider.Factory = CheckStatusViewModelFactory(
        context?.applicationContext as Application
    )

    override fun restoreState(savedInstance: Bundle?) {
        setSubmitText("Update")
    }

    override fun onFormReady() {
        // Takes the second element of the loaded pair; the double-bang throws if the view model
        // has no data yet.
        val providedData = viewModel.defaultValue.value.getDataOrNull()?.second!!
        val urgencyItems = providedData.listUrgency
        // Ids and display values are built as parallel lists, so index n of one matches index n of
        // the other; ids is reused for the type list below.
        var ids: List<String> = urgencyItems.map { it.id.toString() }
        val urgencyValues: List<String> = urgencyItems.map { it.value }
        priorityCombo.setOptions(ids, urgencyValues)
        val typeItems = providedData.listType
        ids = typeItems.map { it.id.toString() }
        val values: List<String> = typeItems.map { it.value }
        typeCombo.setOptions(ids, values)
        (dispatchModel.typeName ?: values.firstOrNull())?.also {
            typeCombo.selectByValue(it)
        }

        (dispatchModel.urgencyName ?: urgencyValues.firstOrNull())?.also {
            priorityCombo.selectByValue(it)
        }
        nameInput.setValue(dispatchModel.activityName)
        ticketInput.setValue(dispatchModel.activityExplanation)
    }

    override fun onFieldFocused(formField: BaseFormField) {
        // Routes by the field's subtitle key and copies the value into the record; combo values
        // are parsed with toInt, which throws on non-numeric text.
        when (formField.subtitle) {
            ("technicalsupport_priority") -> {
                dispatchModel.urgencyId = formField.value.toInt()
                dispatchModel.urgencyName = (formField as ComboField).getSelectedText()
            }
            ("technicalsupport_type") -> {
                dispatchModel.typeId = formField.value.toInt()
                dispatchModel.typeName = (formField as ComboField).getSelectedText()
            }
            ("technicalsupport_name") -> {
                dispatchModel.activityName = formField.value
            }
            ("technicalsupport_description") -> {
                dispatchModel.activityExplanation = formField.value
            }
        }
    }

    override fun getFormId(): String = formId
    override val title: String get() = siteField
    override fun onEvent(eventType: Byte, args: Any) {
    }

    override fun onFieldChanged(
        formId: String,
        key: String,
        text: String,
        object1: BaseFormField
    ) {
    }

    /**
     * Being lateinit, submitting before the listener is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updatingModelListener: (dispatchModel: TsFms.DataHolderDispatch) -> Unit
    /**
     * Returns the fragment itself, so it can be chained after newInstance.
     */
    fun setOnUpdatingModelListener(closure: (TsFms.DataHolderDispatch) -> Unit)=
        apply { this.updatingModelListener = closure }

    override fun onSubmitClicked() {
        // The listener sees the edited record before the base class handles the submit.
        updatingModelListener(dispatchModel)
        super.onSubmitClicked()
    }
    override fun onFieldAdded(formField: BaseFormField) {
        // Fields without a subtitle are left unchanged.
        formField.subtitle?.run {
            when(this){
                "technicalsupport_keyrequired",
                "technicalsupport_onsiterequired"->{
                    // These fields are hidden, not removed, so they stay part of the form.
                    formField.setVisible(false)
                }
                "technicalsupport_priority"->{
                    (formField as? ComboField?)?.setDisplayText("Urgency")
                }
                "technicalsupport_type"->{
                    (formField as? ComboField?)?.setDisplayText("type")
                }
                "technicalsupport_name"->{
                    (formField as? TextInputField2)?.run {
                        setDefaultValue("Activity Name")
                        updateLabel("Activity Name")
                    }
                }
                "technicalsupport_siteoperator"->{
                    (formField as? TextInputField2?)?.setVisible(false)
                }
                "technicalsupport_assetrelatedactivity"->{
                    (getComponent("technicalsupport_description") as TextInputField).apply {
                        setLabelText("Activity Explaination")
                        setDefaultValue("Activity Explaination")
                    }
                    formField.setVisible(false)
                }
            }
        }
    }
}
