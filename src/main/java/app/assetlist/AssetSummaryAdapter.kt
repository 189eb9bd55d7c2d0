/*
 * Shows a list of asset summaries as rows, each with a label made from the summary's name and
 * asset count and a badge icon chosen from its code. Rows come from the list submitted to the
 * ListAdapter, every row inflates the same TicketSummaryBinding, and AssetSummaryDiffCallback
 * matches rows by id and rebinds them when the summaries are no longer equal.
 */
package app.assetlist

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetSummary
import app.binding.TicketSummaryBinding
import app.res3.DrawableIds

internal class AssetSummaryAdapter(
    private val onClick: () -> Unit
) : ListAdapter<HierarchicalAssetSummary, AssetSummaryAdapter.AssetSummaryHolder>(AssetSummaryDiffCallback()) {

    override fun onBindViewHolder(holder: AssetSummaryHolder, position: Int) {
        val obj = getItem(position)
        holder.binding.apply {
            holder.binding.textLabel.apply {
                // The label joins the name with the size of assetIds, so a summary named Pump with
                // three ids shows "Pump (3) ", trailing space included.
                text = "${obj.name} (${obj.assetIds.size}) "
            }

            iconImage.apply {
                setImageDrawable(getBadgeDrawable(context, obj.code))
            }

            textLabel.apply {
                // The callback takes no arguments, so a tap on the label passes on neither the
                // position nor the summary; the listener is set again on every bind.
                setOnClickListener { onClick.invoke() }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetSummaryHolder {
        return AssetSummaryHolder(
            TicketSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class AssetSummaryHolder(
        val binding: TicketSummaryBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class AssetSummaryDiffCallback : DiffUtil.ItemCallback<HierarchicalAssetSummary>() {
        override fun areContentsTheSame(
            oldItem: HierarchicalAssetSummary,
            newItem: HierarchicalAssetSummary
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: HierarchicalAssetSummary,
            newItem: HierarchicalAssetSummary
        ): Boolean {
            // Identity rests on the id alone, so a summary whose name, count or code changed keeps
            // its row and is only rebound.
            return oldItem.id == newItem.id
        }
    }

    /**
     * Maps the summary code to a badge drawable; any code other than the three non-edited ones,
     * including an unknown code, falls back to the edited badge.
     */
    private fun getBadgeDrawable(context: Context, code: String): Drawable? =
        when (code) {
            "NEW_ASSET" -> ContextCompat.getDrawable(context, DrawableIds.flowui_ic_badge_new_asset)
            "ASSET_CHECKED" -> ContextCompat.getDrawable(context, DrawableIds.flowui_ic_badge_is_complete)
            "ASSET_MOVED" -> ContextCompat.getDrawable(context, DrawableIds.flowui_ic_badge_is_moved)
            "ASSET_EDITED" -> ContextCompat.getDrawable(context, DrawableIds.flowui_ic_badge_is_edited)
            else -> ContextCompat.getDrawable(context, DrawableIds.flowui_ic_badge_is_edited)
        }
}
