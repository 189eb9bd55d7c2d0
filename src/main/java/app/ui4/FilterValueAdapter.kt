/*
 * Shows one filter's values as checkbox rows and forwards each toggle to a
 * FilterAdapter.FilterListener, together with the filter position and type given at construction.
 * Toggles only notify: the adapter never writes item.isSelected itself.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FilterChecklistBinding
import id.mit.ineom.m.android.model.FilterValue

class FilterValueAdapter(
    private val data: ArrayList<FilterValue>,
    private val filterPosition: Int,
    private val type: String
) : RecyclerView.Adapter<FilterValueAdapter.FilterViewHolder>() {

    private var listener: FilterAdapter.FilterListener? = null

    fun setListener(listener: FilterAdapter.FilterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FilterChecklistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = data[position]
        // RecyclerView won't place this holder in its pool, so it is not handed to another
        // position.
        holder.setIsRecyclable(false)
        holder.binding.label.text = item.value
        holder.binding.checkbox.isChecked = item.isSelected
        // Reports only the value, not the new checked state; with no listener set, toggles do
        // nothing.
        holder.binding.checkbox.setOnCheckedChangeListener { compoundButton, isChecked ->
            compoundButton.isChecked = isChecked
            listener?.onFilterSelected(filterPosition, type, item.value)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class FilterViewHolder(val binding: FilterChecklistBinding) :
        RecyclerView.ViewHolder(binding.root)
}
