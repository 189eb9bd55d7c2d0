/*
 * Shows an insight's history as timeline rows, each with a label, time, actor, contact line and
 * description. replaceItems copies the given list into the adapter's own list and signals a change
 * over the new list's range. bind colours the line, dot and status label from the entry's colour
 * when one is set.
 */
package app.insight

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.HistoryTimelineCommandCenterBinding

import id.mit.ineom.m.android.model.commandcenter.InsightHistoryTimeLineCommandCenterModel

import java.util.ArrayList

class InsightTimelineAdapter : RecyclerView.Adapter<InsightTimelineAdapter.InsightTimelineViewHolder>() {
    /**
     * The adapter owns this copy, so later changes to the list passed to replaceItems do not reach
     * it.
     */
    private val items = ArrayList<InsightHistoryTimeLineCommandCenterModel>()
    override fun onBindViewHolder(holder: InsightTimelineViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightTimelineViewHolder {
        val binding =
            HistoryTimelineCommandCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InsightTimelineViewHolder(binding)
    }

    fun replaceItems(list: List<InsightHistoryTimeLineCommandCenterModel>)
    {
        items.clear()
        items.addAll(list)
        notifyItemRangeChanged(0,list.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class InsightTimelineViewHolder(private val binding: HistoryTimelineCommandCenterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InsightHistoryTimeLineCommandCenterModel) {

            binding.detailStatus.text = item.historyLabel
            binding.detailDate.text = item.historyTime
            // The role goes in brackets before the user name, the same prefix the description
            // uses.
            binding.tvName.text = "[${item.roleName}] ${item.userName}"

            val spanned = SpannableStringBuilder()

            val bold = StyleSpan(Typeface.BOLD)

            // Bold label followed by the plain phone number
            val start = spanned.length
            spanned.append("Contact info:")
            // The INCLUSIVE_EXCLUSIVE span ends at the label's end, so text appended afterwards
            // stays outside the bold.
            spanned.setSpan(bold, start, spanned.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // An empty phone or "0" shows "-", giving "Contact info:-" with no space after the
            // colon.
            if (item.userPhone.isEmpty() || item.userPhone == "0") spanned.append("-")
            else spanned.append(item.userPhone)
            binding.tvContactInfo.text = spanned

            binding.tvDesc.text = "[${item.roleName}] ${item.historyText}"
            // An empty colour keeps the layout's own tints; any other value must parse with
            // Color.parseColor.
            if(item.color.isNotEmpty())
            {
                binding.viewTimeline.setBackgroundColor(Color.parseColor(item.color))
                binding.viewTimelineDot.backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.color))
                binding.detailStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.color))
            }
            // Only the first row has its opacity set here, to full.
            if(bindingAdapterPosition == 0)
            {
                binding.root.alpha = 1f
            }
        }
    }
}
