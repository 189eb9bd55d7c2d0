/*
 * ListAdapter that shows pending parts with part name, barcode, serial number and approval status.
 * The status container is red for REJECTED and orange for anything else. DiffUtil uses the id to
 * decide item identity and equals to decide whether contents changed, so submitList only rebinds
 * rows that differ.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.ui.binding2.PendingPartBinding
import app.model.ResponsePendingAssetModel

class RelatedSiteAdapter : ListAdapter<ResponsePendingAssetModel, RelatedSiteAdapter.RelatedSiteViewHolder>(
    diffCallback()
) {

    companion object {
        /**
         * Each call builds a new callback object. The adapter calls it once, at construction.
         */
        fun diffCallback(): DiffUtil.ItemCallback<ResponsePendingAssetModel> = object : DiffUtil.ItemCallback<ResponsePendingAssetModel>() {
            override fun areItemsTheSame(
                oldItem: ResponsePendingAssetModel,
                newItem: ResponsePendingAssetModel
            ): Boolean {
                // Rows with the same id are treated as one item, so a reordered list animates
                // moves instead of removing and re-adding rows.
                return (oldItem.id == newItem.id)
            }

            override fun areContentsTheSame(
                oldItem: ResponsePendingAssetModel,
                newItem: ResponsePendingAssetModel
            ): Boolean {
                // Relies on ResponsePendingAssetModel.equals to decide whether the row needs rebinding.
                return oldItem == newItem
            }
        }
    }

    inner class RelatedSiteViewHolder(private val binding: PendingPartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ResponsePendingAssetModel) {
            with(binding) {
                partName.text = item.partName
                barcodeNumber.text = item.barcodeNumber
                // A null serialNumber or approvalStatus is shown as "-" rather than left blank.
                serialNumber.text = item.serialNumber ?: "-"
                status.text = item.approvalStatus ?: "-"
                // The match is exact and case-sensitive. A null status or a value like "rejected"
                // gets the orange background.
                if (item.approvalStatus == "REJECTED") {
                    containerStatus.setBackgroundColor(containerStatus.resources.getColor(ColorRes.red_500))

                } else {
                    containerStatus.setBackgroundColor(containerStatus.resources.getColor(ColorRes.orange_500))

                }


            }
        }
    }


    override fun onBindViewHolder(holder: RelatedSiteViewHolder, position: Int) {
        // currentList reflects the latest list given to submitList.
        holder.bind(currentList[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedSiteViewHolder {
        val binding = PendingPartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedSiteViewHolder(binding)
    }
}
