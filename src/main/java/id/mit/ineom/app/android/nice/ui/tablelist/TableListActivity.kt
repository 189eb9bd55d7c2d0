/*
 * Shows a tabbed, paged list for the apps id and data source id passed in the intent, with a
 * pagination summary line above it. onCreate styles the window, which also creates the loading
 * dialog, then wires the back icon and the page spinner, and only then requests the tab structure,
 * so a LOADING state can already show the dialog. The first non-null SUCCESS fills the tab list,
 * builds one pager page per tab and links the TabLayout to the pager. Page selection updates
 * currentTabIndex and currentFragment, which the spinner listener and onPagingChanged read to
 * route page changes and to filter summary updates.
 */
package id.mit.ineom.app.android.nice.ui.tablelist

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding2.TableListBinding2
import app.dialog.showErrorActivityBuilder
import app.factory.SessionViewModelFactory
import id.mit.ineom.discuss.android.nice.TableDataListActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.asset.picker.LoadingDialog
import app.model4.CommonListTabs
import app.model4.Resource
import app.res3.ColorResources
import tablelist.PagingCallback
import tablelist.TableListViewModel
import app.discuss.dpToPx
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
class TableListActivity : BaseActivity(), PagingCallback {

    private lateinit var binding: TableListBinding2
    private var loadingDialog: LoadingDialog? = null
    /**
     * Index into tabs of the selected pager page; it starts at 0 and changes only in
     * onPageSelected.
     */
    private var currentTabIndex = 0
    /**
     * Fragment of the selected page, or null until a page has been selected and its fragment found
     * by tag; while it is null, spinner choices are dropped.
     */
    private var currentFragment: TableListFragment? = null


    private var appsId: String? = null

    private val viewModel: TableListViewModel by viewModels { SessionViewModelFactory(this) }
    private val tabs: ArrayList<CommonListTabs> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TableListBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        appsId = intent.getStringExtra("APPS_ID")
        // Callers put the extras as strings; a missing one falls back to "" in loadPageTabs.
        val datasourceId = intent.getStringExtra("app_datasource_id")

        applyWindowStyle()
        setupDetailButton()
        setupSpinner()
        loadPageTabs(dataSourceId = datasourceId)
    }


    private fun loadPageTabs(dataSourceId: String?) {
        viewModel.getTabStructure(
            channelId = appsId?.toInt()?: -1,
            datasourceId = dataSourceId?: ""
        )

        lifecycleScope.launch {
            viewModel.tabStructureFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { state ->
                    when (state.status) {
                        Resource.Status.LOADING -> {
                            loadingDialog?.show()
                            binding.tabs.setGone()
                        }

                        Resource.Status.SUCCESS -> {
                            loadingDialog?.dismiss()
                            binding.tabs.setVisible()
                            state.data?.let { tabsData ->
                                if (tabs.isEmpty()) {
                                    tabs.addAll(tabsData)
                                    refreshTabs()
                                }
                            }
                        }

                        Resource.Status.ERROR -> {
                            loadingDialog?.dismiss()
                            this@TableListActivity.showErrorActivityBuilder(
                                { message = "Failed to load data" },
                            )
                            // Only the log gets the server message; the dialog always shows the
                            // same fixed text.
                            Log.d("TABLE_LIST_PAGE", "error: ${state.message}")
                        }

                        Resource.Status.IDLE -> Unit
                    }
                }
        }
    }

    private fun refreshTabs() {
        if (tabs.isNotEmpty()) {
            // Load labels for tabs
            val menuLabels = tabs.map { it.title ?: "" }
            // These tabs are added without text; the TabLayoutMediator in setupViewPager supplies
            // each label from menuLabels by position.
            tabs.forEach {
                binding.tabs.addTab(binding.tabs.newTab())
            }
            // Initialize ViewPager
            setupViewPager(ArrayList(menuLabels))
        }
    }

    private fun setupViewPager(menuLabels: ArrayList<String>) {
        val tabDataList = tabs.map { tab ->
            TableDataListActivity.TabData(
                apiCategoryKey = tab.apiCategoryKey.toString(),
                appsId = appsId,
                locServerId = null,
                intentResultAccess = null,
                dataSourceId = tab.dataSourceId,
                savedSearchId = null,
            )
        }
        val adapter = TabPagerAdapter(this, tabDataList)
        binding.viewPager.adapter = adapter

        val pageMarginPx = 16.dpToPx(this)
        val marginTransformer = MarginPageTransformer(pageMarginPx)
        binding.viewPager.setPageTransformer(marginTransformer)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTabIndex = position
                // FragmentStateAdapter tags its fragments "f" plus the item id, and this adapter
                // keeps the default id, which equals the position. If the fragment isn't created
                // yet, the lookup gives null and the summary isn't refreshed.
                currentFragment = supportFragmentManager.findFragmentByTag("f$position") as TableListFragment?
                // Query params: data source id, start, limit, current page, total, items on current page
                currentFragment?.getQueryParams()?.let { params ->
                    onPagingChanged(
                        dataSourceId = params[0],
                        start = params[1],
                        limit = params[2],
                        currentPage = params[3],
                        total = params[4],
                        totalCurrentItem = params[5]
                    )
                }
            }
        })

        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = menuLabels[position]
        }.attach()
    }

    private fun setupSpinner() {
        // Setup dropdown adapter
        val dropdownItems = arrayListOf<String>("1")
        val spinnerAdapter = ArrayAdapter(
            binding.spinnerPage.context,
            android.R.layout.simple_spinner_item,
            dropdownItems
        )
        binding.spinnerPage.adapter = spinnerAdapter

        // Listen for page changes
        binding.spinnerPage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selected item's text is parsed back to a page number; with the single "1"
                // entry this asks the current fragment for page 1.
                val selectedPage = parent?.selectedItem.toString()
                currentFragment?.changePage(selectedPage.toInt())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun setupDetailButton() {
        binding.actionBarTitle.text = "Detail"

        binding.backIconContainer.setOnClickListener { view ->
            onDetailClick(view)
        }
    }

    private fun onDetailClick(view: View) {
        // The back icon hands control to the standard back handling instead of doing its own
        // navigation.
        onBackPressed()
    }

    private fun applyWindowStyle() {
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // Dark status bar icons are used only when the configuration explicitly reports night mode
        // off.
        windowInsetsController?.isAppearanceLightStatusBars = currentNightMode == Configuration.UI_MODE_NIGHT_NO
        // set default statusBarColor status bar from mainContainerBackground
        window.statusBarColor = resolveColor(this, ColorResources.mainContainerBackground)

        // set navigation bar color if in dark mode
        if (this.isDarkMode()) {
            window.navigationBarColor = resolveColor(this, ColorResources.surfaceBackground)
        }

        initLoadingDialog()
    }

    private fun initLoadingDialog() {
        loadingDialog = LoadingDialog(this)
    }

    override fun onPagingChanged(
        dataSourceId: Int,
        start: Int,
        limit: Int,
        currentPage: Int,
        total: Int,
        totalCurrentItem: Int
    ) {
        // Returns before the tab structure has arrived, because tabs[currentTabIndex] would
        // otherwise fail on an empty list.
        if (tabs.isEmpty()) {
            return
        }
        val currentTab = tabs[currentTabIndex]
        // Updates from a data source other than the selected tab's are ignored. A tab with a null
        // dataSourceId never matches, so its summary is never updated here.
        if (currentTab.dataSourceId?.toInt() == dataSourceId) {
            // For page 1 with start 0, total 25 and 10 items, the summary reads "1-10 out of 25".
            // For page 2 with start 10 and 10 items, it reads "10-19 out of 25". An empty result
            // with start 0, total 0 and 0 items gives "0-0 out of 0".
            var startSC = start + 1
            if (total <= 0) {
                startSC = 0
            }
            if (currentPage > 1) {
                startSC = start
            }
            // Past page 1 the range starts at start itself, so one item is taken off the end to
            // keep the width equal to totalCurrentItem.
            val lastSC = if (currentPage > 1) start + (totalCurrentItem-1) else start + totalCurrentItem
            binding.paginationInfo.text = "$startSC-$lastSC out of $total"
        }
    }

    /**
     * Its constructor parameter tabs hides the activity's field inside this class. Pages are built
     * on demand, one TableListFragment per TabData, in the same order as the tab labels.
     */
    inner class TabPagerAdapter(fragment: FragmentActivity, private val tabs: List<TableDataListActivity.TabData>) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size
        override fun createFragment(position: Int): Fragment = TableListFragment.newInstance(tabs[position])
    }

}
