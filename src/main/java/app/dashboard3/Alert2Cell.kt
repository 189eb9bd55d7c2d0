/*
 * Supplies one row type for a list adapter that chooses among ItemAdapterContract cells. matches
 * decides whether this cell takes a position, onCreateViewHolder inflates AlertItemBinding, and
 * onBindViewHolder casts the entry and hands it to AlertViewHolder.bind. The group layout string
 * is fixed when the cell is built, so a cell made for a non-LINEAR group never matches.
 */
package app.dashboard3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import av.ComponentListAdapter
import app.dashboard.adapter.WidgetGroupAdapter
import app.discuss.loadImage
import app.ticket.ItemAdapterContract
import app.ui.binding2.AlertItemBinding
import id.mit.ineom.m.android.DrawableResources
import app.model4.DataSourceInsight

/**
 * Shows an ALERT_2 DataSourceInsight in a LINEAR group as main text plus an icon.
 */
class Alert2Cell(
    private val dashboardGroupType: String
) : ItemAdapterContract {
    /**
     * The LINEAR check runs first, so entries in other layouts are never cast. In a LINEAR group,
     * every entry must be a DataSourceInsight or the cast throws.
     */
    override fun matches(items: List<Any>, position: Int): Boolean {
        return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString()
                && (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.ALERT_2.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = AlertItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as AlertViewHolder).bind(
            items[position] as DataSourceInsight,
            position
        )
    }

    inner class AlertViewHolder(private val binding: AlertItemBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataSourceInsight, itemPosition: Int) {
            binding.mainInfo.text = item.mainInformation
            // Without iconData, the user glyph is set, so a recycled row without an icon does not
            // keep the previous row's image.
            item.iconData?.let {
                binding.icon.loadImage(context, it)
            } ?: binding.icon.setImageResource(DrawableResources.ic_ineom_glyph_user)
        }
    }
}
