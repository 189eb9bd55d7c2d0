/*
 * Shows the home screen of one app: it reads the app id, name and alias from the launching Intent,
 * subscribes to two view-model streams and asks the view model to load the home configuration.
 * When the home data succeeds, its first AppsHome entry refills the menu list and creates one
 * empty placeholder per data source id, and then one insights request is made per id. Each
 * insights emission is matched back to its placeholder by data source id, which is cleared while
 * loading and filled on success. The menu and carousel adapters hold the activity's own lists, so
 * those lists are changed in place and the adapters are notified. A horizontal carousel has one
 * indicator dot per data source, and ScrollListener reports the visible position so the matching
 * dot is highlighted.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api.json.ApiClient
import api.json.SessionHolder
import app.base2.BaseActivity
import app.ui.binding2.AppsHomeBinding
import app.discuss.ScreenLauncher
import app.discuss.dpToPx
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.discuss.showToast
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import com.loopj.android.http.RequestParams
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.UiUtils
import logging.ErrorLogger
import app.model4.AppsHome
import app.model4.AppsHomeDataSource
import app.model4.AppsHomeMenu
import app.model4.DataSourceInsight
import app.model4.Resource
import app.model4.Resource.Status
import app.res3.ColorResources
import app.ui5.DashboardAdapter2 as DataSourceAdapter
import app.ui5.HomeMenuAdapter
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.AppsDashboardViewModel as AppsHomeViewModel

class GeneralAppsHome : BaseActivity() {

    /**
     * Inflated in onCreate before any other setup runs; every UI helper reads it, so none of them
     * may be called earlier.
     */
    private lateinit var viewBinding: AppsHomeBinding

    // ID of this specific App.
    private var appsId: String? = null
    /**
     * Shown as the toolbar title and forwarded to menu launches; null when the Intent has no
     * APPS_NAME extra.
     */
    private var appsName: String? = null
    private var appsAlias: String? = null

    /**
     * Set to this activity in onCreate and used wherever a Context is needed, including inside
     * local callbacks.
     */
    private lateinit var mContext: Context

    private var menuAdapter: HomeMenuAdapter? = null
    private var dataSourceAdapter: DataSourceAdapter? = null
    /**
     * This same instance is given to HomeMenuAdapter, so it is cleared and refilled rather than
     * replaced.
     */
    private val homeMenuItems = ArrayList<AppsHomeMenu>()
    /**
     * Holds one entry per data source id, in the order the server sent them; an entry's index here
     * is also the adapter position passed to notifyItemChanged.
     */
    private val dataSourceInsights = ArrayList<AppsHomeDataSource>()


    /**
     * The lazy chain runs on the first viewModel access: viewModels asks for apiService, which
     * builds realmHelper and requestParams from this activity.
     */
    private val apiService: AppViewModelFactory by lazy { createApiService(this)
    }
    private val realmHelper: RealmHelper by lazy { createRealmHelper(this)
    }
    private val requestParams: RequestParams by lazy { createRequestParams(this)
    }
    private val viewModel: AppsHomeViewModel by viewModels {
        createViewModelFactory(this)
    }


    /**
     * Order matters: the binding must exist before the observers and the UI setup touch views, and
     * the Intent extras must be read before loadHomeData checks appsId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        viewBinding = AppsHomeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Arguments:
        appsId = intent.getStringExtra("APPS_ID")
        appsName = intent.getStringExtra("APPS_NAME")
        appsAlias = intent.getStringExtra("APPS_ALIAS")
        applyStatusBarColor(ContextCompat.getColor(this, ColorResources.mainContainerBackground))
        UiUtils.applyElevation(viewBinding.appBar, 0f)
        observeViewModel()
        loadHomeData()
        setupUi()
    }


    private fun createApiService(home: GeneralAppsHome) = AppViewModelFactory(
        home.realmHelper,
        home.requestParams
    )

    private fun createRealmHelper(home: GeneralAppsHome) =
        RealmHelper(home)

    private fun createRequestParams(home: GeneralAppsHome) = ApiClient.getDefaultRequestParams(home)

    private fun createViewModelFactory(home: GeneralAppsHome) =
        home.apiService

    private fun loadHomeData() {
        // Copied into a local so the null check smart-casts; with no APPS_ID extra, no request is
        // made.
        val appsId = this.appsId
        if ( appsId != null ) {
            viewModel.loadAppHome(appsId, ApiClient.getDefaultRequestParams(this))
        }
    }

    /**
     * Wires the four header buttons; refresh repeats the request made by loadHomeData, and filter
     * only shows a toast.
     */
    private fun setupClickListeners() {
        viewBinding.apply {
            fun onBackClicked( home: GeneralAppsHome, view: View ) { home.onBackPressed() }
            backIconContainer.setOnClickListener { view -> onBackClicked(this@GeneralAppsHome, view) }

            fun onRefreshClicked( home: GeneralAppsHome, view: View ) {
                if ( home.appsId != null ) home.viewModel.loadAppHome(home.appsId!!.toString(), ApiClient.getDefaultRequestParams(home))
            }
            refreshState.setOnClickListener { view -> onRefreshClicked(this@GeneralAppsHome, view) }

            fun onFilterClicked( home: GeneralAppsHome, view: View ) {
                showToast(home.mContext, "Show filter dialog")
            }
            filterState.setOnClickListener { view -> onFilterClicked(this@GeneralAppsHome, view) }

            fun onMoreClicked( home: GeneralAppsHome, view: View ) {
                home.showOverflowMenu(view)
            }
            moreState.setOnClickListener { view -> onMoreClicked(this@GeneralAppsHome, view) }
        }
    }

    private fun observeViewModel() {
        val homeLiveData2 = viewModel.homeLiveData()

        // Each emission first shows the content and hides the error, so only LOADING hides the
        // lists again and only a failed or empty result shows an error.
        fun onHomeDataChanged(home: GeneralAppsHome, data: Resource<*>) {
            home.showLoading(false)
            home.showPageError(null)
            when ( data.status ) {
                Status.LOADING -> { home.showLoading(isLoading = true) }
                Status.SUCCESS -> {
                    val homeList2 = data.data as ArrayList<AppsHome>?

                    val appsHomeConfig2 = homeList2?.firstOrNull()
                    if ( appsHomeConfig2 != null) home.applyHomeConfig(appsHomeConfig2)
                    else {
                        ErrorLogger.log("Somehow `viewModel.appsHomeLiveData()`'s server response gives OK result code, but the the given array is empty. Check API 'get_apps_home.json' response.")
                        home.showPageError(home.getString(StringResourceIds.error_occurred_when_parsing_the_data_please_refresh))
                    }
                }
                Status.ERROR   -> {
                    home.showPageError(home.getString(StringResourceIds.error_occurred))
                }
                Status.IDLE    -> {}
            }
        }

        // Each emission carries the insights of one data source, and the id of its first element
        // selects the placeholder; an empty or null list has no id and is ignored, as are ERROR
        // and IDLE.
        fun onInsightsChanged(home: GeneralAppsHome, data: Resource<*>) {
            when (data.status) {
                Status.LOADING -> {
                    val list = data.data as ArrayList<DataSourceInsight>?
                    val insight = list?.firstOrNull()?.id
                    // A LOADING result that already carries data empties that data source's entry
                    // until the SUCCESS emission refills it.
                    if ( insight != null ) home.clearInsights(insight)
                }
                Status.SUCCESS -> {
                    val list = data.data as ArrayList<DataSourceInsight>?
                    val insight = list?.firstOrNull()?.id
                    if ( insight != null && list != null) {
                        home.updateDataSourceInsight(insight, list)
                    }

                }

                Status.ERROR   -> {

                }
                Status.IDLE    -> {}
            }
        }

        // Both observers are bound to this activity's lifecycle, so no callback reaches the views
        // after it is destroyed.
        homeLiveData2.observe ( this , Observer { data -> onHomeDataChanged(this, data) })

        val insightsLive = viewModel.filteredDataSourceLiveData()

        insightsLive.observe ( this , Observer { data -> onInsightsChanged(this, data) })
    }


    private fun setupUi() {
        applyUiMode()
        applyStatusBarInset()
        setupClickListeners()

        with(window) {
            // The navigation bar color is changed only in dark mode; in light mode the theme's
            // color stays.
            if ( isDarkMode(this@GeneralAppsHome)) {
                navigationBarColor = resolveColor(mContext, ColorResources.surfaceBackground)
            }
        }

        viewBinding.apply {
            title.text = appsName
            // This needs a logged-in user in SessionHolder, because the result of getCurrentUser()
            // is force-unwrapped.
            subtitle.text = SessionHolder.getCurrentUser()!!.roleName
        }
    }

    /**
     * The app bar gets a top margin of the status bar height plus 8 dp. For example, a 72 px
     * status bar and 8 dp = 24 px at 3x density give a 96 px top margin and a 24 px bottom margin.
     */
    private fun applyStatusBarInset() {
        val statusBar = getStatusBarHeight()
        val targetViews = listOf(
            viewBinding.appBar,
        )
        val extraMarginDp = 8
        val extraMarginPx = dpToPx(extraMarginDp, mContext)
        val topMarginPx = statusBar + extraMarginPx
        targetViews.forEach { view ->
            view.setViewMargins(top = topMarginPx, bottom = dpToPx(extraMarginDp, mContext))
        }
    }

    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Applies only when the layout params support margins; otherwise the view is left unchanged.
     * Sides that are not passed are set to 0, overwriting earlier margins.
     */
    private fun View.setViewMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        if ( layoutParams is ViewGroup.MarginLayoutParams ) {
            ( layoutParams as ViewGroup.MarginLayoutParams ).setMargins(left, top, right, bottom)
            requestLayout()
        }
    }

    private fun showPageError(message: String?) {
        // A null or blank message hides the error container; the text is still assigned either
        // way.
        val visibility = if ( message != null && !message.isBlank()) View.VISIBLE
        else View.GONE
        viewBinding.apply {
            containerPageError.visibility = visibility
            textPageError.text = message
        }
    }

    /**
     * Swaps the shimmer placeholder with both lists, so the two are never visible together.
     */
    private fun showLoading(isLoading: Boolean) {
        viewBinding.datasourceRecycler.visibility = if (isLoading) View.GONE else View.VISIBLE
        viewBinding.menuRecycler.visibility = if (isLoading) View.GONE else View.VISIBLE
        viewBinding.layoutShimmer.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


    /**
     * Null menu data leaves an empty menu, while null data source ids skip the rebuild, so the
     * previous carousel stays as it was.
     */
    private fun applyHomeConfig(homeConfig: AppsHome) {
        // Menu list --------------------------------------------------------------------------------
        val appMenuData = homeConfig.appMenuData
        with ( homeMenuItems ) {
            clear()
            if ( appMenuData != null ) { addAll(appMenuData) }
        }

        // DataSource List --------------------------------------------------------------------------
        val datasourceIds = homeConfig.dataSourceIds
        datasourceIds?.let { it1 -> initDataSources(it1) }

        setupMenuList()
        showLoading(false)
    }

    /**
     * Builds one grey dot per data source; the row is hidden for zero or one item, since there is
     * nothing to page through.
     */
    private fun createPageIndicators(size: Int) {

        val visibility = if ( size > 1) View.VISIBLE
                         else View.GONE
        viewBinding.bannerIndicatorContainer.visibility = visibility
        // Old dots are removed so that applying the config again does not add a second set.
        viewBinding.bannerIndicatorContainer.removeAllViews()

        repeat(size) {
            val spaceSize = 4

            // Each dot gets a spacing of 4 dp, converted to pixels for this device.
            val spaceSize2 = DeviceUtils.convertDpToPixel(mContext, spaceSize)
            val imageView = ImageView(mContext)

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            if (it != size ) params.rightMargin = spaceSize2

            imageView.layoutParams = params
            imageView.setImageResource(DrawableResources.banner_inactive_dot_grey)

            viewBinding.bannerIndicatorContainer.addView(imageView)
        }
    }

    /**
     * Placeholders with empty insight lists are created first, so the carousel shows one page per
     * id before any response arrives; the adapter is bound before the requests so updates have an
     * adapter to notify.
     */
    private fun initDataSources(datasourceIds: ArrayList<Int>) {
        dataSourceInsights.clear()

        for (id in datasourceIds) {
            dataSourceInsights.add(AppsHomeDataSource( id, arrayListOf<DataSourceInsight>()))
        }

        setupDataSourceList()
        fetchDataSourceInsights(datasourceIds)
    }

    // Insights fetching, one per data source
    private fun fetchDataSourceInsights(ids: ArrayList<Int>) {

        // One loadDataSource call is made per id, and each result arrives separately through
        // filteredDataSourceLiveData. APPS_ID must be a numeric string for toInt().
        for (id in ids) {

            if ( appsId !=  null ) {
                val paramList = ApiClient.getDefaultRequestParams(mContext)

                this@GeneralAppsHome.viewModel.loadDataSource(
                    defaultParams = paramList!!,
                    dataSourceId = id,
                    isDarkMode = isDarkMode(mContext),
                    appsId = appsId!!.toInt()
                )
            }
        }
    }

    // Empties the insights of a data source while they are being loaded
    private fun clearInsights(dsId: Int) {
        if (dataSourceInsights.isNotEmpty()) {
            // The entry is found by dataSourceId, and its list index is the adapter position; the
            // Unit payload marks this as a partial change of that item.
            val target = dataSourceInsights.find { it.dataSourceId == dsId }
            val index = dataSourceInsights.indexOf(target)
            dataSourceInsights[index].dataSourceInsight = arrayListOf()
            dataSourceAdapter?.notifyItemChanged(index, Unit)
        }
    }

    private fun updateDataSourceInsight(dsId: Int, insights: ArrayList<DataSourceInsight>) {
        if ( dataSourceInsights.isNotEmpty() ) {
            // Replaces the placeholder's insights with the server list and rebinds only that
            // carousel page.
            val target = dataSourceInsights.find { it.dataSourceId == dsId }
            val index = dataSourceInsights.indexOf(target)
            dataSourceInsights[index].dataSourceInsight = insights
            dataSourceAdapter?.notifyItemChanged(index, Unit)
        }
    }

    private fun setupDataSourceList() {
        // The dots are rebuilt to match the number of entries, then a new adapter is bound to the
        // shared list, and the first dot is highlighted when there is at least one entry.
        createPageIndicators(dataSourceInsights.size)

        val mRecyclerView = viewBinding.datasourceRecycler
        dataSourceAdapter = DataSourceAdapter(dataSourceInsights)
        dataSourceAdapter?.setListener { i -> this@GeneralAppsHome.openDashboard(this@GeneralAppsHome, i) }

        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView.adapter = dataSourceAdapter
        mRecyclerView.layoutManager = layoutManager


        // Update indicators when scroll
        if ( dataSourceInsights.isNotEmpty() ) updateBannerDots(0)
        mRecyclerView.addOnScrollListener(ScrollListener(layoutManager, this@GeneralAppsHome))
    }

    /**
     * Exactly the dot at position turns orange and all others turn grey; a position outside the
     * range, such as -1, leaves every dot grey.
     */
    private fun updateBannerDots(position: Int) {
        val container = viewBinding.bannerIndicatorContainer
        val childCount = container.childCount

        for (j in 0 until childCount) {
            val dot = container.getChildAt(j) as ImageView
            val drawableId = if (j == position) DrawableResources.banner_active_dot_orange
            else DrawableResources.banner_inactive_dot_grey
            dot.setImageResource(drawableId)
        }
    }

    /**
     * Public so ScrollListener can reach it; the carousel and the dots share indices, so the
     * position maps directly to a dot.
     */
    fun onScrollPositionChanged(home: GeneralAppsHome, position: Int) {
        home.updateBannerDots(position)
    }

    private fun openDashboard(home: GeneralAppsHome, i: Int) {
        val pointer = Intent(home.activity, GeneralAppsDashboard::class.java)
        // The dashboard receives only APPS_ID from this screen.
        pointer.putExtra("APPS_ID", home.appsId)
        home.startActivity(pointer)
    }

    private fun setupMenuList(){
        val mRecyclerView = viewBinding.menuRecycler
        // The adapter wraps homeMenuItems itself, which applyHomeConfig fills just before this
        // call.
        menuAdapter = HomeMenuAdapter(homeMenuItems)
        menuAdapter?.setMenuType("item.menu.group")



        // The app id and alias are passed on so that the adapter has them for its menu items.
        menuAdapter?.setAppInfo(appsId, appsAlias)

        menuAdapter?.setOnMenuClickListener { mItem -> this@GeneralAppsHome.onMenuItemClicked(this@GeneralAppsHome, mItem) }

        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mRecyclerView.adapter = menuAdapter
    }

    /**
     * Routing rules: with no package, the key decides, where "assetcenter" resets the session, any
     * other key launches by trigger, and a null key does nothing. With a package, the app is
     * launched with this screen's id, name, alias and the item's filter.
     */
    private fun onMenuItemClicked(home: GeneralAppsHome, menuItem: AppsHomeMenu) {
        val activityLabel = menuItem.appMenuLabel
        val launcher = ScreenLauncher(home, activityLabel )

        when {
            menuItem.appMenuPackage.isNullOrEmpty()      -> {
                val selector = menuItem.appMenuKey ?: return

                when ( selector ) {
                    "assetcenter" -> home.getSession().reset(home)
                    else -> {
                        launcher.setTrigger(selector).launch()
                    }
                }
            }

            else                                          -> {
                Log.d("GENERAL_HOME_MENU", "menu filter: ${menuItem.appMenuFilter}")

                val target = menuItem.appMenuPackage ?: return

                launcher.setAppTarget(target, home.appsId, home.appsName, home.appsAlias, menuItem.appMenuFilter).launch()
            }
        }
    }

    private fun showOverflowMenu(anchor: View) {
        // The popup opens below the anchor using the theme's overflow-menu style.
        val popup = PopupMenu(mContext, anchor, Gravity.BOTTOM, androidx.appcompat.R.attr.actionOverflowMenuStyle, 0)

        // Menu items with IDs and titles
        popup.menu.add(Menu.NONE, 100, 1, "Search")
        popup.menu.add(Menu.NONE, 101, 1, "Request Document")

        // Handle menu item clicks
        popup.setOnMenuItemClickListener { menuItem ->
            onOverflowItemClicked(menuItem)
            // Returning true marks every click as handled, so it is not passed on to other
            // listeners.
            true
        }

        popup.show()
    }

    private fun onOverflowItemClicked(menuItem: MenuItem) {
        menuItem.itemId
    }


    /**
     * Insets grid cells so the columns share the spacing evenly. With spanCount 3 and spacing 30
     * and includeEdge set, the left and right insets are 30/10, 20/20 and 10/30, so every gap and
     * both edges are 30. Without includeEdge they are 0/20, 10/10 and 20/0, so only the inner gaps
     * are 30. Integer division rounds each share down. Positions before headerNum are headers and
     * get no inset.
     */
    class   GridSpacingDecoration (
        private val spanCount: Int, private val spacing: Int,
        private val includeEdge: Boolean,
        private val headerNum: Int
    ): RecyclerView.ItemDecoration() {
        /**
         * Used only for the 12 dp top inset when includeEdge is false, so setContext should be
         * called before layout in that mode.
         */
        private var   mContext : Context? = null

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Subtracting headerNum makes the first non-header item position 0, so the column math
            // ignores headers.
            val position: Int = parent.getChildAdapterPosition(view) - headerNum
            if (position >= 0) {
                val column = position % spanCount

                if (includeEdge) {
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right = (column + 1) * spacing / spanCount

                    // Only the first row gets top spacing; every other row's top gap comes from
                    // the bottom spacing of the row above it.
                    if ( position < spanCount) { // top edge
                        outRect.top = spacing
                    }
                    outRect.bottom = spacing // item bottom
                } else {
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                    // Rows after the first get a fixed 12 dp top gap instead of spacing, so the
                    // vertical and horizontal gaps can differ.
                    if (position >= spanCount) {
                        outRect.top = DeviceUtils.convertDpToPixel(mContext, 12) // item top
                    }
                }
            } else {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = 0
            }
        }

        fun setContext(argContext: Context) {
            this.mContext = argContext
        }
    }


}
