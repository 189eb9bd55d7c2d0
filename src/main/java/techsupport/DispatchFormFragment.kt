package techsupport

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.TicketDispatchViewModel
import app.commandcenter.ui.BaseComponentFragment
import app.form6.BaseFormField
import app.form6.CheckListField
import app.form6.ComboField
import app.result.getDataOrNull
import id.mit.ineom.m.android.model.commandcenter.Bps

/**
 * Edit form of one BPS dispatch row (DispatchAdapter3): priority, assign to group, and the BPS
 * picked from the site's nearest ones. The BPS counterpart of TechSupportFormFragment, on the
 * same mbp_* fields as the resource center's BPS dispatch form.
 */
class DispatchFormFragment : BaseComponentFragment() {

    private val viewModel: TicketDispatchViewModel by activityViewModels { createViewModelFactory() }

    val dispatchModel by lazy {
        arguments?.getParcelable<Bps.DataHolderDispatch>("key_affected_model_bps")!!
    }

    private val formId = "resource_center/mbp_dispatch.json"

    private val priorityCombo by lazy { getComponent<ComboField>("mbp_priority") }
    private val nearestBpsCombo by lazy { getComponent<ComboField>("mbp_nearest_bps") }
    private val assignToGroupField by lazy { getComponent<CheckListField>("mbp_assigntogroup") }

    /**
     * The nearest BPS list loaded for this site by the shared view model, empty until it is.
     */
    private val nearestMbp by lazy {
        viewModel.findBpsDispatchBySiteId(dispatchModel.siteId)?.nearestMbp.orEmpty()
    }

    companion object {
        fun newInstance(model: Bps.DataHolderDispatch): DispatchFormFragment {
            return DispatchFormFragment().apply {
                arguments = Bundle().apply { putParcelable("key_affected_model_bps", model) }
            }
        }
    }

    private lateinit var updatingModelListener: (dispatchModel: Bps.DataHolderDispatch) -> Unit

    fun setUpdatingModelListener(closure: (Bps.DataHolderDispatch) -> Unit) =
        apply { this.updatingModelListener = closure }

    private fun createViewModelFactory(): ViewModelProvider.Factory = CheckStatusViewModelFactory(
        context?.applicationContext as Application
    )

    override val title: String
        get() = "${dispatchModel.siteCode}-${dispatchModel.siteName}"

    override fun getFormId(): String = formId

    override fun restoreState(savedInstance: Bundle?) {
        setSubmitText("Update")
    }

    override fun onFormReady() {
        val priorities = viewModel.defaultValue.value.getDataOrNull()?.first?.priorities.orEmpty()
        priorityCombo.setOptions(priorities.map { it.id.toString() }, priorities.map { it.value })
        dispatchModel.priorityName?.also { priorityCombo.selectByValue(it) }

        nearestBpsCombo.setOptions(nearestMbp.map { it.mbpId.toString() }, nearestMbp.map { it.mbpName })
        (dispatchModel.selectedMbpName
            ?: nearestMbp.firstOrNull { it.mbpId == dispatchModel.selectedMbpId }?.mbpName)?.also {
            nearestBpsCombo.selectByValue(it)
        }

        assignToGroupField.setValue(if (dispatchModel.isAssignedToGroup) "1" else "")
        nearestBpsCombo.setVisible(!dispatchModel.isAssignedToGroup)
    }

    override fun onFieldFocused(formField: BaseFormField) {
        when (formField.subtitle) {
            "mbp_priority" -> {
                formField.value?.toIntOrNull()?.let { dispatchModel.priorityId = it }
                dispatchModel.priorityName = (formField as ComboField).getSelectedText()
            }
            "mbp_assigntogroup" -> {
                // As in the resource center form: only "1" assigns the whole group, and the
                // single BPS choice is hidden then.
                dispatchModel.isAssignedToGroup = formField.value == "1"
                nearestBpsCombo.setVisible(!dispatchModel.isAssignedToGroup)
                nearestBpsCombo.setValidated(!dispatchModel.isAssignedToGroup)
            }
            "mbp_nearest_bps" -> {
                nearestMbp.firstOrNull { it.mbpId.toString() == formField.value }?.also {
                    dispatchModel.selectedMbpId = it.mbpId
                    dispatchModel.selectedMbpCode = it.mbpCode
                    dispatchModel.selectedMbpName = it.mbpName
                }
            }
        }
    }

    override fun onFieldAdded(formField: BaseFormField) {
        when (formField.subtitle) {
            "mbp_siteoperator", "mbp_keyrequired", "mbp_note" -> formField.setVisible(false)
        }
    }

    override fun onFieldChanged(key: String, type: String, value: String, field: BaseFormField) {
    }

    override fun onEvent(type: Byte, data: Any?) {
    }

    override fun onSubmitClicked() {
        updatingModelListener(dispatchModel)
        super.onSubmitClicked()
    }
}
