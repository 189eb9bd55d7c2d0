/*
 * Shows insight statuses as filter chips, tinted with the status colour when enabled and grey when
 * not. setItems replaces the whole list and redraws every row. bindClickListener supplies the one
 * listener that every row receives, so both calls must happen before rows are bound.
 */
package app.insight

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import app.res.ColorRes

import id.mit.ineom.m.android.model.commandcenter.InsightStatusCommandCenterModel

import app.ui.binding2.FilterBarItem

class InsightStatusAdapter : RecyclerView.Adapter<InsightStatusAdapter.InsightStatusViewHolder>() {
    /**
     * This stays unset until setItems is called, and getItemCount throws before then.
     */
    private lateinit var list: List<InsightStatusCommandCenterModel>
    lateinit var listener: View.OnClickListener

    fun bindClickListener(listener: View.OnClickListener)
    {
        this.listener = listener
    }

    fun setItems(list: List<InsightStatusCommandCenterModel>) {
        this.list = list
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: InsightStatusViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightStatusViewHolder {
        val binding = FilterBarItem.inflate(LayoutInflater.from(parent.context), parent, false)
        return InsightStatusViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class InsightStatusViewHolder(private val binding: FilterBarItem) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InsightStatusCommandCenterModel) {
            // Statuses not enabled as filters are hidden with GONE, so they take no space but
            // still count as rows.
            if(!item.asFilterEnabled)
            {
                binding.root.visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
            }
            binding.checkIcon.visibility = if(item.isEnabled) View.VISIBLE else View.GONE
            binding.checkIcon.isEnabled = item.isEnabled
            if (item.isEnabled)
            {
                // statusColor must be a string Color.parseColor accepts, such as "#4CAF50";
                // otherwise parseColor throws.
                ViewCompat.setBackgroundTintList(binding.buttonContainer, ColorStateList.valueOf(Color.parseColor(item.statusColor)))
            }else
            {
                ViewCompat.setBackgroundTintList(binding.buttonContainer, ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                    ColorRes.grey_400)))
            }
            // Underscores become spaces, so "IN_PROGRESS" shows as "IN PROGRESS".
            binding.checkText.text=  item.statusCode.replace("_"," ")


            // The shared listener is given only the clicked view, not the status item.
            itemView.setOnClickListener(listener)

        }
    }
}
