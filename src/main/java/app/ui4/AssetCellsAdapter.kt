/*
 * Shows a list of assets, each row with barcode, part name, a sector badge and an expandable
 * nested list of its cells. Each bind builds a fresh CellAdapter for the asset's cells. It
 * forwards that adapter's click and long-click callbacks upward, adding the asset's position, to
 * the single AssetCellListener set through setListener. The context captured when a holder is
 * created is reused for colors and the nested layout manager, so binding depends on creation
 * having run first, which RecyclerView guarantees.
 */
package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AssetCellBinding
import id.mit.ineom.m.android.model.AssetCells
import id.mit.ineom.mobile.android.util.PhysicalListManager
import app.res.ColorRes

class AssetCellsAdapter(
    private val data: ArrayList<AssetCells>, private val dataSource: PhysicalListManager
) : RecyclerView.Adapter<AssetCellsAdapter.AssetViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, then read in onBindViewHolder for colors and
     * the nested LinearLayoutManager.
     */
    private lateinit var context: Context
    private var listener: AssetCellListener? = null

    interface AssetCellListener {
        fun onCellClick(assetPosition: Int, cellPosition: Int)
        fun onAssetClick(assetPosition: Int)
        fun onCellLongClick(assetPosition: Int, cellPosition: Int)
    }

    inner class AssetViewHolder(val binding: AssetCellBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder {
        context = parent.context
        val binding = AssetCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssetViewHolder, position: Int) {
        val asset = data[position]
        holder.binding.title.text = asset.barcode
        holder.binding.subtitle.text = asset.partName

        // ⬅️ Tampilkan sector, atau N/A bila sector kosong atau 0
        holder.binding.additionalInfoText.text = asset.sectorNumber?.takeIf { it != 0 }?.let {
            "Sector $it"
        } ?: "N/A"

        // ⬅️ Latar belakang: Cobalt bila ada sector, Merah bila tidak
        holder.binding.additionalInfoContainer.setCardBackgroundColor(
            if (asset.sectorNumber != null && asset.sectorNumber!! != 0) {
                context.resources.getColor(ColorRes.ineom_color_base_cobalt3)
            } else {
                context.resources.getColor(ColorRes.ineom_color_base_red4) // Merah
            }
        )

        if (!asset.cells.isNullOrEmpty()) {
            holder.binding.cellListRecycler.apply {
                // A new CellAdapter is built on each bind. Its cell positions are paired with
                // holder.absoluteAdapterPosition, read at click time, so the asset index reflects
                // the holder's current place in the list.
                adapter = CellAdapter(asset.cells!!, dataSource).apply {
                    setListener(object : CellAdapter.CellListener {
                        override fun onCellLongClick(cellPosition: Int) {
                            this@AssetCellsAdapter.listener?.onCellLongClick(holder.absoluteAdapterPosition, cellPosition)
                        }

                        override fun onCellClick(cellPosition: Int) {
                            this@AssetCellsAdapter.listener?.onCellClick(holder.absoluteAdapterPosition, cellPosition)
                        }


                    })
                }
                layoutManager = LinearLayoutManager(this@AssetCellsAdapter.context)
            }
        } else {
            // Clears the nested list so a recycled holder does not keep showing the previous
            // asset's cells.
            holder.binding.cellListRecycler.adapter = null
        }

        holder.binding.mainContainer.setOnClickListener {
            // Tapping the row flips the expandable container between expanded and collapsed.
            holder.binding.containerExpandable.setExpanded(!holder.binding.containerExpandable.isExpanded())
        }

        holder.binding.additionalInfoContainer.setOnClickListener {
            // Passes the position captured at bind time, not the holder's current adapter
            // position.
            listener?.onAssetClick(position)
        }
    }

    override fun getItemCount(): Int = data.size

    fun setListener(listener: AssetCellListener) {
        this.listener = listener
    }
}
