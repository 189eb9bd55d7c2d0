/*
 * Shows a paged list of asset hierarchy rows, where each row is either a location or an asset
 * node. The adapter inflates one navigation list item layout per holder. On each bind, the holder
 * resets the click listeners and the child container, then branches on the hierarchy item's
 * concrete type to fill the row as a location or as an asset. Clicks go back out through the two
 * constructor callbacks: a row tap passes the whole selectable item, and the more button passes
 * only its hierarchy item. Diffing matches rows by hierarchy item id and compares their contents
 * by equality.
 */
package app.assetlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import cymelio.res.PluralsIds
import cymelio.res.StringIds
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.asset2.AssetHierarchyLocation
import app.asset2.AssetLocationNode
import app.asset2.ItemRef
import app.asset2.SelectableAssetHierarchyItem
import app.binding.NavigationListItemBinding
import app.dialog.DimensionUtils
import app.extensions3.clipToBackgroundOutline
import app.res3.DrawableIds
import id.mit.ineom.m.android.core.model.asset.HierarchicalAssetLocationType
import androidx.paging.PagingDataAdapter

/**
 * Both callbacks are passed unchanged to every holder this adapter creates, so all rows report to
 * the same two handlers.
 */
class AssetListAdapter2(
    private val onItemClick: (SelectableAssetHierarchyItem) -> Unit,
    private val onMoreClick: (ItemRef) -> Unit
) : PagingDataAdapter<SelectableAssetHierarchyItem, AssetListAdapter2.AssetViewHolder>(AssetDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val binding = NavigationListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AssetViewHolder(binding, onItemClick, onMoreClick)
    }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        // With paging placeholders, getItem can return null for an item that is not loaded yet.
        // The holder is then left as it was, so a recycled holder keeps showing its previous row
        // until real data arrives.
        holder.bind(getItem(position) ?: return)
    }

    private class AssetDiffCallback : DiffUtil.ItemCallback<SelectableAssetHierarchyItem>() {
        override fun areItemsTheSame(
            oldItem: SelectableAssetHierarchyItem,
            newItem: SelectableAssetHierarchyItem
        ): Boolean {
            // Rows count as the same entry when their hierarchy item ids match, even if selection
            // or flags changed. Such changes are caught by areContentsTheSame, and the row is
            // rebound in place instead of being removed and reinserted.
            return oldItem.hierarchyItem.id == newItem.hierarchyItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SelectableAssetHierarchyItem,
            newItem: SelectableAssetHierarchyItem
        ): Boolean {
            // Relies on the item's own equals, so any compared field that differs, such as the
            // checked state, triggers a rebind.
            return oldItem == newItem
        }
    }

    class AssetViewHolder(
        private val binding: NavigationListItemBinding,
        private val onItemClick: (SelectableAssetHierarchyItem) -> Unit,
        private val onMoreClick: (ItemRef) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read from the root view each time, so it always matches the context the row was inflated
         * with.
         */
        private val context: Context
            get() = binding.root.context

        init {
            // Runs once per holder, not once per bind, so the outline clipping survives recycling.
            binding.parentContainer.clipToBackgroundOutline()
        }

        /**
         * Listeners are set again on every bind because a holder is reused across rows, and a
         * stale listener would report the wrong item.
         */
        fun bind(baseItem: SelectableAssetHierarchyItem): Unit = with(binding) {
            parentContainer.setOnClickListener {
                onItemClick(baseItem)
            }
            // The more button opens the row's menu: a location's actions, an asset's options
            moreImage.setOnClickListener {
                onMoreClick(baseItem.hierarchyItem)
            }

            // Hidden for both row kinds, so a recycled holder never shows a child section left
            // over from another row.
            childContainer.isVisible = false

            when (val item = baseItem.hierarchyItem) {
                is AssetHierarchyLocation -> bindLocation(item)

                is AssetLocationNode -> bindAsset(item)
            }
        }

        private fun bindLocation(item: AssetHierarchyLocation) = with(binding) {
            moreImage.isVisible = true
            assetChecklistCheckbox.isVisible = false
            // Location rows hide the checklist checkbox and drop any click listener it might
            // carry.
            assetChecklistCheckbox.setOnClickListener(null)
            titleText.text = item.location.displayName()

            val resources = context.resources
            val containedAssetSize = item.containedAssetSize
            // If the location reports a contained asset size, the asset plural is used; otherwise
            // the children plural with count is used. For example, a size of 3 gives the asset
            // plural for 3, and a null size with count 5 gives the children plural for 5.
            val childrenCountStr = containedAssetSize?.let {
                resources.getQuantityString(PluralsIds.cymelio_asset_in_location, it, it)
            } ?: resources.getQuantityString(
                PluralsIds.cymelio_children_in_location,
                item.count,
                item.count
            )
            // Produces the location code followed by the chosen count phrase in parentheses.
            subtitleText.text = "${item.location.code} ($childrenCountStr)"

            assetInfoGroup.isVisible = false

            val cxt = context

            iconView.setImageDrawable(
                ContextCompat.getDrawable(
                    cxt,
                    when (item.location.type) {
                        // Building, Floor and Room have their own icons, and every other location
                        // type falls back to the generic icon.
                        HierarchicalAssetLocationType.Building -> DrawableIds.flowui_ic_fill_building_1
                        HierarchicalAssetLocationType.Floor -> DrawableIds.flowui_ic_fill_floor_1
                        HierarchicalAssetLocationType.Room -> DrawableIds.flowui_ic_fill_door_open_2
                        else -> DrawableIds.flowui_ic_fill_circle_3_plus_1
                    }
                )
            )
        }

        private fun bindAsset(item: AssetLocationNode) = with(binding) {
            moreImage.isVisible = true
            assetChecklistCheckbox.isVisible = true

            // Every asset row uses the same package icon, whatever the asset is.
            iconView.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.flowui_ic_fill_package_1))
            assetChecklistCheckbox.isChecked = item.isChecked
            // The completed badge mirrors the checkbox state just set, which comes from
            // item.isChecked.
            badgeCompletedIcon.isVisible = assetChecklistCheckbox.isChecked
            badgeMovedIcon.isVisible = item.isMoved
            badgeEditedIcon.isVisible = item.isEdited
            // An empty label or code is shown as "-" so the badge never appears blank.
            badgeText1.text = item.part.label.ifEmpty { "-" }
            badgeText2.text = item.part.code.ifEmpty { "-" }
            primaryInfoText.text = item.barcodeNumber
            titleText.text = item.part.name
            // A null or empty serial number is replaced by "-" before it is formatted into the
            // placeholder string.
            subtitleText.text = subtitleText.context.getString(
                StringIds.cymelio_serial_number_place_holder,
                item.serialNumber.takeIf { !it.isNullOrEmpty() } ?: "-"
            )
            map2dGroup.isVisible = false
            assetInfoGroup.isVisible = true

            // Padding is 0 dp on the left and top, 16 dp on the right and 12 dp at the bottom,
            // each converted to pixels for the row's context.
            parentContainer.setPadding(
                DimensionUtils.dpToPx(0, context),
                DimensionUtils.dpToPx(0, context),
                DimensionUtils.dpToPx(16, context),
                DimensionUtils.dpToPx(12, context)
            )
        }
    }
}
