/*
 * Displays Asset rows in a RecyclerView using the ItemNeGroupBinding row layout. setAssets
 * replaces the adapter's private list and redraws every row, and onBindViewHolder hands each
 * position's asset to its holder. The holder fills the ID, barcode and name fields, hides most
 * sections and wires the clicks. A checkbox tap reports the asset to the constructor callback,
 * while tapping the card or the header detail button only opens or closes that row's expandable
 * area.
 */
package daltanex.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemNeGroupBinding
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.mobile.android.util.UiUtils

class AssetAdapter(private val onClickListener: (Asset) -> Unit) :
    RecyclerView.Adapter<AssetAdapter.AssetViewHolder>() {
    private val assets: MutableList<Asset> = ArrayList()
    val onClick: (Asset) -> Unit get() = onClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        val binding = ItemNeGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        holder.bind(assets[position])
    }

    /**
     * Clears the adapter's own list, then copies the given elements into it, so later changes to
     * the caller's list do not reach the adapter until setAssets is called again. An empty list
     * leaves zero rows, and notifyDataSetChanged rebinds every visible row.
     */
    fun setAssets(item: List<Asset>) {
        assets.apply {
            clear()
            addAll(item)
        }
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = assets.size

    inner class AssetViewHolder(private val binding: ItemNeGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only read inside bind, to decide the visibility of the edit icons and warning texts;
         * toggleExpanded does not change it.
         */
        private var expanded = false

        /**
         * Several views are written twice and the later write wins, so vellaRioAssetName ends up
         * showing neId2 and the header detail button ends up GONE. The expandable container is
         * closed on every bind, so a recycled holder never carries an open row over to another
         * asset.
         */
        fun bind(asset: Asset) {
            // Show NE data with NE ID
            binding.vellaRioAssetName.text = asset.neName
            binding.containerHeaderDetailButton.visibility = View.VISIBLE

            // NE ID
            binding.vellaRioAssetName.text = asset.neId2

            // Barcode number
            binding.tvBarcodeNumber.text = asset.assetBarcode

            // Hide header detail button
            binding.containerHeaderDetailButton.visibility = View.GONE

            // Set asset detail
            binding.textNeId.text = asset.neId2
            binding.textBarcode.text = asset.assetBarcode
            binding.edittextNeName.setText(asset.neName)

            // Hide NE Status, Location and Photos groups

            binding.containerNeStatus.visibility = View.GONE
            binding.vellaRioGroupLocationContainer.visibility = View.GONE
            binding.vellaRioGroupPhotosContainer.visibility = View.GONE

            // Hide related UI elements
            binding.vellaRioChildCountLayout.visibility = View.GONE


            // Hide print QR shortcut
            binding.imagePrintQr.visibility = View.GONE

            // Set element state
            binding.imageEditQuantity.visibility = if (expanded) View.VISIBLE else View.GONE
            // These views and the edit-quantity icon just above follow the holder's expanded flag,
            // not the container's isExpanded; while that flag is false, every one of them is GONE.
            binding.textWarningQuantity.visibility = if (expanded) View.VISIBLE else View.GONE
            binding.textWarningNote.visibility = if (expanded) View.VISIBLE else View.GONE
            binding.textWarningNeName.visibility = if (expanded) View.VISIBLE else View.GONE
            binding.textWarningMaterialGroup.visibility = if (expanded) View.VISIBLE else View.GONE
            binding.imageEditNeName.visibility = if (expanded) View.VISIBLE else View.GONE
            binding.imageEditNeStatus.visibility = if (expanded) View.VISIBLE else View.GONE
            binding.imageEditLocation.visibility = if (expanded) View.VISIBLE else View.GONE

            // Start collapsed
            binding.containerExpandable.isExpanded = false

            // Set listener
            binding.checkboxSelect.setOnClickListener { onClickListener(asset) }
            binding.vellaRioBaseLayoutCardview.setOnClickListener { toggleExpanded(binding) }
            binding.containerHeaderDetailButton.setOnClickListener { toggleExpanded(binding) }
        }


        /**
         * Toggles the expandable area, then reads its new state to pick the indicator rotation and
         * the show or hide label. This local expanded shadows the holder field and leaves it
         * unchanged.
         */
        private fun toggleExpanded(view: ItemNeGroupBinding) {
            view.containerExpandable.toggle()
            val expanded = view.containerExpandable.isExpanded
            UiUtils.rotateView(
                view.imageHeaderDetailVisibilityIndicator,
                if (!expanded) 1 else 0,
                false
            )

            view.textHeaderDetail.setText(
                if (expanded) {
                    R.string.activity_physical_check_hide_ne_detail
                } else {
                    R.string.activity_physical_check_show_ne_detail
                }
            )
        }
    }
}
