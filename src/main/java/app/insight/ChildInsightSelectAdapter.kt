package app.insight

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemChildInsightCommandCenterBinding
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel

/**
 * The child insights of one command center row, each with its status and a checkbox. The
 * selected set is shared by every row's adapter and holds siteInsightIds, so a selection survives
 * rebinding.
 */
class ChildInsightSelectAdapter(
    private val selectedIds: MutableSet<Int>,
    private val childInsights: List<ChildInsightCommandCenterModel>,
    private val insightStatuses: List<InsightStatusCommandCenterModel>,
    private val onSelectionChanged: (ChildInsightCommandCenterModel, Boolean) -> Unit
) : RecyclerView.Adapter<ChildInsightSelectAdapter.ChildInsightViewHolder>() {

    override fun getItemId(position: Int): Long = childInsights[position].siteInsightId.toLong()

    override fun getItemCount(): Int = childInsights.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildInsightViewHolder {
        val binding = ItemChildInsightCommandCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildInsightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChildInsightViewHolder, position: Int) {
        holder.bind(childInsights[position])
    }

    inner class ChildInsightViewHolder(private val binding: ItemChildInsightCommandCenterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(insight: ChildInsightCommandCenterModel) {
            binding.insightTitle.text = insight.insightTypeName
            binding.tvStatus.text = insight.insightStatusName
            // The status badge takes the colour of the matching status; an unknown status or
            // colour keeps the layout's own background.
            binding.tvStatus.backgroundTintList = insightStatuses.firstOrNull { it.statusId == insight.insightStatusId }?.statusColor
                ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                ?.let { ColorStateList.valueOf(it) }

            // The listener is removed first so restoring the checked state does not report a
            // selection.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = insight.siteInsightId in selectedIds
            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) selectedIds.add(insight.siteInsightId) else selectedIds.remove(insight.siteInsightId)
                onSelectionChanged(insight, isChecked)
            }
        }
    }
}
