/*
 * Lists current filters in one of two layouts chosen for the whole adapter by setPageView. With
 * the page value all_current_filter every row uses the option-menu layout showing name, value and
 * an icon picked from the filter type; any other value gives the compact layout with name and
 * total count. Rows get no click handling.
 */
package app.ui5

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.loadDrawable
import app.model4.CurrentFilter
import app.ui.binding2.DashboardFilterItemBinding
import app.ui.binding2.OptionMenuItemBinding
import id.mit.ineom.m.android.DrawableResources

class FilterAdapter(
    private val context: Context,
    private val currentFilterList: List<CurrentFilter>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only stored; allFilter, derived from it, is what selects the layout.
     */
    private var pageView = ""
    private var allFilter = false
    private var parent: ViewGroup? = null

    /**
     * Both calendar range types get the time icon, CUSTOM gets the grey filter icon, and COMBO and
     * every other type share the location selector.
     */
    private fun getIcon(filterType: String): Drawable? {
        return when (filterType) {
            "CALENDAR_RANGE", "CALENDAR_TIME_RANGE" -> {
                context.loadDrawable(DrawableResources.drawable_left_e_mom_time_discussion)
            }

            "COMBO" -> {
                context.loadDrawable(DrawableResources.selector_drawable_left_ic_location)
            }

            "CUSTOM" -> {
                context.loadDrawable(DrawableResources.ic_filter_grey)
            }

            else -> {
                context.loadDrawable(DrawableResources.selector_drawable_left_ic_location)
            }
        }
    }

    fun setPageView(pageView: String) {
        this.pageView = pageView
        // Only an exact match turns header mode on; for example setPageView("all_current_filter")
        // makes every row a header row, and any other string makes every row an item row.
        this.allFilter = pageView == "all_current_filter"
    }

    override fun getItemCount(): Int = currentFilterList.size

    /**
     * Every row gets the same view type, so the list never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (allFilter) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.parent = parent
        val viewHolder: RecyclerView.ViewHolder
        // VIEW_TYPE_HEADER is the header layout. Everything else gets the item layout.
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = OptionMenuItemBinding.inflate(LayoutInflater.from(context), parent, false)
            viewHolder = FilterHeaderViewHolder(binding)

        } else {
            val binding = DashboardFilterItemBinding.inflate(LayoutInflater.from(context), parent, false)
            viewHolder = FilterItemViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bound holder is marked non-recyclable, so RecyclerView drops it when it leaves the
        // screen instead of reusing it for another position.
        holder.setIsRecyclable(false)
        if (holder is FilterItemViewHolder){
            holder.bind(currentFilterList[position], position)
        } else if (holder is FilterHeaderViewHolder){
            holder.bind(currentFilterList[position], position)
        }
    }

    inner class FilterItemViewHolder(private var binding: DashboardFilterItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CurrentFilter, position: Int) {
            val title = item.filterName
            binding.titleText.text = title
            binding.valueText.text = item.filterTotal.toString()
        }
    }

    inner class FilterHeaderViewHolder(private var binding: OptionMenuItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CurrentFilter, position: Int) {
            binding.title.text = item.filterName
            binding.subtitle.text = item.filterValue
            // Only header rows show an icon; item rows show the total count instead.
            binding.icon.setImageDrawable(getIcon(filterType = item.filterType))
        }
    }

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 2
    }
}
