/*
 * Shows an app's dashboards in one ViewPager2 and swaps its adapter between three modes: a single
 * page listing dashboard groups (GroupPagerAdapter), one page per group of the first dashboard
 * with a tab bar (DataPagerAdapter), and a single incident-detail page (DetailPagerAdapter).
 * onCreate reads the intent extras, registers the view-model observers, then starts exactly one
 * kind of load. The observers turn LOADING, SUCCESS and ERROR events into shimmer toggling, pager
 * setup and header text. Fragments call back through the DashboardNavigator methods to start
 * further loads or switch the pager. Each adapter records the fragment it last created in
 * currentFragment, and onBackPressed reads that, together with dashboardGroups, dashboardData,
 * groupName and appName, to decide which mode to restore.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity
import app.dashboard.callbacks.DashboardNavigator
import app.dashboard.callbacks.Dismissible
import app.dialog.showSuccessMessage
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import app.res3.ColorResources
import app.ui.binding2.ActivityGeneralAppsDashboardBinding
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.AppsDashboardViewModel
import id.mit.ineom.mobile.android.nice.ui.document.DocumentRequestFragment
import api.json.ApiClient
import com.google.gson.Gson
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.nice.customview.SimpleTabLayout
import id.mit.ineom.mobile.android.nice.ui.document.DocumentCenterActivity
import id.mit.ineom.mobile.android.util.DeviceUtils
import com.loopj.android.http.RequestParams
import app.model4.Dashboard
import app.model4.DashboardGroup
import app.model4.DataSourceChartDetail
import app.model4.DataSourceDetailPage
import app.model4.DataSourceFields
import app.model4.DataSourceFilter
import app.model4.Insight
import app.model4.Resource
import java.util.ArrayList

class GeneralAppsDashboard : BaseActivity(), DashboardNavigator {
    private lateinit var binding: ActivityGeneralAppsDashboardBinding
    /**
     * Read from the "APPS_ID" extra. Every load skips its request when this is null.
     */
    private var appsId: String? = null
    private var appsPackageId: Int = 0
    /**
     * Read from the "GROUP_ID" extra. onBackPressed sets it back to null before reloading the
     * package's groups.
     */
    private var groupId: String? = null
    private var detailsParcel: DataSourceDetailPage? = null
    /**
     * True only when the "detail" extra equals "TRUE" exactly. Any other value, or a missing
     * extra, counts as false.
     */
    private var isDetailMode: Boolean = false
    /**
     * Parsed from the JSON "datasource_id" extra. It is null when the extra is absent, and only
     * its first element is used.
     */
    private var datasourceIds: List<Int>? = null
    /**
     * The fragment most recently built by any adapter's createFragment. With an offscreen limit
     * above zero, ViewPager2 can build neighbouring pages too, so this is the last fragment
     * created and not necessarily the visible one.
     */
    private var currentFragment: Fragment? = null
    private var viewType:String? = null
    /**
     * A copy of the last non-empty group category list. While it is non-empty, onBackPressed
     * returns to the group pager rather than leaving the activity.
     */
    private val dashboardGroups = ArrayList<DashboardGroup>()
    /**
     * An empty value means the header takes the app name from the response. openDashboardGroup
     * sets it so that later events keep the group's name in the header.
     */
    private var groupName: String = ""
    private var appName: String = ""
    /**
     * Keyed by caller id, so registering the same id again replaces the earlier listener.
     */
    private val layoutListeners = mutableMapOf<String, Dismissible?>()
    private val dashboardData = ArrayList<Dashboard>()
    /**
     * Stored here because DetailPagerAdapter reads it when a fragment is created, not when the
     * adapter is built.
     */
    private var colorCode: String = ""
    /**
     * Only dashboardData[0] is used. Its groups become the tabs and the pages, and an empty list
     * leaves the views unchanged. For example, three groups give three tabs, an offscreen limit of
     * 3 so that every page stays alive, and a visible tab bar.
     */
    private fun setupDashboardPager(dashboardData: ArrayList<Dashboard>) {
        if (!dashboardData.isNullOrEmpty()) {
            // A null dashboardGroupList counts as empty and takes the error branch.
            if ((dashboardData[0].dashboardGroupList?.size ?: 0) > 0 ){
                setupTabMenu(extractDetailNames(dashboardData[0]),false)
                binding.viewPager.offscreenPageLimit = dashboardData[0].dashboardGroupList?.size!!
                val adapter = DataPagerAdapter(dashboardData,supportFragmentManager, lifecycle)
                // With zero or one group there is nothing to switch between, so every registered
                // Dismissible is dismissed before the adapter is attached.
                if (dashboardData[0].dashboardGroupList?.size!! <= 1 ){
                    notifyLayoutChangeListeners()
                }
                binding.viewPager.adapter = adapter
                val pageMargin = DeviceUtils.toPixels(32F, this)
                binding.viewPager.setPageTransformer(MarginPageTransformer(pageMargin))
                // Keeps the tab indicator in step when the user swipes between pages.
                binding.viewPager.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            binding.tabLayout.setActiveIndicator(position)
                        }
                    }
                )
                setDashboardLoading(false)
            } else {
                setDashboardLoading(false)
                binding.viewPager.visibility = View.GONE
                binding.errorVisualizationContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the tab bar and shows one detail page. The offscreen limit and both shimmers are left
     * as they were.
     */
    private fun setupDetailPager(details:ArrayList<DataSourceChartDetail>) {
        binding.tabLayout.visibility = View.GONE
        val adapter = DetailPagerAdapter(details,supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        val pageMargin = DeviceUtils.toPixels(32F, this)
        binding.viewPager.setPageTransformer(MarginPageTransformer(pageMargin))
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                }
            }
        )
    }

    /**
     * An empty list shows the error container instead of the pager. Either way, the group shimmer
     * is switched off.
     */
    private fun setupGroupPager(dashboardGroupData: ArrayList<DashboardGroup>, viewType:String?) {
        if (dashboardGroupData.isNotEmpty()) {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.offscreenPageLimit = dashboardGroupData.size
            val adapter = GroupPagerAdapter(dashboardGroupData, supportFragmentManager,viewType, lifecycle)
            binding.viewPager.adapter = adapter
            val pageMargin = DeviceUtils.toPixels(32F, this)
            binding.viewPager.setPageTransformer(MarginPageTransformer(pageMargin))
            binding.viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                    }
                }
            )
            setGroupLoading(false)
        } else {
            setGroupLoading(false)
            binding.viewPager.visibility = View.GONE
            binding.errorVisualizationContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Always has exactly one page, and that page holds the whole group list in a single
     * DashboardGroupFragment.
     */
    inner class GroupPagerAdapter(
        private val dashboardGroups: ArrayList<DashboardGroup>,
        fragmentManager: FragmentManager,
        private val viewType:String?,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = 1
        override fun createFragment(position: Int): Fragment {
            val fragment =  DashboardGroupFragment.newInstance(dashboardGroups,viewType)
            currentFragment = fragment
            return fragment
        }
    }

    inner class DataPagerAdapter(
        private val dashboardDataList: ArrayList<Dashboard>,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Falls back to one page when the group list is null. setupDashboardPager does not build
         * this adapter for a null list.
         */
        override fun getItemCount(): Int = dashboardDataList[0].dashboardGroupList?.size?:1
        /**
         * Builds each page from the group at the same position in the first dashboard. The page
         * gets a one-element Insight list carrying that group's summary, plus a copy of the
         * group's filters.
         */
        override fun createFragment(position: Int): Fragment {
            val model = dashboardDataList[0]
            val groupId = model.dashboardGroupList?.get(position)?.categoryId ?: ""
            val summaryList: ArrayList<Insight> = ArrayList<Insight>().apply {
                add(Insight().apply {
                    appId = model.appId.toString()
                    appName = model.appName
                    summaryData = model.dashboardGroupList?.get(position)?.appsSummary
                })
            }
            val filterList = ArrayList<DataSourceFilter>()
            model.dashboardGroupList?.get(position)?.categoryFilter?.let {
                filterList.addAll(it)
            }

            // appsId is converted with toInt, so it must hold a decimal integer.
            val fragment = appsId?.let {
                DashboardFragment.newInstance(
                    position = position,
                    groupName = groupId,
                    summaryList = summaryList,
                    filterList = filterList,
                    appsPackageId = it.toInt()
                )
            }
            // The header spacer is hidden whenever the page's fragment reports through this
            // listener.
            fragment!!.setOnDashboardListener{
                binding.headerSpace.visibility = View.GONE
            }
            currentFragment = fragment
            return fragment
        }
    }

    /**
     * Always has one page. The page receives the whole detail list, the stored colorCode, and the
     * header title text as read at creation time.
     */
    inner class DetailPagerAdapter(
        private val detailList:ArrayList<DataSourceChartDetail>,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = 1
        override fun createFragment(position: Int): Fragment {
            val fragment = IncidentDetailFragment.newInstance(
                details = detailList,
                colorCode = colorCode,
                subtitle = binding.appName.text.toString()
            )
            currentFragment = fragment
            return fragment
        }
    }

    /**
     * Uses the group shimmer. setDashboardLoading below does the same with the insight shimmer,
     * and both show or hide the pager itself.
     */
    private fun setGroupLoading(loadingState:Boolean) {
        binding.viewPager.visibility = if (loadingState) View.GONE else View.VISIBLE
        binding.dashboardGroupShimmer.root.visibility = if (loadingState) View.VISIBLE else View.GONE
    }

    private fun setDashboardLoading(loadingState: Boolean) {
        binding.viewPager.visibility = if (loadingState) View.GONE else View.VISIBLE
        binding.dashboardInsightShimmer.root.visibility = if (loadingState) View.VISIBLE else View.GONE
    }

    /**
     * Hides the pager and shows the error container. It does not change either shimmer.
     */
    private fun showEmptyState4() {
        binding.viewPager.visibility = View.GONE
        binding.errorVisualizationContainer.visibility = View.VISIBLE
    }

    /**
     * Confirming the dialog opens DocumentCenterActivity.
     */
    private fun showExportSuccessDialog() {
        showSuccessMessage(
            configure = {
                title = getString(StringResourceIds.text_success) + " " + getString(StringResourceIds.request_document)
                message = getString(StringResourceIds.open_document_center_confirmation)
                confirmButtonText = getString(StringResourceIds.alert_button_ok)
            },
            onConfirmButtonPressed = {
                startActivity(Intent(context, DocumentCenterActivity::class.java))
            }
        )
    }

    /**
     * The divider and the navigation bar colour are applied only in dark mode. The export button
     * starts hidden; the dashboard SUCCESS branch shows it when the first dashboard has
     * docMappings.
     */
    private fun setupExportContainer() {
        binding.lineDivider.visibility =
            if (isDarkMode(this)) View.VISIBLE else View.GONE
        applyStatusBarColor(ContextCompat.getColor(this, ColorResources.primaryStatusBar))
        if (isDarkMode(this)) {
            window.navigationBarColor = resolveColor(this, ColorResources.surfaceBackground)
        }
        setGone(binding.exportContainer)
    }

    /**
     * Null entries are skipped. The listeners stay in the map afterwards, so a later single-group
     * dashboard dismisses them again.
     */
    private fun notifyLayoutChangeListeners() {
        layoutListeners.forEach { (_, listener) ->
            listener?.dismiss()
        }
    }

    /**
     * The detail pager is attached before the title text is set.
     */
    private fun showHeader(title:String, subtitle:String, colorCode:String, details: ArrayList<DataSourceChartDetail>) {
        setupDetailPager(details)
        this.colorCode = colorCode
        binding.appName.setText(title)
        binding.appSubtitle.setText(subtitle)
        binding.appInitial.text = DeviceUtils.initialsOf(title)
    }

    /**
     * Only a DashboardGroupFragment causes an action here, which is reloading the package's
     * groups. Any other fragment type is ignored.
     */
    override fun showFragment(fragment: Fragment) {
        if (fragment is DashboardGroupFragment){
            loadPackageDetails()
        }
    }

    override fun showDetails(
        title: String,
        subtitle: String,
        colorCode: String,
        details: ArrayList<DataSourceChartDetail>
    ) {
        showHeader(title, subtitle, colorCode, details)
    }

    /**
     * These lazy values are first built when viewModel is first accessed, which is inside
     * observeViewModel during onCreate.
     */
    private val realmHelper: RealmHelper by lazy { RealmHelper(this) }
    private val requestParams: RequestParams by lazy { ApiClient.getDefaultRequestParams(this) }
    private val repository: AppViewModelFactory by lazy {
        AppViewModelFactory(realmHelper, requestParams)
    }
    private val viewModel: AppsDashboardViewModel by viewModels {
        repository
    }

    /**
     * An empty group id asks for the app's dashboard without choosing a group.
     */
    private fun loadAppDashboard(){
        val params = ApiClient.getDefaultRequestParams(this)
        appsId?.let { viewModel.loadDashboardByGroup(it, params, "") }
    }

    private fun loadDashboardGroup(appGroupId:String){
        val params = ApiClient.getDefaultRequestParams(this)
        appsId?.let { viewModel.loadDashboardByGroup(it, params, appGroupId) }
    }

    /**
     * Uses appsPackageId, which defaults to 0 when the "APPS_PACKAGE_ID" extra is missing.
     */
    private fun loadPackageDetails() {
        val params = ApiClient.getDefaultRequestParams(this)
        appsId?.let { viewModel.loadDashboardGroups(it, appsPackageId, params) }
    }

    /**
     * Turns off the group shimmer and shows the error container in place of the pager.
     */
    private fun showError() {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
        setGroupLoading(false)
        showEmptyState4()
    }

    /**
     * Groups with a null title are labelled like an empty title, so labels stay aligned with pages.
     * An empty title at index 1 becomes "Detail 1 ", trailing space included.
     */
    private fun extractDetailNames(dashboardData: Dashboard): ArrayList<String> {
        // Produces one label per group, in list order. A null group list gives an empty list, and
        // setupTabMenu then hides the tab bar.
        val list = arrayListOf<String>()

        dashboardData.dashboardGroupList?.forEachIndexed { index, it ->
            val value = it.categoryTitle ?: ""

            val name = if ( value.isEmpty()) {
                "Detail $index "
            } else {
                value
            }

            list.add(name)
        }

        return list
    }

    /**
     * Acts only when exactly one dashboard is loaded. It opens the document request dialog with
     * that dashboard's docMappings, and the success dialog is shown once the request is done.
     */
    private fun setupExportListener() {
        binding.exportContainer.setOnClickListener {
            if (dashboardData.size == 1) {
                DocumentRequestFragment.newInstance(
                    appsId,
                    dashboardData.first().docMappings
                ).apply {
                    setOnDoneListener {
                        showExportSuccessDialog()
                    }
                }.also {
                    it.show(supportFragmentManager, it.getFragmentTag())
                    val window = it.dialog?.window
                    // Let the dialog take focus and show the keyboard
                    window?.clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    )
                }
            }
        }
    }

    /**
     * Starts the group's dashboard load and rewrites the header straight away. A null name is
     * stored as "" in groupName, so later events fall back to the app name.
     */
    override fun openDashboardGroup(
        dashboardGroupId: Int,
        dashboardGroupName: String?,
        addToBackStack: Boolean
    ) {
        loadDashboardGroup(dashboardGroupId.toString())
        groupName = dashboardGroupName ?: ""
        binding.appName.text = dashboardGroupName
        binding.appSubtitle.text = "Custom Dashboard"
        binding.appInitial.text = DeviceUtils.initialsOf(dashboardGroupName)
    }

    /**
     * The first label starts active, and tapping a tab moves the pager to the same index. The bar
     * is shown only when there are two or more labels, for example ["Sales", "Detail 1 "].
     */
    private fun setupTabMenu(menuLabels: ArrayList<String>, visibility: Boolean) {
        val list = arrayListOf<SimpleTabLayout.TabMenuItem>()
        val menuIndicators = ColorResources.textPrimaryColor
        val menuIcon = this.resources.getDrawable(DrawableResources.ic_chevron_up)

        menuLabels.forEachIndexed { index, label ->
            list.add(
                SimpleTabLayout.TabMenuItem(
                    label = label,
                    indicatorColor = menuIndicators,
                    icon = menuIcon,
                    menuActive = index == 0 // set default active
                )
            )
        }

        binding.tabLayout.setMenu(list)
        binding.tabLayout.setBackground(ColorResources.surfaceBackground)

        binding.tabLayout.setOnTabItemClickListener {position: Int ->
            binding.viewPager.currentItem = position
        }
        binding.tabLayout.visibility = if (menuLabels.size > 1 ) View.VISIBLE else View.GONE
        binding.headerSpace.visibility = View.GONE
    }

    private fun observeViewModel() {
        // These events carry Dashboard lists. They drive the per-group pager, the export button
        // and the header.
        viewModel.dashboardGroupLiveData.observe(this) { event ->
            when (event.status) {
                Resource.Status.LOADING -> {
                    setDashboardLoading(true)
                }

                Resource.Status.SUCCESS -> {
                    // The pager is built from the fresh data before dashboardData is replaced.
                    // After that, the export listener and the back-navigation path both read the
                    // stored copy.
                    event.data?.let { data ->
                        setupDashboardPager(data)
                        dashboardData.clear()
                        dashboardData.addAll(data)
                        if (dashboardData.isNotEmpty()) {
                            // This branch never hides the export button, so it stays visible once
                            // shown.
                            if (!dashboardData.first().docMappings.isNullOrEmpty()) {
                                setVisible(binding.exportContainer)
                            }
                        }
                        // The header shows the app name, or "App Name" when that is null. If the
                        // activity was opened with a group id and groups exist, the first group's
                        // title overrides it. For example, app "Ops" with first category "Sales"
                        // shows "Sales" with the subtitle "Custom Dashboard".
                        if (groupName.isEmpty()){
                            binding.appName.text = data[0].appName ?: "App Name"
                            binding.appInitial.text = DeviceUtils.initialsOf(data[0].appName)
                            appName = data[0].appName ?: "App Name"
                        
                            groupId?.let {
                                if (!data[0].dashboardGroupList.isNullOrEmpty()){
                                    var category = data[0].dashboardGroupList?.get(0)?.categoryTitle
                                    binding.appName.text = category
                                    binding.appInitial.text = DeviceUtils.initialsOf(category)
                                    binding.appSubtitle.text = "Custom Dashboard"

                                }
                            }
                        }else{
                            binding.appName.text = groupName
                            binding.appInitial.text = DeviceUtils.initialsOf(groupName)
                        }
                    }

                }

                // Only the insight shimmer is switched off here. The error container is not shown,
                // unlike the group error path.
                Resource.Status.ERROR -> {
                    Toast.makeText(this@GeneralAppsDashboard, "Error Occurred", Toast.LENGTH_SHORT).show()
                    setDashboardLoading(false)

                }
                Resource.Status.IDLE -> {}
            }
        }

        // These events carry the package's group categories, and they are read only from the first
        // element.
        viewModel.dashboardGroupEvent.observe(this) { event ->
            when (event.status) {
                Resource.Status.LOADING -> {
                    setGroupLoading(true)
                }

                Resource.Status.SUCCESS -> {
                    event.data?.let { data ->
                        if (data.isNotEmpty()) {
                            // With categories present, the group pager is shown and the list is
                            // kept for back navigation. Without them, the app's dashboard is
                            // loaded directly with an empty group id.
                            if(!data[0].dashboardGroupCategory.isNullOrEmpty()){
                                data[0].dashboardGroupCategory?.let {
                                    viewType = data[0].groupViewType
                                    setupGroupPager(it, viewType)

                                    dashboardGroups.clear()
                                    dashboardGroups.addAll(it)
                                }
                            }else{
                                setGroupLoading(false)
                                loadAppDashboard()
                            }
                            // The header rule matches the dashboard branch but has no group-id
                            // override.
                            if (groupName.isEmpty()){
                                binding.appName.text = data[0].appName ?: "App Name"
                                binding.appInitial.text = DeviceUtils.initialsOf(data[0].appName)
                                appName = data[0].appName ?: "App Name"
                            }else{
                                binding.appName.text = groupName
                                binding.appInitial.text = DeviceUtils.initialsOf(groupName)
                            }
                        }
                    }

                }

                Resource.Status.ERROR -> {
                    showError()

                }
                Resource.Status.IDLE -> {}
            }
        }
    }

    /**
     * A null listener can be stored, and it is skipped when listeners are notified.
     */
    fun addLayoutChangeListener(idCallback:String, layoutChangeListener: Dismissible?) {
        layoutListeners[idCallback] = layoutChangeListener
    }

    /**
     * Pending requests for this activity are cancelled first. If loaded groups exist and the
     * current fragment is an IncidentDetailFragment, the group dashboard is rebuilt from
     * dashboardData. Any other fragment that is not a DashboardGroupFragment returns to the group
     * pager under the app name. An activity opened with a group id but no groups clears that id
     * and loads the package's groups. Every other case falls through to the default back action.
     */
    override fun onBackPressed() {
        ApiClient.cancelRequests(this@GeneralAppsDashboard)
        if (currentFragment != null) {
            if (currentFragment !is DashboardGroupFragment && dashboardGroups.isNotEmpty()) {
                if (currentFragment is IncidentDetailFragment) {
                    setupDashboardPager(dashboardData)
                    binding.appName.text = groupName
                    binding.appSubtitle.text = "Custom Dashboard"
                    binding.appInitial.text = DeviceUtils.initialsOf(groupName)

                } else {
                    setGone(binding.exportContainer)
                    binding.appName.text = appName
                    binding.appInitial.text = DeviceUtils.initialsOf(appName)
                    binding.appSubtitle.text = "Custom Dashboard"
                    setupGroupPager(dashboardGroups,viewType)
                }
            } else if (groupId != null && dashboardGroups.isEmpty()) {
                groupId = null
                loadPackageDetails()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
        // This runs after every branch, including the default back action. It deletes all stored
        // DataSourceFields in one Realm transaction and assumes realmHelper.realm is non-null.
        val realm = realmHelper.realm!!
        val results = realm.where(DataSourceFields::class.java).findAll()

        realmHelper.realm.executeTransaction {
            results.deleteAllFromRealm()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGeneralAppsDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The on-screen back icon goes through the same path as the system back button.
        binding.backIconContainer.setOnClickListener { onBackPressed() }

        appsId = intent.getStringExtra("APPS_ID")
        appsPackageId = intent.getIntExtra("APPS_PACKAGE_ID", 0)
        groupId = intent.getStringExtra("GROUP_ID")
        detailsParcel = intent.getParcelableExtra("DETAILS")
        isDetailMode = intent.getStringExtra("detail") == "TRUE"
        val type = object : com.google.gson.reflect.TypeToken<ArrayList<Int>>() {}.type
        datasourceIds = Gson().fromJson(intent.getStringExtra("datasource_id"), type)
        // Observers are registered before any load in this method starts.
        observeViewModel()

        // Detail mode requests one detail using the first datasource id, or null when there is
        // none. Otherwise a group id loads that group's dashboard. Without a group id, a DETAILS
        // parcel is shown without any request, and with no parcel the package's groups are loaded.
        if(!isDetailMode) {
            if (groupId != null) {
                loadDashboardGroup(groupId!!)
            }else {
                if (detailsParcel == null) {
                    loadPackageDetails()
                } else {
                    val details = detailsParcel!!.details
                    // A parcel whose details list is null shows nothing, and no load is started.
                    if (details != null) {
                        showHeader(
                            title = detailsParcel!!.title.toString(),
                            subtitle = detailsParcel!!.subtitle.toString(),
                            colorCode = detailsParcel!!.colorCode.toString(),
                            details = details
                        )
                    }
                }
            }
        } else {
            appsId?.let {
                val params = ApiClient.getDefaultRequestParams(this)
                viewModel.loadAppDashboardDetail(it, params, datasourceIds?.firstOrNull())
            }
        }

        // The export button is hidden and its click listener is set after the first load has been
        // requested.
        setupExportContainer()
        setupExportListener()
    }
}
