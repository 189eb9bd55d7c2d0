/*
 * Shows three batch lists in a ViewPager2, one PagedListFragment per tab, with shared pagination
 * controls in the activity's toolbar area. Page state enters through onPageLoaded, or is read from
 * the fragment when a tab is selected. Navigation clicks update that state locally, redraw the
 * controls, and call the AttachedPageListener registered under the current page key. showDetail
 * hides the list container and shows a BatchListFragment in its place. The page type and detail
 * data are kept in ListViewModel, so restoreDetail can show the detail again after the activity is
 * recreated. Back presses close the detail first, then search mode, then the activity.
 */
package id.mit.ineom.discuss.android.nice

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity
import app.dashboard.callbacks.AttachedPageListener
import app.dashboard.callbacks.PagingListener
import app.ui.binding2.ActivityLolitaBinding
import app.discuss.dpToPx
import app.discuss.isDarkMode
import app.discuss.loadDrawable
import id.mit.ineom.mobile.android.util.DeviceUtils.pxToDp
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.nice.customview.SimpleTabLayout
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FragmentTransactions
import app.listing.BatchListFragment
import app.listing.ListViewModel
import app.listing.PagedListFragment
import app.model4.GeneralExpandableListData
import app.res.ColorRes
import app.res3.ColorResources
import kotlin.math.ceil

class LolitaActivity : BaseActivity(), PagingListener {
    private lateinit var viewBinding: ActivityLolitaBinding
    private var appId: String? = null
    /**
     * Tab index, which is also the pager position; it indexes tabLabels and picks the detail event
     * key.
     */
    private var selectedTab = 0

    private var tabLabels: ArrayList<String> = arrayListOf<String>()

    // State
    private var currentPage = 0
    /**
     * Derived only in updatePagination from totalItems and pageSize; the last-page button jumps to
     * it.
     */
    private var pageCount = 0

    private var totalItems = 0
    private var startIndex = 0
    private var pageSize = 0
    private var isSearchMode = false

    /**
     * Keyed by page key; a later registration under the same key replaces the earlier one.
     */
    private val listeners: MutableMap<String, AttachedPageListener?> = mutableMapOf()

    /**
     * Key of the list whose paging state is shown; notifyListener uses it to choose which listener
     * to call.
     */
    private var fromPage: String = ""

    private var currentFragment: PagedListFragment? = null
    private val viewModel: ListViewModel by viewModels<ListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityLolitaBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // appId must be read before setupTabs, because the pager adapter captures it when it is
        // built.
        readAppIdFromIntent()
        setupNavigationBar()
        applyStatusBarColor(resolveColor(this, ColorResources.primaryStatusBar))
        applyStatusBarPadding()
        tabLabels = arrayListOf(
            "Recurring Tower Batch",
            "Recurring Overblast Batch",
            "Recurring Overblast Add Antenna"
        )
        setupTabs(tabLabels)
        // Restored before restoreDetail, because showDetail reads selectedTab for the title and
        // the event key.
        selectedTab = savedInstanceState?.getInt("selected_tab", 0) ?: 0
        restoreDetail()
        bindClickListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_tab", selectedTab)
    }

    override fun onPageLoaded(
        fromPage: String,
        startIndex: Int,
        pageSize: Int,
        totalItems: Int,
        currentPage: Int
    ) {
        // Overwrites all paging state with the loaded page's values, then redraws the controls.
        this.fromPage = fromPage
        this.currentPage = currentPage
        this.totalItems = totalItems
        this.startIndex = startIndex
        this.pageSize = pageSize
        updatePagination()
    }

    override fun onBackPressed() {
        when {
            // The page type is reset before updateTitle, since updateTitle branches on it and
            // shows the list title here.
            viewModel.getPageType() == PageType.DETAIL_PAGE -> {
                viewModel.setPageType(PageType.LIST_PAGE)
                viewModel.getSelectedItems().clear()

                updateTitle()

                setGone(viewBinding.fragment)
                setVisible(viewBinding.containerList)

                // The list container is made visible again before the detail fragment is removed.
                FragmentTransactions.removeFragment(supportFragmentManager, ViewIds.fragment)
            }

            isSearchMode -> toggleSearchMode(false)
            else -> finish()
        }
    }

    fun registerListener(idCallback: String, dataChangeListenerCallback: AttachedPageListener?) {
        listeners[idCallback] = dataChangeListenerCallback
    }

    fun showDetail(data: GeneralExpandableListData) {
        // Stored in the ViewModel first, so updateTitle below takes the detail branch and
        // restoreDetail can replay this call.
        viewModel.setPageType(PageType.DETAIL_PAGE)
        viewModel.setDetailData(data)

        if (isSearchMode) toggleSearchMode(false)

        updateTitle(tabLabels[selectedTab])

        // Toggle visibility
        setVisible(viewBinding.fragment)
        setGone(viewBinding.containerList)

        // Tab order here must match the list keys in setupTabs and the labels in onCreate.
        val eventKey = when (selectedTab) {
            0 -> "get_tower_batch_detail"
            1 -> "get_overblast_batch_detail"
            2 -> "get_overblast_add_antenna_detail"
            else -> ""
        }

        val fragment = BatchListFragment.newInstance(
            appId,
            eventKey,
            data
        )

        FragmentTransactions.showFragmentSafely(
            supportFragmentManager,
            fragment,
            viewBinding.fragment.id,
            false,
            false
        )
    }

    private fun restoreDetail() {
        if (viewModel.getPageType() == PageType.DETAIL_PAGE) {
            // Nothing is shown if the detail data is null, even when the page type is DETAIL_PAGE.
            viewModel.getDetailData()?.let { showDetail(it) }
        }
    }

    private fun setupNavigationBar() {
        if (this.isDarkMode()) {
            window.navigationBarColor = resolveColor(this, ColorResources.surfaceBackground)
        }
    }

    private fun readAppIdFromIntent() {
        appId = intent.getStringExtra("APPS_ID")
    }

    private fun applyStatusBarPadding() {
        // Sets margins rather than padding: the top margin is the status bar height in pixels, and
        // the bottom margin is 8dp.
        applyMargins(viewBinding.appbar, 0, getStatusBarHeight(), 0, dpToPx(8, this))
    }

    private fun getStatusBarHeight(): Int {
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        // Logs the height in dp but returns it in pixels.
        Log.d(
            "STAUS_BAR",
            "Height of status bar" + pxToDp(resources.getDimensionPixelSize(resourceId), this)
        )
        return resources.getDimensionPixelSize(resourceId)
    }

    private fun setupTabs(menuLabels: ArrayList<String>) {
        val tabMenuItems: ArrayList<SimpleTabLayout.TabMenuItem> = arrayListOf<SimpleTabLayout.TabMenuItem>()
        val editIconAlter: Drawable =
            this.loadDrawable(DrawableResources.ic_chevron_up)!!
        // Only the first item gets true as its last constructor argument.
        var indexFirest = 0
        val color =
            ColorRes.ineom_color_base_red3
        for (menuLabel in menuLabels) {
            tabMenuItems.add(
                SimpleTabLayout.TabMenuItem(menuLabel, color, editIconAlter, indexFirest == 0)
            )
            indexFirest += 1
        }
        viewBinding.tabLayout.setMenu(tabMenuItems)
        viewBinding.tabLayout.setBackground(ColorResources.surfaceBackground)
        // A tab click only moves the pager; onPageSelected then updates selectedTab and the
        // indicator.
        viewBinding.tabLayout.setOnTabItemClickListener { index ->
            selectTab(
                index
            )
        }
        val listEvenKeys = arrayListOf(
            TabData("get_tower_batch_list"),
            TabData("get_overblast_batch_list"),
            TabData("get_overblast_add_antenna_list")
        )
        viewBinding.viewPager.setAdapter(TabPagerAdapter(this, appId, listEvenKeys))
        viewBinding.viewPager.setPageTransformer(MarginPageTransformer(DeviceUtils.dpToPx(32f, this)))
        // Fires for user swipes as well as setCurrentItem calls.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedTab = position
                viewBinding.tabLayout.setActiveIndicator(selectedTab)
                // FragmentStateAdapter tags its pages as "f" + item id
                currentFragment = supportFragmentManager
                    .findFragmentByTag("f" + position) as PagedListFragment?
                if (currentFragment?.getPagingParams() != null) {
                    currentFragment?.let { frag ->
                        currentPage = frag.getPagingParams()[3]
                        totalItems = frag.getPagingParams()[2]
                        startIndex = frag.getPagingParams()[0]
                        pageSize = frag.getPagingParams()[1]
                        fromPage = frag.getKey()
                        updatePagination()
                    }
                }
            }
        })
    }

    private fun bindClickListeners() {
        viewBinding.backIconContainer.setOnClickListener { onBackPressed() }
        // Empty handler: sorting does nothing yet.
        viewBinding.sortIconContainer.setOnClickListener { }
        viewBinding.searchIconContainer.setOnClickListener { toggleSearchMode(true) }
        viewBinding.backSearchState.setOnClickListener { toggleSearchMode(false) }

        viewBinding.nextIcon.setOnClickListener {
            // There is no upper bound here; stopping at the last page relies on updatePagination
            // making this icon unclickable. Page 3 at 20 per page gives startIndex 40, while page
            // 1 gives 0.
            currentPage++
            startIndex = if (currentPage > 1) (currentPage - 1) * pageSize else 0

            updatePagination()
            notifyListener()
        }

        viewBinding.prevIcon.setOnClickListener {
            // Page 1 stays at 1. Otherwise, at 20 per page, going from page 3 to page 2 gives
            // startIndex 20.
            if (currentPage > 1) currentPage--
            startIndex = if (currentPage > 1) (currentPage - 1) * pageSize else 0
            updatePagination()
            notifyListener()
        }

        viewBinding.lastPageIcon.setOnClickListener {
            currentPage = pageCount
            // With 45 items at 20 per page, the last page starts at index 40.
            startIndex = (pageCount - 1) * pageSize

            updatePagination()
            notifyListener()
        }

        viewBinding.firstPageIcon.setOnClickListener {
            // Resets to the first page, index 0, whatever the page size is.
            currentPage = 1
            startIndex = 0

            updatePagination()
            notifyListener()
        }
    }

    private fun notifyListener() {
        // Does nothing if no listener is registered under fromPage or the one registered is null.
        listeners[fromPage]?.onAttachedPage(fromPage, startIndex, pageSize, currentPage)
    }

    private fun selectTab(index: Int) {
        viewBinding.viewPager.setCurrentItem(index)
    }

    private fun applyMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // If the view's layout params have no margins, it returns without changing anything.
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.setMargins(left, top, right, bottom)
        view.requestLayout()
    }

    private fun toggleSearchMode(state: Boolean) {
        // Set before the views change; onBackPressed reads this flag to decide whether a back
        // press leaves search.
        isSearchMode = state
        val fadeIn = AnimationUtils.loadAnimation(context, AnimationResources.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, AnimationResources.fade_out)
        if (state) {
            setGone(viewBinding.toolbar)
            setVisible(viewBinding.toolbarSearchMode)
            // Going into search mode, the search bar fades in and the normal toolbar is simply
            // hidden.
            viewBinding.toolbarSearchMode.setAnimation(fadeIn)

            // The keyboard call is delayed 100 ms so the search toolbar is already visible when it
            // runs.
            scheduleKeyboardToggle(true)
        } else {
            setVisible(viewBinding.toolbar)
            viewBinding.toolbar.setAnimation(fadeIn)
            setGone(viewBinding.toolbarSearchMode)
            viewBinding.toolbarSearchMode.setAnimation(fadeOut)

            scheduleKeyboardToggle(false)
        }
    }

    /**
     * The title argument is used only on the detail page; the list page always shows a fixed
     * title.
     */
    private fun updateTitle(title: String = "") {
        if (viewModel.getPageType() == PageType.DETAIL_PAGE) {
            viewBinding.toolbarTitle.text = title
            setGone(viewBinding.sortIconContainer)
            setGone(viewBinding.searchIconContainer)
        } else {
            viewBinding.toolbarTitle.text = "Tower Administration"
            setVisible(viewBinding.sortIconContainer)
            setVisible(viewBinding.searchIconContainer)
        }
    }

    private fun scheduleKeyboardToggle(show: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({
            toggleKeyboard(this, show)
        }, 100)
    }

    private fun toggleKeyboard(activity: LolitaActivity, show: Boolean) {
        val binding = activity.viewBinding
        binding.etSearch.clearFocus()
        // Focus is cleared and requested again on both paths, so the search field holds focus even
        // when the keyboard is hidden.
        binding.etSearch.requestFocus()
        val imm =
            activity.context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) imm.showSoftInput(binding.etSearch, InputMethodManager.SHOW_IMPLICIT)
        else imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0)
    }

    private fun updatePagination() {
        // With 45 items at 20 per page, 2.25 rounds up to 3 pages. Before the first load both
        // values are 0, so 0f/0 is NaN, which converts to 0 and hides the controls.
        pageCount = ceil((totalItems.toFloat() / pageSize)).toInt()

        val pageText = "$currentPage of $pageCount"
        viewBinding.paginationContainer.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
        // On page 1 of 3, prev and first become unclickable while next and last stay active; on
        // page 3 it is the reverse.
        viewBinding.prevIcon.isClickable = currentPage != 1
        viewBinding.nextIcon.isClickable = currentPage != pageCount
        viewBinding.firstPageIcon.isClickable = currentPage != 1
        viewBinding.lastPageIcon.isClickable = currentPage != pageCount
        viewBinding.pageLabel.text = pageText
    }


    /**
     * Builds a new PagedListFragment for each position, passing in the tab's list key; the number
     * of pages equals the number of tabs.
     */
    class TabPagerAdapter(
        fragment: FragmentActivity,
        private val appId: String?,
        private val tabs: List<TabData>
    ) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment =
            PagedListFragment.newInstance(
                appId,
                tabs[position].key
            )
    }

    /**
     * Stored in ListViewModel, so the mode survives activity recreation and drives the back, title
     * and restore logic.
     */
    enum class PageType {
        LIST_PAGE, DETAIL_PAGE
    }

    /**
     * Wraps the list event key passed to each tab's fragment.
     */
    data class TabData(val key: String)
}
