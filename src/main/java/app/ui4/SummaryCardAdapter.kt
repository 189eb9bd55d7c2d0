/*
 * Renders summary cards from PageInfo entries. Each card shows a title, a subtitle and an icon,
 * and its background colour and icon tint come from colour strings.
 */
package app.ui4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cellconfig.AssetReviewFragment.PageInfo
import app.ui.binding2.PageInfoBinding

class SummaryCardAdapter(private val items: List<PageInfo>) :
    RecyclerView.Adapter<SummaryCardAdapter.SummaryCardViewHolder>() {
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryCardViewHolder {
        this.context = parent.context
        return SummaryCardViewHolder(
            PageInfoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SummaryCardViewHolder, position: Int) {
        // Destructuring is positional: the five names take PageInfo's first five components in
        // declaration order, so reordering that class's properties could swap these values.
        val (title, subtitle, icon, primaryColor, secondaryColor) = items[position]
        holder.binding.mainInfo.text = title
        holder.binding.subInfo.text = subtitle
        holder.binding.icon.setImageDrawable(icon)
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for one it cannot parse, which would stop the bind.
        holder.binding.cardView.setCardBackgroundColor(Color.parseColor(primaryColor))
        holder.binding.icon.imageTintList = ColorStateList.valueOf(Color.parseColor(secondaryColor))
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    inner class SummaryCardViewHolder(val binding: PageInfoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
