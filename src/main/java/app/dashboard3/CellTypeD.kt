/*
 * Supplies the view holder for two-by-two info widgets in a widget-grid group. matches accepts an
 * item, onCreateViewHolder inflates WidgetBarBinding into a WidgetInfoViewHolder, and
 * onBindViewHolder casts the holder and the item. bind then copies the icon and four text fields
 * and wires a card tap to clickAction.
 */
package app.dashboard3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ticket.ItemAdapterContract
import app.model4.AppsAction
import app.model4.DataSourceInsight
import app.dashboard.adapter.WidgetGroupAdapter
import av.ComponentListAdapter
import app.ui.binding2.WidgetBarBinding
import app.discuss.loadImage

class CellTypeD(
    private val dashboardGroupType: String,
    private val clickAction: ((Int, AppsAction) -> Unit)?,
) : ItemAdapterContract {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            WidgetBarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return WidgetInfoViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        val viewHolder = holder as WidgetInfoViewHolder
        viewHolder.bind(items[position] as DataSourceInsight, position)
    }

    /**
     * The group type is tested first, so the casts run only for widget-grid groups. A WIDGET_INFO
     * item of width 2 and height 2 matches; one of height 1 does not.
     */
    override fun matches(
        items: List<Any>,
        position: Int,
    ): Boolean =
        dashboardGroupType == ComponentListAdapter.Companion.LayoutType.WIDGET_GRID.toString() &&
            (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.WIDGET_INFO.toString() &&
            (items[position] as DataSourceInsight).width == 2 && (items[position] as DataSourceInsight).height == 2

    inner class WidgetInfoViewHolder(
        private val binding: WidgetBarBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: DataSourceInsight,
            itemPosition: Int,
        ) {
            with(binding) {
                // Each bind replaces the listener, which sends the bind-time position with
                // OPEN_APPS; with a null clickAction a tap does nothing.
                this.card.setOnClickListener {
                    clickAction?.invoke(itemPosition, AppsAction.OPEN_APPS)
                }
                icon.loadImage(context, item.iconData)

                subInfo.text = item.subInformation

                mainInfo.text = item.mainInformation

                title.text = item.title

                subtitle.text = item.subtitle
            }
        }
    }
}
