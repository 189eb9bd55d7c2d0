/*
 * Shows a paged payment history for one app id, loaded through an activity-scoped TpowerViewModel
 * and rendered in a RecyclerView. onAttach requires a host that is a PagingListener and a
 * TPowerActivity. It reads the app id from the arguments and registers the fragment under its page
 * name, so the activity can push new paging values through onAttachedPage. Every load goes through
 * loadHistory. The observer passes each state to handleState, which switches between the shimmer,
 * the list and the error view and reports the page back through onPageLoaded. The fields start,
 * pageLimit, currentPage and totalCount are shared by all these paths.
 */
package app.historypayment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.dashboard.callbacks.AttachedPageListener
import app.dashboard.callbacks.PagingListener
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.GeneralExpandableListData
import app.model4.Resource
import app.model4.TableDataListCollection
import app.ui.binding2.HistoryFragmentBinding
import app.ui5.NestedExpandableAdapter
import app.viewmodel2.TpowerViewModel
import id.mit.ineom.discuss.android.nice.TPowerActivity

class HistoryPaymentFragment : Fragment(), `AttachedPageListener` {

    private var filterValue: HistoryPaymentFilterValue? = null;
    private var appId: String? = null
    /**
     * These defaults drive the first load in onViewCreated until onAttachedPage overwrites them.
     */
    private var start: Int = 0
    private var pageLimit: Int = 10
    private var currentPage: Int = 1
    /**
     * Set from each successful response, then reported through getPageParams and onPageLoaded.
     */
    private var totalCount: Int = 0
    private lateinit var viewBinding: `HistoryFragmentBinding`
    private  lateinit var mContext: Context
    private var dashboardCallback: `PagingListener`? = null
    /**
     * The ViewModel lives in the activity's ViewModelStore and uses the factory that
     * TPowerActivity.pageViewModel supplies. It is therefore shared across the activity and
     * outlives this fragment's view.
     */
    private val viewModel: `TpowerViewModel` by createViewModelLazy(
        `TpowerViewModel`::class,
        { this.requireActivity().viewModelStore },
        { this.requireActivity().defaultViewModelCreationExtras },
        { (this.requireActivity() as `TPowerActivity`).pageViewModel },
    )

    private val items = ArrayList<Any>()

    private val historyItems = ArrayList<GeneralExpandableListData>();

    companion object {
        /**
         * The app id is stored under "app_id", the same key onAttach reads back.
         */
        fun newInstance(appId: String?): HistoryPaymentFragment {
            val homeFragment = HistoryPaymentFragment()
            val bundle = Bundle()
            bundle.putString("app_id", appId)
            homeFragment.arguments = bundle
            return homeFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context;

        // Attaching fails immediately with IllegalStateException if the host does not implement
        // PagingListener.
        if (activity !is `PagingListener`) {
            throw IllegalStateException("Related Activity must implements DashboardActivityCallback");
        }

        dashboardCallback = activity as `PagingListener`

        // The arguments are read here, so appId is set before any load the registered callback can
        // trigger.
        this.arguments?.let {
            this.appId = it.getString("app_id")
        }

        (context as `TPowerActivity`).registerCallback(getPageName(), this)
    }

    /**
     * Only stores and logs the filter; loadHistory passes no filter to the view model.
     */
    fun applyFilter(filterValue: HistoryPaymentFilterValue) {
        this.filterValue = filterValue

        Log.d("HISTORY_PAYMENT", "$filterValue")

        Log.d("HISTORY_PAYMENT", "Ready to filter")
    }

    override fun onAttachedPageFilter(
        attachedPage: String,
        start: Int,
        pageLimit: Int,
        currentPage: Int,
        filterParams: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * All three paging values are overwritten before loadHistory, so the request uses the ones the
     * activity just sent.
     */
    override fun onAttachedPage(attachedPage: String, start: Int, pageLimit: Int, currentPage: Int) {
        this.start = start;
        this.pageLimit = pageLimit;
        this.currentPage = currentPage;
        loadHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = `HistoryFragmentBinding`.inflate(inflater)

        return viewBinding.root;
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadHistory()
        // The observer is bound to viewLifecycleOwner because the views it updates belong to the
        // current view, not to the fragment.
        observeHistory()
    }

    /**
     * This key registers the fragment with TPowerActivity and matches the literal passed to
     * onPageLoaded.
     */
    fun getPageName() : String {
        return "t-power.page.history_payment";
    }

    /**
     * The order is start, pageLimit, totalCount, currentPage, the same order used in onPageLoaded,
     * and callers read the values by position.
     */
    public fun getPageParams(): ArrayList<Int> {
        return arrayListOf(
            start, pageLimit, totalCount, currentPage
        );
    }

    private fun loadHistory() {
        // The default request parameters come from the activity; the paging values come from the
        // fields set by onAttachedPage or from their defaults.
        val httpParams = `ApiClient`.getDefaultRequestParams(this.activity)
        viewModel.loadTpowerHistory (
            defaultParams = httpParams,
            appId = appId,
            page = currentPage,
            start = start,
            limit = pageLimit
        )
    }

    private fun observeHistory() {
        viewModel.tpowerHistory.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(historyState: `Resource`<`TableDataListCollection`>) {
        when (historyState.status) {
            Resource.Status.SUCCESS -> {
                val data = historyState.data
                // A SUCCESS state with null data or a null total throws NullPointerException here.
                totalCount = data?.total!!
                // The list is cleared first, so each response replaces the shown page instead of
                // being appended to it.
                historyItems.clear();
                historyState.data?.data?.let { historyItems.addAll(it) }
                showHistoryList()
            }

            Resource.Status.LOADING -> setLoading(true);
            // Hides the shimmer and shows the empty illustration without its refresh button; the
            // recycler's visibility is left unchanged.
            Resource.Status.ERROR -> showError()
            Resource.Status.IDLE -> {}
        }
    }

    private fun showError() {
        viewBinding.shimmerGeneralList.root.setGone()
        viewBinding.emptyResultIllustration.root.setVisible()
        viewBinding.emptyResultIllustration.btnRefresh.setGone();
    }



    private fun showHistoryList() {

        // A new adapter is built on each success, wrapping the shared historyItems list.
        val adapter = `NestedExpandableAdapter` (mContext, historyItems);
        viewBinding.historyPaymentRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter;
        }

        // The page is reported only after the list is bound, using the totalCount from this
        // response.
        dashboardCallback?.onPageLoaded(
            "t-power.page.history_payment",
            start,
            pageLimit,
            totalCount,
            currentPage
        )

        viewBinding.emptyResultIllustration.root.setGone()
        setLoading(false);
    }

    /**
     * The recycler and the shimmer always get opposite visibility.
     */
    private fun setLoading (isShimmer: Boolean) {
        viewBinding.historyPaymentRecycler.visibility = if (isShimmer) View.GONE else View.VISIBLE;
        viewBinding.shimmerGeneralList.root.visibility = if (isShimmer) View.VISIBLE else View.GONE;
    }


}
