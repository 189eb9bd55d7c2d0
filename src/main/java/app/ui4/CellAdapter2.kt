/*
 * Shows each AssetCells entry as one selectable row labelled with its part name and sector number.
 * Tapping a row hands its position to whatever CellClickListener was registered through
 * setListener.
 */
package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CommonSelectionBinding2
import id.mit.ineom.m.android.model.AssetCells

class CellAdapter2(data: ArrayList<AssetCells>) : RecyclerView.Adapter<CellAdapter2.CellHolder>() {
    private val cells: ArrayList<AssetCells> = data
    private lateinit var context: Context
    private var listener:CellClickListener? = null

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val cell = cells[position]
        // When partName is null the let yields null, so the label is blank; for example, partName
        // "Roof" with sectorNumber 3 gives "Roof Sector - 3".
        holder.binding.textLabel.text = cell.partName?.let { "$it Sector - ${cell.sectorNumber}" }
        holder.binding.containerLayout.setOnClickListener {
            // Reports the position this row was bound with; with no listener set the tap does
            // nothing.
            listener?.onAssetClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        context = parent.context
        val binding = CommonSelectionBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return CellHolder(binding)
    }

    override fun getItemCount(): Int {
        return cells.count()
    }

    inner class CellHolder(val binding: CommonSelectionBinding2) : RecyclerView.ViewHolder(binding.root)

    fun setListener(listener: CellClickListener) {
        this.listener = listener
    }

    fun interface CellClickListener {
        fun onAssetClick(assetPosition: Int)
    }
}
