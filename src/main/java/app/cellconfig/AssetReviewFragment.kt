/*
 * Shows the asset review screen for one ticket. It reads the initial items, paging settings and
 * location filter values from its arguments, builds six chip filter categories, and places either
 * a list fragment or a detail fragment in a child container. Paging buttons and the filter sheet
 * both go through fetchReviewData. Its callback stores the page and offset only after a successful
 * reply, then applyResult passes the parsed items to the DataSink listener and updates the page
 * counts, pagination bar and summary cards. The filter JSON last applied is kept and reused by
 * every later page request, and checkbox toggles are saved one request at a time.
 */
package app.cellconfig

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.FilterValue
import id.mit.ineom.m.android.model.Filters
import id.mit.ineom.m.android.model.assetreview.AssetReviewItem
import id.mit.ineom.m.android.model.assetreview.ReviewConfig
import id.mit.ineom.mobile.android.util.FragmentTransactions
import api.json.ApiClient
import api.json.ResponseParser
import app.approval3.PhysicalFilterItem
import app.assethistory.FilterSheet
import app.callbacks3.ViewContextCallbacks
import app.callbacks3.CheckChangeListener
import app.callbacks3.DataSink
import app.callbacks3.FragmentChangeListener
import app.callbacks3.TicketPhotoUploader
import app.res.ColorRes
import app.ui.binding2.FragmentAssetReviewItemBinding
import app.ui4.SummaryCardAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * As FragmentChangeListener it lets child fragments switch between list and detail view; as
 * CheckChangeListener it sends each toggled review checkbox to the server at once.
 */
class AssetReviewFragment : Fragment(), FragmentChangeListener, CheckChangeListener {
    lateinit var binding: FragmentAssetReviewItemBinding
    /**
     * Initial items from the arguments, used only to create the list fragment; later pages reach
     * the screen through listener instead.
     */
    private var reviewItems: ArrayList<AssetReviewItem>? = null
    private var pageConfig: ReviewConfig? = null
    private var locationFilter: PhysicalFilterItem? = null
    /**
     * Page last confirmed by a successful reply; the paging buttons count from this, not from
     * displayedPage.
     */
    private var currentPage  = 1
    /**
     * Zero until known; while zero the pagination label reads "Calculate...".
     */
    private var totalPages   = 0
    private var pageLimit    = 10
    private var totalRecords = 0
    /**
     * When true, the reply callback returns before touching paging state, and the alternate fields
     * below drive the buttons and label.
     */
    private var useAlternatePaging = false
    private var ticketId: Int = 0
    private var alternateCurrentPage = 1
    private var alternateTotalPages  = 0
    private var alternatePageSize    = 10
    /**
     * Built once in onCreate from locationFilter and replaced as a whole by the filter sheet's
     * result.
     */
    private var filters = ArrayList<Filters>()
    private var contentFragment: Fragment? = null
    private var displayedPage: Int = 1
    /**
     * Offset of the last confirmed page, reused when the list view is shown again.
     */
    private var startOffset: Int = 0
    private var selectedItem: AssetReviewItem? = null
    private var isDetailMode: Boolean = false
    /**
     * Receives each page's parsed items through setData.
     */
    private var listener: DataSink? = null
    /**
     * Null until loadFirstPage runs; until then requests carry no "filter" parameter, because
     * fetchReviewData adds it only when non-null.
     */
    private var filterJson: JSONObject? = null
    private var activityCallback: TicketPhotoUploader? = null
    private var summaryItems: List<PageInfo>? = null

    /**
     * Model for one summary card; title is var so refreshSummary can rewrite the count, and
     * subtitle doubles as the key it matches on.
     */
    data class PageInfo(
        var    title    : String?,
        val    subtitle : String?,
        val    icon     : Drawable?,
        val    primaryColor: String,
        val    secondaryColor: String)

    /**
     * Rebuilds the filter JSON from the current selections and requests page 1 at offset 0.
     */
    private fun loadFirstPage() {
        filterJson = buildFilterParams()
        displayedPage = 1
        fetchReviewData(0, 1, filterJson)
    }

    /**
     * The animation list, when given, is spread as varargs; isDetailMode is passed through on both
     * paths.
     */
    private fun replaceFragment(animation: List<Int>?) {
        if (animation != null) {
            FragmentTransactions.showFragmentWithAnim(
                childFragmentManager,
                contentFragment,
                ViewIds.main_fragment,
                isDetailMode,
                *animation.toTypedArray()
            )
        } else {
            FragmentTransactions.showFragmentWithAnim(
                childFragmentManager,
                contentFragment,
                ViewIds.main_fragment,
                isDetailMode
            )
        }
    }
    /**
     * Appends one category per index 0 to 5; with no location filter in the arguments no
     * categories are added and the filter sheet opens empty.
     */
    private fun buildFilterCategories() {
        val physicalFilterItem = locationFilter

        if (physicalFilterItem != null) {
            for (i in 0 until 6) {
                filters.add(createFilter(i, physicalFilterItem))
            }
            Log.d("PAGE_FILTER", "Filter category: $filters")
        } else {
            Log.d("PAGE_FILTER", "Null result")
        }
    }
    /**
     * Maps an index to a fixed key and label; when the matching array is null, value stays unset
     * and buildFilterParams sends an empty array for that key. An index outside 0 to 5 sets only
     * id "x".
     */
    private fun createFilter(filterOption: Int, filter: PhysicalFilterItem): Filters = Filters().apply {
        when (filterOption) {
            0 -> {
                id = "1"
                key = "assetphysicalgroup_name"
                label = "Category"
                type = "filter.type.chips"
                filter.category?.let { value = toFilterValues(it) }
            }
            1 -> {
                id = "2"
                key = "partlocation1_name"
                label = "Building"
                type = "filter.type.chips"
                filter.location1?.let { value = toFilterValues(it) }
            }
            2 -> {
                id = "3"
                key = "partlocation2_name"
                label = "Floor"
                type = "filter.type.chips"
                filter.location2?.let { value = toFilterValues(it) }
            }
            3 -> {
                id = "4"
                key = "partlocation3_name"
                label = "Room"
                type = "filter.type.chips"
                filter.location3?.let { value = toFilterValues(it) }
            }
            4 -> {
                id = "5"
                key = "partlocation4_name"
                label = "Corridor"
                type = "filter.type.chips"
                filter.location4?.let { value = toFilterValues(it) }
            }
            5 -> {
                id = "6"
                key = "partlocation5_name"
                label = "Rack"
                type = "filter.type.chips"
                filter.location5?.let { value = toFilterValues(it) }
            }
            else -> id = "x"
        }
    }
    /**
     * Maps each category key to a JSON array of its selected values. For example, Floor holding A
     * and B with only B selected yields "partlocation2_name": ["B"]; a category with nothing
     * selected still puts an empty array.
     */
    private fun buildFilterParams(): JSONObject {
        val params = JSONObject()

        for (f in filters) {
            val values = JSONArray()

            f.value
                ?.filter { it.isSelected }
                ?.forEach { values.put(it.value) }

            params.put(f.key.toString(), values)
        }

        return params
    }

    /**
     * Three cards in the order Totals, Pages, Filters, built from the current fields;
     * requireActivity means the fragment must be attached.
     */
    private fun buildSummaryItems(): List<PageInfo> {
        return listOf(
            PageInfo(
                title = totalRecords.toString(),
                subtitle = "Totals",
                icon = requireActivity().getDrawable(DrawableResources.ic_ineom_glyph_task),
                primaryColor = "#334580E6",
                secondaryColor = "#2965CC"
            ),
            PageInfo(
                title = totalPages.toString(),
                subtitle = "Pages",
                icon = requireActivity().getDrawable(DrawableResources.ic_ineom_glyph_task),
                primaryColor = "#3314CCBD",
                secondaryColor = "#14CCBD"
            ),
            PageInfo(
                title = countSelectedFilters().toString(),
                subtitle = "Filters",
                icon = requireActivity().getDrawable(DrawableResources.ic_ineom_glyph_task),
                primaryColor = "#339179F2",
                secondaryColor = "#9179F2"
            )
        )
    }
    /**
     * Adds up selected values over all categories: two buildings and one room selected gives 3; a
     * category with null value counts 0.
     */
    private fun countSelectedFilters(): Int {
        return filters.sumOf { filter ->
            filter.value?.count { it.isSelected } ?: 0
        }
    }
    /**
     * If a ReviewConfig is present, its totalPage, limit, totalData and start must all be
     * non-null, or the !! operators throw here during onCreate.
     */
    private fun readArguments() {
        if (arguments != null) {
            reviewItems  = requireArguments().getParcelableArrayList("bundle.extra.review-items") ?: arrayListOf()
            pageConfig   = requireArguments().getParcelable<ReviewConfig>("bundle.extra.page-config")
            locationFilter = requireArguments().getParcelable<PhysicalFilterItem>("bundle.extra.filter")
            ticketId  = requireArguments().getInt("key.fragment.ticket.id")
            pageConfig?.let { config ->
                totalPages   = config.totalPage!!
                pageLimit    = config.limit!!
                totalRecords = config.totalData!!
                startOffset  = config.start!!
            }
        }
    }
    /**
     * Each string becomes a FilterValue built from its index, the string twice and false.
     */
    private fun toFilterValues(data: Array<String>): ArrayList<FilterValue> =
        data.mapIndexedTo(ArrayList()) { index, value ->
            FilterValue(index, value, value, false)
        }
    /**
     * Writes the same bundle keys that readArguments reads; the list is copied into an ArrayList
     * because putParcelableArrayList takes one.
     */
    companion object Factory {
        @JvmStatic
        fun create(assetReviewItem: List<AssetReviewItem>, pageConfig: ReviewConfig?, filter: PhysicalFilterItem, ticketId: Int): AssetReviewFragment {
            val pageFragment = AssetReviewFragment()
            val bundle = Bundle().apply {
                putParcelableArrayList("bundle.extra.review-items", ArrayList(assetReviewItem))
                putParcelable("bundle.extra.page-config", pageConfig)
                putParcelable("bundle.extra.filter", filter)
                putInt("key.fragment.ticket.id", ticketId)
            }
            pageFragment.arguments = bundle
            return pageFragment
        }
    }
    /**
     * The callback captures page and start, so they become currentPage and startOffset only when
     * the reply succeeds.
     */
    private fun fetchReviewData(
        start : Int,
        page  : Int,
        filter: JSONObject?
    ) {
        val params = ApiClient.getDefaultRequestParams(requireActivity()).apply {
            put("key", ticketId)
            put("page", page)
            put("start", start)
            put("limit", pageLimit)
            filter?.let { put("filter", it) }
        }

        val activity = requireActivity()
        ApiClient.getRequest(
            "get_approval_review_asset_data.json",
            params,
            ApprovalDataCallback(page, start, activity)
        )
    }

    private fun setupListeners() {
        binding.pageInfoContainer.setOnClickListener {
            openFilterDialog()
        }
        setupPagination()
    }
    private fun setupPagination() {
        // displayedPage is seeded here and recomputed on each click from the page last confirmed
        // by a successful reply, since currentPage changes only after such a reply.
        displayedPage = if (useAlternatePaging) alternateCurrentPage else currentPage

        binding.nextState.setOnClickListener {
            displayedPage = (if (useAlternatePaging) alternateCurrentPage else currentPage) + 1
            Log.d("PAGE", "Current page is: $displayedPage")
            // With pageLimit 10 and currentPage 3 this requests page 4 at start 30; page 1 always
            // maps to start 0.
            val start = if (displayedPage > 1) (displayedPage - 1) * pageLimit else 0
            // Paging requests carry the filter last applied from the filter sheet.
            fetchReviewData(start, displayedPage, filterJson)
        }

        binding.prevState.setOnClickListener {
            // From page 1 this computes page 0 and start 0, but updatePagingUi makes Prev
            // unclickable on page 1.
            displayedPage = (if (useAlternatePaging) alternateCurrentPage else currentPage) - 1
            val start = if (displayedPage > 1) (displayedPage - 1) * pageLimit else 0
            fetchReviewData(start, displayedPage, filterJson)
        }

        binding.firstState.setOnClickListener {
            displayedPage = 1
            fetchReviewData(0, 1, filterJson)
        }

        // With totalPages 5 and pageLimit 10 this requests page 5 at start 40.
        binding.lastState.setOnClickListener {
            displayedPage = if (useAlternatePaging) alternateTotalPages else totalPages
            val start = if (displayedPage > 1) (displayedPage - 1) * pageLimit else 0
            fetchReviewData(start, displayedPage, filterJson)
        }
    }

    /**
     * Re-enables all four buttons before updatePagingUi greys the edges again; without it a button
     * disabled on an earlier edge page would stay disabled.
     */
    private fun resetNavTints() {
        /* Next button */
        binding.nextState.isClickable = true
        binding.nextIcon.imageTintList = ColorStateList.valueOf(
            Color.parseColor("#616161")
        )
        /* Prev button */
        binding.prevState.isClickable = true
        binding.prevIcon.imageTintList = ColorStateList.valueOf(
            Color.parseColor("#616161")
        )
        /* First button */
        binding.firstState.isClickable = true
        binding.firstIcon.imageTintList = ColorStateList.valueOf(
            Color.parseColor("#616161")
        )
        /* Last button */
        binding.lastState.isClickable = true
        binding.lastIcon.imageTintList = ColorStateList.valueOf(
            Color.parseColor("#616161")
        )
    }
    /**
     * Items are parsed with Gson and sent to the listener. Each page_props field falls back to the
     * current value when it is JSON null. A missing key throws JSONException, and since all three
     * are read before any is assigned, none of them changes in that case.
     */
    private fun applyResult(resultObj: JSONObject) {

        if (resultObj.has("review_asset_data")) {
            val listType = object : TypeToken<ArrayList<AssetReviewItem>>() {}.type

            val list: ArrayList<AssetReviewItem> =
                Gson().fromJson(
                    resultObj.getJSONArray("review_asset_data").toString(),
                    listType
                )

            listener?.setData(list)
        }

        if (resultObj.has("page_props")) {
            try {
                val pageProps = resultObj.getJSONObject("page_props")

                val apiLimit = if (!pageProps.isNull("limit")) {
                    pageProps.getInt("limit")
                } else pageLimit

                val apiTotalData = if (!pageProps.isNull("total_data")) {
                    pageProps.getInt("total_data")
                } else totalRecords

                val apiTotalPage = if (!pageProps.isNull("total_page")) {
                    pageProps.getInt("total_page")
                } else totalPages

                // The server counts replace the local ones only in primary paging mode.
                if (!useAlternatePaging) {
                    pageLimit    = apiLimit
                    totalRecords = apiTotalData
                    totalPages   = apiTotalPage
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // With zero pages the pagination bar visibility is left as it was.
            if (totalPages >= 1) {
                binding.paginationContainer.visibility = View.VISIBLE
            }
            updatePagingUi()
            refreshSummary()
        }
    }
    /**
     * A fresh adapter is built from the current counts on each call; the grid has three columns,
     * one per card.
     */
    private fun setupRecyclerView() {
        summaryItems = buildSummaryItems()
        binding.pageInfoRecycler.apply {
            adapter = SummaryCardAdapter(buildSummaryItems())
            layoutManager = GridLayoutManager(requireActivity(), 3)
        }
    }
    /**
     * When page 1 of 1 is shown, both blocks below apply, so Next, Prev, First and Last all look
     * greyed.
     */
    private fun updatePagingUi() {
        val currentPageInPaging = if (useAlternatePaging) alternateCurrentPage else currentPage
        val totalPageInPaging   = if (useAlternatePaging) alternateTotalPages  else totalPages

        val label = if (this.totalPages != 0) {
            "Page $currentPageInPaging of $totalPageInPaging"
        } else {
            "Calculate..."
        }
        binding.paginationLabel.text = label

        resetNavTints()

        /* ── If on last page, disable Next and grey out Next / Last ── */
        if (currentPageInPaging == totalPageInPaging && totalPageInPaging >= 1) {
            binding.nextState.isClickable  = false
            binding.nextIcon.imageTintList = ColorStateList.valueOf(
                resources.getColor(ColorRes.grey_200)
            )
            binding.lastIcon.imageTintList = ColorStateList.valueOf(
                resources.getColor(ColorRes.grey_200)
            )
        }

        /* ── If on first page, disable Prev and grey out Prev / First ── */
        if (currentPageInPaging == 1) {
            binding.prevState.isClickable  = false
            binding.prevIcon.imageTintList = ColorStateList.valueOf(
                resources.getColor(ColorRes.grey_200)
            )
            binding.firstIcon.imageTintList = ColorStateList.valueOf(
                resources.getColor(ColorRes.grey_200)
            )
        }
    }
    /**
     * Parses the reply, stores page and offset, then hands the "result" object to applyResult. An
     * exception while parsing stops the update and is dropped, but super.onSuccess still runs in
     * that case.
     */
    inner class ApprovalDataCallback(
        private val page: Int,
        private val start: Int,
        activity: FragmentActivity
    ) : LoadingResponseHandler(activity as ViewContextCallbacks) {

        override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray) {
            val stringJson = String(responseBody, Charsets.UTF_8)
            val response = ResponseParser.parseResponse(requireActivity(), stringJson)

            try {
                val json = response!!
                if (useAlternatePaging) return
                // Page and offset are stored before "result" is read, so a reply without it still
                // moves currentPage.
                currentPage = page
                startOffset = start

                val result = json.getJSONObject("result")
                applyResult(result)

            } catch (_: Exception) {
            }

            super.onSuccess(statusCode, headers, responseBody)
        }
    }
    /**
     * Replies from the save endpoint are not acted on.
     */
    private class ReviewSaveCallback : AsyncHttpResponseHandler() {
        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        }

        override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
        }
    }
    /**
     * The sheet starts from the current categories; applying replaces them and reloads from page 1
     * with the new filter JSON.
     */
    private fun openFilterDialog() {
        val filterSheet = FilterSheet.FACTORY.newInstance(filters)

        filterSheet.setApplyListener {
            filters = it
            // Reloads as page 1 with offset 0 and the new filter JSON.
            loadFirstPage()
        }
        filterSheet.show(childFragmentManager, filterSheet.tag)
    }
    /**
     * The list key builds the list from the initial items, shows pagination and requests the last
     * confirmed page again. The detail key switches to detail mode with slide animations and hides
     * pagination. Any other key only shows a toast.
     */
    private fun showContent(key: String) {
        if (key == "key.fragment.type.list") {
            contentFragment = reviewItems?.let { AssetReviewListFragment.create(it, getScreenName()) }

            if (contentFragment != null) {
                binding.paginationContainer.visibility = View.VISIBLE
                replaceFragment(null)
                fetchReviewData(startOffset, currentPage, filterJson)
            }
        } else if (key == "key.fragment.type.ne") {
            isDetailMode = true
            val animations = mutableListOf<Int>().apply {
                add(AnimationResources.slide_in_up)
                add(AnimationResources.slide_out_bottom)
                add(AnimationResources.slide_in_up)
                add(AnimationResources.slide_out_bottom)
            }
            // With no selectedItem this is null and replaceFragment receives a null fragment.
            contentFragment = selectedItem?.let {
                ReviewItemFragment.FACTORY.newInstance(it, getScreenName())
            }

            binding.paginationContainer.visibility = View.GONE
            replaceFragment(animations)

        } else {
            Toast.makeText(requireActivity(), "Error occurred", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Cards and listeners are set up before the first request; updatePagingUi runs first so the
     * label and buttons reflect the argument values until a reply arrives.
     */
    private fun initViews() {
        setupRecyclerView()
        setupListeners()
        updatePagingUi()
        showContent("key.fragment.type.list")
    }
    /**
     * Cards are matched by subtitle. For example, after a reply reporting 7 pages the "Pages" card
     * title becomes "7", and the grid is then rebuilt from the current counts.
     */
    private fun refreshSummary() {
        summaryItems?.takeIf { it.isNotEmpty() }?.forEach { item ->
            when (item.subtitle) {
                "Pages" -> item.title = totalPages.toString()
                "Filters" -> item.title = countSelectedFilters().toString()
                "Totals" -> item.title = totalRecords.toString()
            }
        }
        setupRecyclerView()
    }

    /**
     * For the open key, obj must be an AssetReviewItem or the cast throws.
     */
    override fun onFragmentChange(key: String, obj: Any?, needToRefresh: Boolean?) {
        if (key == "key.fragment.open.ne") {
            selectedItem = obj as AssetReviewItem
            showContent("key.fragment.type.ne")
        } else if (key == "key.fragment.type.list") {
            showContent("key.fragment.type.list")
        }
    }
    /**
     * Null until onAttach has stored the host callback.
     */
    fun getScreenName(): String? {
        return activityCallback?.getUploadPath()
    }
    fun setListener(listener: DataSink) {
        this.listener = listener
    }
    /**
     * The host activity must implement TicketPhotoUploader or this cast throws;
     * ApprovalDataCallback also casts it to ViewContextCallbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityCallback = context as TicketPhotoUploader
    }
    /**
     * Arguments are read before the filters are built because buildFilterCategories reads
     * locationFilter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        buildFilterCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own inflater and without the container, so it is not
        // attached here.
        binding = FragmentAssetReviewItemBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Each toggle sends one request, with review_value 1 for checked and 0 for unchecked.
     */
    override fun onCheckChanged(operatorAssetId: Int, checked: Boolean) {
        val params = ApiClient.getDefaultRequestParams(requireActivity()).apply {
            put("ticket_id",               ticketId)
            put("siteoperatorassetsurvey_id", operatorAssetId)
            put("review_value",            if (checked) 1 else 0)
        }
        ApiClient.getRequest("asset_save_approval_review.json", params, ReviewSaveCallback())
        Log.d("CHECKED_ITEM", "Operator asset id: $operatorAssetId checked value: $checked")
    }

    /**
     * The views exist by now, so initViews can bind listeners and load the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
