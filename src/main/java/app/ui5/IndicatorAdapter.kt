/*
 * Draws one indicator card for each SliderIndicator, with the active one at full opacity and the
 * others dimmed to 0.4 alpha. Each bind reads the list by position, so the caller moves the
 * highlight by changing the isActive flags and rebinding.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.SliderIndicator
import app.ui.binding2.DashboardIndicatorBinding

class IndicatorAdapter(
    private val context: Context,
    private val sliderIndicator: ArrayList<SliderIndicator>
) :
    RecyclerView.Adapter<IndicatorAdapter.IndicatorViewHolder>() {

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        // Called on every bind, so each holder is marked non-recyclable and RecyclerView discards
        // it instead of reusing it.
        holder.setIsRecyclable(false)
        val currentItem = sliderIndicator[position]
        // A null isActive counts as inactive and is dimmed.
        holder.binding.cardIndicator.alpha = if (currentItem.isActive == true) 1f else 0.4f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val binding = DashboardIndicatorBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return IndicatorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sliderIndicator.size
    }

    class IndicatorViewHolder(val binding: DashboardIndicatorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
