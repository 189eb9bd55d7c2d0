/*
 * Shows one tab of paged, expandable table data and opens a detail screen when a row is tapped.
 * Arguments from newInstance are read in onAttach and onCreate. The load methods send request
 * parameters to the shared view model, and observeData hands each Resource it emits to
 * handleState, which switches between shimmer, empty or error container, and list. The host
 * activity drives paging through the AttachedPageListener callbacks, which set startIndex,
 * pageLimit and currentPage before reloading, and bindRecyclerView reports each loaded page back
 * through PagingListener.onPageLoaded.
 */
package id.mit.ineom.discuss.android.nice

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.json.ApiClient
import app.dashboard.callbacks.AttachedPageListener
import app.dashboard.callbacks.PagingListener
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.showToast
import app.model4.CustomDetail
import app.model4.GeneralExpandableListData
import app.model4.Resource
import app.model4.TableDataListCollection
import app.ui.binding2.TableDataListBinding
import app.ui5.NestedExpandableAdapter
import app.viewmodel2.TabsViewModel as TableDataViewModel
import com.google.gson.Gson
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.mobile.android.util.UiUtils

/**
 * The host must be a TableDataListActivity that also implements PagingListener; onAttach casts to
 * it and registers this fragment for page changes.
 */
class TableDataFragment : Fragment(), AttachedPageListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Taken from the response's total; it drives the "of N" part of the range text and the
     * visibility of pageInformation.
     */
    private var totalCount: Int = 0
    /**
     * Read in onAttach rather than onCreate because registration with the host needs it there;
     * null becomes an empty string wherever it is passed on.
     */
    private var dataKey: String? = null
    private var appId: String? = null
    private var appName: String? = null
    private var appCode: String? = null
    private var dataSourceId: String? = null
    /**
     * When set, a tap starts the configured detail activity and the adapter uses "custom_detail"
     * mode; when null, a tap opens the bottom sheet.
     */
    private var detailConfig: CustomDetail? = null
    private var additionalParams: HashMap<String, String>? = null

    private lateinit var binding: TableDataListBinding

    /**
     * Set in onAttach and given the loaded page's window after each successful bind.
     */
    private var dashboardCallback: PagingListener? = null

    // for pagination
    private var startIndex = 0
    /**
     * The default of 10 is replaced by the server's limit on success and by the host in
     * onAttachedPage.
     */
    private var pageLimit = 10
    private var currentPage = 1

    /**
     * Renames the generated getter so it doesn't clash on the JVM with the private getViewModel()
     * function below, which would otherwise have the same signature.
     */
    @get:JvmName("tableDataViewModel")
    private val viewModel: TableDataViewModel by viewModels()

    //list utama
    private val items: ArrayList<GeneralExpandableListData> = ArrayList<GeneralExpandableListData>()

    companion object {
        // Keys written here must match those read back in onAttach ("key") and in onCreate (the
        // rest).
        fun newInstance(props: TableDataListActivity.TabData): TableDataFragment {

            val fragment = TableDataFragment()

            val args = Bundle().apply {
                putString("key", props.apiCategoryKey)
                putString("appId", props.appsId)
                putString("appName", props.appName)
                putString("appCode", props.appCode)
                putString("dataSourceId", props.dataSourceId)
                putSerializable("additionalParams", props.additionalParams)
            }

            fragment.arguments = args

            return fragment
        }

        // Lives in the companion and takes the fragment explicitly, so it reaches private members
        // through the instance passed by the observer.
        private fun handleState(instance: TableDataFragment, result: Resource<TableDataListCollection?>){
            when (result.status) {
                Resource.Status.LOADING -> {
                    Log.d("TABLE_DATA_FRAGMENT", "loading ${instance.dataKey}")
                    // Stops the swipe spinner because the shimmer takes over as the loading
                    // indicator.
                    instance.binding.swipeContainer.isRefreshing = false

                    instance.binding.errorContainer.root.setGone()
                    instance.setShimmerVisible(true)
                }

                Resource.Status.SUCCESS -> {
                    Log.d("TABLE_DATA_FRAGMENT", "success ${instance.dataKey}")
                    result.data!!.let {
                        instance.totalCount = it.total!!
                        instance.pageLimit = it.limit!!
                        instance.detailConfig = it.detail

                        // Items are cleared on every success, so the list only ever holds the
                        // current page.
                        instance.items.clear()

                        // For an empty page, hiding the shimmer first shows the list, and
                        // showContent then swaps it for the error container; reversing the two
                        // calls would leave the list visible.
                        if (it.data.isNullOrEmpty()) {
                            instance.setShimmerVisible(false)
                            instance.showContent()
                        } else {
                            instance.binding.errorContainer.root.setGone()
                            it.data?.let { list -> instance.items.addAll(list) }

                            instance.bindRecyclerView()
                        }

                    }
                }

                Resource.Status.IDLE -> Unit
                Resource.Status.ERROR -> {
                    instance.setShimmerVisible(false)
                    instance.showContent()
                    UiUtils.showNotification(instance.context, instance.getString(StringResourceIds.alert_title_error), "error_notification", result.message)
                }
            }
        }

        // Each detail parameter takes its literal value when it isn't blank; otherwise it takes
        // the value of the item property whose key equals targetKey, or null if none matches. For
        // example, param {key "id", value "", targetKey "ticket_id"} with property ticket_id=42
        // gives id=42.
        private fun onItemClick(instance:TableDataFragment, view:RecyclerView, item: GeneralExpandableListData, position: Int) {
            if (instance.detailConfig != null) {
                val detailProps: HashMap<String?, String?> = hashMapOf()
                val sourceProps = item.properties ?: arrayListOf()
                val detailConfig = instance.detailConfig

                if (detailConfig != null) {
                    Log.d("CUSTOM_DETAIL", "params: ${detailConfig.additionalParams}")
                    (detailConfig.additionalParams)?.forEach { param ->

                        val value = if (!param.value.isNullOrBlank()) {
                            param.value
                        } else {
                            // find value based on sourceProps
                            sourceProps.firstOrNull { it.key==param.targetKey }?.value
                        }

                        detailProps[param.key] = value
                    }


                    // An explicit intent whose class name is resolved in this app's own package,
                    // carrying app identity plus optional menu props and detail params.
                    val intent = Intent().apply {
                        setClassName(
                            instance.requireContext().packageName,
                            detailConfig.detailPackage ?: ""
                        )

                        putExtra("APPS_ID", instance.appId)
                        putExtra("APPS_NAME", instance.appName)
                        putExtra("APPS_ALIAS", instance.appCode)

                        val menuProps = detailConfig.params
                        if (!menuProps.isNullOrEmpty()) {
                            putParcelableArrayListExtra("MENU_PROPS", detailConfig.params)
                        }

                        if (detailProps.isNotEmpty()) {
                            putExtra("ADDITIONAL_PARAMS", detailProps)
                        }
                    }

                    // A configured class that cannot be resolved ends up here and shows a toast
                    // instead of crashing.
                    try {
                        instance.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        view.context.showToast("Detail not found")
                    }
                }

            } else {
                // Used when no detail config came with the data.
                TicketActionsFragment.newInstance(item, instance.appCode, instance.appId).apply {
                    show(instance.childFragmentManager, tag)
                }
            }

        }
    }

    private fun getViewModel(): TableDataViewModel {
        return viewModel

    }

    private fun loadTableData() {
        val params = ApiClient.buildCommonParams(requireActivity())

        // Sent as a JSON array holding one number; dataSourceId "5" becomes "[5]".
        params.put("datasource_id", Gson().toJson(ArrayList(listOf(dataSourceId?.toInt()))))
        if (!additionalParams.isNullOrEmpty()) {
            params.put("additional_params", Gson().toJson(additionalParams))
        }
        getViewModel().loadTableData(params, currentPage, startIndex)
    }

    /**
     * Unlike loadTableData, it sends no datasource_id; the filter string goes through as given.
     */
    private fun loadFilteredData(filterParams: String) {
        val params = ApiClient.buildCommonParams(requireActivity())

        params.put("filter_data", filterParams)
        if (!additionalParams.isNullOrEmpty()) {
            params.put("additional_params", Gson().toJson(additionalParams))
        }
        getViewModel().loadTableData(params, currentPage, startIndex)
    }


    private fun observeData() {

        binding.errorContainer.btnRefresh.setGone()

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        getViewModel().getTableData().observe(viewLifecycleOwner) { result ->
            handleState(this, result)
        }
    }


    private fun bindRecyclerView() {
        val recyclerView: RecyclerView = binding.recyclerView
        // A new adapter is built for every page rather than updating the old one.
        val expandableListAdapter = NestedExpandableAdapter(requireActivity(), items)
        expandableListAdapter.setExpandMode(if (detailConfig != null) "custom_detail" else "bottom_sheet")

        expandableListAdapter.setItemListener { item, position ->
            onItemClick(this, recyclerView, item, position)
        }

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = expandableListAdapter

        // Tells the host which window is shown so it can render paging controls for this tab.
        dashboardCallback?.onPageLoaded(
            dataKey ?: "",
            startIndex,
            pageLimit,
            totalCount,
            currentPage
        )

        setShimmerVisible(false)


        binding.pageInformation.visibility =
            if (totalCount == 0) View.GONE else View.VISIBLE

        // First page: startIndex 0 with 10 items gives "1-10". Later pages use startIndex as the
        // first number: startIndex 10 with 10 items gives "10-19".
        val min = if (currentPage > 1) {
            startIndex
        } else {
            startIndex + 1
        }
        val max = if (currentPage > 1) {
            startIndex + (items.size - 1)
        } else {
            startIndex + items.size
        }

        val pageContent = "Results: $min-$max of $totalCount"
        binding.pageInformation.text = pageContent

    }

    /**
     * Despite its name, it shows the error or empty container and hides the list.
     */
    private fun showContent() {
        binding.errorContainer.root.setVisible()
        binding.recyclerView.setGone()
    }

    private fun setShimmerVisible(isShimmer: Boolean) {
        // Shimmer and list are kept mutually exclusive.
        binding.shimmerGeneralList.root.visibility = if (isShimmer) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (!isShimmer) View.VISIBLE else View.GONE
    }

    // region ================ Public section ===================

    fun getPaginationParams(): ArrayList<Int> {
        // Order is fixed: startIndex, pageLimit, totalCount, currentPage.
        return ArrayList<Int>(listOf(startIndex, pageLimit, totalCount, currentPage))
    }

    fun getDataKey(): String {
        return dataKey ?: ""
    }

    // endregion

    // region ================ Listener section ===================

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dataKey = arguments?.getString("key")
        // Throws IllegalStateException when the activity lacks PagingListener, so a wrong host
        // fails at attach time.
        if (activity is PagingListener) {
            dashboardCallback = activity as PagingListener
        } else {
            throw IllegalStateException("Related Activity must implements DashboardActivityCallback")
        }

        (context as TableDataListActivity).registerDataChangeListener(dataKey ?: "", this)
    }

    /**
     * Takes the host's window and reloads without a filter.
     */
    override fun onAttachedPage(attachedPage: String, start: Int, pageLimit: Int, currentPage: Int) {
        startIndex = start
        this.pageLimit = pageLimit
        this.currentPage = currentPage
        Log.d("TABLE_DATA_FRAGMENT", "From onDataChange -> start: $startIndex, limit: ${this.pageLimit} current page: ${this.currentPage}")
        loadTableData()
    }

    override fun onAttachedPageFilter(
        attachedPage: String,
        start: Int,
        pageLimit: Int,
        currentPage: Int,
        filterParams: String
    ) {
        // Keeps the current pageLimit and reloads with the host's filter string.
        startIndex = start
        this.currentPage = currentPage
        Log.d("TABLE_DATA_FRAGMENT", "From onDataChange -> start: $startIndex, limit: ${this.pageLimit} current page: ${this.currentPage}")
        loadFilteredData(filterParams)
    }

    // endregion

    // region ================ Updater section ===================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appId = arguments?.getString("appId")
        appName = arguments?.getString("appName")
        appCode = arguments?.getString("appCode")
        dataSourceId = arguments?.getString("dataSourceId")
        // An unchecked cast; a missing argument yields null, which the load methods treat as
        // having no additional params.
        additionalParams = arguments?.getSerializable("additionalParams") as HashMap<String, String>?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's own inflater without attaching to the container.
        binding = TableDataListBinding.inflate(layoutInflater)
        binding.swipeContainer.setOnRefreshListener(this)

        // The observer is registered before the first load so the LOADING state is shown.
        observeData()
        loadTableData()

        return binding.root
    }

    override fun onRefresh() {
        // A pull-to-refresh returns to the first page of unfiltered data, dropping any filter
        // applied through onAttachedPageFilter.
        startIndex = 0
        currentPage = 1
        loadTableData()
    }
    // endregion

}
