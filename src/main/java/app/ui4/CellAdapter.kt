/*
 * Lists the cells of one asset as cards showing name, identifier, RAT, LAC, CI and a horizontal
 * strip of cell properties. An optional "Mapped to Sector" line takes its number from the matching
 * physical asset's properties in the shared PhysicalListManager, or falls back to the cell's own
 * sector. Clicks and long clicks are reported by position to the single CellListener.
 */
package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CellItemBinding
import id.mit.ineom.m.android.db.CellsConfig
import id.mit.ineom.mobile.android.util.PhysicalListManager
import io.realm.RealmList

class CellAdapter(
    private val data: RealmList<CellsConfig>,
    private val vellaRioDataSource: PhysicalListManager
) : RecyclerView.Adapter<CellAdapter.CellViewHolder>() {
    private lateinit var context: Context
    private var listener: CellListener? = null
    /**
     * Defaults to false, so the sector line stays hidden unless setShowAdditional(true) is called
     * before rows are bound.
     */
    private var showAdditional: Boolean = false

    interface CellListener {
        fun onCellClick(cellPosition: Int)
        fun onCellLongClick(cellPosition: Int)
    }

    inner class CellViewHolder(val binding: CellItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        this.context = parent.context
        val binding = CellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CellViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        val cell = data[position]
        holder.binding.assetName.text = cell?.cellName
        holder.binding.assetIdentifier.text = cell?.identifier

        holder.binding.childRatValue.text = cell?.cellRat
        holder.binding.childLacValue.text = cell?.lac
        holder.binding.childCiValue.text = cell?.ci
        // ⬅️ Info sektor tampil bila diaktifkan; diambil dari properti aset atau sector cell
        val shouldShow = (cell?.cellSiteOperatorAsset != null || (cell != null && cell.sector != null && cell.sector != 0))
        holder.binding.additionalInfo.visibility = if (shouldShow && showAdditional) View.VISIBLE else View.GONE


        // When cellSiteOperatorAsset is set, its lookup wins even if it returns an empty string;
        // the cell's sector is used only when that reference is null. With neither, the text reads
        // "Mapped to Sector null", but the visibility rule above hides it.
        val sectorText = cell?.cellSiteOperatorAsset?.let { getSectorFromProperties(it!!.toInt()) } ?: cell?.sector
        holder.binding.additionalInfo.text = "Mapped to Sector $sectorText"

        // ⬅️ Tampilkan daftar CommonValue
        holder.binding.recyclerView.adapter = null
        // The strip was cleared just above, so rows whose cells have no props show an empty list
        // instead of a recycled one.
        cell?.cellProps?.let {
            if(it.isNotEmpty()) {
                holder.binding.recyclerView.apply {
                    adapter = CommonValueAdapter(cell.cellProps!!)
                    layoutManager = LinearLayoutManager(this@CellAdapter.context, RecyclerView.HORIZONTAL, false)
                }
            }
        }

        holder.binding.cardRoot.setOnClickListener {
            listener?.onCellClick(position)
        }

        holder.binding.cardRoot.setOnLongClickListener {

            listener?.onCellLongClick(position)
            // Returning true consumes the long press so the click listener does not also fire.
            true
        }
    }

    // Nilai sektor ada di properti ke-8 (indeks 7) milik aset fisik
    private fun getSectorFromProperties(assetId: Int): String {
        // Matches by comparing assetId strings, and no match or no properties gives an empty
        // string. For example, seven properties also yield empty, while eight or more use the
        // value at index 7 converted to Int and back to text.
        val assetPhysical = vellaRioDataSource.editableItemList.firstOrNull { it.assetId == assetId.toString() }
        if (assetPhysical?.properties.isNullOrEmpty()) return ""
        return if ((assetPhysical?.properties?.size ?: 0) > 7) {
            assetPhysical?.properties?.get(7)?.value?.toInt()?.toString() ?: ""
        } else ""
    }

    fun setShowAdditional(value: Boolean) {
        this.showAdditional = value
    }

    override fun getItemCount(): Int = data.size

    fun setListener(listener: CellListener) {
        this.listener = listener
    }
}
