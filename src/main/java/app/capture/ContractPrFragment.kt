/*
 * Shows a purchase-requisition detail as a read-only form built from a bundled JSON asset.
 * setPrDetail keeps the model and redraws, and onResume redraws again, so each return to the
 * fragment shows the current detail. renderForm resets the shared FormManager, passes the detail's
 * mapping to the builder only when it is non-empty, then replaces whatever the container held with
 * the new form.
 */
package app.capture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.form6.BaseFormField
import app.resources3.FormBuilder
import app.resources3.FormBuilder.FormListener
import app.state.FormManager
import app.ui.binding2.ContractMasterBinding
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailPRDetailModel

class ContractPrFragment : Fragment(), FormListener {

    /**
     * Assigned in onCreateView, so calling setPrDetail earlier fails when renderForm reaches the
     * container.
     */
    lateinit var viewBinding: ContractMasterBinding

    private var prDetail: ETSAContractDetailPRDetailModel? = null

    private var formView: LinearLayout? = null

    val formContainer: FrameLayout
        get() = viewBinding.fragmentContainer

    fun setPrDetail(data: ETSAContractDetailPRDetailModel) {
        prDetail = data
        renderForm()
    }

    fun renderForm() {
        val json = FormBuilder.readAssetText(
            context,
            "etsa/contract_purchase_requistion.json"
        )

        // The FormManager singleton is reset ahead of each rebuild.
        FormManager.getInstance().reset()

        val verticalLayout = FormBuilder.createVerticalLayout(activity)
        // With no detail or no mapping the map is empty, setValues is skipped and the form shows
        // no values.
        val data: HashMap<String, String> = prDetail?.mapping ?: hashMapOf()

        val builder =
            FormBuilder(activity, verticalLayout, "request_form", json, this)
        if (!data.isEmpty()) {
            builder.setValues(data)
        }

        formView = builder.buildForm()
        // Without clearing, every render would add another form below the last.
        formContainer.removeAllViews()
        formContainer.addView(formView)
    }

    // Every field of this form is shown read-only.
    override fun onFieldAdded(baseFormField: BaseFormField?) {
        baseFormField?.isReadOnly = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ContractMasterBinding.inflate(inflater)
        return viewBinding.root
    }

    /**
     * Kept empty: field changes, events and focus trigger nothing here.
     */
    override fun onFieldChanged(
        name: String?,
        value: String?,
        extra: String?,
        field: BaseFormField?
    ) {

    }

    override fun onEvent(event: Byte, payload: Any?) {

    }

    override fun onResume() {
        super.onResume()
        renderForm()
    }

    override fun onFieldFocused(field: BaseFormField?) {

    }
}
