/*
 * Shows a list of Checkable items as selectable chips in a RecyclerView and reports chip clicks
 * back to the caller. DiffUtil matches rows by itemId and rebinds a row when its name, code or
 * checked state changes. A click does not change the item itself. It only passes the item and the
 * opposite checked state to onItemClick. The chip's colour and selected state change only after
 * the caller submits a list in which that item's isChecked has flipped.
 */
package app.assetlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DimensionUtils
import app.res.ColorRes
import app.res3.ColorResources
import app.res3.DrawableIds
import app.result.Checkable
import app.ui.binding.FlowuiFilterItemBinding
import com.google.android.flexbox.FlexboxLayoutManager

class FilterChipAdapter(
    private val onItemClick: ((Checkable, Boolean) -> Unit)
) : ListAdapter<Checkable, FilterChipAdapter.FilterChipViewHolder>(ItemDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterChipViewHolder {
        val binding = FlowuiFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterChipViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: FilterChipViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object ItemDiffCallback : DiffUtil.ItemCallback<Checkable>() {
        /**
         * Rows are matched only by itemId, so an item whose name changes is still treated as the
         * same row and is updated in place rather than removed and re-inserted.
         */
        override fun areItemsTheSame(oldItem: Checkable, newItem: Checkable): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        /**
         * isChecked is compared as well, so toggling one chip makes DiffUtil rebind only that chip
         * and none of its neighbours.
         */
        override fun areContentsTheSame(oldItem: Checkable, newItem: Checkable): Boolean {
            return oldItem.itemId == newItem.itemId &&
                    oldItem.itemName == newItem.itemName &&
                    oldItem.itemCode == newItem.itemCode &&
                    oldItem.isChecked == newItem.isChecked
        }
    }

    class FilterChipViewHolder(
        private val binding: FlowuiFilterItemBinding,
        private val onClick: (Checkable, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Checkable) {
            val container = binding.root;
            container.setBackgroundResource(DrawableIds.flowui_bg_rounded_corner_selector)
            val layoutParams = container.layoutParams
            // Margins are only set when the chip sits in a FlexboxLayoutManager; with other layout
            // managers the inflated layout params stay unchanged. The values are 2dp left and
            // right and 5dp top and bottom, converted to pixels for the current display density.
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                layoutParams.setMargins(
                    DimensionUtils.dpToPx(2, container.context),
                    DimensionUtils.dpToPx(5, container.context),
                    DimensionUtils.dpToPx(2, container.context),
                    DimensionUtils.dpToPx(5, container.context)
                )
            }
            binding.filterIndicator.isVisible = false
            binding.filterLabel.text = data.itemName
            // The listener is set again on every bind so that it captures the item now shown; a
            // recycled holder would otherwise report the item it showed before.
            binding.mainContainer.setOnClickListener {
                toggleSelection(data,it)
            }
            // Apply color like Android drawable selector (selected = primary color, normal = grey)
            val textColorRes = if (data.isChecked) ColorResources.component_color_primary_800 else ColorRes.flowui_color_grey_500
            binding.filterLabel.setTextColor(ContextCompat.getColor(binding.root.context, textColorRes))
            // Propagate selection state to container for any style-aware selectors
            binding.root.isSelected = data.isChecked
        }

        private fun toggleSelection(data: Checkable, view: View) {
            // The item is not changed here; for example, clicking an unchecked chip reports true,
            // and the chip stays grey until a rebind.
            onClick(data, !data.isChecked)
        }
    }
}
