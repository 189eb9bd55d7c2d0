package id.mit.ineom.discuss.android.nice

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import api.json.ApiClient
import api.json.PrefsHelper
import app.ui.binding2.FragmentHomePageBinding
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.HomeViewModel
import com.google.android.material.tabs.TabLayout
import forms.FormManager
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.Tooltip
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.service.DownloadService
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.DownloadHelper
import io.realm.Sort
import kotlinx.coroutines.launch
import tooltip.BannerInfoView

/**
 * Home page of the general apps: the tooltip banners in an auto-scrolling pager, the home tabs and
 * the location and refresh events of [HomeViewModel]. Its listeners and collectors in this package
 * call back into it.
 */
class HomePageFragment : Fragment() {

    lateinit var viewBinding: FragmentHomePageBinding
    lateinit var realmHelper: RealmHelper
    lateinit var homeViewModel: HomeViewModel

    val bannerViews = ArrayList<BannerInfoView>()
    /** Delay between two automatic banner pages, in milliseconds. */
    val refreshInterval = 5000L
    /** Tallest banner height seen so far; the pager is sized to it. */
    var menuPosition = 0
    var downloadId: Long? = null
    var lastLocation: Location? = null

    private var downloadReceiver: BroadcastReceiver? = null
    private var autoScroll: AutoScrollRunnable? = null
    private var currentPage: Int by PageIndexObservable(0, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentHomePageBinding.inflate(inflater, container, false)
        realmHelper = RealmHelper(requireContext())
        homeViewModel = ViewModelProvider(this, AppViewModelFactory(realmHelper))[HomeViewModel::class.java]
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { LocationFlowCollector.collectRefreshEvents(this@HomePageFragment) }
        viewLifecycleOwner.lifecycleScope.launch { LocationStateCollector.collectLocations(this@HomePageFragment) }

        viewBinding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentPage = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewBinding.swipeRefreshContainer.setOnRefreshListener { reloadTooltipBanners() }
        reloadTooltipBanners()
    }

    override fun onDestroyView() {
        autoScroll?.let { viewBinding.bannerViewPager.removeCallbacks(it) }
        stopDownloadTracking()
        super.onDestroyView()
    }

    /** Called on every refresh event of the view model: the pull-to-refresh spinner stops. */
    fun onDone() {
        viewBinding.swipeRefreshContainer.isRefreshing = false
    }

    /**
     * Shows the stored tooltips that are active, not yet completed and not expired, ordered, one
     * banner per page.
     */
    fun reloadTooltipBanners() {
        val pager = viewBinding.bannerViewPager
        autoScroll?.let { pager.removeCallbacks(it) }
        bannerViews.clear()
        val tooltips = realmHelper.realm.where(Tooltip::class.java)
            .equalTo("isActive", 1)
            .equalTo("isActionComplete", false)
            .greaterThan("expiredTime", System.currentTimeMillis() / 1000L)
            .sort("order", Sort.ASCENDING)
            .findAll()
        for (tooltip in tooltips) {
            val banner = BannerInfoView.create(requireContext(), tooltip) ?: continue
            banner.viewTreeObserver.addOnGlobalLayoutListener(BannerHeightLayoutListener(banner, this))
            banner.bannerButtonAction?.setOnClickListener(TooltipClickListener(tooltip, this, banner))
            bannerViews.add(banner)
        }
        viewBinding.viewPagerContainer.visibility = if (bannerViews.isEmpty()) View.GONE else View.VISIBLE
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = bannerViews.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val banner = bannerViews[position]
                container.addView(banner)
                return banner
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        if (bannerViews.size > 1) {
            autoScroll = AutoScrollRunnable(pager, this).also { pager.postDelayed(it, refreshInterval) }
        }
        viewBinding.swipeRefreshContainer.isRefreshing = false
    }

    /** Checks the outdated forms of the app and downloads them, showing the progress on the banner. */
    fun bindFormBannerFor(tooltip: Tooltip, banner: BannerInfoView) {
        val titleView = banner.bannerTitle!!
        val messageView = banner.bannerContent!!
        val progressBar = banner.bannerProgress!!
        val actionButton = banner.bannerButtonAction!!
        if (!DeviceUtils.isNetworkAvailable(context)) {
            showBannerError(titleView, messageView, actionButton, StringResourceIds.plese_check_connection)
            progressBar.visibility = View.GONE
            return
        }
        titleView.setText(StringResourceIds.form_version_update_progress_dialog_title)
        messageView.visibility = View.GONE
        actionButton.visibility = View.GONE
        progressBar.isIndeterminate = true
        progressBar.visibility = View.VISIBLE
        FormManager.fetchFormIds(requireContext(), object : FormManager.FormIdsCallback {
            override fun onSuccess(ids: List<Int>) {
                FormManager.downloadForms(context, ids,
                    FormUpdateCallback(titleView, messageView, progressBar, actionButton, this@HomePageFragment, tooltip))
            }

            override fun onError(msg: String?) {
                titleView.setText(StringResourceIds.form_version_check_error)
                messageView.text = msg
                messageView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                actionButton.setText(StringResourceIds.text_retry)
                actionButton.visibility = View.VISIBLE
                trackTooltipActionFor(tooltip.id, "FORMUPDATE_CHECK_FAILED")
            }
        })
    }

    /** Downloads the app update the tooltip points at; the receiver follows the download on the banner. */
    fun bindUpdateBannerFor(tooltip: Tooltip, banner: BannerInfoView) {
        val titleView = banner.bannerTitle!!
        val messageView = banner.bannerContent!!
        val progressBar = banner.bannerProgress!!
        val actionButton = banner.bannerButtonAction!!
        val retryListener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                downloadId = null
                stopDownloadTracking()
                bindUpdateBannerFor(tooltip, banner)
            }
        }
        val installListener = object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val id = downloadId ?: return
                trackTooltipActionFor(tooltip.id, "APPUPDATE_INSTALLING")
                val installIntent = Intent(Intent.ACTION_VIEW)
                installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                installIntent.setDataAndType(DownloadHelper.getDownloadUri(requireContext(), id.toInt()),
                    "application/vnd.android.package-archive")
                PrefsHelper.putInt2(requireContext(), "basuc.is.installing.app.update", tooltip.id)
                startActivity(installIntent)
                (activity as Activity?)?.finish()
            }
        }
        autoScroll?.let { viewBinding.bannerViewPager.removeCallbacks(it) }
        if (!DeviceUtils.isNetworkAvailable(context)) {
            showBannerError(titleView, messageView, actionButton, StringResourceIds.plese_check_connection)
            progressBar.visibility = View.GONE
            return
        }
        val url = tooltip.downloadUrl
        if (url == null) {
            showBannerError(titleView, messageView, actionButton, StringResourceIds.error_url_unavailable)
            progressBar.visibility = View.GONE
            return
        }
        titleView.setText(StringResourceIds.app_version_update_progress_dialog_title)
        messageView.visibility = View.GONE
        actionButton.visibility = View.GONE
        progressBar.progress = 0
        progressBar.max = 100
        progressBar.isIndeterminate = true
        progressBar.visibility = View.VISIBLE
        val id = DownloadHelper.startDownload(requireContext(), url)
        downloadId = id
        trackTooltipActionFor(tooltip.id, "APPUPDATE_DOWNLOADING")
        stopDownloadTracking()
        setDownloadReceiver(DownloadProgressReceiver(progressBar, this, tooltip, titleView, messageView,
            actionButton, actionButton, retryListener, installListener))
        ContextCompat.registerReceiver(requireContext(), downloadReceiver, IntentFilter("download_progress"),
            ContextCompat.RECEIVER_NOT_EXPORTED)
        requireContext().startService(Intent(requireContext(), DownloadService::class.java).putExtra("downlad_id", id))
    }

    /** Opens the tooltip's URL in the browser. */
    fun bindUrlBannerFor(tooltip: Tooltip, banner: BannerInfoView) {
        val url = tooltip.downloadUrl
        if (url == null) {
            showBannerError(banner.bannerTitle!!, banner.bannerContent!!, banner.bannerButtonAction!!,
                StringResourceIds.error_url_unavailable)
            return
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        trackTooltipActionFor(tooltip.id, "URL_OPENED")
    }

    fun setDownloadReceiver(receiver: BroadcastReceiver?) {
        downloadReceiver = receiver
    }

    /** Unregisters the download receiver, if one is registered. */
    fun stopDownloadTracking() {
        val receiver = downloadReceiver ?: return
        context?.unregisterReceiver(receiver)
        downloadReceiver = null
    }

    /** Reports what the user did with a tooltip to the server. */
    fun trackTooltipActionFor(tooltipId: Int, action: String) {
        val params = ApiClient.buildCommonParams(context)
        params.put("tooltipinfo_id", tooltipId)
        params.put("action", action)
        ApiClient.getRequest("tooltipinfo_activityupdate.json", params, LoadingResponseHandler(null))
    }

    private fun showBannerError(titleView: android.widget.TextView, messageView: android.widget.TextView,
                                actionButton: android.widget.TextView, messageId: Int) {
        titleView.setText(StringResourceIds.update_error_title)
        messageView.setText(messageId)
        messageView.visibility = View.VISIBLE
        actionButton.setText(StringResourceIds.text_retry)
        actionButton.visibility = View.VISIBLE
    }
}
