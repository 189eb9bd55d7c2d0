package app.insight

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ComandCenterSiteBinding
import app.ui6.getTierColor
import app.ui6.resolveColor
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel

class AffectedSitesAdapter(
    private val list: List<AffectedSiteModel>,
    val onItemSelected: (AffectedSiteModel) -> Unit
): RecyclerView.Adapter<AffectedSitesAdapter.AffectedSiteViewHolder>() {

    override fun onBindViewHolder(holder: AffectedSiteViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AffectedSiteViewHolder {
        return AffectedSiteViewHolder(
            ComandCenterSiteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    inner class AffectedSiteViewHolder(private val binding: ComandCenterSiteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AffectedSiteModel) {
            // Code and name each fall back to "-" on their own, so an empty name still shows as
            // "CODE - -".
            binding.siteName.text = "${item.siteCode.ifEmpty { "-" }} - ${item.siteName.ifEmpty { "-" }}"
            // The subtype name is nullable; null reaches the view unchanged, and only an empty
            // string becomes "-".
            binding.siteId.text = item.ticketSubtypeName?.ifEmpty { "-" }
            binding.priority.text = item.sitePriorityCode.ifEmpty { "-" }
            binding.ticketNumber.text = item.ticketNumber.ifEmpty { "-" }
            binding.status.text = item.ticketStatus.ifEmpty { "-" }
            binding.container.setOnClickListener { onItemSelected(item) }

            // The tint is chosen from the raw priority code, not from the "-" placeholder shown as
            // text.
            binding.priority.backgroundTintList = ColorStateList.valueOf(
                item.sitePriorityCode.getTierColor().resolveColor(itemView.context)
            )
        }
    }
}
