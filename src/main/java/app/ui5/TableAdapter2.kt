/*
 * Draws a dashboard table as a vertical list of rows, each holding its own grid of cells built by
 * a nested TableAdapter with columnSize columns. The flags for dividers, raw or rendered cells,
 * and the "table_striped" style are set through setters and read at bind time, so they affect only
 * rows bound afterwards. Row 0 is treated as the header: it gets a thick coloured divider and a
 * custom cell colour. Later rows alternate backgrounds when the table is striped.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model4.DataSourceChart
import app.model4.DataSourceTableData
import app.res.ColorRes
import app.res3.ColorResources
import app.ui.binding2.DashboardTableRowBinding
import id.mit.ineom.mobile.android.util.DeviceUtils

class TableAdapter2(
    private val tableRowData: ArrayList<DataSourceChart>,
    private val columnSize: Int,
    private var mContext: Context
) : RecyclerView.Adapter<TableAdapter2.BaseTableViewHolder<*>>() {

    private var showSecondary: Boolean = false
    private var headerEnabled: Boolean = true
    private var showDividers: Boolean = true
    private var style: String = ""
    /**
     * Filled by initColors with five palette colours. Rows index it by position modulo its size.
     */
    private val colors = mutableListOf<Int>()
    private val filteredRows: ArrayList<DataSourceChart> = arrayListOf()
    private var maxRows = 10

    abstract class BaseTableViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TableRowViewHolder(
        private val binding: DashboardTableRowBinding,
        private val context: Context
    ) : BaseTableViewHolder<DataSourceChart>(binding.root) {

        /**
         * The layout's original divider height and background are captured per holder, so a holder
         * reused after showing the header can be put back to the plain look.
         */
        private val dividerHeight = binding.lineDivider.layoutParams.height
        private val dividerBackground = binding.lineDivider.background?.constantState

        fun bind(item: DataSourceChart, itemPosition: Int) {
            if (showSecondary) {
                // The secondary flag picks the rendered cell list over the raw one. If the chosen
                // list is null, the row shows no columns.
                item.renderedTableDataList?.let { bindColumns(it.copyToArrayList(), itemPosition) }
                    ?: run { binding.tableDataRecycler.adapter = null }
            } else {
                item.tableDataList?.let { bindColumns(it.copyToArrayList(), itemPosition) }
                    ?: run { binding.tableDataRecycler.adapter = null }
            }

            // The header divider is 2 dp high and tinted with colors[0], since position 0 always
            // maps to the first palette entry.
            if (itemPosition == 0 && showDividers) {
                val params = binding.lineDivider.layoutParams
                params.height = DeviceUtils.dpToPx(context, 2)
                binding.lineDivider.layoutParams = params
                binding.lineDivider.setBackgroundColor(colors[itemPosition % colors.size])
                binding.lineDivider.visibility = View.VISIBLE
            } else {
                val params = binding.lineDivider.layoutParams
                params.height = dividerHeight
                binding.lineDivider.layoutParams = params
                // newDrawable builds a fresh drawable from the saved constant state, so rows do
                // not share one mutable background.
                binding.lineDivider.background = dividerBackground?.newDrawable()
                // Non-header dividers show only when dividers are on and the table is not striped.
                binding.lineDivider.visibility = if (style != "table_striped" && showDividers) View.VISIBLE else View.GONE
            }

            // Striping turns even positions above zero grey. Rows 0, 1 and 3 stay white, and rows
            // 2 and 4 turn light grey.
            if (style == "table_striped") {
                binding.container.setBackgroundColor(if (itemPosition > 0 && itemPosition % 2 == 0) {
                    context.resources.getColor(ColorRes.ineom_color_base_lightgrey4)
                } else {
                    context.resources.getColor(ColorRes.white)
                })
            } else {
                binding.container.setBackgroundColor(context.resources.getColor(ColorRes.white))
            }
        }

        private fun bindColumns(tableDataList: ArrayList<DataSourceTableData>, itemPosition: Int) {
            binding.tableDataRecycler.apply {
                // A new grid layout manager and cell adapter are made on every bind, so a recycled
                // row never keeps another row's cells.
                layoutManager = GridLayoutManager(context, columnSize)

                val adapter = TableAdapter(tableDataList).apply {
                    setShowValues(showDividers)
                    setLimit(columnSize)
                }

                this.adapter = adapter

                // Only the header row uses the custom colour. Grey text is set on exactly the rows
                // that get a grey background when striped.
                adapter.setCustomColorEnabled(itemPosition == 0)
                adapter.setCustomColor(colors[itemPosition % colors.size])
                adapter.setGreyText(itemPosition > 0 && itemPosition % 2 == 0 && style == "table_striped")
            }
        }
    }

    private fun <T> List<T>.copyToArrayList(): ArrayList<T> {
        // Copies the list into a new ArrayList, so the cell adapter gets its own list.
        return ArrayList(this)
    }

    override fun onBindViewHolder(holder: BaseTableViewHolder<*>, position: Int) {
        when (holder) {
            is TableRowViewHolder -> holder.bind(tableRowData[position], position)
        }
    }

    private fun initColors() {
        colors.add(ContextCompat.getColor(mContext, ColorResources.secondaryColor))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_red4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_turqoise3))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_blue4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_green4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTableViewHolder<*> {
        // initColors appends five colours on each call, so the list grows in steps of five. Its
        // length stays a multiple of five, so colors[i % size] gives the same colour as i % 5. For
        // example, row 7 gets the third colour.
        initColors()

        val binding = DashboardTableRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TableRowViewHolder(binding, parent.context)
    }

    override fun getItemCount(): Int = tableRowData.size

    fun setShowDividers(flag: Boolean) {
        this.showDividers = flag
    }

    fun setShowSecondary(flag: Boolean) {
        this.showSecondary = flag
    }

    fun setStyle(style: String) {
        this.style = style
    }
}
