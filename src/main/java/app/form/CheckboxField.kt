/*
 * Renders a titled, multi-select checkbox list for a maintenance form and reports the selected
 * option ids to a listener. Construct through create(), which inflates the layout and wires the
 * adapter; the constructor alone leaves the view unset. Options arrive as a JSON array of objects
 * with "text" and "id" and go into the shared options list that the adapter displays. User clicks
 * flow from the adapter through onSelectionChanged into updateSelection. updateSelection is also
 * the path for values set from outside, so both routes store the value and notify the callback the
 * same way.
 */
package app.form

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ComponentCheckboxBinding
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.mobile.android.util.RequiredTitleFormatter
import app.callbacks3.OnDataChangeListener
import org.json.JSONArray
import org.json.JSONException

class CheckboxField(
    private val context: Context,
    private var callback: OnDataChangeListener?,
) : FormComponent(), CallbackAware {

    /**
     * Lazy, so the layout is inflated on first access; create() forces this before setupView runs.
     */
    private val binding: ComponentCheckboxBinding by lazy {
        inflateBinding()
    }
    private val optionAdapter: SelectionAdapter = SelectionAdapter()
    private val options: MutableList<SelectableItem> = mutableListOf()
    private var currentField: MaintenanceFormField? = null
    /**
     * The last JSON string parseOptions accepted, used to skip repeat calls with identical input.
     */
    private var lastOptionsJson = ""

    private fun inflateBinding(): ComponentCheckboxBinding {
        return ComponentCheckboxBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Editability is delegated to the adapter, so the checkbox rows decide whether clicks are
     * accepted.
     */
    override fun setEnabled2(editable: Boolean) {
        optionAdapter.setEditable(editable)
    }

    /**
     * The title is reformatted from its current text and then event 24 is sent to the listener.
     */
    override fun setRequired2(required: Boolean) {
        super.setRequired2(required)
        val newText = RequiredTitleFormatter.formatRequiredTitle(getText(), required)
        setText(newText.toString())
        callback?.onDataEvent(24, this)
    }

    /**
     * Any value that is not a List becomes an empty list, which clears the selection.
     */
    override fun setRawValue(value: Any?) {
        val selectedList = value as? List<String>
        updateSelection(selectedList ?: listOf())
    }

    override fun setCallback(callback: OnDataChangeListener?) {
        this.callback = callback
    }

    fun getText(): String {
        return binding.checkboxTitle.text.toString()
    }

    fun getGuideText(): TextView {
        return binding.checkBoxGuideText
    }

    /**
     * Produces the Kotlin list text of the selected ids, for example ids 1 and 3 give "[1, 3]".
     */
    override fun getRawValue(): String {
        val checkedList = optionAdapter.getSelectedItems().map { it.id }
        return checkedList.toString()
    }

    fun setText(v: String) {
        binding.checkboxTitle.text = v
    }

    /**
     * Input that is empty, "[]" or identical to the previous call leaves the options untouched.
     */
    fun parseOptions(optionList: String) {
        if (TextUtils.isEmpty(optionList) || "[]" == optionList) return
        if (optionList == lastOptionsJson) return
        try {
            options.clear()
            // The string is recorded before parsing, so a later call with the same text returns
            // early even if this parse throws.
            lastOptionsJson = optionList
            val json = JSONArray(optionList)
            // Entries are read from the last one to the first
            for (i in json.length()-1 downTo 0) {
                val item = json.getJSONObject(i)
                val text = item.getString("text")
                val value = item.getString("id")

                // An option counts as checked when its id is one of the currently selected ids
                options.add(
                    SelectableItem(value, text, optionAdapter.getSelectedItems().any { it.id == value })
                )
            }
            refreshOptions()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Keeps the field and rebuilds options from its JSON. Ids are read as integers, and an id that
     * is not a number throws, leaving only the entries added so far. Unlike parseOptions, it does
     * not submit the list to the adapter or mark any option checked.
     */
    fun loadOptions(currentObject: MaintenanceFormField) {
        currentField = currentObject
        if (!currentObject.options.isNullOrEmpty()) {
            try {
                options.clear()
                val json = JSONArray(currentObject.options)
                for (i in json.length()-1 downTo 0) {
                    val item = json.getJSONObject(i)
                    val text = item.getString("text")
                    val value = item.getInt("id")
                    options.add(SelectableItem(value.toString(), text))
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun getView() : View {
        return binding.getRoot()
    }

    /**
     * Stores the list text in the base class, pushes the ids to the adapter and then notifies the
     * listener.
     */
    private fun updateSelection(selected: List<String>) {
        super.setRawValue(selected.toString())
        optionAdapter.setSelectedNames(selected)
        callback?.onDataReceived(this)
    }

    /**
     * Registers the root view with the base class and routes adapter selection changes into
     * updateSelection.
     */
    private fun setupView(binding: ComponentCheckboxBinding) {
        val view = binding.getRoot()
        super.setView(view)
        optionAdapter.setListener { selected ->
            onSelectionChanged(selected)
        }
        binding.rvCheckbox.layoutManager = LinearLayoutManager(context)
        binding.rvCheckbox.adapter = optionAdapter
        optionAdapter.submitList(options)
        refreshOptions()
    }

    private fun onSelectionChanged(selected: List<SelectableItem>) {
        val selectedValue = selected.map { it.id }
        updateSelection(selectedValue)
    }

    private fun refreshOptions() {
        optionAdapter.submitList(options)
    }

    companion object {

        /**
         * This is the only path that calls setupView, so instances built here come back fully
         * wired.
         */
        fun create(
            context: Context,
            callback: OnDataChangeListener?,
        ): CheckboxField {
            val instance = CheckboxField(context, callback)
            val binding = instance.binding
            instance.setupView(binding)
            return instance
        }
    }
}
