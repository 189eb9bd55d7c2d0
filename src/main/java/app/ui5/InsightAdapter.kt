/*
 * Shows one card per Insight: a header with the app name and a nested list built from the
 * insight's summaryData. Each bind creates a new DashboardAdapter for that list. setAppId,
 * setType, setVisible and the three listener setters store values in fields that are read at bind
 * time, so they affect only rows bound afterwards. Callbacks from the nested adapter are passed
 * outward with this row's position added. The receiver can then tell which insight and which inner
 * item was touched.
 */
package app.ui5

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model4.DataSourceChartDetail
import app.model4.Insight
import app.res.ColorRes
import app.ui.binding2.InsightRecyclerItemBinding

class InsightAdapter(val insightList: ArrayList<Insight>) : RecyclerView.Adapter<InsightAdapter.InsightViewHolder>() {


    companion object {
        private  val COLOR_PALETTE = arrayListOf(
            ColorRes.ineom_color_base_cobalt3,
            ColorRes.ineom_color_base_red3,
            ColorRes.ineom_color_base_blue4,
            ColorRes.ineom_color_base_orange4,
            ColorRes.ineom_color_base_indigo3,
            ColorRes.ineom_color_base_green4,
            ColorRes.ineom_color_base_vermillion5,
            ColorRes.ineom_color_base_gold4,
        )
    }

    interface Placeholder

    /**
     * Set from the parent in onCreateViewHolder and null until the first holder is created.
     */
    private var context: Context? = null
    private var type: String? = null
    /**
     * Defaults to 0 and is handed to every nested adapter created in onBindViewHolder.
     */
    private var appId: Int = 0
    private var visible: Boolean = true
    private var itemClickListener: ItemClickListener? = null
    private var appsClickListener: AppClickListener? = null
    private var detailsListener: DetailsListener? = null

    private fun getPlaceholder(): Placeholder? = null

    inner class InsightViewHolder(viewBinding: InsightRecyclerItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    fun setAppId(id: Int) {
        this.appId = id
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightViewHolder {
        context = parent.context
        val binding = InsightRecyclerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InsightViewHolder(binding)
    }

    fun setAppsClickListener(listener: AppClickListener) {
        this.appsClickListener = listener
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    fun setDetailsListener(listener: DetailsListener) {
        this.detailsListener = listener
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    interface AppClickListener {
        fun onAppClicked(appsPosition: Int, insightPosition: Int)
    }



    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: InsightViewHolder, position: Int) {
        val item = insightList[position]

        holder.binding.headerText.text = item.appName

        // Missing summaryData marks the row as loading: the header gets a " Loading" suffix, and
        // the adapter below stays null, so the nested list has no adapter.
        if(insightList[position].summaryData == null) {
            holder.binding.headerText.text = item.appName + " Loading"
        }

        // A new nested adapter replaces the previous one on the reused RecyclerView at every bind.
        // Its listeners are attached right after, in the same call.
        val adapter = insightList[position].summaryData?.let { DashboardAdapter(it) }
        adapter?.setAppId(appId)
        holder.binding.apply {
            summaryRecycler.apply {
                // Inside apply, context resolves to the RecyclerView's own context, not to the
                // adapter's nullable field.
                layoutManager = LinearLayoutManager (context)
                this.adapter = adapter
            }
        }
        type?.let {
            adapter?.setPageType(it)
        }
        adapter?.setClickListener(object : DashboardAdapter.ItemClickListener {
            override fun onItemClick(itemCharts: Int, itemDashboardPosition: Int) {
                getPlaceholder()
                Log.d("ITEM_CLICK_LISTENER", "${getPlaceholder()}")
            }
        })
        // position is this row's bind-time position, captured by the lambda. It becomes
        // appsPosition, followed by the nested chart and dashboard positions.
        adapter?.setFilterListener { itemCharts, itemDashboardPosition ->
            Log.d("ITEM_FILTER_LISTENER", "Clicked in insight level")
            Log.d("ITEM_FILTER_LISTENER", "${itemClickListener}")
            this.itemClickListener?.onItemClicked(position, itemCharts, itemDashboardPosition)
        }

        adapter?.setDetailsListener { details, title, subtitle, color ->
            this.detailsListener?.onDetailsSelected(details, title, subtitle,color)
        }

        // The nested adapter's first argument becomes insightPosition and this row's position
        // becomes appsPosition; the second argument is dropped.
        adapter?.setShareListener { insightPosition, _ ->
            appsClickListener?.onAppClicked(position, insightPosition)
        }

        // visible controls only the header; the show/hide label is hidden on every bind.
        holder.binding.headerText.visibility = if(visible) View.VISIBLE else View.GONE
        holder.binding.insightShowHideLabel.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return insightList.size
    }

    interface ItemClickListener {
        fun onItemClicked(appsPosition: Int, insightPosition: Int, itemDashboardPosition: Int)
    }

    interface DetailsListener {
        fun onDetailsSelected(details: ArrayList<DataSourceChartDetail>, title: String, subtitle: String, colorCode:String)
    }
}
