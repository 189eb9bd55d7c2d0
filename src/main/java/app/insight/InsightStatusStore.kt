/*
 * Shows insight statuses as a list of checkboxes for filtering. Statuses not usable as filters
 * stay in the list but are collapsed. Toggling a checkbox writes straight back into its model.
 */
package app.insight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SimpleCheckboxBinding
import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel

class InsightStatusStore : RecyclerView.Adapter<InsightStatusStore.InsightStatusViewHolder>() {

    /**
     * Each assignment rebinds every row through notifyDataSetChanged.
     */
    var statuses: List<InsightStatusCommandCenterModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: InsightStatusViewHolder, position: Int) {
        val insightStatusModel = statuses[position]
        holder.bind(insightStatusModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightStatusViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SimpleCheckboxBinding.inflate(inflater, parent, false)
        return InsightStatusViewHolder(binding)
    }

    override fun getItemCount(): Int = statuses.size

    class InsightStatusViewHolder(private val binding: SimpleCheckboxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: InsightStatusCommandCenterModel) {
            binding.checkbox.text = data.statusName
            binding.checkbox.isEnabled = data.asFilterEnabled
            // The listener is removed first so that restoring isChecked for a recycled view does
            // not flip the model.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = data.isEnabled

            // Hidden rows still count in getItemCount. They are only collapsed with GONE.
            if (!data.asFilterEnabled) {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
            }

            // The stored flag is flipped in place rather than copied from isChecked, so statuses
            // holds the user's choices.
            binding.checkbox.setOnCheckedChangeListener { _, _ -> data.isEnabled = !data.isEnabled }
        }
    }
}
