/*
 * Lists the entries of a task's timeline. Each row has a colored status chip, date, user, optional
 * note, and an icon chosen from the entry's icon key. The holder's bind resets every view it
 * touches, so recycled rows carry nothing over. The bottom margin of the connector line depends on
 * both the row position and the list size.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.dpToPx
import app.discuss.applyBoxColor
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.toSpannedHtml
import app.model4.TaskTimelineData
import app.res2.DrawableIds
import app.res3.ColorResources
import app.ui.binding2.ItemTaskTimelineBinding
import id.mit.ineom.m.android.DrawableResources

class TimelineAdapter(
    val context: Context,
    private val taskTimeline: List<TaskTimelineData>
) : RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder>() {

    inner class TimelineViewHolder(
        private var binding: ItemTaskTimelineBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TaskTimelineData, itemPosition: Int) {
            binding.textStatus.apply {
                // A null status still goes through the color lookup as an empty string, which
                // falls to the default color, and the chip is then hidden.
                setInfoText(item.statusCode)

                applyBoxColor(
                    context,
                    statusColor(item.statusCode ?: "")
                )

                if (item.statusCode == null) setGone() else setVisible()
            }

            binding.textDate.text = item.updateDate
            // A missing user shows a dash.
            binding.textTitle.text = item.user ?: "-"
            binding.textCaption.apply {
                // Blank or null notes hide the caption. For a null note the safe call yields null,
                // and its toString text stays unseen because the view is gone.
                if (item.note.isNullOrBlank().not()) setVisible() else setGone()
                text = item.note?.toSpannedHtml().toString()
            }

            // Only these three exact keys choose a specific drawable. Any other value, including
            // null, gets the generic timeline icon.
            when (item.icon) {
                "cbp_tmicon-workinfo" -> {
                    binding.icon.setImageResource(DrawableResources.ic_work_info)
                }

                "cbp_tmicon-changestatus" -> {
                    binding.icon.setImageResource(DrawableResources.ic_swap_horiz_black)
                }

                "cbp_tmicon-redispatch" -> {
                    binding.icon.setImageResource(DrawableResources.ic_redispatch)
                }

                else -> {
                    binding.icon.setImageResource(DrawableIds.ic_timeline)
                }
            }

            // Only a one-entry list gives the first row's connector a 12 dp bottom margin. Every
            // other case resets the margin to 0, which a recycled holder needs because it may have
            // shown that single row before.
            if (itemPosition == 0) {
                val params =
                    binding.viewConnector.layoutParams as ViewGroup.MarginLayoutParams
                if (taskTimeline.size == 1) params.setMargins(
                    0,
                    0,
                    0,
                    12.dpToPx(context)
                )
                else params.setMargins(
                    0,
                    0,
                    0,
                    0
                )

                binding.viewConnector.layoutParams = params
            } else {
                val params =
                    binding.viewConnector.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                binding.viewConnector.layoutParams = params
            }
        }

        /**
         * Matches the status text exactly, including case. Statuses are paired onto shared colors:
         * CANCELLED and REJECTED both use tagColor3. Anything unlisted, including the empty
         * string, uses tagColor6.
         */
        private fun statusColor(status: String) = context.resolveColor(
            when (status) {
                "CANCELLED"-> ColorResources.tagColor3
                "REJECTED"-> ColorResources.tagColor3
                "SUBMITTED"-> ColorResources.tagColor7
                "RESOLVED" -> ColorResources.tagColor7
                "NEW TICKET" -> ColorResources.tagColor9
                "NEW" -> ColorResources.tagColor9
                "ASSIGNED" -> ColorResources.tagColor1
                "ESCALATED" -> ColorResources.tagColor2
                "IN PROGRESS" -> ColorResources.tagColor2
                "IDLE" -> ColorResources.tagColor8
                "PENDING" -> ColorResources.tagColor8
                "OPEN" -> ColorResources.tagColor8
                else -> ColorResources.tagColor6
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val binding = ItemTaskTimelineBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TimelineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        // The position is passed along so bind can treat the first row differently.
        holder.bind(taskTimeline[position], position)
    }

    override fun getItemCount(): Int = taskTimeline.size
}
