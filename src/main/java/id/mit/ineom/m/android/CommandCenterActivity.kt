/*
 * Drives a screen that lists paged insights, lets the user pick several of them to acknowledge or
 * dispatch, and filters the list through a panel built from a JSON form asset. Cluster areas
 * arrive from CommandCenterViewModel first, which rebuilds the filter form, and the view model
 * then loads insights. Filter events and acknowledge results then lead to reloadData, which clears
 * the selection and asks for fresh pages. The paging load state drives an empty view, a shimmer
 * placeholder, a footer retry row and the action bar, with view tags marking whether a result has
 * arrived since the last reload. Selection changes recolour the toolbar and slide the action
 * container in or out, and a bound CountDownService feeds the countdown text.
 */
package id.mit.ineom.m.android

import app.insight.InsightAdapter
import app.insight.RetryLoadStateAdapter
import app.insight.InsightStatusAdapter
import app.insight.InsightStatusStore
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import com.google.android.material.chip.ChipGroup
import app.ui.binding2.CommandCenterBinding
import torlelix.BottomSheetTorleLixFragment
import app.form6.BaseFormField
import app.form6.BlockField
import app.form6.ComboField
import app.form6.NumberField
import app.resources3.FormBuilder
import app.state.FormManager
import id.mit.ineom.m.android.model.commandcenter.ClusterAreaModel
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel
import id.mit.ineom.m.android.service.commandcenter.CountDownService
import java.util.Calendar
import java.util.UUID
import app.input.KeyboardUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import api.json.PrefsHelper
import result.DispatchType
import app.ticket.formatDuration
import app.discuss.dpToPx
import app.dialog.showErrorTitleMessage
import alarm.viewmodel.CheckStatusViewModelFactory
import alarm.viewmodel.CommandCenterViewModel
import app.ui6.EmptyStateView
import app.ui6.createChip
import app.result.onSuccess
import app.result.onError
import result.onError

/**
 * Passed as the listener to the filter form it builds, so field and event callbacks from that form
 * come back to this activity.
 */
class CommandCenterActivity : BaseActivity(), FormBuilder.FormListener {

    /**
     * Null until onServiceConnected runs; every use goes through a safe call, so the countdown
     * text is not updated without a connection.
     */
    private var countDownService: CountDownService? = null
    var serviceBound = false

    /**
     * Lazy without synchronisation, which relies on the binding being touched only from the main
     * thread; onCreate inflates it through setContentView.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { CommandCenterBinding.inflate(layoutInflater) }

    /**
     * Built on first use from the layout's empty view and shimmer placeholder; the load-state
     * collector switches it between its empty and content modes.
     */
    private val emptyState by lazy {
        EmptyStateView(
            binding.emptyView,
            binding.shimmerFilterAction.root
        )
    }

    /**
     * Rebuilds the filter panel from the asset each time cluster areas load successfully. The
     * activity is handed in as listener, and onFieldAdded is where default filter params, the date
     * combos and the cluster chips are set up, so this needs the cluster list already in the view
     * model.
     */
    private fun inflateFilterForm() {
        val context = this
        val formString = FormBuilder.readAssetText(context, "resource_center/command_center_filter.json")
        // The FormManager singleton, the filter container and the cluster pick are reset so fields,
        // forms and picks from a previous build are not kept alongside the new ones.
        FormManager.getInstance().reset()
        binding.filterContainer.removeAllViews()
        viewModel.setSelectedClusters(emptyList())

        val mainView = FormBuilder.createVerticalLayout(context)

        val form = FormBuilder(
            context,
            mainView,
            UUID.randomUUID().toString(),
            formString,
            this
        ).buildForm()

        // Add form to binding container
        binding.filterContainer.addView(form)

    }

    /**
     * Created through CheckStatusViewModelFactory with the application and kept across
     * configuration changes like any viewModels-delegated model.
     */
    private val viewModel: CommandCenterViewModel by viewModels {
        CheckStatusViewModelFactory(application)
    }

    /**
     * Feeds the horizontal status row in the filter header; it is set empty first and refilled
     * from insightStatusStore on each filter event and on apply.
     */
    private val clusterAdapter: InsightStatusAdapter = InsightStatusAdapter()

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            serviceBound = true
            // The cast assumes the binder comes from CountDownService; a binder of another type
            // would throw here.
            val localBinder = binder as CountDownService.ServiceBinder
            countDownService = localBinder.getService()
            countDownService?.setInForeground(true)
            // Needed here because the call in onCreate does nothing while countDownService is
            // still null.
            observeCountdown()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
            // The service reference is kept after a disconnect; only its foreground flag is turned
            // off.
            countDownService?.setInForeground(false)
        }
    }

    // Collapses the filter panel as soon as the insight list is scrolled
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll distance, in either axis, collapses an expanded panel; a collapsed
                // panel is left alone.
                if (binding.clusterFilterPanel.isExpanded) {
                    binding.clusterFilterPanel.collapse()
                }
            }
        }
    }

    /**
     * Paging adapter for the insight rows; it keeps its own checked state, which clearSelection
     * resets alongside the view model's.
     */
    private val insightAdapter = InsightAdapter()

    /**
     * Holds the status list used as the checklist adapter and read by the status row refresh and
     * by onApplyFilter.
     */
    private val insightStatusStore = InsightStatusStore()
    /**
     * Field changes are not acted on here; filter params are written in onFieldAdded,
     * onFieldFocused and onApplyFilter instead.
     */
    override fun onFieldChanged(
        formId: String?,
        fieldId: String?,
        value: String?,
        field: BaseFormField?
    ) {
    }

    /**
     * Sets up, in order, the toolbar and back handling, the first view model requests, the filter
     * panel, the list with its load-state handling, the paging stream, the selection observer and
     * the acknowledge result streams.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Registered with this lifecycle, so the callback handles system back while the activity
        // is alive; the toolbar home item reuses it too.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        viewModel.getInsightStatus()
        lifecycleScope.launch {
            // Its success arrives through getClusterAreaState, collected in initFilter, which
            // rebuilds the filter form.
            viewModel.getClusterArea()
        }

        initFilter()

        // Without the open_filter extra the panel starts collapsed.
        openFilterIfRequested()

        observeCountdown()

        binding.insightList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CommandCenterActivity)
        }

        // Each checkbox toggle in a row is forwarded to the view model, which publishes the
        // selection through selectedInsightsLive.
        insightAdapter.setInsightSelectionCallback { childInsightModel, isChecked ->
            viewModel.selectInsight(childInsightModel, isChecked)
        }

        lifecycleScope.launch {
            viewModel.filterEvents.collectLatest {
                // Every filter event clears the selection and reloads the list from an empty
                // state.
                reloadData()
            }
        }

        binding.insightList.addOnScrollListener(scrollListener)

        // Retry on either load-state row asks the paging adapter to retry the failed load.
        val footerLoadStateAdapter = RetryLoadStateAdapter {
            insightAdapter.retry()
        }
        // Starts in Loading so the footer shows progress the first time it is added.
        footerLoadStateAdapter.loadState = LoadState.Loading
        val headerLoadStateAdapter = RetryLoadStateAdapter {
            insightAdapter.retry()
        }
        // Holds only the insight rows at first; the footer is added and removed by the helpers
        // below as the load state changes.
        val concatAdapter = ConcatAdapter(insightAdapter)

        lifecycleScope.launch {
            // Used once nothing is loading or failing: drops the footer row and puts an empty
            // string in both view tags, after which showLoadingState no longer changes their
            // visibility.
            fun showContent(hasData: Boolean) {
                concatAdapter.removeAdapter(headerLoadStateAdapter)
                concatAdapter.removeAdapter(footerLoadStateAdapter)
                binding.shimmerFilterAction.root.isVisible = !hasData
                binding.actionBarContainer.isVisible = hasData
                binding.shimmerFilterAction.root.tag = ""
                binding.actionBarContainer.tag = ""
            }

            // Used for a failed refresh or any append that is loading or failed; shows the footer
            // with that state and, with hasData true as every call passes, hides the shimmer and
            // shows the action bar.
            fun showLoadState(loadState: LoadState, hasData: Boolean) {
                concatAdapter.removeAdapter(headerLoadStateAdapter)
                footerLoadStateAdapter.loadState = loadState
                concatAdapter.addAdapter(footerLoadStateAdapter)
                binding.shimmerFilterAction.root.isVisible = !hasData
                binding.actionBarContainer.isVisible = hasData
            }

            // The shimmer and the action bar only follow the loading state until the first result arrived
            fun showLoadingState(loadState: LoadState, isLoading: Boolean) {
                concatAdapter.removeAdapter(headerLoadStateAdapter)
                footerLoadStateAdapter.loadState = loadState
                concatAdapter.addAdapter(footerLoadStateAdapter)
                // The tag is null at start and after reloadData; the empty string set by
                // showContent blocks these lines. So a refresh the paging adapter starts after the
                // first result keeps the action bar shown, while one after reloadData brings the
                // shimmer back.
                if (binding.shimmerFilterAction.root.tag == null) {
                    binding.shimmerFilterAction.root.isVisible = isLoading
                }
                if (binding.actionBarContainer.tag == null) {
                    binding.actionBarContainer.isVisible = !isLoading
                }
            }

            // With CREATED the collection keeps running while the activity exists, including while
            // it is stopped.
            insightAdapter.loadStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest { loadStates ->
                    val refresh = loadStates.refresh
                    // The empty view shows only when a refresh has finished with no rows; a
                    // refresh still loading or failed shows the list area.
                    if (refresh is LoadState.NotLoading && insightAdapter.itemCount == 0) {
                        emptyState.showEmptyAt(binding.insightList, null)
                    } else {
                        emptyState.showContentAt(binding.insightList)
                    }
                    when {
                        // Checked in order: a loading refresh, a failed refresh, an append that is
                        // loading or failed, and only then the settled case. For example refresh
                        // NotLoading with append Loading lands in the third branch and shows the
                        // footer spinner.
                        refresh is LoadState.Loading -> showLoadingState(refresh, true)
                        refresh is LoadState.Error -> showLoadState(refresh, true)
                        loadStates.append !is LoadState.NotLoading -> showLoadState(loadStates.append, true)
                        else -> showContent(true)
                    }
                }
        }

        binding.insightList.adapter = concatAdapter

        lifecycleScope.launch {
            viewModel.getParentInsightPages()
        }

        lifecycleScope.launch {
            // distinctUntilChanged skips a re-emitted equal PagingData, and collectLatest lets a
            // new PagingData replace the one being submitted, since submitData suspends while its
            // generation is active.
            viewModel.getParentInsightPages()
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .collectLatest { pagingData ->
                    insightAdapter.submitData(pagingData)
                }
        }

        viewModel.selectedInsightsLive.observe(this) { list ->
            if (list == null) return@observe

            // A map holding only empty lists counts as no selection; a single key mapped to an
            // empty list gives hasSelection false.
            val hasSelection = !(list.isEmpty() || list.values.flatten().isEmpty())
            // While anything is selected the countdown is hidden and the title cleared.
            binding.timerCountdown.isGone = hasSelection
            supportActionBar?.title = if (hasSelection) "" else "Command Center"

            updateStatusBarColor(hasSelection)
            animateActionContainer(binding.actionContainer, hasSelection)
            // Reruns onPrepareOptionsMenu so the clear-selection item follows the new selection.
            invalidateOptionsMenu()
        }

        lifecycleScope.launch {
            // Only errors from this stream are handled, shown in a dialog with an empty message
            // when none is given.
            viewModel.getSelectedAlarmToAcknowledge()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest { state ->
                    state.onError { message ->
                        showErrorTitleMessage(
                            getString(R.string.alert_title_information),
                            message ?: ""
                        )
                    }
                }
        }

        lifecycleScope.launch {
            // A successful acknowledge reloads the list, which also clears the selection; a
            // failure shows the message in a dialog.
            viewModel.getAcknowledgeState()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collectLatest { state ->
                    state.onSuccess {
                        reloadData()
                    }

                    state.onError { message ->
                        showErrorTitleMessage(
                            getString(R.string.alert_title_information),
                            message ?: ""
                        )
                    }
                }
        }

        // Both buttons read the selection from the view model at click time.
        binding.acknowledgeButton.setOnClickListener { onAcknowledgeClick(this, it) }
        binding.dispatchButton.setOnClickListener { onDispatchClick(this, it) }
    }

    /**
     * Registered as a field initialiser, before onCreate, as the Activity Result API requires
     * registration before the activity is started.
     */
    val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != 349) return@registerForActivityResult

            // Any other result code, including RESULT_OK and a cancel, leaves the list unchanged.
            reloadData()
        }

    /**
     * Reloads only when the result is RESULT_OK and carries is_acknowledged set to true; a missing
     * extra counts as false.
     */
    val ackLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult

            if (result.data?.getBooleanExtra("is_acknowledged", false) == true) {
                reloadData()
            }
        }

    /**
     * The selection is cleared first, then an empty PagingData blanks the rows, the tags are reset
     * to null so the shimmer follows loading again, and only then does the view model fetch pages.
     */
    private fun reloadData() {
        clearSelection()
        insightAdapter.submitData(lifecycle, PagingData.empty())
        binding.shimmerFilterAction.root.tag = null
        binding.actionBarContainer.tag = null
        viewModel.getParentInsightPaging()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_command_center, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes the toolbar up arrow through the same rules as system back.
                backPressCallback.handleOnBackPressed()
                true
            }

            R.id.cc_refresh -> {
                // A visible shimmer is taken as a load in progress, so a second refresh is refused
                // with a toast.
                if (binding.shimmerFilterAction.root.isVisible) {
                    Toast.makeText(this, "reloading...", Toast.LENGTH_SHORT).show()
                    return true
                }
                reloadData()
                true
            }

            R.id.cc_clear_selection -> {
                clearSelection()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.cc_clear_selection)?.apply {
            // Visible when the current selection map has at least one key; a null value counts as
            // empty.
            isVisible = viewModel.selectedInsightsLive.value?.isNotEmpty() == true
        }
        return true
    }

    /**
     * Resets both the adapter's checkboxes and the view model's map, so rows and
     * selectedInsightsLive are emptied together.
     */
    private fun clearSelection() {
        insightAdapter.clearSelection()
        viewModel.clearSelectedInsight()
    }

    // Accessors for the flow collectors of this screen, which live in their own classes.
    internal fun getViewModelOf(): CommandCenterViewModel = viewModel
    internal fun getInsightAdapter(): InsightAdapter = insightAdapter
    internal fun getClusterAdapter(): InsightStatusAdapter = clusterAdapter
    internal fun getInsightStatusStore(): InsightStatusStore = insightStatusStore
    internal fun getEmptyState(): EmptyStateView = emptyState
    internal fun clearSelectionFromBack() = clearSelection()
    internal fun reloadDataOf() = reloadData()
    /**
     * Rebuilding the form also empties the view model's cluster pick before the chips are
     * recreated from the checked areas.
     */
    internal fun onClusterAreasLoaded() = inflateFilterForm()

    /**
     * Walks the cluster tree depth first and returns matching nodes in visit order, a parent
     * before its children. When alsoFlattenLeaf is false a node that is a leaf or has no children
     * is skipped together with anything below it; for A with one leaf child B, false can return
     * only A, true can return A then B.
     */
    private fun flattenClusterAreas(
        model: List<ClusterAreaModel>,
        alsoFlattenLeaf: Boolean,
        predicate: (ClusterAreaModel) -> Boolean
    ): List<ClusterAreaModel> {
        val result = ArrayList<ClusterAreaModel>()

        fun collectMatching(items: List<ClusterAreaModel>) {
            for (item in items) {
                if ((item.leaf || item.children.isNullOrEmpty()) && !alsoFlattenLeaf) continue
                if (predicate(item)) {
                    result.add(item)
                }
                // Null children end the descent for this node; an empty list recurses into
                // nothing.
                val children = item.children ?: continue
                collectMatching(children)
            }
        }

        collectMatching(model)
        return result
    }

    /**
     * Grey while a selection is active and the primary colour otherwise, applied to both the
     * status bar and the toolbar.
     */
    private fun updateStatusBarColor(isMultipleSelect: Boolean) {
        val colorInt =
            ContextCompat.getColor(
                this,
                if (isMultipleSelect) R.color.grey else R.color.colorPrimary
            )
        window.run {
            // The window needs this flag to draw the status bar colour set on the next line.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = colorInt
        }
        binding.toolbar.setBackgroundColor(colorInt)
    }

    /**
     * Only event 112 is handled, which onClusterContainerClick sends; any other event byte is
     * ignored.
     */
    override fun onEvent(event: Byte, data: Any?) {
        when (event) {
            112.toByte() -> {
                openClusterPicker()
            }
        }
    }

    override fun onFieldAdded(formField: BaseFormField) {
        // Customises fields by key as the form adds them; each branch also checks the field type,
        // so a key with another type falls through untouched, and the block field branch does
        // nothing.
        if (formField.key == "cc_filter_block" && formField is BlockField) {

        } else if (formField.key == "cc_filter_date" && formField is ComboField) {

            // Replaces the date field's content with two combos side by side, year then month,
            // each registered with FormManager under its own form key.
            formField.fieldContainer?.let { content ->
                content.removeAllViews()
                content.orientation = LinearLayout.HORIZONTAL
                content.gravity = Gravity.START

                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)

                // Offers only the current year and the one before it, for example Y and Y-1.
                val years = listOf(year.toString(), (year - 1).toString())


                val arrays = this.resources?.getStringArray(R.array.month_list)
                val month = arrays?.asList() ?: emptyList<String>()
                // Month values are zero-based indices as strings, "0" to "11" for a twelve-entry
                // array, matching Calendar.MONTH.
                val monthValue: List<String> = month.indices.map { it.toString() }

                // Choices saved earlier win over today; without them the current year and month
                // are used.
                val savedYear = PrefsHelper.getInt(this, "year", year)
                val savedMonth = PrefsHelper.getInt(this, "month", calendar.get(Calendar.MONTH))

                val field2 = ComboField(
                    this,
                    null,
                    years
                )

                field2.setSubtitle("cc_filter_date_year")
                field2.setPlaceholder("TypeCombo")
                field2.setLabelVisible(false)
                field2.setReadOnly(false)
                field2.setValue(savedYear.toString())
                field2.setListener(this)
                // Sent now so the first load already filters by this year.
                viewModel.setFilterParam(field2.key, savedYear.toString())

                val viewCombo2: View = field2.createView(content)
                field2.fieldContainer.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                viewCombo2.rootView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                FormManager.getInstance().addField("form_date_year", field2)
                content.addView(viewCombo2)

                val field = ComboField(
                    this, null, month, monthValue
                )

                field.setSubtitle("cc_filter_date_month")
                field.setPlaceholder("TypeCombo")
                field.setLabelVisible(false)
                field.setMaxRowVisible(5)
                field.setReadOnly(false)
                field.setValue(savedMonth.toString())
                field.setListener(this)
                // The combo keeps the zero-based month but the filter param is one-based: a saved
                // month of 2 shows the third name and sends "3".
                viewModel.setFilterParam(field.key, (savedMonth + 1).toString())

                val viewCombo: View = field.createView(content)
                FormManager.getInstance().addField("form_date_month", field)
                content.addView(viewCombo)
                // Requires savedMonth to be an index into month_list; the label reads as year, a
                // dash, then the month name.
                binding.dateText.text = "${savedYear}-${month[savedMonth]}"
            }

        } else if (formField.key == "cc_filter_load_size" && formField is NumberField) {
            // The load size field always starts at 50, and the same value is sent as a filter
            // param.
            formField.setValue("50")
            viewModel.setFilterParam(formField.key, "50")
        } else if (formField.key == "cc_filter_cluster_area_container" && formField is BlockField) {
            // Builds the cluster header: a title, a single-line chip group and a divider, and
            // makes a tap anywhere in the block open the picker.
            formField.blockContainer?.let { container ->
                container.setOnClickListener { view -> onClusterContainerClick(this, view) }
                val title = TextView(this)
                val titleMargin = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                titleMargin.gravity = Gravity.START or Gravity.TOP
                title.text = "Cluster Area"
                title.textSize = 12f
                title.layoutParams = titleMargin

                val chipGroup = ChipGroup(this)

                chipGroup.isSingleLine = true
                // clusterPickerLauncher finds the group by this tag, so the two strings must stay
                // equal.
                chipGroup.tag = "cc_filter_cluster_area_chip_group"
                chipGroup.setChipSpacingVertical(4)

                val chipGroupMargin = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                chipGroupMargin.topMargin = dpToPx(4, this)
                chipGroup.layoutParams = chipGroupMargin

                // Only areas whose checked flag is true, at any depth, become chips; each is also
                // passed to toggleCluster after inflateFilterForm emptied the pick.
                val checkedCluster = flattenClusterAreas(viewModel.getClusterAreaList(), true) { it.checked == true }
                checkedCluster.forEach { siteArea ->
                    val chipAlarm = createChip(
                        this,
                        selectionChipColorList = null,
                        selectionChipColorStateList = null,
                        selectionChipTextColorList = null,
                        onnCheckedChangeListener = null
                    )
                    // The chip id is the site area id, which the picker result handler compares
                    // with the returned ids.
                    chipAlarm.id = siteArea.siteAreaId.toInt()
                    chipAlarm.text = siteArea.text
                    chipAlarm.isCheckable = false
                    chipAlarm.setChipEndPadding(0f)
                    chipAlarm.setOnClickListener { view -> onClusterChipClick(this, view) }
                    viewModel.toggleCluster(siteArea.siteAreaId.toInt(), siteArea.siteAreaName)
                    chipGroup.addView(chipAlarm)
                }

                val hIterDivider = View(this)
                val dividerMatchParam = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dpToPx(1, this)
                )
                hIterDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_300))
                hIterDivider.layoutParams = dividerMatchParam
                // The margin is set on the params object after it was assigned, which still takes
                // effect because the divider is added to the container only afterwards.
                dividerMatchParam.topMargin = dpToPx(4, this)

                container.addView(title)
                container.addView(chipGroup)
                container.addView(hIterDivider)
            }
        }
    }

    /**
     * Routes container taps through onEvent, which opens the cluster picker; chip taps open it
     * directly.
     */
    private fun onClusterContainerClick(context: CommandCenterActivity, view: View) {
        context.onEvent(112.toByte(), null)
    }

    private fun onClusterChipClick(context: CommandCenterActivity, view: View) {
        context.openClusterPicker()
    }

    override fun onFieldFocused(formField: BaseFormField) {
        // Each branch writes a filter param; year, month and insight flow are also saved to
        // preferences for the next build, and year and month values must parse as integers.
        if (formField.key == "cc_filter_date_year") {
            viewModel.setFilterParam(formField.key, formField.value)
            PrefsHelper.putInt(this, "year", formField.value.toInt())
        }
        // Load Size
        else if (formField.key == "cc_filter_load_size") {
            viewModel.setFilterParam(formField.key, formField.value)
        }
        // Month
        else if (formField.key == "cc_filter_date_month") {
            // Same one-based shift as in onFieldAdded: a month value of 0 sends "1" and stores 0.
            viewModel.setFilterParam(formField.key, (formField.value.toInt() + 1).toString())
            PrefsHelper.putInt(this, "month", formField.value.toInt())
        }
        // Insight status
        else if (formField.key == "cc_filter_insight_flow") {
            viewModel.setFilterParam(formField.key, formField.value)
            PrefsHelper.putString(this, "insight_flow", formField.value.toString())
        }
    }

    /**
     * Wires the filter panel: the cluster-area collector that rebuilds the form, the panel and row
     * handlers, the status row and checklist adapters, and a default status list.
     */
    private fun initFilter() {
        lifecycleScope.launch { insightAdapter.setInsightStatuses(viewModel.getSelectedInsightStatus()) }
        // distinctUntilChanged stops an equal state from rebuilding the form and loading again.
        lifecycleScope.launch {
            viewModel
                .getClusterAreaState()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .distinctUntilChanged()
                .collectLatest { state ->
                    state?.onSuccess {
                        inflateFilterForm()
                        // The form has set the filter params, so the insights load with them.
                        viewModel.loadInsights()
                    }
                }
        }


        binding.actionBarContainer.setOnClickListener { onFilterButtonClick(this, it) }
        binding.clusterFilterPanel.setOnExpansionUpdateListener { expansionFraction, state ->
            onExpansionUpdate(
                this,
                expansionFraction,
                state
            )
        }

        binding.insightStatus.apply {
            layoutManager = LinearLayoutManager(this@CommandCenterActivity, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            clusterAdapter.bindClickListener { view -> onClusterRowClick(this@CommandCenterActivity, view) }
            adapter = clusterAdapter
        }

        binding.insightChecklist.apply {
            layoutManager = LinearLayoutManager(this@CommandCenterActivity, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = insightStatusStore
        }

        lifecycleScope.launch {
            viewModel.filterEvents.collect {
                // Keeps the date label in step with each filter event.
                binding.dateText.text = viewModel.getFilterDate()
            }
        }

        binding.insightStatus.apply {
            layoutManager = LinearLayoutManager(this@CommandCenterActivity, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            clusterAdapter.bindClickListener { view -> onStatusRowClick(this@CommandCenterActivity, view) }
            adapter = clusterAdapter
        }

        clusterAdapter.setItems(listOf())

        lifecycleScope.launch {
            viewModel.filterEvents.collect {
                // Every filter event refills the status row from the store's current list.
                clusterAdapter.setItems(insightStatusStore.statuses)
            }
        }

        // cancelButton
        binding.cancelButton.setOnClickListener { view -> onCollapseClick(this, view) }

        // Default statuses with ids 1, 4, 5 and 2 in display order 0 to 3; only the last has
        // asFilterEnabled false, so the fallback in onApplyFilter leaves it out.
        val items = mutableListOf<InsightStatusCommandCenterModel>()

        lifecycleScope.launch {
            items.addAll(
                listOf(
                    InsightStatusCommandCenterModel(
                        parentId = "",
                        rootId = "",
                        rowActive = 1,
                        updatedBy = "",
                        updatedDate = "",
                        statusCode = "Open",
                        statusColor = "#FBD08C",
                        statusId = 1,
                        isDisplayed = true,
                        statusName = "Open",
                        statusOrder = 0,
                        isEnabled = true,
                        asFilterEnabled = true,
                    ),
                    InsightStatusCommandCenterModel(
                        parentId = "",
                        rootId = "",
                        rowActive = 1,
                        updatedBy = "",
                        updatedDate = "",
                        statusCode = "Dispatch Failed",
                        statusColor = "#EB0032",
                        statusId = 4,
                        isDisplayed = true,
                        statusName = "Dispatch Failed",
                        statusOrder = 1,
                        isEnabled = true,
                        asFilterEnabled = true,
                    ),
                    InsightStatusCommandCenterModel(
                        parentId = "",
                        rootId = "",
                        rowActive = 1,
                        updatedBy = "",
                        updatedDate = "",
                        statusCode = "Dispatched",
                        statusColor = "#10B5A3",
                        statusId = 5,
                        isDisplayed = true,
                        statusName = "Dispatched",
                        statusOrder = 2,
                        isEnabled = true,
                        asFilterEnabled = true,
                    ),
                    InsightStatusCommandCenterModel(
                        parentId = "",
                        rootId = "",
                        rowActive = 1,
                        updatedBy = "",
                        updatedDate = "",
                        statusCode = "Acknowledged",
                        statusColor = "#005597",
                        statusId = 2,
                        isDisplayed = true,
                        statusName = "Acknowledged",
                        statusOrder = 3,
                        isEnabled = true,
                        asFilterEnabled = false,
                    ),
                )
            )
            // Replaces the store's list, which onApplyFilter and the status row refresh read.
            insightStatusStore.statuses = items
            // The insight rows colour their statuses from this list until the server's list arrives.
            insightAdapter.setInsightStatuses(items)
        }

        binding.clusterFilterAction.run {
            // The qualified this is needed because run makes the button the receiver.
            setOnClickListener { view -> onApplyFilter(this@CommandCenterActivity, view) }
        }
    }

    private fun openFilterIfRequested() {
        // The panel starts expanded only when the launching intent sets open_filter to true.
        binding.clusterFilterPanel.setExpanded(
            intent.getBooleanExtra("open_filter", false)
        )
    }

    private fun openClusterPicker() {
        val intent = Intent(this, SelectClusterAreaActivity::class.java)
        // The current pick goes along so the picker can start from it.
        intent.putExtra("key_current_selected_cluster", viewModel.getSelectedClustersWithMap())
        clusterPickerLauncher.launch(intent)
    }

    private val clusterPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK && result.resultCode == RESULT_CANCELED) return@registerForActivityResult

            @Suppress("UNCHECKED_CAST")
            val selectedClusters =
                result.data?.getSerializableExtra("key_selected_cluster") as? List<Pair<Int, String>>
                    ?: emptyList()

            // Returns early while the form is not built, leaving the view model untouched.
            val chipGroup = binding.root.findViewWithTag<ChipGroup>("cc_filter_cluster_area_chip_group")
                ?: return@registerForActivityResult
            val existingChips = chipGroup.children
            chipGroup.removeAllViews()
            for (cluster in selectedClusters) {
                if (existingChips.any { it.id == cluster.first }) continue
                val chip = createChip(this)
                chip.id = cluster.first
                chip.text = cluster.second
                chipGroup.addView(chip)
            }

            // The view model is updated after the chips, with the full returned list.
            viewModel.setSelectedClusters(selectedClusters)
        }

    private fun observeCountdown() {
        // Observed with this activity's lifecycle, so updates stop when it is destroyed; each
        // value is formatted by formatDuration.
        countDownService?.remainingSeconds?.observe(this) { ms ->
            binding.timerCountdown.text = formatDuration(ms)
        }
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the list no longer calls back into this activity.
        binding.insightList.removeOnScrollListener(scrollListener)
        super.onDestroy()
    }

    /**
     * Slides the view vertically over 250 ms. With setHidden true it is made visible at the start
     * and moves to offset 0; with false it moves 255 px down and is set gone at the end. Called
     * with hasSelection, so the actions appear while something is selected.
     */
    private fun animateActionContainer(view: View, setHidden: Boolean) {

        view
            .animate()
            .translationY(if (setHidden) 0f else 255f)
            .setDuration(250L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    if (setHidden) view.isVisible = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!setHidden) view.isVisible = false
                }
            })
            .start()
    }

    /**
     * Enabled from the start: back first collapses an open filter panel, then clears a non-empty
     * selection, and only with neither finishes the activity.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                binding.clusterFilterPanel.isExpanded -> {
                    binding.clusterFilterPanel.toggle()
                }

                viewModel.selectedInsightsLive.value?.isNotEmpty() == true -> {
                    clearSelection()
                }

                else -> {
                    finish()
                }
            }
        }
    }

    /**
     * Row taps and the filter button toggle the panel; cancel only collapses it.
     */
    private fun onClusterRowClick(context: CommandCenterActivity, view: View) {
        binding.clusterFilterPanel.toggle()
    }

    private fun onStatusRowClick(context: CommandCenterActivity, view: View) {
        binding.clusterFilterPanel.toggle()
    }

    private fun onCollapseClick(context: CommandCenterActivity, view: View) {
        binding.clusterFilterPanel.setExpanded(false)
    }

    private fun onFilterButtonClick(context: CommandCenterActivity, view: View) {
        binding.clusterFilterPanel.toggle()
    }

    private fun onExpansionUpdate(context: CommandCenterActivity, param: Float, state: Int) {
        // Hides the keyboard only when the reported state is 0; the expansion fraction is not
        // used.
        if (state == 0)
            KeyboardUtil.hideKeyboard(this, binding.clusterFilterPanel)
    }

    private fun onApplyFilter(context: CommandCenterActivity, view: View) {
        // Builds the insight flow param from the enabled status ids. When none is enabled each
        // status is reset to its asFilterEnabled value first; with the default list that gives ids
        // 1, 4 and 5 and the value "[1, 4, 5]".
        var enabledStatusIds = insightStatusStore.statuses.filter { it.isEnabled }.map { it.statusId }

        if (enabledStatusIds.isEmpty()) {
            insightStatusStore.statuses = insightStatusStore.statuses.map {
                it.copy(
                    isEnabled = it.asFilterEnabled
                )
            }
            enabledStatusIds = this.insightStatusStore.statuses.filter { it.isEnabled }.map { it.statusId }
        }

        val insightValue = enabledStatusIds.joinToString(", ", "[", "]")
        viewModel.setFilterParam("cc_filter_insight_flow", insightValue)
        // After the param is set the panel closes, the labels and status row are refreshed and the
        // list reloads from scratch.
        binding.clusterFilterPanel.setExpanded(false)
        KeyboardUtil.hideKeyboard(this, view)
        updateStatusBarColor(false)
        binding.dateText.text = viewModel.getFilterDate()
        clusterAdapter.setItems(insightStatusStore.statuses)
        reloadData()
    }

    private fun onAcknowledgeClick(context: CommandCenterActivity, view: View) {
        // Flattens the selection across all keys; only insights with insightStatusId 2, the
        // Acknowledged entry in the default list, are sent by siteInsightId, and with none a
        // message is shown instead.
        val selectedInsights = viewModel.getSelectedInsight().values.flatten()
        val acknowledged = selectedInsights.filter { it.insightStatusId == 2 }.map { it.siteInsightId }

        if (acknowledged.isEmpty()) {
            context.showErrorTitleMessage(
                context.getString(R.string.alert_title_information),
                "Please Select one insight for ACKNOWLEDGED"
            )
        } else {
            viewModel.acknowledgeInsight(acknowledged)
        }
    }

    private fun onDispatchClick(context: CommandCenterActivity, view: View) {
        val selectedInsights = viewModel.getSelectedInsight().values.flatten()
        // Picks selected insights with insightStatusId 5, the Dispatched entry in the default
        // list, and opens the bottom sheet with them as a Redispatch; with none a message is
        // shown.
        val dispatched = selectedInsights.filter { it.insightStatusId == 5 }

        if (dispatched.isEmpty()) {
            context.showErrorTitleMessage(
                context.getString(R.string.alert_title_information),
                "Please Select one insight for DISPATCH"
            )
        } else {
            BottomSheetTorleLixFragment.newInstance(dispatched, DispatchType.Redispatch)
                .show(context.supportFragmentManager, null)
        }
    }

    companion object
}
