/*
 * Renders chart legend rows, each showing a code inside a colored card with a name beside it.
 * Colors come from a fixed ten-entry palette resolved against the parent's context when a holder
 * is created, and each row takes the palette entry at its position modulo the list size, so colors
 * repeat every ten rows.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model4.LegendDetailProperties
import app.res.ColorRes
import app.ui.binding2.ChartLegendDetailBinding

class LegendAdapter(
    private val legendProperties: ArrayList<LegendDetailProperties>
) : RecyclerView.Adapter<LegendAdapter.LegendViewHolder>() {

    private lateinit var mContext: Context
    /**
     * loadColors appends on each onCreateViewHolder call, so the list grows by ten for every
     * holder created; since the palette always repeats in the same order, position modulo the list
     * size still lands on the same color, e.g. position 12 with 20 entries gives index 12, which
     * holds the same color as 12 % 10 = 2.
     */
    private val colors = ArrayList<Int>()

    private fun loadColors() {
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_vermillion4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_gold4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_cobalt4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_turqoise3))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_viole4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_green4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_blue5))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_red4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_orange4))
        colors.add(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_indigo4))
    }

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        val model = legendProperties[position]

        // Example: position 12 with the ten-color palette picks 12 % 10 = 2, the third color
        // loaded.
        holder.binding.legendInitialContainer
            .setCardBackgroundColor(
                colors[position % colors.size]
            )
        holder.binding.legendInitialText.text = model.legendCode
        holder.binding.legendLabelValues.text = model.legendName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        // mContext must be set before loadColors, which resolves every color against it;
        // RecyclerView creates a holder before binding it, so colors is never empty in
        // onBindViewHolder.
        this.mContext = parent.context
        loadColors()
        val binding = ChartLegendDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LegendViewHolder(binding)
    }

    override fun getItemCount(): Int = legendProperties.size

    inner class LegendViewHolder(val binding: ChartLegendDetailBinding) : RecyclerView.ViewHolder(binding.root)

}
