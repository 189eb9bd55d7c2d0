/*
 * Lists dispatch result entries, one row per `ResultDispatchStatus`, showing the site name, the
 * message and, when present, the site insight status.
 */
package app.insight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FailedDispatchBinding
import id.mit.ineom.m.android.model.commandcenter.ResultDispatchStatus

class DispatchStatusAdapter(private val failedDispatchSites: List<ResultDispatchStatus>) :
    RecyclerView.Adapter<DispatchStatusAdapter.FailedDispatchViewHolder>() {

    override fun onBindViewHolder(holder: FailedDispatchViewHolder, position: Int) {
        val item = failedDispatchSites[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FailedDispatchViewHolder {
        return FailedDispatchViewHolder(
            FailedDispatchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return failedDispatchSites.size
    }

    inner class FailedDispatchViewHolder(private val binding: FailedDispatchBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ResultDispatchStatus) {
            binding.apply {
                // A null or empty name is shown as an empty string.
                siteName.text = if (!item.siteName.isNullOrEmpty()) item.siteName else ""
                // The label and the value are shown or hidden together. Both branches set
                // visibility explicitly because a recycled row may still hold the previous item's
                // state.
                if (!item.siteInsightStatusName.isNullOrEmpty()) {
                    insightName.text = item.siteInsightStatusName
                    label.visibility = View.VISIBLE
                    insightName.visibility = View.VISIBLE
                } else {
                    label.visibility = View.GONE
                    insightName.visibility = View.GONE
                }
                message.text = item.message
            }
        }
    }
}
