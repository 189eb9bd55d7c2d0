/*
 * Shows tooltip rows of label and value pairs, with both texts drawn in the same dark grey color
 * resolved from the parent's context.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model4.DataSourceTableInfoData
import app.res.ColorRes
import app.ui.binding2.TooltipItemBinding

class TooltipAdapter(
    private val tooltip: ArrayList<DataSourceTableInfoData>
) : RecyclerView.Adapter<TooltipAdapter.TooltipViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, which relies on RecyclerView
     * creating a holder before any bind.
     */
    private lateinit var mContext: Context

    override fun onBindViewHolder(holder: TooltipViewHolder, position: Int) {
        val item = tooltip[position]
        holder.binding.boldLabel.text = item.label
        holder.binding.message.text = item.value
        // The color is reapplied on every bind, so a reused row ends up dark grey whatever color
        // it had before.
        holder.binding.boldLabel.setTextColor(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_darkgrey5))
        holder.binding.message.setTextColor(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_darkgrey5))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TooltipViewHolder {
        mContext = parent.context
        val binding = TooltipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TooltipViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tooltip.size
    }

    inner class TooltipViewHolder(val binding: TooltipItemBinding) : RecyclerView.ViewHolder(binding.root)

}
