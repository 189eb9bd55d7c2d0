/*
 * Shows one page of expandable master-data rows for an app id, loaded through a view model shared
 * with the host activity. The activity pushes paging values in through onAttachedPage, loadData
 * asks the view model for that page, and the LiveData observer switches between shimmer, list and
 * error views by status. On success the page replaces the held items, a new adapter is bound, and
 * the paging values go back to the activity through PagingListener. onAttach must run first
 * because it sets the context, callback and app id that later steps read.
 */
package app.historypayment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.dashboard.callbacks.AttachedPageListener
import app.dashboard.callbacks.PagingListener
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.GeneralExpandableListData
import app.model4.Resource.Status.ERROR
import app.model4.Resource.Status.IDLE
import app.model4.Resource.Status.LOADING
import app.model4.Resource.Status.SUCCESS
import app.ui.binding2.PlnMasterDataBinding
import app.ui5.NestedExpandableAdapter
import app.viewmodel2.TpowerViewModel
import id.mit.ineom.discuss.android.nice.TPowerActivity

class MasterDataFragment : Fragment(), AttachedPageListener {
    /**
     * Scoped to the activity and built by the factory the activity exposes, so other pages of the
     * same activity share this instance.
     */
    private val viewModel: TpowerViewModel by activityViewModels { (requireActivity() as TPowerActivity).pageViewModel }
    /**
     * Defaults request the first page of 10 rows until onAttachedPage overwrites start, limit and
     * page.
     */
    private var currentStart: Int = 0
    private var pageLimit: Int = 10
    private var currentPage: Int = 1
    /**
     * Set from the total of the last successful response and sent back to the activity with the
     * paging values.
     */
    private var totalItems: Int = 0
    private val items = arrayListOf<GeneralExpandableListData>()
    private var dashboardCallback: PagingListener?= null
    private lateinit var mContext: Context
    private var appId: String?=null
    private lateinit var viewBinding :PlnMasterDataBinding
    /**
     * Values come in the same order onPageLoaded receives them: start, limit, total, page.
     */
    fun getPageParams(): ArrayList<Int> {
        return arrayListOf(currentStart, pageLimit, totalItems, currentPage)
    }

    fun getPageKey(): String {
        return "t-power.page.master_data"
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The host must implement PagingListener or attaching throws; the key is registered with
        // the host further down.
        if(activity is PagingListener) dashboardCallback = activity as PagingListener
        else throw IllegalStateException("Related Activity must implements DashboardActivityCallback")
        arguments?.let {
            // Stays null when the fragment was created without newInstance.
            appId = it.getString("app_id")
        }

        (context as TPowerActivity).registerCallback("t-power.page.master_data",this)
    }
    companion object {
        fun newInstance(appId: String) =
            MasterDataFragment().apply {
                arguments = Bundle().apply {
                    putString("app_id", appId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = PlnMasterDataBinding.inflate(inflater)
        return viewBinding.root
    }
    private fun loadData(){
        viewModel.loadTpowerPln(ApiClient.getDefaultRequestParams(activity), appId, currentPage, currentStart, pageLimit)
    }
    private fun observeData(){
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.tpowerPln.observe(viewLifecycleOwner){
            when(it.status){
                SUCCESS -> {
                    totalItems = it.data?.total!!
                    // Each successful load replaces the list rather than appending, so only one
                    // page is held at a time.
                    items.clear()
                    it.data!!.data?.let { list -> items.addAll(list) }
                    showList()
                }
                ERROR -> {
                    showError()
                }
                LOADING -> {
                    setLoading(isShimmer = true)
                }
                IDLE -> {}
            }
        }
    }
    private fun showList(){
        val recycler = viewBinding.masterDataRecycler
        // A new adapter is made on every success instead of updating the old one.
        val adapter = NestedExpandableAdapter(mContext, items)
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter

        dashboardCallback?.onPageLoaded("t-power.page.master_data",currentStart, pageLimit,totalItems, currentPage)

        viewBinding.emptyResultIllustration.root.setGone()
        setLoading(isShimmer = false)
    }
    private fun showError(){
        // The recycler keeps its visibility here; only the shimmer is hidden and the empty
        // illustration shown, without its refresh button.
        viewBinding.shimmerGeneralList.root.setGone()
        viewBinding.emptyResultIllustration.root.setVisible()
        viewBinding.emptyResultIllustration.btnRefresh.setGone()
    }
    private fun setLoading(isShimmer:Boolean){
        // Recycler and shimmer always take opposite visibility.
        viewBinding.masterDataRecycler.visibility = if(isShimmer) View.GONE else View.VISIBLE
        viewBinding.shimmerGeneralList.root.visibility = if(isShimmer) View.VISIBLE else View.GONE
    }

    override fun onAttachedPage(
        attachedPage: String,
        start: Int,
        pageLimit: Int,
        currentPage: Int
    ) {
        // The page key argument is ignored; the new values are stored before loadData so the
        // request uses them.
        this.currentStart = start
        this.pageLimit = pageLimit
        this.currentPage = currentPage
        loadData()
        return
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

    override fun onResume() {
        super.onResume()
        // Fetches again on each resume, using whatever paging values are currently stored.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request starts before the observer is added; LiveData still hands the newest value
        // to the new observer.
        loadData()
        observeData()
    }
}
