/*
 * Shows a list of asset cells in a dialog and reports which row was tapped. The cell config, base
 * position and list are written into the arguments bundle by newInstance and read back in
 * onCreate. onCreateDialog then builds a RecyclerView over that list, using the context captured
 * in onAttach. A row tap goes through notifyCellSelected to the listener set with setListener, and
 * the dialog is then dismissed. The listener lives only in a field and is not put in the bundle,
 * so it must be set on each instance that should report.
 */
package app.cellconfig

import app.ui4.CellAdapter2
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.MoveCellDialogBinding
import id.mit.ineom.m.android.db.CellsConfig
import id.mit.ineom.m.android.model.AssetCells

class AssetCellsDialogFragment : DialogFragment() {

    private lateinit var mContext: Context
    private lateinit var binding: MoveCellDialogBinding
    private lateinit var assetCells: ArrayList<AssetCells>
    /**
     * Stays null when the bundle has no cell key; in that case a tap only dismisses the dialog.
     */
    private var cellConfig: CellsConfig? = null
    private var basePosition = 0
    private var listener: CellSelectionListener? = null

    interface CellSelectionListener {
        fun onCellSelected(cell: CellsConfig, basePosition: Int, destinationPosition: Int)
    }

    /**
     * Forwards the tapped position together with the stored cell and base position only when both
     * the cell and the listener are set, and dismisses in every case.
     */
    private fun notifyCellSelected(dialog: AssetCellsDialogFragment, position: Int) {
        if (dialog.cellConfig != null && listener != null) {
            listener!!.onCellSelected(dialog.cellConfig!!, basePosition, position)
        }
        dialog.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Use the Builder class for convenient dialog construction
        val inflater = requireActivity().layoutInflater
        binding = MoveCellDialogBinding.inflate(inflater)
        val recyclerView = binding.recyclerView
        val adapter = CellAdapter2(assetCells)
        // The adapter hands back the tapped row's index, which is passed on as the destination
        // position.
        adapter.setListener { position ->
            notifyCellSelected(this, position)
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        val layout = binding.root
        val alertDialog = AlertDialog.Builder(mContext)
        alertDialog.setView(layout).setTitle(null)
        return alertDialog.create()
    }

    /**
     * The context is kept here for the layout manager and the dialog builder; onAttach runs before
     * onCreate and onCreateDialog.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun setListener(listener: CellSelectionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // A missing key gives an empty list, but a key stored with a null value throws at the
            // !! call.
            assetCells = if (bundle.containsKey("bundle.key.asset_cell")) {
                bundle.getParcelableArrayList("bundle.key.asset_cell")!!
            } else {
                ArrayList()
            }
            cellConfig = if (bundle.containsKey("bundle.key.cell")) {
                bundle.getParcelable<CellsConfig>("bundle.key.cell")!!
            } else {
                null
            }
            basePosition = if (bundle.containsKey("bundle.key.base_position")) {
                bundle.getInt("bundle.key.base_position")
            } else {
                0
            }
        }
    }

    /**
     * Writes the three values under the same keys that onCreate reads back.
     */
    companion object Factory {
        fun newInstance(
            cell: CellsConfig, basePosition: Int,
            assetCells: ArrayList<AssetCells>
        ): AssetCellsDialogFragment {
            val args = Bundle()
            args.putParcelableArrayList("bundle.key.asset_cell", assetCells)
            args.putParcelable("bundle.key.cell", cell)
            args.putInt("bundle.key.base_position", basePosition)
            val fragment = AssetCellsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
