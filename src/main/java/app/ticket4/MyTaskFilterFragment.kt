/*
 * Shows a bottom sheet where the user picks a filter category from a spinner and then chooses
 * values for it, either one option from a nested spinner or several through checkboxes. The filter
 * list, its labels and any earlier choice arrive as fragment arguments, and onCreate parses the
 * earlier choice from JSON text into savedState. Picking a category rebuilds the area below it
 * from the view cached on that Filter, so values chosen there survive switching categories.
 * Submitting writes the choice as JSON to preferences, sends a "REFRESH_DATA" result and closes
 * the sheet. The reset label deletes the stored choice and rebuilds the views, and it can only be
 * clicked while a filter is active.
 */
package app.ticket4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding2.MyTaskFilterBinding
import app.discuss.resolveColorForFragment
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.Filter
import api.json.PrefsHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.res3.ColorResources
import app.ui.sheet.BaseFormBottomSheet

class MyTaskFilterFragment : BaseFormBottomSheet<MyTaskFilterBinding>() {
    private val filters: ArrayList<Filter> = ArrayList()
    private val filterLabels: ArrayList<String> = ArrayList()
    private var categorySpinner: Spinner? = null
    /**
     * Parsed earlier choice: "filter" holds the category, and "values" holds one option id for
     * SINGLE or an array of ids for MULTI. It is null when nothing was passed in.
     */
    private var savedState: JSONObject? = null
    private var clearLabel: TextView? = null
    /**
     * Tracks whether the reset label is enabled, so checkbox listeners call setActive or
     * setInactive only when the state actually changes.
     */
    private var filterActive = false

    companion object {
        /**
         * construct is the stored JSON text or null; onCreate also treats the literal text "null"
         * as no saved choice.
         */
        fun newInstance(
            filters: ArrayList<Filter>,
            filterLabels: ArrayList<String>,
            construct: String?
        ): MyTaskFilterFragment {
            val fragment = MyTaskFilterFragment()
            fragment.arguments = bundleOf(
                "FILTERS" to filters,
                "FILTER_LABELS" to filterLabels,
                "CONSTRUCT" to construct
            )
            return fragment
        }
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: android.view.LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MyTaskFilterBinding {
        return MyTaskFilterBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getParcelableArrayList<Filter>("FILTERS")?.let { list ->
                filters.addAll(list)
            }
            bundle.getStringArrayList("FILTER_LABELS")?.let { labels ->
                filterLabels.addAll(labels)
            }
            bundle.getString("CONSTRUCT")?.let { construct ->
                if (construct != "null") {
                    savedState = JSONObject(construct)
                }
            }
        }
    }

    override fun onSubmitClicked() {
        saveFilters()
    }

    private fun saveFilters() {
        categorySpinner?.let {
            // The category spinner's position indexes filters directly, because its adapter is
            // built from filterLabels; both lists must have the same order and length.
            val idx = it.selectedItemPosition
            val filter = filters[idx]
            try {
                val pref = JSONObject()
                pref.put("filter", filter.category)
                when (filter.type) {
                    "SINGLE" -> {
                        // If this category's option view was never built, nothing is written here,
                        // but the result is still sent and the sheet still closes.
                        val spinner = filter.view as Spinner?
                        spinner?.let {
                            val value = filter.getOptionId(it.selectedItemPosition)
                            pref.put("values", value)
                            // SINGLE stores a plain id, which the restore path reads back with
                            // getInt.
                            PrefsHelper.putString2(context, "saved.json.filter.my.task", pref.toString())
                        }
                    }
                    "MULTI" -> {
                        val values = JSONArray()
                        // Children were added in option order, so child index j maps to option j
                        // through getOptionId.
                        val layout = filter.view as LinearLayout
                        for (j in 0 until layout.childCount) {
                            val checkbox = layout.getChildAt(j) as AppCompatCheckBox
                            if (checkbox.isChecked) {
                                values.put(filter.getOptionId(j))
                            }
                        }
                        pref.put("values", values)
                        // An empty multi-selection is not stored
                        if (values.length() > 0) {
                            PrefsHelper.putString2(context, "saved.json.filter.my.task", pref.toString())
                        }
                    }
                }
                // This runs for every type, even when nothing was written, so the caller refreshes
                // from whatever value is stored at that point.
                setFragmentResult("REFRESH_DATA", bundleOf("" to ""))
                dialog?.dismiss()
            } catch (e: JSONException) {
                // A JSON error skips the result and the dismiss, so the sheet stays open.
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearLabel = bindingNonNull.actionReset
        categorySpinner = bindingNonNull.categoryFilterSpinner

        // Spinner positions line up with indices in filters, which saveFilters and onItemSelected
        // rely on.
        val adapter = ArrayAdapter(requireContext(), LayoutIds.spinner_layout_remark, filterLabels)
        categorySpinner?.adapter = adapter

        setSubmitText(getString(StringResourceIds.text_filter))
        // A saved choice moves the spinner to the stored category and enables reset. A missing or
        // unknown category falls back to index 0 through findCategoryIndex.
        if (savedState != null) {
            try {
                val category = savedState?.getString("filter")
                categorySpinner?.setSelection(findCategoryIndex(category ?: ""))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            setActive()
        } else {
            setInactive()
        }
        // Android spinners report the current selection once they are laid out, so this listener
        // still builds the option view for the category selected above.
        categorySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // The container holds only the view of the current category, so it is emptied
                // before the new one is added.
                val layout = bindingNonNull.taskFilterLayout
                if (layout.childCount > 0) {
                    layout.removeAllViews()
                }
                val selectedFilter = filters[position]
                when (selectedFilter.type) {
                    "SINGLE" -> {
                        // The spinner is built once per category and cached in filter.view, so
                        // later visits reattach the same spinner with its selection intact.
                        if (selectedFilter.view == null) {
                            val spinner = Spinner(context)
                            spinner.adapter = ArrayAdapter(
                                requireContext(),
                                LayoutIds.spinner_layout_remark,
                                selectedFilter.optionNames
                            )
                            // The stored option is restored only when the stored category matches
                            // this one. An unknown id maps to position 0; for example, a saved id
                            // of 7 that matches no option selects the first option.
                            if (savedState != null && savedState?.optString("filter") == selectedFilter.category) {
                                try {
                                    spinner.setSelection(
                                        findOptionPosition(
                                            selectedFilter.category,
                                            savedState?.getInt("values") ?: -1
                                        )
                                    )
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            selectedFilter.view = spinner
                            layout.addView(spinner)
                        } else {
                            // A view can have only one parent, and addView throws if the view is
                            // still attached, so it is detached from its old container first.
                            if (selectedFilter.view.parent != null) {
                                (selectedFilter.view.parent as ViewGroup).removeView(selectedFilter.view)
                            }
                            layout.addView(selectedFilter.view)
                        }
                    }
                    "MULTI" -> {
                        // Like the SINGLE branch, the checkbox column is built once and cached on
                        // the filter.
                        if (selectedFilter.view == null) {
                            val linearLayout = LinearLayout(context)
                            linearLayout.orientation = LinearLayout.VERTICAL
                            val checkboxes = ArrayList<AppCompatCheckBox>()
                            for (j in 0 until selectedFilter.options.size) {
                                val checkBox = AppCompatCheckBox(requireContext())
                                checkBox.setTextColor(
                                    resolveColorForFragment(this@MyTaskFilterFragment, ColorResources.textDarkColorII)
                                )
                                if (savedState != null) {
                                    try {
                                        // When the stored values come from a SINGLE filter and
                                        // hold one number, getJSONArray throws, and the catch
                                        // leaves this box unchecked.
                                        val values = savedState?.getJSONArray("values")
                                        if (values != null && savedState?.getString("filter") == selectedFilter.category) {
                                            for (k in 0 until values.length()) {
                                                // Boxes are matched by option id, not by position;
                                                // for options with ids 3 and 5 and stored values
                                                // [5], only the second box is checked.
                                                if (selectedFilter.options[j].id == values.getInt(k)) {
                                                    checkBox.isChecked = true
                                                    break
                                                }
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                                checkBox.text = selectedFilter.options[j].name
                                checkboxes.add(checkBox)
                                linearLayout.addView(checkBox)
                            }
                            // Listeners are attached only after the restored boxes are checked, so
                            // restoring does not fire them.
                            for (i in 0 until linearLayout.childCount) {
                                val child = linearLayout.getChildAt(i) as AppCompatCheckBox
                                // Checking any box enables reset. Unchecking a box scans every box
                                // of this category and disables reset only when none is left
                                // checked.
                                child.setOnCheckedChangeListener { compoundButton, isChecked ->
                                    if (isChecked && !filterActive) {
                                        setActive()
                                    } else if (!isChecked && filterActive) {
                                        var found = false
                                        for (k in checkboxes.indices) {
                                            if (checkboxes[k].isChecked) {
                                                found = true
                                            }
                                        }
                                        if (!found) {
                                            setInactive()
                                        }
                                    }
                                }
                            }
                            selectedFilter.view = linearLayout
                            layout.addView(linearLayout)
                        } else {
                            layout.addView(selectedFilter.view)
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        clearLabel?.setOnClickListener {
            resetFilters()
        }
    }

    /**
     * Only the reset label's clickability and colour change here; nothing is saved.
     */
    private fun setActive() {
        filterActive = true
        clearLabel?.isClickable = true
        clearLabel?.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.secondaryColor))
    }

    private fun setInactive() {
        filterActive = false
        clearLabel?.isClickable = false
        clearLabel?.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.basicIconTintIII))
    }

    /**
     * Linear search by category. It returns 0 when nothing matches, so an unknown category falls
     * back to the first filter.
     */
    private fun findCategoryIndex(category: String): Int {
        for (i in filters.indices) {
            if (filters[i].category == category) {
                return i
            }
        }
        return 0
    }

    /**
     * Gives the option's position within its filter, or 0 when no option has that id.
     */
    private fun findOptionPosition(category: String, id: Int): Int {
        val filter = filters[findCategoryIndex(category)]
        for (i in 0 until filter.options.size) {
            if (filter.options[i].id == id) {
                return i
            }
        }
        return 0
    }

    private fun resetFilters() {
        // Clearing the preference and savedState together means the rebuilt views start with
        // nothing selected.
        PrefsHelper.remove2(context, "saved.json.filter.my.task")
        savedState = null
        filterActive = false
        clearLabel?.isClickable = false
        clearLabel?.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.basicIconTintIII))
        // Dropping every cached view forces the next selection to build new, unselected views,
        // both for the current category and for categories visited earlier.
        for (filter in filters) {
            filter.view = null
        }
        val spinner = categorySpinner
        if (spinner != null && spinner.selectedItemPosition == 0) {
            // Selecting the category that is already selected reports no event, so rebuild here.
            spinner.onItemSelectedListener?.onItemSelected(spinner, spinner.selectedView ?: spinner, 0, spinner.selectedItemId)
        }
        // Moving to position 0 from another position fires the listener, which rebuilds the view;
        // the call above handles the case where position 0 was already selected.
        categorySpinner?.setSelection(0)
    }
}
