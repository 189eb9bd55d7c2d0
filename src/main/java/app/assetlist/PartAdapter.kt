/*
 * Lists searched assets with a name, a barcode and a status line, and routes each row's tap
 * according to the item's SiteCheckResult. The adapter passes its two callbacks to every
 * PartViewHolder. Because holders are reused across items, bind sets the row's padding, texts,
 * detail visibility and click listener on every bind. PartDiffCallback matches rows by id and
 * compares their contents with equals.
 */
package app.assetlist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.asset2.SearchedHierarchicalAsset
import app.asset2.SiteCheckResult
import app.binding.AssetSearchListItemBinding
import app.dialog.DimensionUtils
import app.extensions3.clipToBackgroundOutline

/**
 * Adapter for displaying searched assets.
 * Clicks are routed depending on each item's site check result.
 */
class PartAdapter(
    private val onItemClick: (item: SearchedHierarchicalAsset) -> Unit,
    private val onItemFromOutsideClick: (item: SearchedHierarchicalAsset) -> Unit
) : ListAdapter<SearchedHierarchicalAsset, PartAdapter.PartViewHolder>(PartDiffCallback()) {

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        return PartViewHolder(
            viewBinding = AssetSearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick = onItemClick,
            onItemFromOutsideClick = onItemFromOutsideClick
        )
    }

    /**
     * ViewHolder for individual asset items.
     */
    class PartViewHolder(
        private val viewBinding: AssetSearchListItemBinding,
        private val onItemClick: (item: SearchedHierarchicalAsset) -> Unit,
        private val onItemFromOutsideClick: (item: SearchedHierarchicalAsset) -> Unit
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // Runs once when the holder is created, so it is not repeated on each bind.
            viewBinding.itemLayout.clipToBackgroundOutline()
        }

        fun bind(item: SearchedHierarchicalAsset) {
            // Padding is 16 dp left and right and 12 dp top and bottom, converted to pixels with
            // the row's context on every bind.
            viewBinding.itemLayout.setPadding(
                DimensionUtils.intDpToPx(16, viewBinding.itemLayout.context),
                DimensionUtils.intDpToPx(12, viewBinding.itemLayout.context),
                DimensionUtils.intDpToPx(16, viewBinding.itemLayout.context),
                DimensionUtils.intDpToPx(12, viewBinding.itemLayout.context)
            )


            // Set title (part name)
            viewBinding.titleText.setText(item.part.name)

            // Set subtitle (barcode number)
            viewBinding.subtitleText.setText(item.barcodeNumber)

            // Handle detail text based on SiteCheckResult
            when (val status = item.searchResult) {
                is SiteCheckResult.NotInSite -> {
                    // Out-of-site items go to the separate onItemFromOutsideClick callback rather
                    // than onItemClick, and show the result's message.
                    viewBinding.itemLayout.setOnClickListener {
                        onItemFromOutsideClick(item)
                    }

                    viewBinding.detailText.visibility = View.VISIBLE
                    viewBinding.detailText.setText(status.message)
                }

                is SiteCheckResult.Other -> {
                    // The listener is removed explicitly because a recycled holder may still carry
                    // one from an earlier NotInSite or Valid item. For Other, a tap calls neither
                    // callback.
                    viewBinding.itemLayout.setOnClickListener(null)

                    viewBinding.detailText.visibility = View.VISIBLE
                    viewBinding.detailText.setText(status.message)
                }

                SiteCheckResult.Valid -> {
                    // Valid rows hide the detail line, and GONE also removes its space. The other
                    // branches set VISIBLE, so every case sets visibility and a reused row never
                    // keeps a stale state.
                    viewBinding.detailText.visibility = View.GONE

                    viewBinding.itemLayout.setOnClickListener {
                        onItemClick(item)
                    }
                }

            }
        }
    }

    /**
     * DiffUtil callback for efficient RecyclerView updates.
     */
    private class PartDiffCallback : DiffUtil.ItemCallback<SearchedHierarchicalAsset>() {
        override fun areItemsTheSame(
            oldItem: SearchedHierarchicalAsset,
            newItem: SearchedHierarchicalAsset
        ): Boolean {
            // Identity is the id, so an item whose other fields change is updated in place rather
            // than removed and re-added.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: SearchedHierarchicalAsset,
            newItem: SearchedHierarchicalAsset
        ): Boolean {
            // Contents are compared with the type's equals, and the lint suppression silences the
            // DiffUtilEquals warning on this comparison.
            return oldItem == newItem
        }
    }
}
