/*
 * Lists filter categories as checkbox rows whose checked state is kept in selectedPositions. Each
 * toggle is reported to the registered listener with the item's code, its position and either
 * "ADD" or "REMOVE". Binding restores the checkbox from that set, so the state survives holder
 * reuse.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.CodeLabel
import app.ui.binding2.WorkscopeFilterCategoryBinding

class FilterAdapter4(
    private val filterValues: ArrayList<CodeLabel>
) : RecyclerView.Adapter<FilterAdapter4.FilterViewHolder>() {
    private lateinit var context: Context
    private var listener: OnFilterSelectedListener? = null
    /**
     * Selection is keyed by adapter position, not by item, so it stays with the index if the list
     * contents change.
     */
    private val selectedPositions = HashSet<Int>()

    fun setListener(listener: OnFilterSelectedListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = filterValues[position]
        holder.binding.checkboxFilter.isChecked = selectedPositions.contains(position)

        holder.binding.container.setOnClickListener {
            val statusData = if (holder.binding.checkboxFilter.isChecked) {
                holder.binding.checkboxFilter.isChecked = false
                selectedPositions.remove(position)
                "REMOVE"
            } else {
                holder.binding.checkboxFilter.isChecked = true
                selectedPositions.add(position)
                "ADD"
            }

            // Items with a null code still toggle their checkbox and selection but send no
            // callback; with no listener set, nothing is reported.
            item.code?.let { code ->
                listener?.onFilterSelected(code, position, statusData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        context = parent.context
        val binding = WorkscopeFilterCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filterValues.size
    }

    inner class FilterViewHolder(val binding: WorkscopeFilterCategoryBinding): RecyclerView.ViewHolder(binding.root) {
    }

    interface OnFilterSelectedListener {
        fun onFilterSelected(selectedValue: String, position: Int, statusData: String)
    }
}
