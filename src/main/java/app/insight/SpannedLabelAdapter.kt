/*
 * Shows pairs of styled text and a colour string as small wrap-content labels. onCreateViewHolder
 * strips the cell's padding and background and shrinks the text. For most labels, bind fills a
 * rounded background with the colour under white text. For the one special label, it colours the
 * text instead and restores the cell's own background.
 */
package app.insight

import android.graphics.Color
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import app.discuss.dpToPx
import app.extensions2.toHtmlSpanned

import app.res.ColorRes

import app.ui.binding2.TableViewCellBinding

import id.mit.ineom.m.android.DrawableResources

class SpannedLabelAdapter(private val list: List<Pair<Spanned,String>>) : RecyclerView.Adapter<SpannedLabelAdapter.SpannedLabelViewHolder>() {
    override fun onBindViewHolder(holder: SpannedLabelViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpannedLabelViewHolder {
        val binding = TableViewCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Padding and background are cleared on the root so only the label's own box shows.
        binding.root.setPadding(0,0,0,0)
        binding.root.setBackgroundResource(0)
        binding.root.updateLayoutParams {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.cellTv.apply {
            // 8dp horizontal and 2dp vertical padding at 10sp text make a compact chip.
            setPadding(
                8.dpToPx(binding.root.context),
                2.dpToPx(binding.root.context),
                8.dpToPx(binding.root.context),
                2.dpToPx(binding.root.context)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
            updateLayoutParams<FrameLayout.LayoutParams> {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        return SpannedLabelViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SpannedLabelViewHolder(private val binding: TableViewCellBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is captured at creation, before any bind replaces it, so the special label can
         * restore the original background on a recycled holder.
         */
        private val defaultBackground = binding.cellTv.background
        fun bind(item: Pair<Spanned,String>) {
            binding.cellTv.text = item.first
            // Every label except the one equal to the parsed "&#9679;" gets white text on the item
            // colour. That one keeps its own background and takes the item colour as its text
            // colour.
            if (item.first != "&#9679;".toHtmlSpanned()) {
                binding.cellTv.apply {
                    setTextColor(ContextCompat.getColor(itemView.context, ColorRes.white))
                    this.setBackgroundResource(DrawableResources.bg_rounded)
                    // mutate() gives this view its own drawable state, so the tint does not reach
                    // other views using bg_rounded. item.second must parse as a colour, such as
                    // "#FF9800".
                    this.background.mutate().setTint(Color.parseColor(item.second))
                }
            }else
            {
                binding.cellTv.apply {
                    // The same colour string is used here for the text rather than the background.
                    setTextColor(Color.parseColor(item.second))
                    background = defaultBackground
                }
            }

        }
    }
}
