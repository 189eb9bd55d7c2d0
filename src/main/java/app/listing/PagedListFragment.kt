/*
 * Shows one page of expandable list rows for an app id and key, loading it through a
 * fragment-scoped ListViewModel and reporting paging figures to the host activity. onAttach
 * requires the host to implement PagingListener and registers this fragment with LolitaActivity
 * under its key. onAttachedPage lets the host set start, limit and page and trigger a fetch;
 * fetchPage also runs on every onResume. Each SUCCESS result replaces the items, rebuilds the
 * adapter, reports the paging state through callback and hides the shimmer, LOADING shows the
 * shimmer and ERROR shows the empty illustration.
 */
package app.listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.dashboard.callbacks.AttachedPageListener
import app.dashboard.callbacks.PagingListener
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.GeneralExpandableListData
import app.model4.Resource
import app.model4.TableDataListCollection
import app.ui.binding2.FragmentLolitaDataListBinding
import app.ui5.NestedExpandableAdapter
import id.mit.ineom.discuss.android.nice.LolitaActivity

/**
 * Paged list fragment that loads its page through its own ViewModel
 * and reports the paging state to the host activity.
 */
class PagedListFragment : Fragment(), AttachedPageListener {

    private lateinit var mContext: Context
    private lateinit var viewBinding: FragmentLolitaDataListBinding
    private var callback: PagingListener? = null
    /**
     * pageStart, pageLimit and currentPage start as 0, 10 and 1 and are overwritten by
     * onAttachedPage; totalCount comes from the last SUCCESS.
     */
    private var pageStart = 0
    private var totalCount = 0
    private var key: String? = null
    private var appId: String? = null
    /**
     * viewModels() scopes this ViewModel to the fragment, so each PagedListFragment has its own
     * listData, unlike BatchListFragment's activity-scoped one.
     */
    private val viewModel: ListViewModel by viewModels()
    private val items = ArrayList<GeneralExpandableListData>()
    private var pageLimit = 10
    private var currentPage = 1
    /**
     * Only read by showShimmer: while it is empty, the sort info container stays gone.
     */
    private var filter = ""

    companion object {
        fun newInstance(appId: String?, key: String): PagedListFragment {
            val fragment = PagedListFragment()
            val bundle = Bundle()
            bundle.putString("app_id", appId)
            bundle.putString("key", key)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showEmptyState() {
        // Hides the shimmer but leaves the recycler's visibility as it was.
        viewBinding.shimmerGeneralList.root.setGone()
        viewBinding.emptyResultIllustration.setVisible()
    }

    private fun fetchPage() {
        val params = ApiClient.buildCommonParams(activity)
        // Paging values are passed as they stand, so the request uses whatever onAttachedPage last
        // set, or the defaults.
        viewModel.loadPage(params!!, appId, key, currentPage, pageStart, pageLimit)
    }

    private fun observeData() {
        viewModel.listData.observe(viewLifecycleOwner) { handleResult(it) }
    }

    private fun handleResult(resource: Resource<TableDataListCollection>) {
        when (resource.status) {
            Resource.Status.LOADING -> showShimmer(true)
            Resource.Status.SUCCESS -> {
                // The server total is kept for the paging report and for getPagingParams.
                totalCount = resource.data?.total!!
                items.clear()
                resource.data!!.data?.let { items.addAll(it) }
                renderList()
            }
            Resource.Status.ERROR -> showEmptyState()
            Resource.Status.IDLE -> Unit
        }
    }

    private fun renderList() {
        viewBinding.recyclerView.run {
            val adapter = NestedExpandableAdapter(mContext, items)
            adapter.setLayoutType("SIMPLE_CARD")
            // Item taps are forwarded to the host, which must be a LolitaActivity for this cast to
            // succeed.
            adapter.setItemListener { item, _ ->
                (this.context as LolitaActivity).showDetail(item)
            }
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Reported after every render; for example, with the defaults and a total of 37, the
            // call is onPageLoaded(key, 0, 10, 37, 1).
            callback?.onPageLoaded(key.orEmpty(), pageStart, pageLimit, totalCount, currentPage)
            showShimmer(false)
        }
    }

    private fun showShimmer(isShimmer: Boolean) {
        with(viewBinding) {
            // Sort info shows only when not loading and the filter is non-empty, and the list and
            // shimmer are always set opposite to each other.
            sortInfoContainer.visibility = if(isShimmer||filter.isEmpty()) View.GONE else  View.VISIBLE
            recyclerView.visibility = if(isShimmer) View.GONE else  View.VISIBLE
            shimmerGeneralList.root.visibility = if(isShimmer) View.VISIBLE else  View.GONE
        }
    }

    /**
     * The order is fixed as start, limit, total, current page, so callers read the values by
     * position.
     */
    fun getPagingParams(): ArrayList<Int> = arrayListOf(pageStart,pageLimit, totalCount, currentPage)
    fun getKey(): String = key.orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Attaching fails at once when the host does not implement PagingListener.
        if (activity !is PagingListener) throw IllegalStateException("Related Activity must implements DashboardActivityCallback")
        callback = activity as PagingListener
        // Arguments are read here, before onCreate, so key is already set for the registration
        // that follows.
        arguments?.apply {
            appId = getString("app_id")
            key = getString("key")
        }
        (context as LolitaActivity).registerListener(key.orEmpty(), this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentLolitaDataListBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onAttachedPageFilter(attachedPage: String, start: Int, pageLimit: Int, currentPage: Int, filterParams: String) {
        // Filter changes are not handled by this fragment.
    }

    /**
     * The host's way to change page: the new values replace the stored ones before fetching, so
     * the next onPageLoaded reports them.
     */
    override fun onAttachedPage(attachedPage: String, start: Int, pageLimit: Int, currentPage: Int) {
        this.pageStart = start
        this.pageLimit = pageLimit
        this.currentPage = currentPage
        fetchPage()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning to the fragment reloads the current page with
        // the stored paging values.
        fetchPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the only place the listData observer is registered, tied to the view's
        // lifecycle.
        observeData()
    }
}
