package velritor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RelatedEqpAssetBinding
import id.mit.ineom.m.android.model.Physical

/**
 * RecyclerView adapter that renders a list of [Physical] items using
 * [RelatedEqpAssetBinding] as the item layout.
 */
class PhysicalAdapter : ListAdapter<Physical, PhysicalAdapter.PhysicalViewHolder>(diffCallback) {

    companion object {
        /**
         * Items are the same when their [Physical.partId] matches; contents are compared
         * with equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Physical>() {
            override fun areItemsTheSame(oldItem: Physical, newItem: Physical): Boolean {
                // Rows with the same partId count as the same row, so items that share a partId
                // are matched to each other.
                return oldItem.partId == newItem.partId
            }

            // This lint check is suppressed because the comparison relies on Physical's own
            // equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Physical, newItem: Physical): Boolean {
                // With reference equality, every newly parsed instance would count as changed and
                // be rebound.
                return oldItem == newItem
            }

        }

    }

    override fun onBindViewHolder(holder: PhysicalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhysicalViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = RelatedEqpAssetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PhysicalViewHolder(binding)
    }

    /** ViewHolder that populates a single [RelatedEqpAssetBinding]. */
    class PhysicalViewHolder(private val binding: RelatedEqpAssetBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Splits [groupString] on [oldSeparator] and joins the segments again with
         * `" $newSeparator "` between them.
         */
        private fun replace(groupString: String, oldSeparator: String, newSeparator: String): String {
            // Example: "Site,Floor,Room" with "," and "->" becomes "Site -> Floor -> Room".
            // ",Room" becomes " -> Room", and "" stays "".
            var replaced = ""
            val splitCount = groupString.split(oldSeparator)
            splitCount.forEachIndexed { index, part ->
                replaced += if (index != splitCount.size - 1)
                    "$part $newSeparator "
                else
                    part
            }
            return replaced
        }

        /**
         * Shows the name and barcode of [item] and its location path with `->` between the
         * parts, or `-` when no location is known.
         */
        fun bind(item: Physical) {
            binding.name.text = item.name
            binding.barcode.text = item.surveyBarcode
            // The literal text "null" is treated like a missing location and shown as "-".
            binding.location.text = if (!item.locationDisplayedName.isNullOrEmpty() && item.locationDisplayedName != "null") replace(item.locationDisplayedName, ",", "->") else "-"
        }
    }

}
