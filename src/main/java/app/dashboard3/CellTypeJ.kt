/*
 * Renders an insight in a LINEAR group whose viewType is ICON_TITLE as a single row with a title
 * and an icon. The holder copies the title and loads iconData into the icon view using the
 * holder's context.
 */
package app.dashboard3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapter.WidgetGroupAdapter
import av.ComponentListAdapter
import app.discuss.loadImage
import app.model4.DataSourceInsight
import app.ticket.ItemAdapterContract
import app.ui.binding2.IconTitleBinding

class CellTypeJ(private val dashboardGroupType: String) : ItemAdapterContract {

    override fun matches(items: List<Any>, position: Int): Boolean {
            // The item is cast to DataSourceInsight without a check, so a different type at this position
            // throws.
            return dashboardGroupType == ComponentListAdapter.Companion.LayoutType.LINEAR.toString() && (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.ICON_TITLE.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup):RecyclerView.ViewHolder =
        IconTitleHolder(IconTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent.context)

    /**
     * The cast assumes the holder came from this class's onCreateViewHolder, and the item at that
     * position must be a DataSourceInsight.
     */
    override fun onBindViewHolder(items: List<Any>, position:Int, holder: RecyclerView.ViewHolder) {
        (holder as IconTitleHolder).bindItem((items[position] as DataSourceInsight))
    }

    /**
     * The context is taken from the parent at creation time and is used only to load the icon.
     */
    inner class IconTitleHolder(private val binding: IconTitleBinding, private val context: Context): RecyclerView.ViewHolder(binding.root){
        fun bindItem(item: DataSourceInsight){
            with(binding) {
                title.text = item.title

                icon.loadImage(context, item.iconData)
            }
        }
    }
}
