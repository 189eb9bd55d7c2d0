package app.ui5

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.formatDate
import app.model4.DataSourceFilter
import app.model4.FilterProps
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The fields of a filter sheet (FilterDialog), one row per DataSourceFilter. A tap opens the
 * field's picker by its filter type; the picked values go out as FilterProps whose values and
 * labels hold epoch seconds for the calendar types. A long tap clears the field.
 */
class FilterAdapter3(
    private val filters: ArrayList<DataSourceFilter>,
    private val fragment: Fragment
) : RecyclerView.Adapter<FilterAdapter3.FieldViewHolder>() {

    interface SelectionListener {
        fun onSelected(triggerCode: String, dataSourceIds: ArrayList<Int>?, params: FilterProps?, index: Int)
    }

    interface TriggerListener {
        fun onTrigger(triggerCode: String, dataSourceIds: ArrayList<Int>?, params: FilterProps?, saveConfig: Boolean)
    }

    private var activity: FragmentActivity? = null
    private var selectionListener: SelectionListener? = null
    private var triggerListener: TriggerListener? = null
    private var comboListener: ((triggerCode: String, values: List<Number>?, filterId: Int, position: Int) -> Unit)? = null
    private var filterActionListener: ((triggerCode: String, filterId: Int, saveConfig: Boolean) -> Unit)? = null

    /** Set by the sheet for a dependent combo: whether it has parents, and whether some are still unset. */
    private var previousRequired = false
    private var previousFilled = false

    /** JSON of the parent fields' values for the dependent field last asked about. */
    private var refParam: String? = null

    /** The text shown under each field's name, by filter id. */
    private val selectedText = HashMap<Int, String>()

    fun setActivity(activity: FragmentActivity?) {
        this.activity = activity
    }

    fun setSelectionListener(listener: SelectionListener) {
        selectionListener = listener
    }

    fun setTriggerListener(listener: TriggerListener) {
        triggerListener = listener
    }

    fun setComboListener(listener: (triggerCode: String, values: List<Number>?, filterId: Int, position: Int) -> Unit) {
        comboListener = listener
    }

    fun setFilterActionListener(listener: (triggerCode: String, filterId: Int, saveConfig: Boolean) -> Unit) {
        filterActionListener = listener
    }

    fun setPreviousRequired(required: Boolean) {
        previousRequired = required
    }

    fun setPreviousFilled(filled: Boolean) {
        previousFilled = filled
    }

    fun setRefParam(refParam: String) {
        this.refParam = refParam
    }

    override fun getItemCount(): Int = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder =
        FieldViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        holder.bind(filters[position], position)
    }

    inner class FieldViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(android.R.id.text1)
        private val value: TextView = view.findViewById(android.R.id.text2)

        fun bind(filter: DataSourceFilter, position: Int) {
            name.text = filter.filterLabel
            value.text = selectedText[filter.filterId ?: 0] ?: filter.filterDefaultValue ?: ""
            itemView.setOnClickListener { openPicker(filter, position) }
            itemView.setOnLongClickListener {
                clear(filter, position)
                true
            }
        }
    }

    private fun ids(filter: DataSourceFilter) = ArrayList(filter.dataSourceIds.orEmpty())

    private fun show(filter: DataSourceFilter, position: Int, text: String) {
        selectedText[filter.filterId ?: 0] = text
        notifyItemChanged(position)
    }

    private fun clear(filter: DataSourceFilter, position: Int) {
        selectedText.remove(filter.filterId ?: 0)
        notifyItemChanged(position)
        filterActionListener?.invoke(filter.filterType ?: "", filter.filterId ?: 0, filter.saveConfig == true)
    }

    private fun openPicker(filter: DataSourceFilter, position: Int) {
        when (filter.filterType) {
            "CALENDAR_RANGE" -> pickRange(filter, position)
            "CALENDAR_TIME_RANGE" -> pickDate(filter, position, 0, null)
            "FILTER_ACTION_COMBO" -> pickCombo(filter, position)
            else -> enterText(filter, position)
        }
    }

    private fun pickRange(filter: DataSourceFilter, position: Int) {
        val picker = MaterialDatePicker.Builder.dateRangePicker().setTitleText(filter.filterLabel).build()
        picker.addOnPositiveButtonClickListener { range ->
            val start = range.first ?: return@addOnPositiveButtonClickListener
            val end = range.second ?: start
            val seconds = arrayListOf((start / 1000).toString(), (end / 1000).toString())
            // The picker gives UTC midnights, so the days are shown in UTC.
            val day = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            show(filter, position, "${Date(start).formatDate(day)} - ${Date(end).formatDate(day)}")
            triggerListener?.onTrigger(
                "CALENDAR_RANGE", ids(filter),
                FilterProps(filter.filterId, filter.filterLabel, seconds, ArrayList(seconds)),
                filter.saveConfig == true
            )
        }
        picker.show(fragment.childFragmentManager, "FILTER_RANGE")
    }

    /** Start (index 0) and then end (index 1) of a time range, each reported on its own. */
    private fun pickDate(filter: DataSourceFilter, position: Int, index: Int, startText: String?) {
        val picker = MaterialDatePicker.Builder.datePicker().setTitleText(filter.filterLabel).build()
        picker.addOnPositiveButtonClickListener { millis ->
            val seconds = (millis / 1000).toString()
            val text = Date(millis).formatDate("dd MMM yyyy HH:mm")
            show(filter, position, if (startText == null) text else "$startText - $text")
            selectionListener?.onSelected(
                "CALENDAR_TIME_RANGE", ids(filter),
                FilterProps(filter.filterId, filter.filterLabel, arrayListOf(seconds), arrayListOf(seconds)),
                index
            )
            if (index == 0) pickDate(filter, position, 1, text)
        }
        picker.show(fragment.childFragmentManager, "FILTER_DATE")
    }

    private fun pickCombo(filter: DataSourceFilter, position: Int) {
        val context = activity ?: fragment.requireContext()
        val refs = filter.filterRef
        if (!refs.isNullOrEmpty()) {
            // The sheet works out from the parents' values whether they are all set.
            comboListener?.invoke("FILTER_ACTION_COMBO", refs, filter.filterId ?: 0, position)
            if (previousRequired && previousFilled) {
                Toast.makeText(context, filter.filterLabel, Toast.LENGTH_SHORT).show()
                return
            }
        }
        val options = filter.filterValue.orEmpty()
        val checked = BooleanArray(options.size)
        AlertDialog.Builder(context)
            .setTitle(filter.filterLabel)
            .setMultiChoiceItems(options.map { it.label ?: it.code ?: "" }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val chosen = options.filterIndexed { i, _ -> checked[i] }
                val values = ArrayList(chosen.map { (it.id ?: it.code).toString() })
                val labels = ArrayList(chosen.map { it.label ?: it.code ?: "" })
                show(filter, position, labels.joinToString(", "))
                triggerListener?.onTrigger(
                    "FILTER_ACTION_COMBO", ids(filter),
                    FilterProps(filter.filterId, filter.filterLabel, values, labels, labels.size),
                    filter.saveConfig == true
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun enterText(filter: DataSourceFilter, position: Int) {
        val context = activity ?: fragment.requireContext()
        val input = EditText(context).apply { setText(selectedText[filter.filterId ?: 0]) }
        AlertDialog.Builder(context)
            .setTitle(filter.filterLabel)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = input.text.toString()
                if ((filter.filterMinCharacter ?: 0) > text.length) return@setPositiveButton
                show(filter, position, text)
                triggerListener?.onTrigger(
                    "CUSTOM", ids(filter),
                    FilterProps(filter.filterId, filter.filterLabel, arrayListOf(text), arrayListOf(text), 1),
                    filter.saveConfig == true
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
