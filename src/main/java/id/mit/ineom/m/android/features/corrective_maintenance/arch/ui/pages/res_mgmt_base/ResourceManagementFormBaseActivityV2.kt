/*
 * Hosts a paged resource-management form and decides, from intent extras and view-model state,
 * what the form shows and when a site-location dialog blocks it. onCreate reads the intent into
 * the view model's ticket data before anything else, then wires the toolbar, pager adapter,
 * buttons and location tracking. While the activity is resumed, the view model's form-list state
 * drives the pager or the loading indicator, and the location provider's flows decide when the
 * site map dialog opens. That dialog can reload the forms, report a coordinate mismatch, or route
 * back-press to an exit confirmation. Closing through that confirmation finishes with a result
 * extra that makes the calling activity finish too, via onActivityResult. Subclasses supply the
 * pager adapter and view model, and initFormFragment prepares each page fragment with ticket,
 * location and extras data.
 */
package id.mit.ineom.m.android.features.corrective_maintenance.arch.ui.pages.res_mgmt_base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui4.TabListAdapter
import app.cydelin.ResourceManagementFormPageFragment
import vs.ProgressDialogActivity
import app.bottomsheet.FullPageDialogFragment
import app.component.BuiltInComponent
import app.listener.ItemListener
import app.form.FormComponent
import app.form.ComboFieldView
import app.form.TextInputComponent
import app.ui.binding2.ActivityFormPageBinding
import app.ui.binding2.BarcodeSearchBinding
import app.dialog.AlertOption
import app.dialog.AlertType
import app.dialog.showErrorTitleMessage
import app.dialog.showInManager
import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.model.TabItem
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.util.UiUtils
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.callbacks3.OnDataChangeListener
import app.maintenance.ActivityLocationProvider as AssetListDialogFragment
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import app.maintenance.BundleUtil
import app.maintenance.JsonHelper
import app.maintenance.LocationProvider
import app.maintenance.SiteInfoProvider
import app.maintenance.MaintenanceFormRepository
import maintenance.ResMgmtUtil
import app.callbacks3.ViewContextCallbacks as ProgressHost
import app.welvolix.base.FormSubmitRelay
import app.welvolix.base.ResourceManagementFormActivityV2BaseViewModel
import app.welvolix.base.ResourceManagementFormPageBaseFragment
import app.welvolix.base.ResourceManagementPagerAdapter
import app.welvolix.base.ResourceManagementViewModelFactory
import app.capture.OutOfSiteListener
import app.capture.SiteMapFragment
import app.events.FormField2
import app.events.Result
import app.events.Val
import app.res3.StringIds
import app.form3.TicketForm

/**
 * Base screen for resource-management forms; subclasses must return the same adapter and view
 * model on every call, because the getters are called repeatedly and not cached here.
 */
abstract class ResourceManagementFormBaseActivityV2 : ProgressDialogActivity(),
    ItemListener, OnDataChangeListener {

    //=== View Components ===
    protected  lateinit var binding: ActivityFormPageBinding
    //=== Adapters and Listeners ===
    protected abstract fun getPagerAdapter(): ResourceManagementPagerAdapter

    protected abstract fun getFormViewModel(): ResourceManagementFormActivityV2BaseViewModel

    /**
     * Declared lateinit and unregistered in onStop, so it has to be assigned before the activity
     * is first stopped.
     */
    protected lateinit var formPagerListener: ViewPager2.OnPageChangeCallback

    // Created on first use
    private val locationProviderLazy = lazy { JobManagerImpl(lifecycleScope) }

    // Convenience accessor
    protected val locationScope: JobManager get() = locationProviderLazy.value

    /**
     * Holds the last site map dialog so showLocationDialog can skip building a second one while it
     * is added, and so handleLocationUpdate can dismiss it.
     */
    private var locationDialog: DialogFragment? = null

    companion object {
        /**
         * Prepares a page fragment before it is shown: sets the view-model factory, ticket,
         * optional form data and location provider, then applies flags read from extraData. If no
         * location provider is set by the time the fragment starts, one is built from the activity
         * and the fragment's view scope, with its state restored from extraData.
         */
        @JvmStatic
        fun initFormFragment(
            fragment: ResourceManagementFormPageBaseFragment,
            activity: Activity,
            formQueryData: TicketForm? = null,
            locationProvider: LocationProvider? = null,
            ticket: Ticket? = null,
            ticketAssetTypeScope: String? = null,
            extraData: Bundle? = null,
            componentCallback: ItemListener? = null
        ) {

            // Called first so the fragment has its view-model factory before any of the setters
            // below.
            fragment.setViewLifecycleObserver(ResourceManagementViewModelFactory(activity))

            // Initialize from starter inputs and existing extras
            fragment.setTicket(ticket)
            // A null formQueryData leaves the asset location untouched rather than clearing it.
            formQueryData?.let { fragment.setAssetLocation(it) }
            fragment.setAssetPosition(locationProvider)

            // The same "related_activites" entry is read here for editability and below for the
            // subtype; a missing parcel or flag keeps the fields editable.
            if (extraData != null && extraData.containsKey("related_activites")) {
                // From API 33 the typed getParcelable overload is used; older releases need the
                // deprecated untyped call.
                val related = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extraData.getParcelable(
                        "related_activites",
                        RelatedSiteModel::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    extraData.getParcelable<RelatedSiteModel>("related_activites")
                }
                fragment.setFieldsEditable(related?.isRelatedTicketAllowed ?: true)
            }

            // Defaults to true when there are no extras or the helper yields null, so form actions
            // stay shown unless the extras say otherwise.
            val isInSiteTrackingEnabled = extraData?.let { extras ->
                BundleUtil.whenHasData(
                    extras,
                    "is_in_site_tracking_enabled"
                ) { getBoolean(it, true) }
            } ?: true
            fragment.setShowFormActions(isInSiteTrackingEnabled)

            if (extraData != null && extraData.containsKey("related_activites")) {
                val site = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extraData.getParcelable("related_activites", RelatedSiteModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extraData.getParcelable<RelatedSiteModel>("related_activites")
                }
                // A null site or code is passed on as null, so the fragment gets no selected
                // subtype.
                val selectedSiteCode = site?.tsTicketTypeCode
                fragment.setSelectedSubtype(selectedSiteCode)
            }

            // The fragment's arguments are replaced by this fresh bundle, which carries only
            // isTicketOnline. Example: extras with isTicketOnline=false give arguments
            // {isTicketOnline=false}; without that key the arguments are an empty bundle.
            val newExtras = Bundle()
            if (extraData != null && extraData.containsKey("isTicketOnline")){
                newExtras.putBoolean("isTicketOnline", extraData.getBoolean("isTicketOnline", true))
            }
            fragment.arguments = newExtras

            // Deferred until the fragment has started, because it needs the fragment's
            // viewLifecycleOwner scope, which exists only after the view is created.
            val lifecycleObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    val onStart = Lifecycle.Event.ON_START
                    // Lifecycle.Event is ordered ON_CREATE, ON_START, ON_RESUME, ON_PAUSE,
                    // ON_STOP, so this matches the four events from start through stop.
                    if (event >= onStart && event <= Lifecycle.Event.ON_STOP) {
                        // Only fills a missing provider, so one passed in by the caller is kept.
                        if (fragment.getAssetPosition() == null) {
                            val owner = fragment.viewLifecycleOwner
                            val scope = owner.lifecycleScope
                            val locationProvider = AssetListDialogFragment(
                                activity,
                                scope)
                            if (extraData != null) {
                                locationProvider.restoreState(extraData)
                            }
                            fragment.setAssetPosition(locationProvider)
                        }
                        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
                    }
                }
            }
            // Registered on the fragment's own lifecycle, which exists before its view does.
            fragment.lifecycle.addObserver(lifecycleObserver)
            fragment.setComponentListener(componentCallback)

            if (fragment is ResourceManagementFormPageFragment) {
                fragment.setTicketAssetType(ticketAssetTypeScope)
            }
        }
    }

    /**
     * Used both as the toolbar title and as the value injected into activity name and type fields;
     * the "activity_name" extra replaces this default.
     */
    private var activityName: String = "Activity Name"

    /**
     * Must run after binding is inflated, since the status view is added to its top scroller
     * container.
     */
    fun attachTopScroller() {
        val vm = getFormViewModel()
        vm.addLocationStatusView(binding.topScrollerContainer, lifecycleScope)
    }

    /**
     * Copies intent extras into the view model's ticket form and location provider; it runs before
     * super.onCreate, so all of these values are ready before the UI is set up.
     */
    protected open fun readIntentExtras() {
        intent?.let { intent ->
            val siteCode: String? = intent.getStringExtra("site_code")
            // -1 is the "absent" marker here; the ticket form gets an empty value for it instead
            // of -1.
            val siteArea: Int = intent.getIntExtra("site_area", -1)
            val ticketTypeCode: String? = intent.getStringExtra("site_type_code")
            val activityId: Int = intent.getIntExtra("ticket_id", 0)
            // Defaults to the ticket's own id, so a ticket with no parent is its own parent.
            // Example: ticket_id=42 and no parent extra give parentId=42.
            val parentId: Int = intent.getIntExtra("parent_ticket_id", activityId)
            val parentFormId: Int = intent.getIntExtra("parent_form_id", 0)
            val parentFormId2: Int = intent.getIntExtra("parent_form_id", 0)
            val formId2: Int = intent.getIntExtra("form_id", 0)
            val formOrder: String? = intent.getStringExtra("form_order")
            val ticketNumber: String? = intent.getStringExtra("taskticketNumber")
            val ticketWorkscope: String? =
                intent.getStringExtra("ticket_workscope")
            val ticketScope: String? = intent.getStringExtra("ticket_scope")
            val parentTicketWorkscope: String? =
                intent.getStringExtra("parent_ticket_workscope")
            val ticketType: String? = intent.getStringExtra("taskticketType")
            val ticketSubtype: String? = intent.getStringExtra("taskticketSubType")
            val parentTicketSubtype: String? =
                intent.getStringExtra("mainTaskTicketSubType")
            // Missing structure versions default to "v3".
            val structureVersion: String = intent.getStringExtra("structure_version") ?: "v3"
            val tsTypeCode: String? = intent.getStringExtra("ts_type_code")

            // Arguments to TicketFormImpl are positional, so their order must match its
            // constructor; the bare Val.empty() and null entries are slots this screen never
            // fills.
            val stateFlow = getFormViewModel().formTicketData
            stateFlow.value = TicketForm.TicketFormImpl(
              siteCode?.let { Val.of(it) } ?: Val.empty(),
              intent.getIntExtra("siteoperator_id", 0).takeIf { it != 0 }?.let { Val.of(it) } ?: Val.empty(),
              if (siteArea != -1) Val.of(siteArea) else Val.empty(),
              ticketTypeCode?.let { Val.of(it) } ?: Val.empty(),
              activityId.let { Val.of(it) },
              ticketScope?.let { Val.of(it) } ?: Val.empty(),
                Val.empty(),
                Val.empty(),
              parentFormId.let { Val.of(it) },
              formId2.let { Val.of(it) },
                Val.empty(),
              formOrder?.let { Val.of(it) } ?: Val.empty(),
                Val.empty(),
            Val.empty(),
          structureVersion,
           null,
            Val.empty(),
              ticketNumber?.let { Val.of(it) } ?: Val.empty(),
              ticketWorkscope?.let { Val.of(it) } ?: Val.empty(),
              ticketType?.let { Val.of(it) } ?: Val.empty(),
                ticketSubtype?.let { Val.of(it) } ?: Val.empty(),
              parentId.let { Val.of(it) },
              parentTicketSubtype?.let { Val.of(it) } ?: Val.empty(),
              parentFormId2.let { Val.of(it) },
              Val.empty(),
              parentTicketWorkscope?.let { Val.of(it) } ?: Val.empty(),
              tsTypeCode?.let { Val.of(it) } ?: Val.empty(),
            )

            if (applicationContext is Application) {
                // Keeps a provider already held by the view model and builds a new one only when
                // it is null.
                var currentLocationProvider = getFormViewModel().dataMgr.value
                if (currentLocationProvider == null) {
                    currentLocationProvider = AssetListDialogFragment(
                        this, lifecycleScope)
                    getFormViewModel().dataMgr.value = currentLocationProvider
                }
                // Site details from the extras are written into the view model after the provider
                // exists.
                intent.extras?.let { locationExtras ->
                    SiteInfoProvider.SiteInfoHelper.applyArgs(getFormViewModel(), locationExtras)
                }
            }
            // Feature flag from intent
            getFormViewModel().setLocationEnabled(
                intent.getBooleanExtra("is_in_site_tracking_enabled", true)
            )

            // Allow activity name override
            intent.getStringExtra("activity_name")?.let { activityName = it }
        }
    }

    /**
     * Pre-fills activity fields by matching labels case-insensitively on a substring. Example: a
     * text input labelled "Activity Name (auto)" gets activityName and the method returns; failing
     * that, a combo labelled "Activity Type" gets activityName set internally.
     */
    override fun onItemSelected(component: FormField2) {
        Log.d("_CobFormActivity", "onComponentLoaded() component = $component")
        if (component is BuiltInComponent) {
            if (component.origin is TextInputComponent &&
                (component.origin as TextInputComponent).label.lowercase().contains("activity name")
            ) {
                (component.origin as TextInputComponent).setRawValue(activityName)
                return
            }
            if (component.origin is ComboFieldView &&
                (component.origin as ComboFieldView).label.lowercase().contains("activity type")
            ) {
                (component.origin as ComboFieldView).setValueInternal(activityName, true)
            }
        }
    }

    /**
     * This and the following listener callbacks only log in this base class.
     */
    override fun onItemKeyed(key: Int, component: FormField2) {
        Log.d("_CobFormActivity", "onComponentTrigger() key = $key component = $component")
    }

    override fun onDataReceived(component: FormComponent?) {
        Log.d("_CobFormActivity", "onStateChangeEvent() Component = $component")
    }

    override fun onItemRemoved(component: FormField2) {
        Log.d("_CobFormActivity", "onStateChangeEvent() CommonComponent = $component")
    }

    override fun onDataEvent(key: Byte, value: Any?) {
        Log.d("_CobFormActivity", "onComponentTrigger() key = ${key.toInt()} value = $value")
    }

    override fun onItemLockChanged(component: FormField2, isLock: Boolean) {
        Log.d("_CobFormActivity", "onComponentLock() component = $component isLock = $isLock")
    }

    override fun onDataLoaded(isLock: Boolean) {
        Log.d("_CobFormActivity", "onComponentLock() isLock = $isLock")
    }


    /** Hook to set up layout-specific buttons. */
    protected open fun setupButtons(binding: ActivityFormPageBinding) {
        // The submit button opens the tab picker by default; subclasses override this to change
        // it.
        binding.submitButton.setOnClickListener { showTabSelector() }
    }

    protected open fun loadFormComponents(){
        // Hands the view model's info holder to the adapter before the form list arrives, so pages
        // can use it once created.
        getPagerAdapter().setPageState(getFormViewModel().getInfoHolder())
    }

    /** Shows the loading indicator instead of the pager when [visible] is true. */
    protected fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.pageProgress.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
        } else {
            binding.pageProgress.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }


    /**
     * Needs binding and activityName, so it runs after inflation and after readIntentExtras.
     */
    protected fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // Non-null here because setSupportActionBar was just called with the layout toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = activityName
        UiUtils.applyElevation(binding.appbar, 0f)
    }

    /**
     * Always reports RESULT_OK; the boolean extra is what tells the caller whether to quit too, as
     * checked in onActivityResult.
     */
    protected fun finishWithResult(result: Boolean) {
        this.let { activity ->
            val resultIntent = Intent().apply {
                putExtra("result_quit_activity", result)
            }
            activity.setResult(RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    /**
     * Null title or message fall back to generic resource strings. The styled dialog is tried
     * first, a Toast is used when the helper returns null, and any throwable is only printed.
     */
    protected fun showErrorToast(
        title: String? = null,
        message: String? = null,
        throwable: Throwable? = null,
    ) {
        val effectiveMessage =
            message ?: getString(StringResourceIds.text_error_occurs_during_activity_status_check)
        val ctx: Context? = this
        if (ctx != null) {
            val toastDialog = ctx.showErrorTitleMessage(
                title = title ?: getString(StringResourceIds.text_can_not_continue),
                message = effectiveMessage,
            )
            if (toastDialog == null) {
                Toast.makeText(this@ResourceManagementFormBaseActivityV2, effectiveMessage, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this@ResourceManagementFormBaseActivityV2, effectiveMessage, Toast.LENGTH_SHORT).show()
        }

        throwable?.printStackTrace()
    }

    /**
     * Only calls getFormViewModel() and discards the result, so any setup has to happen inside the
     * subclass's getter.
     */
    protected fun initFormViewModel() {
        getFormViewModel()
    }

    /**
     * Runs under a named job of the lazily built JobManager; repeatOnLifecycle starts collecting
     * on each resume and cancels it on pause.
     */
    protected fun initLocationTracking() {
        locationScope.getJob("initLocationTracking"){
         repeatOnLifecycle(Lifecycle.State.RESUMED) {
              launch {
                // Collection is sequential, so while the combined flow for one provider is being
                // collected, a newer provider is handled only after that flow ends or the RESUMED
                // block restarts.
                getFormViewModel().dataMgr
                    .collect { locationProvider: LocationProvider? ->
                        if (locationProvider != null) {
                            // Open the site dialog when the first state is not false and the second one is false
                            combine(
                                locationProvider.inSiteTrackingEnabled,
                                locationProvider.checkInValid
                            ) { ready, inSite ->
                                if (ready != false && inSite == false) {
                                    // Examples: (true, false) and (null, false) open the dialog;
                                    // (false, false) and (true, null) do not.
                                    showLocationDialog()
                                }
                            }.collect()
                        }
                    }
            }
        }
    }
    }

    /**
     * Steps are ordered: intent data first, then the view and the components that use binding,
     * then the collectors that depend on both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        readIntentExtras()
        super.onCreate(savedInstanceState)
        binding = ActivityFormPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFormViewModel()
        setupToolbar()
        loadFormComponents()
        setupButtons(binding)
        initLocationTracking()
        attachTopScroller()
        // Collects the form list only while resumed; onResume triggers a fresh load each time,
        // which this collector then renders.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    getFormViewModel().formCollectionIdListState.collect { result ->
                        try {
                            // Success renders the list; any other state shows the loading
                            // indicator and clears the adapter. Example: three forms show the
                            // pager and "3" as the tab count, and zero forms show the empty
                            // message instead.
                            when (result) {
                                is Result.Success -> {
                                    setContentVisible(false)
                                    val adapter = getPagerAdapter()
                                    adapter.setItems(result.data)
                                    binding.containerViewPager.visibility =
                                        if (result.data.isNotEmpty()) View.VISIBLE else View.GONE
                                    binding.containerEmptyMessage.visibility =
                                        if (result.data.isNotEmpty()) View.GONE else View.VISIBLE
                                    binding.maxTabNumber.text =
                                        result.data.size.toString()
                                }

                                else -> {
                                    setContentVisible(true)
                                    val adapter = getPagerAdapter()
                                    adapter.setItems(null)
                                }
                            }
                        } catch (e: Throwable){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }


    /**
     * Opens a searchable list of tab titles; picking one moves the pager without animation and
     * closes the dialog.
     */
    protected open fun showTabSelector() {
        // The handler is created on the main thread, so the delayed filter runs on the UI thread.
        val mainHandler = Handler()
        val searchBinding = BarcodeSearchBinding.inflate(
            layoutInflater)
        val dialog = AlertDialog.Builder(this)
            .setTitle(StringResourceIds.text_select_tab)
            .setView(searchBinding.root)
            .setNegativeButton(StringResourceIds.alert_button_close, null)
            .create()
        // Collect tabs inline from provided tabLayout
        val tabLayout = binding.tabs
        val tabItems = mutableListOf<TabItem>()
        val selectedTabPosition = tabLayout.getSelectedTabPosition()
        val tabCount = tabLayout.getTabCount()

        // Only tabs whose custom view has a non-empty title are listed, but each item keeps its
        // original tab position, so skipped tabs leave gaps in the indices rather than shifting
        // them.
        for (position in 0 until tabCount) {
            val tab = tabLayout.getTabAt(position)
            if (tab?.customView != null) {
                val customView = tab.customView!!
                val titleTextView = customView.findViewById<TextView>(ViewIds.text_title)
                if (null != titleTextView) {
                    if (!TextUtils.isEmpty(titleTextView.text)) {
                        val item = TabItem(position, titleTextView.text.toString())
                        item.setSelected(position == selectedTabPosition)
                        tabItems.add(item)
                    }
                }
            }
        }
        val containerViewPager = binding.container
        val adapter = TabListAdapter(tabItems, { entry ->
            containerViewPager.setCurrentItem(entry.getTabIndex(), false)
            dialog.dismiss()
        })
        searchBinding.list.layoutManager = LinearLayoutManager(this)
        searchBinding.list.adapter = adapter
        searchBinding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Debounces typing: each keystroke cancels the pending filter and schedules a new
                // one 200 ms later. Example: typing "a" then "b" within 200 ms filters only once,
                // with "ab".
                mainHandler.removeCallbacksAndMessages(null)
                mainHandler.postDelayed({
                    adapter.getFilter().filter(s)
                }, 200)

            }

            override fun afterTextChanged(s: Editable) {}
        })

        searchBinding.buttonBarcodeSearch.setOnClickListener { view: View ->
            dialog.dismiss()
            // Starts a barcode scan with request code 15; its result comes back through
            // onActivityResult, which here only checks the quit flag.
            val imagePicker = IntentIntegrator(this)
            imagePicker.setRequestCode(15)
            imagePicker.initiateScan()
        }
        dialog.show()
    }

    /**
     * Shows a non-cancellable progress dialog only when this activity implements the progress host
     * interface, then asks the view model to fetch location. When that completes,
     * onRefreshComplete hides the progress and forwards the outcome to the optional callback.
     */
    protected fun refreshTicketDetail(callback: MaintenanceFormRepository.ResultCallback? = null) {
        val ctx: Context = this
        val progressHost = if (ctx is ProgressHost) {
            ctx
        } else {
            null
        }
        if (progressHost != null){
            val message = getString(StringResourceIds.text_refreshing_ticket)
            JsonHelper.showProgressDialog(
                progressHost,
                message,
                cancellable = false
            )
        }
        val onSuccess: (Boolean?, Throwable?) -> Unit = { success, error ->
            onRefreshComplete(progressHost, callback, success, error)
        }

        getFormViewModel().fetchLocation(this@ResourceManagementFormBaseActivityV2, FormSubmitRelay(this@ResourceManagementFormBaseActivityV2, onSuccess))
    }

    /**
     * A child screen that finished with result_quit_activity=true causes this screen to finish as
     * well, so confirming exit deep in a chain closes the whole chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data?.getBooleanExtra("result_quit_activity", false) == true) {
            finish()
        }
    }

    /**
     * When z is false the map is updated with both locations and d1; when z is true the stored
     * location dialog is dismissed instead.
     */
    private fun handleLocationUpdate(siteMap: SiteMapFragment, v: ResourceManagementFormBaseActivityV2, currentLocation: Location, siteCoordinate: Location, d1: Double, z: Boolean) {
        if (!z) {
            siteMap.updateLocations(currentLocation, siteCoordinate, d1)
        } else {
            v.locationDialog?.dismiss()
        }
    }

    fun forwardRefreshResult(v: ResourceManagementFormBaseActivityV2, p: (Boolean?, Throwable?) -> Unit, b1: Boolean?, e1: Throwable?) {
        notifyRefreshResult(v, p, b1, e1)
    }

    private fun requestFormClose(v: ResourceManagementFormBaseActivityV2) {
        v.finishWithResult(true)
    }

    /**
     * Any result other than true, including null, shows the refresh-failed message; the callback
     * is always invoked afterwards with the original values.
     */
    private fun notifyRefreshResult(v: ResourceManagementFormBaseActivityV2, p: (Boolean?, Throwable?) -> Unit, b1: Boolean?, e1: Throwable?) {
        if (b1 != true) {
            v.showErrorToast(
                v.getString(StringResourceIds.text_refresh_failed),
                v.getString(StringResourceIds.text_ticket_refresh_failed) +
                        ". " + v.getString(StringResourceIds.text_please_retry) + "."
            )
        }
        p(b1, e1)
    }

    /**
     * Builds the site map dialog only when none exists or the stored one is no longer added, so
     * repeated triggers from the tracking collector do not stack dialogs.
     */
    fun showLocationDialog() {
        val localDialog = locationDialog
        if (localDialog == null || !localDialog.isAdded) {
            val b = SiteMapFragment()
            // Location updates are tied to the map fragment's lifecycle, so they flow only while
            // that fragment is resumed.
            getFormViewModel().collectLocationDataWithLifecycle(
                b.lifecycle,
                 Lifecycle.State.RESUMED
            ) { currentLocation, siteCoordinate, d1, z ->
                handleLocationUpdate(b, this, currentLocation, siteCoordinate, d1, z)
            }
            b.setOutOfSiteListener(object : OutOfSiteListener {
                override fun onConfirm() {
                    // Confirming reloads the form list and refreshes the ticket with a progress
                    // dialog.
                    getFormViewModel().loadFormCollectionIdList(this@ResourceManagementFormBaseActivityV2)
                    refreshTicketDetail()
                }

                override fun onDismiss() {
                    // Each missing piece (form, host activity, current location, workscope) ends the handler
                    // without opening the mismatch report.
                    val ticketFormField = getFormViewModel().formTicketData.value ?: return
                    val dialogActivity = b.getActivity() as? AppCompatActivity ?: return
                    // The cast expects the ticket id to hold an Int, which readIntentExtras always
                    // stores.
                    val ticketId = ticketFormField.ticketId.data as Int
                    val site = SiteInfoProvider.SiteInfoHelper.getLocation(getFormViewModel()) ?: return
                    val ticketWorkScope =
                        ticketFormField.ticketWorkscope.data as? String ?: return
                    ResMgmtUtil.MismatchCoordinateReporter.openCoordinateMismatch(
                        dialogActivity,
                        ticketId,
                        site,
                        ticketWorkScope
                    )

                }
            })

            val dialog: FullPageDialogFragment = with(FullPageDialogFragment) { b.create(
                supportFragmentManager, null,
                false
            ) }
            // The dialog cannot be cancelled, so back press is routed to onExitRequested, which
            // asks for confirmation instead of closing it.
            dialog.isCancelable = false
            dialog.setBackPressListener { this@ResourceManagementFormBaseActivityV2.onExitRequested() }
            // Stored so that later calls see the dialog as added and skip building another.
            locationDialog = dialog
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(AppLayoutResources.activity_resource_management_page_1, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up button finishes directly, without the exit confirmation, and still passes the
        // item on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Each resume restarts view-model collection and reloads the form list, whose result reaches
     * the collector started in onCreate.
     */
    override fun onResume() {
        super.onResume()
        getFormViewModel().startCollecting(this)
        getFormViewModel().loadFormCollectionIdList(this)
    }
    override fun onStop() {
        super.onStop()
        binding.container.unregisterOnPageChangeCallback(formPagerListener)
    }

    private fun onExitRequested(): Boolean {
        confirmExit()
        return true
    }

    /**
     * Asks before leaving; confirming finishes with the quit flag set, so callers that check it in
     * onActivityResult finish too.
     */
    protected fun confirmExit() {

        val manager = supportFragmentManager


        val alertOption = AlertOption().apply {
            title = getString(StringResourceIds.text_exit_page)
            message = getString(StringResourceIds.text_do_you_want_to_exit_this_ticket_page)
            confirmButtonText = getString(StringResourceIds.text_exit)
            cancelButtonText = getString(StringIds.text_cancel)
        }

        showInManager(
            fragmentManager = manager,
            option = alertOption,
            type = AlertType.CONFIRMATION,
            onConfirm = {
                requestFormClose(this)
            }
        )
    }

    /**
     * Hides progress only when a host was found in refreshTicketDetail, then passes success and
     * error unchanged to the optional callback.
     */
    private fun onRefreshComplete(
        progressHost: ProgressHost?,
        callback: MaintenanceFormRepository.ResultCallback?,
        success: Boolean?,
        error: Throwable?
    ) {
        progressHost?.let {
            JsonHelper.hideProgress(it)
        }
        callback?.onResult(success, error)
    }

}
