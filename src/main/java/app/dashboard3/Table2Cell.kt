/*
 * Supplies the TABLE_2 row type. matches claims only DataSourceInsight entries of that view type
 * in a LINEAR group, onCreateViewHolder inflates SimpleTableInfoBinding and keeps the parent
 * context, and bind fills the header and the table. The subtitle and filter button are shown or
 * gone per item, and the table uses a TableAdapter2 with the table_default style and no dividers.
 */
package app.dashboard3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import av.ComponentListAdapter
import app.dashboard.adapter.WidgetGroupAdapter
import app.discuss.setGone
import app.discuss.setVisible
import app.ticket.ItemAdapterContract
import app.ui.binding2.SimpleTableInfoBinding
import app.ui5.TableAdapter2
import app.model4.DataSourceInsight

/**
 * Shows a TABLE_2 DataSourceInsight in a LINEAR group as a header plus a table list. onFilter receives the
 * row position.
 */
class Table2Cell(
    private val dashboardGroupType: String,
    private val onFilter: (Int) -> Unit
) : ItemAdapterContract {
    override fun matches(items: List<Any>, position: Int): Boolean {
        return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString()
                && (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.TABLE_2.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Stored for the table's LinearLayoutManager in bind. It is set on the first create,
        // before any holder is bound.
        this.mContext = parent.context
        val binding = SimpleTableInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TableViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as TableViewHolder).bind(
            items[position] as DataSourceInsight,
            position
        )
    }

    private lateinit var mContext: Context

    inner class TableViewHolder(private val binding: SimpleTableInfoBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataSourceInsight, itemPosition: Int) {
            binding.header.title.text = item.title
            // A float textSize is in scaled pixels, so the header title is 16sp.
            binding.header.title.textSize = 16F
            if (item.subtitle != null) { binding.header.subtitle.text = item.subtitle; setVisible(binding.header.subtitle) }
            else setGone(binding.header.subtitle)
            if (item.filterable) setVisible(binding.header.buttonFilter)
            else setGone(binding.header.buttonFilter)
            // The listener captures this bind's position, so each rebind replaces it with the
            // current row position.
            binding.header.buttonFilter.setOnClickListener { onFilter.invoke(itemPosition) }

            with(binding.tableDataRecycler) {
                item.chartData?.let {
                    // A missing width becomes 0 before it reaches TableAdapter2.
                    val adapter = TableAdapter2(it, item.width ?: 0, context)
                    adapter.setStyle("table_default")
                    adapter.setShowDividers(false)
                    this.adapter = adapter
                    this.layoutManager = LinearLayoutManager(this@Table2Cell.mContext)
                } ?: run { this.adapter = null }
            }
        }
    }
}
