/*
 * Renders insight groups as rows, each with a header and a horizontal, page-snapping list of
 * banners drawn by a BannerAdapter built from the group's data source. The hosting screen sets the
 * page type and the two listeners on the adapter, and every bind reads them. The page type decides
 * which header views show and is passed on to BannerAdapter, while banner clicks and events are
 * forwarded to the dashboard and event listeners. A group with a null or empty data source shows a
 * summary card instead of the list.
 */
package app.ui5

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.model4.Action
import app.model4.HomeInsightGroupData
import app.ui.binding2.BaseSummaryItemBinding2

class InsightAdapter2(private val context: Context, private val insightGroups: ArrayList<HomeInsightGroupData>) :
    RecyclerView.Adapter<InsightAdapter2.BaseViewHolder<*>>() {

    /**
     * Compared against "DASHBOARD_PAGE", "HOME_PAGE" and "HOME" in bind. It is read only during
     * binding and setPageType does not notify, so it must be set before rows are bound to take
     * effect.
     */
    private var pageType: String = ""
    /**
     * Both listeners may stay null, and clicks and events from the banners are then dropped.
     */
    private var dashboardListener: DashboardListener? = null
    private var eventListener: EventListener? = null

    init {
        Log.d("RENDERED_DATASOURCE", "Total data to be rendered: ${insightGroups.size}")
        Log.d("RENDERED_DATASOURCE", "Detail Adapter: $insightGroups")
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<*>,
        position: Int
    ) {
        // Every holder is marked not recyclable, so RecyclerView does not put it back into its
        // pool for reuse at another position.
        holder.setIsRecyclable(false)
        val insightGroup = insightGroups[position]
        if (holder is InsightViewHolder) {
            holder.bind(insightGroup, position)
        }
    }

    /**
     * viewType is ignored: every row uses the same layout and an InsightViewHolder, which is the
     * only holder type that onBindViewHolder binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = BaseSummaryItemBinding2.inflate(LayoutInflater.from(context), parent, false)
        return InsightViewHolder(binding, context)
    }

    fun setEventListener(listener: EventListener) {
        eventListener = listener
    }

    fun setDashboardListener(listener: DashboardListener) {
        dashboardListener = listener
    }

    fun setPageType(viewType: String) {
        pageType = viewType
    }

    override fun getItemCount(): Int {
        return insightGroups.size
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class InsightViewHolder(val binding: BaseSummaryItemBinding2, private val context: Context) : BaseViewHolder<HomeInsightGroupData>(binding.root) {

        fun bind(item: HomeInsightGroupData, itemPosition: Int) {
            binding.apply {
                headerText.text = item.appsName

                subHeaderText.text = ""
                // On the dashboard the sub-header loses its start margin and the header is made
                // INVISIBLE, so the header keeps its space while the connector is taken out of
                // layout.
                if (pageType == "DASHBOARD_PAGE") {

                    (binding.subHeaderText.layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            marginStart = 0
                        }.also {
                            binding.subHeaderText.layoutParams = it
                        }

                    headerText.visibility = View.INVISIBLE
                    connectorText.visibility = View.GONE
                }

                if (pageType == "HOME_PAGE" ||
                    pageType == "HOME") {
                    headerText.visibility = View.GONE
                    subHeaderText.visibility = View.GONE
                    connectorText.visibility = View.GONE
                }

                // Null and empty data sources are treated alike: the summary card stands in for
                // the banner list.
                if (item.appsDataSource.isNullOrEmpty()) {
                    summaryCard.visibility = View.VISIBLE
                    summaryRecycler.visibility = View.GONE
                } else {
                    summaryCard.visibility = View.GONE
                    summaryRecycler.visibility = View.VISIBLE
                }


                // bannerAdapter is null only when the data source is null. Every call below is
                // null-safe, so such a row gets a list with no adapter, while an empty data source
                // still gets an adapter.
                val bannerAdapter = item.appsDataSource?.let {
                    BannerAdapter(it, "MAIN", "LINEAR", context)
                }

                item.groupDividerColor?.also { bannerAdapter?.setColor(it) }

                item.appsName?.also { bannerAdapter?.setName(it) }

                item.appsId?.also { bannerAdapter?.setAppId(it) }

                // The clicked banner's position is not used. The listener receives the group's
                // appsId, and nothing is sent when the listener or appsId is null.
                bannerAdapter?.setItemPositionListener(object : BannerAdapter.ItemClickListener {
                    override fun onItemClick(dashboardItemPosition: Int) {
                        dashboardListener?.let { listener ->
                            item.appsId?.also { listener.onAppSelected(it) }
                        }
                    }
                })

                bannerAdapter?.setEventListener { event ->
                    eventListener?.also {
                        it.onEvent(event)
                    }
                }

                bannerAdapter?.setType(pageType)

                summaryRecycler.layoutManager = LinearLayoutManager(
                    summaryRecycler.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                summaryRecycler.adapter = bannerAdapter

                // touch listener object, never registered with the list
                val touchListener = object :
                    RecyclerView.OnItemTouchListener {
                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        val index = e.action
                        return if (binding.summaryRecycler.canScrollHorizontally(RecyclerView.FOCUS_FORWARD)) {
                            if (index == MotionEvent.ACTION_MOVE) // while moving, keep the parent from intercepting touch events
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            false
                        } else {
                            if (index == MotionEvent.ACTION_MOVE) // once the list can no longer scroll, let the parent intercept again
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            binding.summaryRecycler.removeOnItemTouchListener(this)
                            true

                        }
                    }
                }

                // Cleared before the PagerSnapHelper is given the list, so no fling listener from an earlier
                // bind stays on it.
                binding.summaryRecycler.onFlingListener = null
                // attachToRecyclerView throws IllegalStateException if the list already has an
                // OnFlingListener, which is why the listener is cleared first. The helper then
                // snaps the list to one banner after each fling.
                PagerSnapHelper().attachToRecyclerView(binding.summaryRecycler)
            }
        }

    }

    /**
     * Implemented by the host to react when a banner in a group is clicked; it receives that
     * group's appsId.
     */
    interface DashboardListener {
        fun onAppSelected(appsId: Int)
    }

    /**
     * Receives each Action that any row's BannerAdapter emits.
     */
    interface EventListener {
        fun onEvent(event: Action)
    }

}
