/*
 * Shows the user's app menu as groups in a four-span grid, driven by an activity-scoped
 * MenuViewModel whose menuState switches between shimmer, grid and empty message. The adapter's
 * menu callback opens a tooltip popup whose options call the view model to pin, unpin or hide an
 * app, or launch an info screen whose result can trigger a reload. Pin and unpin events then patch
 * the first group in place. The widget sheet path stores the chosen group and app in fields, so
 * selectIconFromMenu must run before onWidgetSelected. Swipe refresh sets pendingRefresh so the
 * next success rebuilds the adapter.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.AppMenuAdapter
import app.ui5.MenuGroupAdapter
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.AppsFragmentBinding
import app.ui.binding2.TooltipOptionBinding
import app.callbacks3.CodeCallback
import app.callbacks3.OnDialogDismissListener
import app.callbacks3.ScrollListener
import app.tooltip.TooltipDialog
import app.discuss.showToast
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import kotlin.math.ceil
import app.model4.AppPackage
import app.model4.Application2 as Application
import app.model4.DiscussEvent
import app.model4.MenuGroupModel
import app.model4.Resource
import tooltip.TooltipPopup
import api.json.ApiClient
import api.json.PrefsHelper
import app.viewmodel2.MenuViewModel

/**
 * Acts as its own listener for dialog dismissal, codes, widget sheet selections and swipe refresh;
 * onAttach also registers it with MainActivity.
 */
class AppsFragment : Fragment(),
    OnDialogDismissListener,
    CodeCallback,
    AppWidgetSheet.SelectionCallback,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var viewBinding: AppsFragmentBinding
    private lateinit var tooltipDialog: TooltipDialog
    /**
     * Value of the first_open_apps preference as read in onCreate, before that preference is
     * cleared; passed to setLoading in onViewCreated.
     */
    private var firstOpen = false
    private var callbacks: ScrollListener? = null
    /**
     * Group index and app id captured by selectIconFromMenu; onWidgetSelected and
     * recalculateGroupRows read them when the sheet answers, so they always refer to the last app
     * chosen.
     */
    private var selectedPosition = 0
    private var selectedAppId = 0
    /**
     * Natural height of one item_apps_menu row in dp, measured in onViewCreated and handed to each
     * new MenuGroupAdapter.
     */
    private var itemHeightDp: Int = 0
    private var adapter: MenuGroupAdapter? = null
    /**
     * Set by onDone so the next successful load builds a fresh adapter instead of notifying the
     * old one; that load clears it.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Set when the hidden-apps screen is opened; onResume then reloads menus once and clears it.
     */
    private var needsReload = false
    /**
     * Scoped to the activity and built by MainActivity's sessionViewModel factory, so menuState
     * outlives this fragment's view and onViewCreated can skip loading when a state already
     * exists.
     */
    private val viewModel: MenuViewModel by activityViewModels(
        factoryProducer = { (requireActivity() as MainActivity).sessionViewModel }
    )
    /**
     * Backing list shared with MenuGroupAdapter; the observer clears and refills it in place so
     * the adapter keeps the same reference, and pin and unpin events edit the group at index 0.
     */
    private var appGroups = ArrayList<MenuGroupModel>()
    private var downloadReceiver: BroadcastReceiver? = null
    private lateinit var realmHelper: RealmHelper
    /**
     * Inflated without a parent only so its height can be measured.
     */
    private var menuView: View? = null

    companion object

    /**
     * Reloads menus only when AppInfoActivity returns RESULT_OK with need_refresh set to true; a
     * missing extra or a cancelled result leaves the list as it is.
     */
    private val appInfoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val needRefresh = result.data?.getBooleanExtra("need_refresh", false) ?: false
            if (needRefresh) {
                viewModel.loadMenus(ApiClient.getDefaultRequestParams(requireContext()))
            }
        }
    }

    private fun openAppMenu(
        view: View,
        app: Application,
        position: Int
    ) {
        // Keeps the grid from taking over the touch while the popup is open; the option click
        // handler resets it.
        viewBinding.rvApps.requestDisallowInterceptTouchEvent(true)

        // Window coordinates of the anchor: an anchor whose top y is 1500 gives direction 0, one
        // at 600 gives 1.
        val location = IntArray(2) // Position on screen
        view.getLocationInWindow(location)
        // 0 opens the popup above the anchor, 1 below it
        val popUpDirection = if (location[1] >= 1200) 0 else 1

        val menuBinding = TooltipOptionBinding.inflate(layoutInflater)

        val options = mutableListOf<TooltipPopup.TooltipOption>()
        // The pin option's label depends on whether Realm holds a DiscussEvent with this app's id;
        // the click handler later compares the label to choose between pinApp and unpinApp.
        val pinTitle = if (realmHelper.getRealm().where(DiscussEvent::class.java)
                .equalTo("id", app.id).findFirst() != null
        ) {
            getString(StringResourceIds.unpin_application)
        } else {
            getString(StringResourceIds.pin_application)
        }
        val context = context ?: return
        // Options are added only for enabled apps, in the order pin, hide, info, which fixes the
        // indices the click handler switches on.
        if (app.isEnabled) {
            options.add(
                TooltipPopup.TooltipOption(
                    title = pinTitle,
                    icon = AppCompatResources.getDrawable(
                        /* context = */ context,
                        /* resId = */ DrawableResources.ic_pin
                    )
                )
            )
            options.add(
                TooltipPopup.TooltipOption(getString(StringResourceIds.hide_application),AppCompatResources.getDrawable(context, DrawableResources.ic_hide))
            )
            options.add(
                TooltipPopup.TooltipOption(getString(StringResourceIds.app_info_title),
                    AppCompatResources.getDrawable(context, DrawableResources.ic_ineom_glyph_warning_circle)
                )
            )
        }

        val popup = TooltipPopup(context).apply {
            setAttachedView(view)
            setOptions(options)
            setBinding(menuBinding)
            setOptionClickListener(
                object : TooltipPopup.OptionClickListener {
                    override fun onOptionClick(index: Int) {
                        viewBinding.rvApps.requestDisallowInterceptTouchEvent(false)
                        when(index){
                            0 -> {
                                if (app.isEnabled){
                                    // A label equal to the pin text means no Realm record existed
                                    // when the popup opened, so the app is pinned; otherwise it is
                                    // unpinned.
                                    if (pinTitle == getString(StringResourceIds.pin_application)) {
                                        pinApp(app)
                                    } else {
                                        unpinApp(app)
                                    }
                                }
                            }

                            1 -> {
                                hideApp(app)
                            }

                            2 -> {
                                openAppInfo(app)
                            }

                            3 -> {
                                selectIconFromMenu(
                                    /* app = */ app,
                                    /* position = */ position
                                )
                            }
                        }
                    }
                }
            )
        }

        // For disabled apps the popup is built but not shown, so tooltipDialog keeps whatever
        // value it already had.
        if (app.isEnabled){
            tooltipDialog = popup.buildPopup(popUpDirection).show()
        }
    }

    /**
     * Passes the app to the view model's pinMenuApp with the default request params, which must be
     * non-null or the !! throws, then closes the popup.
     */
    private fun hideApp(app: Application) {
        val params = ApiClient.getDefaultRequestParams(context)
        viewModel.pinMenuApp(app, params!!)
        tooltipDialog.dismiss()
    }

    /**
     * Sends the app to hideMenuAppAndSync, then attaches a hiddenEvents observer only if none
     * exists, so later pins reuse the first observer instead of stacking new ones. Each emitted
     * app is appended to group 0, which must exist; a size of 1 means the group was empty before,
     * so the whole list is refreshed, otherwise only row 0 is rebound with the group as payload.
     */
    private fun pinApp(app: Application) {
        val params = ApiClient.getDefaultRequestParams(context)
        viewModel.hideMenuAppAndSync(app, params!!)
        tooltipDialog.dismiss()
        if (!viewModel.hiddenEvents.hasObservers()) viewModel.hiddenEvents.observe(viewLifecycleOwner) {
            appGroups[0].menuItems.add(it)
            PrefsHelper.putBoolean(context, "apps.setting.icon.shown", false)
            if (appGroups[0].menuItems.size == 1){
                adapter?.notifyDataSetChanged()
            }else{
                adapter?.notifyItemChanged(0, appGroups[0])
            }
            context?.let {
                it.showToast(getString(StringResourceIds.text_app_pinned))
            }
        }
    }

    /**
     * Mirrors pinApp with unhiddenEvents: each emitted app is removed from group 0, a group left
     * empty refreshes the whole list, and the popup is dismissed only once the event arrives.
     */
    private fun unpinApp(app: Application) {
        val params = ApiClient.getDefaultRequestParams(context)
        viewModel.unhideMenuApp(app, params!!)
        if (!viewModel.unhiddenEvents.hasObservers()) viewModel.unhiddenEvents.observe(viewLifecycleOwner) {
            appGroups[0].menuItems.remove(it)
            PrefsHelper.putBoolean(context, "apps.setting.icon.shown", false)
            if (appGroups[0].menuItems.size < 1){
                adapter?.notifyDataSetChanged()
            }else{
                adapter?.notifyItemChanged(0, appGroups[0])
            }
            context?.let {
                it.showToast(getString(StringResourceIds.text_app_unpinned))
            }
            tooltipDialog.dismiss()
        }
    }

    /**
     * Packages are copied into an ArrayList extra only when the app has any, so an app with none
     * sends no menu_app_package extra; the result comes back to appInfoLauncher.
     */
    private fun openAppInfo(menuApp: Application) {
        val intent = Intent(context, AppInfoActivity::class.java)
        intent.putExtra("menu_app", menuApp)

        if (menuApp.packages.size > 0) {
            val stringList = ArrayList<AppPackage>()
            stringList.addAll(menuApp.packages)
            intent.putExtra("menu_app_package", stringList)
        }

        appInfoLauncher.launch(intent)
        tooltipDialog.dismiss()
    }

    // Converts a pixel value to dp
    private fun Int.dp(): Int {
        // Truncates toward zero: 300 px at density 2.75 gives 109. Uses the system display metrics
        // rather than the fragment's resources.
        return (this / Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Flags a reload for onResume, since startActivity brings back no result from the hidden-apps
     * screen.
     */
    private fun openHideApps() {
        needsReload = true
        startActivity(Intent(context, HideAppsActivity::class.java))
    }

    /**
     * Registers only when a receiver has been set and the fragment is attached; runs on each
     * onResume, while unRegisterReceiver runs in onDestroyView.
     */
    private fun registerDownloadReceiver() {
        downloadReceiver?.let {
            if (context != null){
                requireContext().registerReceiver(
                    /* receiver = */ it,
                    /* filter = */ IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
            }
        }
    }

    private fun setupRecycler() {
        val recyclerView = viewBinding.rvApps
        // The adapter receives appGroups itself, so in-place edits appear after notify calls; the
        // two lambdas route an item's menu and the settings action back here.
        adapter = MenuGroupAdapter(appGroups,requireContext(),itemHeightDp, { view:View,app: Application, position:Int -> openAppMenu(view,app, position) }, {
            openHideApps()
        }).apply {
            setHasStableIds(true)
        }

        adapter?.setOnItemClickListener(RecyclerViewRef(recyclerView))

        // Four spans per row, and each group spans its own width, so a group width above 4 makes
        // GridLayoutManager throw.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return appGroups[position].width
            }
        }

        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
    }

    private fun showList() {
        viewBinding.shimmerApps.root.visibility = View.GONE
        viewBinding.rvApps.visibility = View.VISIBLE
    }

    /**
     * Leaves the shimmer alone; the SUCCESS branch calls showList first, which has already hidden
     * it.
     */
    private fun showEmpty() {
        viewBinding.containerMessage.visibility = View.VISIBLE
        viewBinding.rvApps.visibility = View.GONE
    }

    private fun showLoading() {
        viewBinding.shimmerApps.root.visibility = View.VISIBLE
        viewBinding.rvApps.visibility = View.GONE
    }

    /**
     * Records the group position and app id before opening the sheet, because the sheet reports
     * back through onWidgetSelected without them; the app's current data source ids go to the
     * sheet.
     */
    private fun selectIconFromMenu(app: Application, position: Int) {
        tooltipDialog.dismiss()
        selectedPosition = position
        selectedAppId = app.id
        val selectedList = app.dataSources.map { it.dataSourceId }
        val sheet = AppWidgetSheet.newInstance(app.name, app.icon, selectedList, this)
        sheet.show(requireActivity().supportFragmentManager, sheet.tag)
    }

    /**
     * Updates the widget for the app stored by selectIconFromMenu, with params that must be
     * non-null; the size event's observer then resizes the group at selectedPosition.
     */
    override fun onWidgetSelected(dataSourceId: Int, width: Int, height: Int) {
        val params = ApiClient.getDefaultRequestParams(context)
        viewModel.updateWidget(
            appId = selectedAppId,
            dataSourceId = dataSourceId,
            width = width,
            height = height,
            params = params!!
        )

        // Recalculate the group rows once the widget size has been updated
        viewModel.widgetSizeEvents.observe(viewLifecycleOwner) {
            recalculateGroupRows(it)
        }
    }

    /**
     * Sets first_open_apps back to true, so the next onCreate reads firstOpen as true again.
     */
    override fun onDismiss() {
        Log.d("APPS_CHANGE_ROLE", "ON_CHANGE_ROLE")
        PrefsHelper.putBoolean(context, "first_open_apps", true)
    }

    override fun onCode(code: String) {

    }

    /**
     * The host must be MainActivity and implement ScrollListener, or the casts throw
     * ClassCastException; this fragment is registered under the AppsFragment key for both role and
     * event callbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as ScrollListener

        val activity = context as MainActivity
        activity.registerRoleCallback("AppsFragment", this)
        activity.registerEventCallback("AppsFragment", this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to true when unset; a true read is written back as false, so only the first
        // creation after a reset sees it.
        firstOpen = PrefsHelper.getBoolean(context, "first_open_apps", true)
        if (firstOpen){
            PrefsHelper.putBoolean(context, "first_open_apps", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        viewBinding = AppsFragmentBinding.inflate(layoutInflater)
        menuView = inflater.inflate(LayoutIds.item_apps_menu, container, false)
        return viewBinding.root
    }

    /**
     * Stops the spinner at once and runs onDone 200 ms later on the main thread.
     */
    override fun onRefresh() {
        Handler(Looper.getMainLooper()).postDelayed({
            onDone()
        }, 200)
        viewBinding.swipeRefreshContainer.isRefreshing = false
    }

    private fun unRegisterReceiver() {
        downloadReceiver?.let {
            if (context != null){
                requireContext().unregisterReceiver(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerDownloadReceiver()
        // Reloads after returning from the hidden-apps screen, then clears the flag so later
        // resumes do not reload again.
        if (needsReload) {
            viewModel.loadMenus(ApiClient.getDefaultRequestParams(requireContext()))
            needsReload = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Measuring with UNSPECIFIED specs gives the row's natural height, converted to dp; the !!
        // assumes onCreateView inflated menuView.
        menuView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        itemHeightDp = menuView?.measuredHeight?.dp()!!

        realmHelper = RealmHelper(this.activity)

        // Menus load only if the activity-scoped state is still empty, so a recreated view reuses
        // earlier results.
        viewModel.setLoading(firstOpen)
        if (viewModel.menuState.value == null) {
            viewModel.loadMenus(ApiClient.getDefaultRequestParams(requireContext()))
        }

        // Drops any adapter from a previous view so the first success after recreation builds one
        // bound to the new RecyclerView.
        adapter = null

        // setOnScrollChangeListener exists from API 23; below that the host gets no scroll
        // updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            viewBinding.scrollContainer.setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    callbacks?.onScroll(scrollY)
                }
            )
        }

        viewBinding.swipeRefreshContainer.setOnRefreshListener(this)

        viewBinding.iconSetting.setOnClickListener {
            openHideApps()
        }

        viewModel.menuState.observe(viewLifecycleOwner, { state: Resource<ArrayList<MenuGroupModel>> ->
            when (state.status) {
                Resource.Status.LOADING -> {
                    viewBinding.containerMessage.visibility = View.GONE
                    showLoading()
                }
                Resource.Status.SUCCESS -> {
                    PrefsHelper.putBoolean(context, "apps.setting.icon.shown", false)

                    showList()

                    // A null payload leaves the groups and grid untouched; an empty one shows the
                    // message view instead.
                    state.data?.let { groups ->
                        appGroups.clear()
                        appGroups.addAll(groups)
                        if (groups.size > 0) {
                            viewBinding.containerMessage.visibility = View.GONE
                            // An existing adapter with no pending refresh is only notified; after
                            // onDone the flag is cleared and the adapter rebuilt; with no adapter
                            // yet one is built.
                            if (adapter != null && !pendingRefresh) {
                                adapter!!.notifyDataSetChanged()
                            } else if (pendingRefresh) {
                                pendingRefresh = false
                                setupRecycler()
                            } else {
                                setupRecycler()
                            }
                        } else {
                            showEmpty()
                        }
                    }
                }
                // Hides the shimmer and shows the grid, which still holds the last loaded groups.
                Resource.Status.ERROR -> {
                    showList()
                }
                Resource.Status.IDLE -> {}
            }
        })
    }

    /**
     * Marks the next success as a rebuild and refreshes menus only while the fragment is attached.
     */
    override fun onDone() {
        pendingRefresh = true
        context?.let {
            val params = ApiClient.getDefaultRequestParams(it)
            viewModel.refreshMenus(params!!)
        }
    }

    /**
     * Works on the group at selectedPosition, which must hold at least one item, since last()
     * throws on an empty list.
     */
    private fun recalculateGroupRows(app: Application) {
        val group = appGroups[selectedPosition]

        // Number of grid cells taken by the group's items
        val requiredHeight =
            group.menuItems.count { it.dataSources.size == 0 } +  // > 1x1
            group.menuItems.count { it.width == 2 && it.height == 2 } * 4 + // > 2x2
            group.menuItems.count { it.width == 2 && it.height == 1 } * 2 + // > 2x1
            group.menuItems.count { it.width == 3 && it.height == 2 } * 6 + // > 3x2
            group.menuItems.count { it.width == 4 && it.height == 2 } * 8 +  // > 4x2
            group.menuItems.count { it.width == 1 && it.height == 1 }

        // Four cells per row: three items without data sources that match none of the size pairs,
        // plus one 2x2 widget, give 3 + 4 = 7 cells, and ceil(7 / 4.0) = 2 rows.
        val requiredRows = ceil(requiredHeight / 4.0).toInt()

        val last = appGroups[selectedPosition].menuItems.last()

        // A trailing 2x2 item adds one row, so in the example above a 2x2 last item makes the
        // height 3.
        if (last.width == 2 && last.height == 2){
            appGroups[selectedPosition].height = requiredRows + 1
        }else{
            appGroups[selectedPosition].height = requiredRows
        }

        // Rebinds only this group's row, passing the group as payload.
        adapter?.notifyItemChanged(selectedPosition, appGroups[selectedPosition])
    }

    /**
     * Wraps the grid's RecyclerView and is given to the adapter as its item listener in
     * setupRecycler.
     */
    class RecyclerViewRef(
        private val view: RecyclerView
    ) : AppMenuAdapter.DataListener

}
