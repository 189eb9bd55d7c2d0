/*
 * Shows dashboard sections, each holding a horizontal list of insight cards built by a nested
 * BannerAdapter. A section with no insights shows a shimmer placeholder instead of the list. Card
 * taps flow from the nested adapter's click callback up to the single listener set through
 * setListener, carrying the position the nested adapter reports.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.AppsHomeDataSource
import app.model4.DataSourceInsight
import app.ui.binding2.BaseSummaryItemBinding2

class DashboardAdapter2(private val data : ArrayList<AppsHomeDataSource>)
    : RecyclerView.Adapter<DashboardAdapter2.DashboardViewHolder>(){

    /**
     * Captured in onCreateViewHolder and passed to every nested BannerAdapter created later.
     */
    private lateinit var mContext: Context
    private var listener: ((Int) -> Unit)? = null


    inner class DashboardViewHolder(val binding: BaseSummaryItemBinding2)
        : RecyclerView.ViewHolder(binding.root)

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Builds a new BannerAdapter and horizontal layout manager on every bind, replacing whatever
     * the recycled nested list held before.
     */
    private fun setupSummaryList(rv: RecyclerView, insightData : ArrayList<DataSourceInsight>){

        val adapter = BannerAdapter(insightData, "MAIN", "LINEAR",mContext)
        adapter.setItemPositionListener(object : BannerAdapter.ItemClickListener {
            override fun onItemClick(dashboardItemPosition: Int) {
                // Forwards the nested adapter's position unchanged; while the listener is null,
                // the tap is dropped.
                listener?.invoke(dashboardItemPosition)
            }
        })
        rv.layoutManager = LinearLayoutManager(rv.context,LinearLayoutManager.HORIZONTAL,false)
        rv.adapter = adapter
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        val item = data[position]
        val summaryInsightData = item.dataSourceInsight
        // A null or empty insight list keeps the shimmer placeholder visible and clears the nested
        // list's adapter.
        if (summaryInsightData.isNullOrEmpty()){
            holder.binding.insightShimmer.root.setVisible()
            holder.binding.summaryRecycler.adapter = null
        } else {
            holder.binding.insightShimmer.root.setGone()
            setupSummaryList(
                holder.binding.summaryRecycler,
                insightData = summaryInsightData
            )
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        mContext = parent.context
        return DashboardViewHolder(BaseSummaryItemBinding2.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
