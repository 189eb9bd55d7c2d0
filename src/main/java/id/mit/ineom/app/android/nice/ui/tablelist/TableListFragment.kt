/*
 * Shows one tab's table data as a row of group filter chips above a nested list of that group's
 * rows, and reports paging numbers to the host activity. onAttach takes the host as the
 * PagingCallback, onCreate reads the tab data from the arguments, and onViewCreated sends the
 * first request and starts collecting the view model's state. Each successful result rebuilds the
 * chips, caches every group's rows by group name, shows the first group and calls the host with
 * paging figures. Clicking a chip switches groups from that cache alone, while changePage and
 * swipe refresh only ask the view model again and rely on the same collector for the result.
 */
package id.mit.ineom.app.android.nice.ui.tablelist

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.discuss.setGone
import app.discuss.setVisible
import app.factory.SessionViewModelFactory
import app.model4.CurrentFilter
import app.model4.GeneralExpandableListData
import app.model4.Resource
import app.ui.binding2.TableListBinding
import app.ui5.NestedExpandableAdapter
import app.ui5.SelectableListAdapter
import id.mit.ineom.discuss.android.nice.TableDataListActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tablelist.PagingCallback
import tablelist.TableListViewModel

class TableListFragment : Fragment() {
    /**
     * Set from the arguments in onCreate; when absent, requests go out with channel -1 and an
     * empty data source id.
     */
    private var tabData: TableDataListActivity.TabData? = null

    private lateinit var binding: TableListBinding

    /**
     * Keyed by group name; each success overwrites entries by name, and nothing in this class
     * removes them.
     */
    private val listCache = HashMap<String, ArrayList<GeneralExpandableListData>>()

    private var currentGroup: CurrentFilter? = null

    /**
     * Starts at 1 and is changed only by changePage; sent to the view model as a string.
     */
    private var currentPage = 1

    /**
     * No code in this class assigns it, so it is always reported as 0.
     */
    private var pageOffset = 0

    /**
     * Holds the response's limit field rather than a row count, and 0 when that field is null.
     */
    private var totalCount = 0

    private var dataChangeListener: PagingCallback? = null

    /**
     * The factory needs requireContext, so the first access must happen while the fragment is
     * attached.
     */
    private val viewModel: TableListViewModel by viewModels(
        factoryProducer = { SessionViewModelFactory(requireContext()) }
    )

    /**
     * Runs once from onViewCreated; it launches in the view's scope but ties flowWithLifecycle to
     * the fragment's lifecycle, so updates pause below STARTED.
     */
    private fun getDataList() {
        viewModel.getTableListData(
            channelId = tabData?.appsId?.toInt() ?: -1,
            datasourceId = tabData?.dataSourceId ?: "",
            page = currentPage.toString()
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tableDataFlow.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            ).collectLatest { response ->
                when (response.status) {
                    // The shimmer replaces both lists until SUCCESS or ERROR arrives.
                    Resource.Status.LOADING -> {
                        binding.containerMessage.setGone()
                        showLoading(true)
                    }

                    Resource.Status.SUCCESS -> {
                        if (binding.swipeContainer.isRefreshing) {
                            binding.swipeContainer.isRefreshing = false
                        }
                        showLoading(false)
                        val data = response.data
                        if (data != null) {
                            val filters = arrayListOf<CurrentFilter>()

                            // The first group's chip starts selected; a duplicate group name gives
                            // two chips but one cache entry holding the later rows. Example:
                            // groups A (total 5, 3 rows) and B (total 2, no rows) give chips A and
                            // B, with A cached to 3 rows and B to an empty list.
                            totalCount = data.limit ?: 0

                            data.data?.forEachIndexed { index, it ->
                                filters.add(
                                    CurrentFilter(
                                        filterName = it.groupName.orEmpty(),
                                        filterTotal = it.total ?: 0,
                                        isSelected = index == 0
                                    )
                                )
                                listCache.put(
                                    it.groupName.orEmpty(),
                                    it.data ?: arrayListOf()
                                )
                            }

                            showFilters(filters)

                            // Select initial group
                            currentGroup = filters.firstOrNull()
                            // With no groups, currentGroup is null, the lookup returns null and
                            // nothing is shown; for the example, A's 3 rows are shown.
                            listCache[currentGroup?.filterName]?.let {
                                if (it.isEmpty()) {
                                    setMessageVisible()
                                } else {
                                    showDataList(it)
                                }
                            }

                            // toInt throws on a non-numeric data source id. For the example this
                            // sends total 5 and totalCurrentItem 3, with limit equal to
                            // totalCount.
                            dataChangeListener?.onPagingChanged(
                                dataSourceId = tabData?.dataSourceId?.toInt() ?: 0,
                                start = pageOffset,
                                limit = totalCount,
                                currentPage = currentPage,
                                total = currentGroup?.filterTotal ?: 0,
                                totalCurrentItem = listCache[currentGroup?.filterName]?.size
                                    ?: 0,
                            )
                        } else {
                            setMessageVisible()
                        }
                    }

                    // Only the spinner and shimmer are cleared, so the lists become visible again
                    // with whatever they held before.
                    Resource.Status.ERROR -> {
                        if (binding.swipeContainer.isRefreshing) {
                            binding.swipeContainer.isRefreshing = false
                        }
                        showLoading(false)
                        Log.d("TABLE_LIST_PAGE", "error: " + response.message)
                    }

                    Resource.Status.IDLE -> Unit
                }
            }
        }
    }

    /**
     * Switches groups from the cache without a request. An unknown name leaves the list unchanged
     * but still reports totalCurrentItem 0.
     */
    private fun onGroupClicked(filter: CurrentFilter) {
        currentGroup = filter
        listCache[filter.filterName]?.let {
            if (it.isEmpty()) {
                setMessageVisible()
            } else {
                setMessageVisible(false)
                showDataList(it)
            }
        }

        dataChangeListener?.onPagingChanged(
            dataSourceId = tabData?.dataSourceId?.toInt() ?: 0,
            start = pageOffset,
            limit = totalCount,
            currentPage = currentPage,
            total = filter.filterTotal,
            totalCurrentItem = listCache[filter.filterName]?.size
                ?: 0,
        )
    }

    /**
     * A new adapter and layout manager are built on each call; the empty action listener means
     * item actions do nothing.
     */
    private fun showDataList(list: ArrayList<GeneralExpandableListData>) {
        val adapter = NestedExpandableAdapter(
            requireActivity(),
            list,
        ).apply {
            setLayoutType("NESTED_LIST_2")
            setActionListener {
            }
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireActivity())
            this.adapter = adapter
        }
    }

    private fun showFilters(list: ArrayList<CurrentFilter>) {
        val adapter = SelectableListAdapter(requireContext()).apply {
            this.submitList(list)
            // Chip clicks go to onGroupClicked with the chosen filter.
            setListener(::onGroupClicked)
        }
        with(binding.recyclerViewFilter) {
            layoutManager =
                LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
    }

    /**
     * The default of true hides the list and shows the empty message; false does the reverse.
     */
    private fun setMessageVisible(isShow: Boolean = true) {
        if (isShow) {
            binding.recyclerView.setGone()
            binding.containerMessage.setVisible()
        } else {
            binding.recyclerView.setVisible()
            binding.containerMessage.setGone()
        }
    }

    /**
     * While loading, both the filter row and the list are hidden behind the shimmer.
     */
    private fun showLoading(isShow: Boolean) {
        with(binding.shimmerLayout.root) {
            if (isShow) {
                setVisible()
            } else {
                setGone()
            }
        }
        if (isShow) {
            binding.recyclerView.setGone()
        } else {
            binding.recyclerView.setVisible()
        }
        if (isShow) {
            binding.recyclerViewFilter.setGone()
        } else {
            binding.recyclerViewFilter.setVisible()
        }
    }

    /**
     * Returns the same six values, in the same order, as the onPagingChanged arguments, but only
     * when the latest state is SUCCESS; otherwise it returns null.
     */
    fun getQueryParams(): java.util.ArrayList<Int>? {
        return if (viewModel.tableDataFlow.value.status == Resource.Status.SUCCESS) {
            arrayListOf(
                tabData?.dataSourceId?.toInt() ?: 0,
                pageOffset,
                totalCount,
                currentPage,
                currentGroup?.filterTotal ?: 0,
                listCache[currentGroup?.filterName]?.size ?: 0
            )
        } else {
            null
        }
    }

    /**
     * Asking for the page already held does nothing. Otherwise the result comes back through the
     * collector started in getDataList, which reselects the first group.
     */
    fun changePage(page: Int) {
        if (page != currentPage) {
            currentPage = page
            viewModel.getTableListData(
                channelId = tabData?.appsId?.toInt() ?: -1,
                datasourceId = tabData?.dataSourceId ?: "",
                page = currentPage.toString()
            )
        }
    }

    /**
     * The host must implement PagingCallback, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is PagingCallback) {
            dataChangeListener = activity as PagingCallback
        } else {
            throw IllegalStateException("Related Activity must implements DataChangeListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance.
        arguments?.let { bundle ->
            this.tabData = bundle.getParcelable<TableDataListActivity.TabData>("tab_data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater and no parent, so the root is not attached
        // here.
        binding = TableListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, since the collector writes to binding.
        getDataList()
        // Refresh re-requests the current page with isRefresh set; the collector clears the
        // spinner on SUCCESS or ERROR.
        binding.swipeContainer.setOnRefreshListener {
            viewModel.getTableListData(
                channelId = tabData?.appsId?.toInt() ?: -1,
                datasourceId = tabData?.dataSourceId ?: "",
                page = currentPage.toString(),
                isRefresh = true
            )
        }
    }

    companion object Factory {
        /**
         * Stores the tab data under the key that onCreate reads back.
         */
        fun newInstance(props: TableDataListActivity.TabData): TableListFragment {
            return TableListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "tab_data",
                        props
                    )
                }
            }
        }
    }
}
