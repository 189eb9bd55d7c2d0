package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity
import app.dashboard.callbacks.AttachedPageListener
import app.dashboard.callbacks.PagingListener
import app.historypayment.HistoryPaymentFragment
import app.historypayment.MasterDataFragment
import app.ui.binding2.PagedTabsBinding
import app.viewmodel2.AppViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import id.mit.ineom.m.android.db.helper.RealmHelper
import kotlin.math.ceil

/**
 * The T-Power app (a home app package started by its class name, AppLauncher.launchApp, with
 * "APPS_ID" and "APPS_NAME"): its master data and payment history, a tab each, paged from the
 * pagination bar. Written from its pages: they share the view model its factory makes
 * (pageViewModel), register for page changes (registerCallback) and report each loaded page
 * (onPageLoaded).
 */
class TPowerActivity : BaseActivity(), PagingListener {
    private lateinit var viewBinding: PagedTabsBinding
    private var appId: String? = null
    private val listeners = mutableMapOf<String, AttachedPageListener>()

    private var fromPage = ""
    private var currentPage = 0
    private var pageCount = 0
    private var totalItems = 0
    private var startIndex = 0
    private var pageSize = 0

    val pageViewModel: ViewModelProvider.Factory by lazy { AppViewModelFactory(RealmHelper(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PagedTabsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        appId = intent.getStringExtra("APPS_ID")
        viewBinding.appName.text = intent.getStringExtra("APPS_NAME")
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) MasterDataFragment.newInstance(appId.orEmpty()) else HistoryPaymentFragment.newInstance(appId)
        }
        TabLayoutMediator(viewBinding.tabs, viewBinding.viewPager) { tab, position ->
            tab.text = if (position == 0) "Master Data" else "History Payment"
        }.attach()
        // The bar follows the shown page: its last paging (FragmentStateAdapter tags a page "f" + position).
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val (page, params) = when (val shown = supportFragmentManager.findFragmentByTag("f$position")) {
                    is MasterDataFragment -> shown.getPageKey() to shown.getPageParams()
                    is HistoryPaymentFragment -> shown.getPageName() to shown.getPageParams()
                    else -> return
                }
                onPageLoaded(page, params[0], params[1], params[2], params[3])
            }
        })
        viewBinding.backIconContainer.setOnClickListener { finish() }
        viewBinding.nextIcon.setOnClickListener { goTo(currentPage + 1) }
        viewBinding.prevIcon.setOnClickListener { if (currentPage > 1) goTo(currentPage - 1) }
        viewBinding.firstPageIcon.setOnClickListener { goTo(1) }
        viewBinding.lastPageIcon.setOnClickListener { goTo(pageCount) }
    }

    fun registerCallback(page: String, listener: AttachedPageListener) {
        listeners[page] = listener
    }

    override fun onPageLoaded(fromPage: String, start: Int, limit: Int, total: Int, currentPage: Int) {
        // A page loaded beside the shown one (the pager prepares its neighbour) leaves the bar alone.
        if (listeners[fromPage] !== supportFragmentManager.findFragmentByTag("f${viewBinding.viewPager.currentItem}")) return
        this.fromPage = fromPage
        this.startIndex = start
        this.pageSize = limit
        this.totalItems = total
        this.currentPage = currentPage
        updatePagination()
    }

    /** Asks the page that reported last for the given page. */
    private fun goTo(page: Int) {
        currentPage = page
        startIndex = (page - 1) * pageSize
        updatePagination()
        listeners[fromPage]?.onAttachedPage(fromPage, startIndex, pageSize, currentPage)
    }

    private fun updatePagination() {
        pageCount = ceil(totalItems.toFloat() / pageSize).toInt()
        viewBinding.paginationContainer.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
        viewBinding.prevIcon.isClickable = currentPage != 1
        viewBinding.nextIcon.isClickable = currentPage != pageCount
        viewBinding.firstPageIcon.isClickable = currentPage != 1
        viewBinding.lastPageIcon.isClickable = currentPage != pageCount
        viewBinding.pageLabel.text = "$currentPage of $pageCount"
    }
}
