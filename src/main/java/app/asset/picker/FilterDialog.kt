/*
 * Shows a bottom sheet of filter fields built from the DataSourceFilter list in the arguments, and
 * turns each pick reported by FilterAdapter3 into two shared structures. filterParams is a
 * per-data-source list of FilterProps holding values and labels, and selectedLabels is a
 * filterId-keyed map of display summaries. Trigger and selection callbacks merge picks into both,
 * the combo callback feeds dependent combo rows a JSON reference parameter, and the action
 * callback removes a combo filter. On submit the params are written to Realm, the Realm helper is
 * closed, and the result listener receives both structures before the dialog dismisses.
 */
package app.asset.picker

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.discuss.dpToPx
import app.common.formatDate
import app.model4.CurrentFilter
import app.model4.DataSourceFields
import app.model4.DataSourceFilter
import app.model4.DataSourceFilterParams
import app.model4.FilterProps
import app.model4.SelectField
import app.model4.SelectOption
import app.ui.binding2.DialogMoreMenuBinding
import app.ui.sheet.BaseFormBottomSheet
import app.ui5.FilterAdapter3
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class FilterDialog : BaseFormBottomSheet<DialogMoreMenuBinding>() {

    /**
     * Groups the references found in one data source. buildFilterJson writes only filterRef, so
     * the filterId set here never reaches the JSON.
     */
    data class FilterRefsParamConfig(
            var filterId: Int? = null,
            var filterRef: ArrayList<FilterRefs>? = null
    )

    /**
     * One referenced field: the filterId of a parent field and its selected values, holding the
     * same list object as the FilterProps it was built from.
     */
    data class FilterRefs(val filterRefId: Int?, val value: ArrayList<String>)

    /**
     * Field definitions from the arguments, refilled in onCreate and handed to FilterAdapter3 to
     * build the rows.
     */
    private var filterConfiguration = arrayListOf<DataSourceFilter>()
    /**
     * Submit label from the arguments; when it is null, setupLayout falls back to the filter
     * string resource.
     */
    private var buttonText: String? = null
    /**
     * Accumulated selection with one entry per data source id, each holding the FilterProps picked
     * for it. An id of -1 marks a pick whose data source id list arrived empty.
     */
    private var filterParams = arrayListOf<DataSourceFilterParams>()
    /**
     * Display summary per filterId, with 0 used when the id is null. The linked map keeps
     * first-pick order, and a later put for the same key replaces the value without moving it.
     */
    private var selectedLabels = linkedMapOf<Int, CurrentFilter>()
    /**
     * Assigned in onViewCreated. updateFilterAdapter calls it, so combo events must not arrive
     * before the view is created.
     */
    private lateinit var filterAdapter: FilterAdapter3

    /**
     * Receives filterParams and selectedLabels themselves, not copies, when submit is pressed.
     */
    private var resultListener: ((params: ArrayList<DataSourceFilterParams>, selectedLabel: LinkedHashMap<Int, CurrentFilter>) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    /**
     * Built on first access in saveFilters from the hosting activity, then closed in
     * onSubmitClicked.
     */
    private val realmHelper by lazy { createRealmHelper(this@FilterDialog) }

    // Serializes the referenced filter values as a JSON array of {filter_id, value} objects
    private fun buildFilterJson(filterConfig: ArrayList<FilterRefsParamConfig>): String {
        // Example: one config whose filterRef holds FilterRefs(7, ["a", "b"]) gives
        // [{"filter_id":7,"value":["a","b"]}]. An empty config list or a null filterRef adds
        // nothing, so the result can be "[]".
        val collection = JSONArray()
        filterConfig.forEach {
            it.filterRef?.forEach { filterRef ->
                val item = JSONObject()
                val filterValue = JSONArray()
                item.put("filter_id", filterRef.filterRefId)
                filterRef.value.forEach { value ->
                    filterValue.put(value)
                }
                item.put("value", filterValue)
                collection.put(item)
            }
        }
        return collection.toString()
    }

    /**
     * Returns true when no existing entry uses incomingId as its data source id. An empty list
     * always returns true, and entries with a null id are ignored.
     */
    private fun isIdAvailable(currentFilterParams: ArrayList<DataSourceFilterParams>, incomingId: Int): Boolean {
        if (currentFilterParams.size > 0) {
            val availableId = ArrayList(currentFilterParams.mapNotNull { it.dataSourceId })
            if (availableId.contains(incomingId)) return false
        }
        return true
    }

    /**
     * Compares filter ids, not data source ids. It returns true when no FilterProps in this one
     * data source has incomingId, which stops the merge loops from appending the same field twice.
     */
    private fun isDataSourceAvailable(currentDataSource: DataSourceFilterParams, incomingId: Int): Boolean {
        val availableId = ArrayList(currentDataSource.filter.orEmpty().mapNotNull { it?.filterId })
        return !availableId.contains(incomingId)
    }

    /**
     * Only combo removals act; any other trigger code leaves both structures unchanged.
     */
    private fun removeFilterItem(triggerCode: String, filterId: Int, saveConfig: Boolean) {
        if (triggerCode == "FILTER_ACTION_COMBO") {
            selectedLabels.remove(filterId)

            // Matches are collected first and removed in a second pass, because removing from a
            // list while forEach walks it throws ConcurrentModificationException.
            val itemToBeRemoved: ArrayList<FilterProps> = arrayListOf()
            filterParams.forEach { d1 ->
                d1.filter?.forEach { d2 ->
                    if (d2 != null && d2.filterId != null && d2.filterId == filterId) itemToBeRemoved.add(d2)
                }
            }
            // The field is removed from every data source that holds it. Data source entries
            // themselves stay, possibly with empty filter lists.
            filterParams.forEach { d1 ->
                d1.filter?.removeAll(itemToBeRemoved)
            }
        }
    }

    /**
     * values carries the filter ids of the fields this combo depends on. The method finds their
     * current selections, hands them to the adapter as the row's reference parameter, and rebinds
     * that row.
     */
    private fun updateFilterAdapter(triggerCode: String, values: List<Number>?, filterId: Int, position: Int) {
        if (triggerCode == "FILTER_ACTION_COMBO") {
            // Each data source yields one config with the refs whose filterId is in values, and
            // only the first data source with at least one ref is kept. Example: values [3, 4],
            // first source holds props 3 and 9, second holds 4, so config gets only the first
            // source's ref to 3.
            val config = arrayListOf<FilterRefsParamConfig>()
            filterParams.forEach {
                FilterRefsParamConfig().apply {
                    this.filterId = filterId
                    val refs = arrayListOf<FilterRefs>()
                    it.filter?.forEach { d2 ->
                        values?.forEach { v ->
                            if (d2!!.filterId == v.toInt()) {
                                refs.add(FilterRefs(d2.filterId, d2.filterValues))
                            }
                        }
                    }
                    this.filterRef = refs
                }.also { refConfig ->
                    if (config.size <= 0 && refConfig.filterRef.orEmpty().isNotEmpty()) config.add(refConfig)
                }
            }

            // Traced with the example above: 1 ref against 2 values gives setPreviousFilled(true).
            // Refs for both 3 and 4 give false, and no refs at all give true.
            filterAdapter.apply {
                setPreviousRequired(true)
                if (config.size == 0) {
                    setPreviousFilled(true)
                } else {
                    setPreviousFilled(config[0].filterRef.orEmpty().size < values.orEmpty().size)
                }
                setRefParam(buildFilterJson(config))
            }.also {
                // notifyItemChanged rebinds only this row, so it picks up the new flags and
                // reference JSON.
                it.notifyItemChanged(position)
            }
        }
    }

    /**
     * Runs lazily, so dialog.activity is read at the first realmHelper access in saveFilters, not
     * when the dialog is constructed.
     */
    private fun createRealmHelper(dialog: FilterDialog): RealmHelper {
        return RealmHelper(dialog.activity)
    }

    /**
     * Maps filterParams onto Realm objects: each data source becomes a DataSourceFields, and each
     * of its FilterProps becomes a SelectField.
     */
    private fun saveFilters() {
        val fieldList = arrayListOf<DataSourceFields>()

        filterParams.forEach { data ->
            val dataSourceFields = DataSourceFields()
            val fields = RealmList<SelectField>()
            data.filter?.forEach { filterProps ->
                val selectField = SelectField()
                val options = RealmList<SelectOption>()

                // Value i is paired with label i only when both lists have the same size;
                // otherwise the field is saved without options. Example: values ["1", "2"] with
                // labels ["One", "Two"] give two options, while three values with two labels give
                // none.
                if (filterProps!!.filterLabels.size == filterProps.filterValues.size) {
                    for (i in filterProps.filterValues.indices) {
                        val option = SelectOption(filterProps.filterValues[i], filterProps.filterLabels[i])
                        options.add(option)
                    }
                }

                filterProps.filterId?.let {
                    // The text joins both ids as strings with no separator: dataSourceId 12 and
                    // filterId 3 give "123", as do 1 and 23. A null filterId leaves both text and
                    // position unset.
                    selectField.setText("${data.dataSourceId}${it}")
                    selectField.position = it
                }
                // Options are attached only when there are values, so a field with no values is
                // saved with no options list.
                if (filterProps.filterValues.isNotEmpty()) {
                    selectField.options = options
                }
                fields.add(selectField)
            }
            // Requires a non-null dataSourceId on every entry. The -1 placeholder from empty id
            // lists is saved as it is.
            dataSourceFields.dataSourceId = data.dataSourceId!!
            dataSourceFields.fields = fields
            fieldList.add(dataSourceFields)
        }

        // All data sources are copied in one transaction, so if the block throws, Realm cancels it
        // and nothing is written.
        realmHelper.realm.executeTransaction {
            saveFilterList(fieldList, it)
        }
    }

    private fun saveFilterList(fieldList: ArrayList<DataSourceFields>, realm: Realm) {
        realm.copyToRealm(fieldList)
    }

    private fun setupLayout() {
        // Falls back to the resource string when newInstance received no button text.
        setSubmitText(buttonText ?: getString(StringResourceIds.alert_button_filter))
        // 24 dp converted to pixels becomes the left and right margin. The params are assigned
        // back so the view requests a new layout with them.
        val margin = 24.dpToPx(requireContext())
        val lp = bindingNonNull.menuRecycler.layoutParams as ConstraintLayout.LayoutParams
        lp.leftMargin = margin
        lp.rightMargin = margin
        bindingNonNull.menuRecycler.layoutParams = lp
    }

    /**
     * Inflated with attachToParent false, which leaves adding the view to the base sheet.
     */
    override fun inflateContent(root: ViewGroup, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): DialogMoreMenuBinding =
            DialogMoreMenuBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing before addAll keeps the list from doubling if onCreate runs again on this
        // instance. A missing key yields an empty list through orEmpty.
        arguments?.let {
            filterConfiguration.clear()
            filterConfiguration.addAll(it.getParcelableArrayList<DataSourceFilter>("FILTER_CONFIGURATION").orEmpty())
            buttonText = it.getString("button_text")
        }
    }

    /**
     * If this is not set before submit, the filters are still saved to Realm but reported to no
     * one.
     */
    fun setOnFilterListener(resultListener: (params: ArrayList<DataSourceFilterParams>, filterLabel: LinkedHashMap<Int, CurrentFilter>) -> Unit) {
        this.resultListener = resultListener
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.dismissListener = onDismiss
    }

    /**
     * The external callback runs after the base handling on every dismissal, including the one
     * that follows submit.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override val title: String? get() = "Filter"

    /**
     * Order matters: saveFilters uses the Realm helper, so close must follow it. The listener then
     * sees the same lists that were just saved.
     */
    override fun onSubmitClicked() {
        saveFilters()
        realmHelper.close()
        resultListener?.invoke(filterParams, selectedLabels)
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        // The adapter gets the configuration list and this dialog. Every listener below is
        // attached in this method, before the user can interact with the rows.
        filterAdapter = FilterAdapter3(filterConfiguration, this)
        filterAdapter.setActivity(activity)
        bindingNonNull.menuRecycler.apply {
            adapter = filterAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Dependent combo fields: rebuild the reference parameter of the field at the given position
        filterAdapter.setComboListener { triggerCode, values, filterId, position ->
            updateFilterAdapter(triggerCode, values, filterId, position)
        }

        filterAdapter.setSelectionListener(object : FilterAdapter3.SelectionListener {
            override fun onSelected(triggerCode: String, dataSourceIds: ArrayList<Int>?, params: FilterProps?, index: Int) {

                // An empty id list becomes [-1], so the pick is still stored under a placeholder
                // data source. A null list stays null, and no params entry is made for it.
                if (dataSourceIds?.isEmpty() == true) dataSourceIds.add(-1)

                if (triggerCode == "CALENDAR_TIME_RANGE") {
                    params?.let { props ->
                        if (props.filterLabels.isNotEmpty()) {
                            // The first label is read as seconds and multiplied by 1000 for Date's
                            // milliseconds, so "60" becomes 60000. A non-numeric label throws
                            // NumberFormatException.
                            val secondDate = props.filterLabels.first()!!.toLong() * 1000
                            val secondDateValue = Date(secondDate).formatDate("dd MMM yyyy HH:mm")
                            val filterId = props.filterId ?: 0
                            // The first pick stores the single formatted date. A later pick for
                            // the same filterId replaces the start or end part of the stored label
                            // and marks it as a two-part range.
                            if (selectedLabels.containsKey(filterId)) {
                                // Example: the first pick stores S. An end pick E at index 1 gives
                                // "S - E", a later start pick S2 at index 0 gives "S2 - E", and
                                // index 0 on a label without " - " simply replaces it.
                                val previousLabel = selectedLabels.get(filterId)?.filterValue ?: ""
                                val updateLabel = if (index == 0) {
                                    if (previousLabel.contains(" - ")) "$secondDateValue - ${previousLabel.substringAfter(" - ")}" else secondDateValue
                                } else {
                                    "${previousLabel.substringBefore(" - ")} - $secondDateValue"
                                }
                                val currentFilter = CurrentFilter(
                                        props.filterName ?: "",
                                        updateLabel,
                                        2,
                                        "CALENDAR_TIME_RANGE"
                                )
                                selectedLabels.put(filterId, currentFilter)
                            } else {
                                // The first pick uses the two-argument CurrentFilter, without the
                                // count 2 and type passed in the range case.
                                val currentFilter = CurrentFilter(
                                        props.filterName ?: "",
                                        secondDateValue ?: ""
                                )
                                selectedLabels.put(filterId, currentFilter)
                            }
                        }
                    }

                    if (filterParams.size <= 0) { // The first time
                        // Every data source id gets an entry holding the same params instance, so
                        // an in-place change made through one entry shows through all of them.
                        dataSourceIds?.forEachIndexed { index, _ ->
                            filterParams.add(
                                    DataSourceFilterParams(
                                            dataSourceIds[index],
                                            params?.let { arrayListOf(it) } ?: arrayListOf()
                                    ))
                        }
                    } else { // Other times
                        // indices is fixed when the loop starts, so entries appended in the else
                        // branch are not revisited in this call. isIdAvailable stops the same new
                        // id from being appended once per existing entry.
                        for (dataSourceIndex in filterParams.indices) {
                            val data = filterParams[dataSourceIndex]

                            dataSourceIds?.forEachIndexed { idIndex, _ ->
                                if (data.dataSourceId == dataSourceIds[idIndex]) {
                                    if (data.filter!!.size > 0) {
                                        // indices is taken once, so props appended during this
                                        // pass are not visited. isDataSourceAvailable keeps a new
                                        // field from being appended again on every later i.
                                        data.filter!!.indices.forEach { i ->
                                            params?.let { filterProps ->
                                                data.filter!![i]?.let { current ->
                                                    if (current.filterId == filterProps.filterId) { // Filter field same ID
                                                        // Example: stored values ["100"] and an end pick
                                                        // ["200"] give ["100", "200"]. A later start pick
                                                        // ["150"] at index 0 overwrites slot 0 and gives
                                                        // ["150", "200"].
                                                        if (index == 1 && current.filterValues.size <= 1) {
                                                            // This field require value from start and end range
                                                            // So we need to collect labels and values from both range
                                                            // and update the value and label
                                                            current.filterValues.addAll(filterProps.filterValues)
                                                            current.filterLabels.addAll(filterProps.filterLabels)
                                                        } else {
                                                            // Only the first new value and label are used when
                                                            // overwriting a slot.
                                                            current.filterValues[index] = filterProps.filterValues[0]
                                                            current.filterLabels[index] = filterProps.filterLabels[0]
                                                        }
                                                    } else { // Different ID
                                                        if (isDataSourceAvailable(data, filterProps.filterId!!)) {
                                                            data.filter!!.add(filterProps)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // A data source with an empty filter list takes params as
                                        // its first field.
                                        if (params != null) {
                                            filterParams[dataSourceIndex].filter?.add(params)
                                        }
                                    }
                                } else { // Check if current filter data source id is available in fetched data source
                                    // The appended entry holds arrayListOf(params), which contains
                                    // null when params is null.
                                    if (isIdAvailable(filterParams, dataSourceIds[idIndex])) {
                                        filterParams.add(
                                                DataSourceFilterParams(
                                                        dataSourceIds[idIndex],
                                                        arrayListOf(params)
                                                )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        filterAdapter.setTriggerListener(object : FilterAdapter3.TriggerListener {
            override fun onTrigger(triggerCode: String, dataSourceIds: ArrayList<Int>?, params: FilterProps?, saveConfig: Boolean) {

                // Same placeholder rule as the selection listener: an empty id list becomes [-1].
                if (dataSourceIds?.isEmpty() == true) dataSourceIds.add(-1)

                // A trigger code not listed changes no state. TEXT is listed but also does
                // nothing.
                when (triggerCode) {
                    "CUSTOM" -> {
                        params?.let { props ->
                            if (props.filterLabels.isNotEmpty()) {
                                // CUSTOM updates only the summary, using the first label and the
                                // adapter's filterTotal as count. filterParams is untouched, so
                                // such a pick is neither saved to Realm nor passed on as params.
                                val currentFilter = CurrentFilter(
                                        props.filterName ?: "",
                                        props.filterLabels.first() ?: "",
                                        props.filterTotal,
                                        "CUSTOM"
                                )
                                selectedLabels.put(props.filterId ?: 0, currentFilter)
                            }
                        }
                    }

                    "FILTER_ACTION_COMBO" -> {
                        params?.let { props ->
                            if (props.filterLabels.isNotEmpty()) {
                                // Joins labels with ", " and trims the trailing separator, so
                                // ["A", "B"] gives "A, B".
                                val label = StringBuilder().apply {
                                    props.filterLabels.forEach { item ->
                                        append("")
                                        append(item)
                                        append(", ")
                                    }
                                    if (length > 1) delete(length - 2, length)
                                }.toString()

                                // Stored with type "COMBO", not the trigger code, and with the
                                // number of labels as count.
                                val currentFilter = CurrentFilter(
                                        props.filterName ?: "",
                                        label,
                                        props.filterLabels.size,
                                        "COMBO"
                                )
                                selectedLabels.put(props.filterId ?: 0, currentFilter)
                            }
                        }

                        if (filterParams.size <= 0) { // The first time
                            dataSourceIds?.forEachIndexed { index, _ ->

                                if (params != null) {
                                    // Values and labels are copied into fresh lists, so later
                                    // clear and addAll calls on the stored props do not reach the
                                    // adapter's lists. Each data source also gets its own copy.
                                    val label = arrayListOf<String>()
                                    val values = arrayListOf<String>()
                                    label.addAll(params.filterLabels)
                                    values.addAll(params.filterValues)
                                    val props = FilterProps(params.filterId, params.filterName, values, label)

                                    filterParams.add(
                                            DataSourceFilterParams(
                                                    dataSourceIds[index],
                                                    arrayListOf(props)
                                            )
                                    )
                                } else {
                                    filterParams.add(
                                            DataSourceFilterParams(
                                                    dataSourceIds[index],
                                                    arrayListOf()
                                            )
                                    )
                                }
                            }
                        } else { // Other times
                            for (dataSourceIndex in filterParams.indices) {
                                val data = filterParams[dataSourceIndex]

                                dataSourceIds?.forEachIndexed { index, _ ->
                                    if (data.dataSourceId == dataSourceIds[index]) {
                                        if (data.filter!!.size > 0) {
                                            data.filter!!.indices.forEach { i ->
                                                params?.let { filterProps ->
                                                    data.filter!![i]?.let { current ->
                                                        if (current.filterId == filterProps.filterId) { // Filter field same ID
                                                            // The same field was picked again, so its stored
                                                            // values and labels are replaced as a whole.
                                                            // Example: stored ["1", "2"] and a new pick ["3"]
                                                            // leave ["3"].
                                                            Log.d("FILTER_OPERATION", filterParams[dataSourceIndex].filter?.get(i)?.filterValues.toString())
                                                            // Need to clear values first before submitting new one
                                                            current.filterValues.clear()
                                                            current.filterLabels.clear()
                                                            Log.d("FILTER_OPERATION", "Clear and Add")
                                                            current.filterValues.addAll(filterProps.filterValues)
                                                            current.filterLabels.addAll(filterProps.filterLabels)
                                                        } else { // Different ID
                                                            // A different field is appended as a copy, at most
                                                            // once per data source.
                                                            if (isDataSourceAvailable(data, filterProps.filterId!!)) {
                                                                Log.d("FILTER_OPERATION", "Add")
                                                                val label = arrayListOf<String>()
                                                                val values = arrayListOf<String>()
                                                                label.addAll(filterProps.filterLabels)
                                                                values.addAll(filterProps.filterValues)
                                                                data.filter!!.add(FilterProps(filterProps.filterId,
                                                                        filterProps.filterName,
                                                                        values,
                                                                        label))
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // An empty filter list takes a copy of the pick as its
                                            // first field.
                                            params?.let { pr ->
                                                val label = arrayListOf<String>()
                                                val values = arrayListOf<String>()
                                                label.addAll(pr.filterLabels)
                                                values.addAll(pr.filterValues)
                                                filterParams[dataSourceIndex].filter?.add(FilterProps(pr.filterId, pr.filterName, values, label))
                                            }
                                        }
                                    } else { // Different data source
                                        if (isIdAvailable(filterParams, dataSourceIds[index])) {
                                            val f = arrayListOf<FilterProps?>()
                                            val label = arrayListOf<String>()
                                            val values = arrayListOf<String>()
                                            if (params != null) {
                                                label.addAll(params.filterLabels)
                                                values.addAll(params.filterValues)
                                            }
                                            // Unlike the other branches, a new data source entry
                                            // is made here only when params and its filterId are
                                            // both non-null.
                                            if (params != null && params.filterId != null) {
                                                f.add(FilterProps(params.filterId, params.filterName, values, label))
                                                filterParams.add(
                                                        DataSourceFilterParams(
                                                                dataSourceIds[index],
                                                                f
                                                        )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "CALENDAR_RANGE" -> {
                        params?.let { props ->
                            if (props.filterLabels.size > 1) {
                                val filterId = props.filterId ?: 0
                                val firstDate = props.filterLabels.first()!!.toLong() * 1000
                                val secondDate = props.filterLabels.last()!!.toLong() * 1000
                                val startDate = Date(firstDate)
                                val endDate = Date(secondDate)
                                val startDateValue = startDate.formatDate("dd MMM yyyy")
                                val endDateValue = endDate.formatDate("dd MMM yyyy")
                                // The summary reads "start - end" with count 2 and shows day
                                // precision only.
                                val filter = CurrentFilter(
                                        props.filterName ?: "",
                                        "$startDateValue - $endDateValue",
                                        2,
                                        "CALENDAR_RANGE"
                                )

                                selectedLabels.put(filterId, filter)
                            }
                        }

                        // Unlike the combo branch, params itself is stored rather than a copy, and
                        // every entry created here shares it.
                        if (filterParams.size <= 0) { // The first time
                            dataSourceIds?.forEachIndexed { index, _ ->
                                filterParams.add(
                                        DataSourceFilterParams(
                                                dataSourceIds[index],
                                                params?.let { arrayListOf(it) } ?: arrayListOf()
                                        ))
                            }
                        } else { // Other times
                            for (dataSourceIndex in filterParams.indices) {
                                val data = filterParams[dataSourceIndex]
                                dataSourceIds?.forEachIndexed { index, _ ->
                                    if (data.dataSourceId == dataSourceIds[index]) {
                                        if (data.filter!!.size > 0) {
                                            // Same merge rules as the combo branch: a matching
                                            // filterId has its values replaced, a new field is
                                            // appended once, and an empty list takes params. Here
                                            // params is stored as is, not copied.
                                            data.filter!!.indices.forEach { i ->
                                                params?.let { filterProps ->
                                                    data.filter!![i]?.let { current ->
                                                        if (current.filterId == filterProps.filterId) { // Filter field same ID
                                                            // Need to clear values first before submitting new one
                                                            current.filterValues.clear()
                                                            current.filterLabels.clear()
                                                            Log.d("FILTER_OPERATION", "Clear and Add")
                                                            current.filterValues.addAll(filterProps.filterValues)
                                                            current.filterLabels.addAll(filterProps.filterLabels)
                                                        } else { // Different ID
                                                            if (isDataSourceAvailable(data, filterProps.filterId!!)) {
                                                                Log.d("FILTER_OPERATION", "Add")
                                                                data.filter!!.add(filterProps)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (params != null) {
                                            filterParams[dataSourceIndex].filter?.add(params)
                                        }
                                    } else { // Different data source
                                        // The new data source gets arrayListOf(params), which
                                        // contains null when params is null.
                                        if (isIdAvailable(filterParams, dataSourceIds[index])) {
                                            filterParams.add(DataSourceFilterParams(
                                                    dataSourceIds[index],
                                                    arrayListOf(params)
                                            ))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "TEXT" -> {
                        // No implementation
                    }
                }
            }
        })

        // Removal requests from the adapter go to removeFilterItem, which acts only on
        // FILTER_ACTION_COMBO.
        filterAdapter.setFilterActionListener { s, i, b ->
            removeFilterItem(s, i, b)
        }
    }

    companion object {
        /**
         * The keys written here must match those read in onCreate. A null buttonText is stored as
         * null and later falls back to the resource string.
         */
        fun newInstance(filterConfiguration: ArrayList<DataSourceFilter>, buttonText: String? = null): FilterDialog {
            val dialog = FilterDialog()
            val bundle = Bundle().apply {
                putParcelableArrayList("FILTER_CONFIGURATION", filterConfiguration)
                putString("button_text", buttonText)
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}
