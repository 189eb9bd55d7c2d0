/*
 * Shows each filter group as a row of Material chips and reports chip taps to a FilterListener.
 * bind asks limitFilterValues for a shortened list of values, builds the chips from it, then wires
 * a listener on each chip. Checking or unchecking a real chip calls onFilterSelected with the
 * group's type and the chip's text. The show-all button calls onFilterCleared.
 */
package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FilterChipGroupsBinding
import com.google.android.material.chip.Chip
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.model.FilterValue
import id.mit.ineom.m.android.model.Filters
import id.mit.ineom.mobile.android.util.pickRandomItems
import androidx.appcompat.content.res.AppCompatResources

class FilterAdapter(data: ArrayList<Filters>) : RecyclerView.Adapter<FilterAdapter.BaseFilterViewHolder<*>>() {

    private val filters = data
    /**
     * Nullable, so taps that happen before setListener are dropped without effect.
     */
    private var listener: FilterListener? = null

    interface FilterListener {
        fun onFilterSelected(position: Int, filterType: String, filterValue: String)
        fun onFilterCleared(position: Int)
    }

    companion object {
        private const val CHIP_TYPE = 1

        /**
         * Chip limit per group, also the index where the summary chip sits, and the size above
         * which show-all appears.
         */
        private const val SHOULD_USE_CHIP_FILTER = 6
    }

    inner class FilterViewHolder(
        private val binding: FilterChipGroupsBinding,
        private val mContext: Context,
        ) : BaseFilterViewHolder<Filters>(binding.root) {

        // Selected values come first; the rest is filled up to the limit from the other values
        private fun limitFilterValues(data: ArrayList<FilterValue>): ArrayList<FilterValue> {
            val checkedItem = data.filter { it.isSelected }.size
            val limitedValues = ArrayList<FilterValue>()

            // E.g. 2 of 10 values selected: both come first, then pickRandomItems is asked for 4
            // of the unselected values.
            if (checkedItem in 1 .. SHOULD_USE_CHIP_FILTER && checkedItem > 0) {
                limitedValues.addAll(data.filter { it.isSelected })
                limitedValues.addAll(
                    pickRandomItems(
                        ArrayList(data.filter { !it.isSelected }),
                        (SHOULD_USE_CHIP_FILTER-checkedItem),
                        false
                    )
                )
            } else if (checkedItem > SHOULD_USE_CHIP_FILTER) {
                // E.g. 9 selected: the first 6 selected are kept, and a checked "+ 3 Items" entry
                // with id 0 is appended as a seventh.
                limitedValues.addAll(
                    data.filter { it.isSelected }.take(SHOULD_USE_CHIP_FILTER)
                )
                limitedValues.add(
                    FilterValue(0, "more_items", "+ ${checkedItem - SHOULD_USE_CHIP_FILTER} Items", true)
                )
            } else {
                // With nothing selected, it asks for all values when there are six or fewer,
                // otherwise for six, e.g. 10 values gives 6.
                val itemCount = if (data.size <= SHOULD_USE_CHIP_FILTER) data.size else SHOULD_USE_CHIP_FILTER
                limitedValues.addAll(pickRandomItems(data, itemCount, false))
            }

            return limitedValues
        }

        private fun onMoreClicked(
            adapter: FilterAdapter,
            position: Int,
            view: View,
        ) {
            // Show-all reports onFilterCleared with this row's position as it was at bind time.
            adapter.listener?.onFilterCleared(position)
        }

        private fun onChipChecked(
            filters: Filters,
            adapter: FilterAdapter,
            position: Int,
            button: CompoundButton,
            value: Boolean,
        ) {
            // Reapplies the state the chip already reports, then sends the chip's visible text as
            // the value; a null group type sends nothing.
            button.isChecked = value
            filters.type?.let {
                adapter.listener?.onFilterSelected(position, it, button.text.toString())
            }
        }

        fun bind(item: Filters, itemPosition: Int) {

            binding.title.text = item.label

            val values = mutableListOf<Pair<String, Boolean>>()

            // A null value list leaves values empty, so no chips are built and show-all keeps its
            // previous visibility.
            item.value?.let { filterValues ->
                binding.showAll.visibility = if (filterValues.size > SHOULD_USE_CHIP_FILTER) View.VISIBLE else View.GONE

                val limitedFilterValues = limitFilterValues(filterValues)

                limitedFilterValues.forEach { value ->
                    values.add(Pair(value.value, value.isSelected))
                }
            }

            val selectedBackgroundColor = AppCompatResources.getColorStateList(
                mContext,
                ColorResources.chip_color
            )
            val selectedTextColor = AppCompatResources.getColorStateList(
                mContext,
                ColorResources.chip_text_color,
            )

            // setChipItems receives the text/checked pairs; the loop below indexes values by child
            // position, so it relies on one chip per pair, in the same order.
            binding.chipGroup.setChipItems(
                text = values,
                chipColor = selectedBackgroundColor,
                textColor = selectedTextColor,
                usingSelectedIcon = false,
            )

            for (i in 0 until binding.chipGroup.childCount) {
                val chip = binding.chipGroup.getChildAt(i) as Chip
                // Checked state is set before this bind's listener is attached, so this assignment
                // is not reported through it.
                chip.isChecked = values[i].second
                // Only the summary chip can sit past the limit; it is not a real filter value.
                val isSummary = values.size > SHOULD_USE_CHIP_FILTER && i == SHOULD_USE_CHIP_FILTER
                chip.setOnCheckedChangeListener { button, value ->
                    if (isSummary) {
                        // Forcing it back to checked keeps the summary chip on, whatever the user
                        // taps.
                        button.isChecked = true
                    } else {
                        onChipChecked(item, this@FilterAdapter, itemPosition, button, value)
                    }
                }
            }

            binding.showAll.setOnClickListener {
                onMoreClicked(this@FilterAdapter, itemPosition, it)
            }
        }
    }

    abstract class BaseFilterViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: BaseFilterViewHolder<*>, position: Int) {
        /**
         * Every holder is a FilterViewHolder, so each position reaches bind.
         */
        val item = filters[position]

        when (holder) {
            is FilterViewHolder -> {
                holder.bind(item, position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFilterViewHolder<*> {
        // Both branches inflate the same chip layout, so any view type yields a FilterViewHolder.
        return when (viewType) {
            CHIP_TYPE -> {
                val binding = FilterChipGroupsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FilterViewHolder(binding, parent.context)
            }

            else -> {
                val binding = FilterChipGroupsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FilterViewHolder(binding, parent.context)
            }
        }
    }

    fun setListener(listener: FilterListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = filters.size

    override fun getItemViewType(position: Int): Int {
        // A null type falls back to "filter.type.text", which still resolves to CHIP_TYPE.
        return resolveViewType(filters[position].type ?: "filter.type.text")
    }

    // Every filter type is currently shown as chips
    private fun resolveViewType(viewType: String): Int {
        return viewType.let {
            viewType -> when (viewType.equals("filter.type.chips")) {
                true -> CHIP_TYPE
                else -> CHIP_TYPE
            }
        }
    }
}
