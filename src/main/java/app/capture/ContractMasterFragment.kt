/*
 * Shows the contract master record as a read-only form built from a JSON form asset.
 * setContractMaster stores the record and renders at once, and onResume renders again. Each render
 * therefore rebuilds the form from scratch using the latest stored record. Field values come from
 * the record's detail map plus a merged work-scope text. Every field the builder adds is made
 * read-only through the onFieldAdded callback.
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
import id.mit.ineom.m.android.model.etsa.ETSAContractDetailContractMasterModel

class ContractMasterFragment : Fragment() , FormListener {
    lateinit var viewBinding: ContractMasterBinding
    private var formView: LinearLayout?=null
    private var contractMaster: ETSAContractDetailContractMasterModel?=null
    val formContainer: FrameLayout?
        get() {return viewBinding.fragmentContainer}

    /**
     * Calls renderForm, which reaches viewBinding, so this is meant to run after onCreateView.
     */
    fun setContractMaster(data: ETSAContractDetailContractMasterModel){
        this.contractMaster = data
        renderForm()
    }
    fun renderForm(){
        val formJson = FormBuilder.readAssetText(context, "etsa/contract_mpa_master.json")
        // Resets the shared FormManager instance before this form is built.
        FormManager.getInstance().reset()

        val formLayout = FormBuilder.createVerticalLayout(activity)
        val initValues = hashMapOf<String, String>()
        val scopeList = ArrayList<ETSAContractDetailContractMasterModel.ETSAContractMasterScope>()

        contractMaster?.let { data ->
            data.detailMaps?.let { initValues.putAll(it) }
            data.contractScope?.let { scopeList.addAll(it) }

            data.contractWorkscope?.let {
                val values = ArrayList<String>()
                it.forEach { v ->
                    values.add(v.workscopeName)
                }
                val suffix = ";"
                var mergeValue = ""
                // Each name ends with ";", and every name except the last is followed by a
                // newline, so ["A", "B"] becomes "A;\nB;". An empty work-scope list still stores
                // an empty string under the key.
                values.forEachIndexed { i, name ->
                    mergeValue += name.plus(if (i < values.size - 1) suffix.plus("\n") else suffix)
                }

                initValues["contract_scope_of_work"] = mergeValue
            }
        }

        val builder = FormBuilder(activity, formLayout, "request_form", formJson, this)
        // Values go in only when the record supplied any, so with no record the form is built with
        // no preset values.
        if (initValues.isNotEmpty()){
            builder.setValues(initValues)
        }
        formView = builder.buildForm()
        // Clears the container first so that repeated renders replace the old form instead of
        // stacking another one.
        formContainer?.removeAllViews()
        formContainer?.addView(formView)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = ContractMasterBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onFieldChanged(field: String?, oldValue: String?, newValue: String?, fromField: BaseFormField?) {

    }

    override fun onEvent(event: Byte, data: Any?) {

    }

    override fun onResume() {
        super.onResume()
         renderForm()
    }

    /**
     * The builder calls this for each field it creates, which makes every master field read-only.
     */
    override fun onFieldAdded(formField: BaseFormField?) {
        val field = formField ?: return
        field.setReadOnly(true)
        field.placeholder
        field.subtitle
    }

    override fun onFieldFocused(fromField: BaseFormField?) {

    }
}
