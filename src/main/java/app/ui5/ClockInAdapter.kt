/*
 * Lists schedule entries with their name, place, time range, date and an optional status tag. It
 * uses a ListAdapter whose diff callback decides which rows change when a new list is submitted.
 * Times arrive as epoch seconds and are converted to milliseconds before formatting. A single
 * timestamp, taken when the adapter is constructed, decides which schedule is currently running,
 * and the isHistory flag turns that check off. Row taps go to the listener set by setListener.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.formatDate
import app.discuss.isDarkMode
import app.model4.ScheduleData
import app.res3.ColorResources
import app.ui.binding2.ItemEventScheduleBinding
import id.mit.ineom.m.android.StringResourceIds
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ClockInAdapter(
    private val context: Context,
    val isHistory: Boolean
)
    : ListAdapter<ScheduleData, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    private var listener: ((ScheduleData) -> Unit)? = null

    /**
     * Current time in seconds, captured once at construction; every later bind compares against
     * this value rather than the clock at bind time.
     */
    private val startTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())

    fun setListener(listener: (ScheduleData) -> Unit) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClockViewHolder)
            holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClockViewHolder(ItemEventScheduleBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    inner class ClockViewHolder(private val binding: ItemEventScheduleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: ScheduleData) {
            binding.apply {
                this.title.text = currentItem.name
                this.caption.text = currentItem.poi
                // When a clock-in time is recorded, only that moment is shown as HH:mm in place of
                // the start and end range.
                val timeRange = if (currentItem.clockInTime != null) {
                    // Seconds times 1000 gives milliseconds, so a value of 3600 becomes
                    // Date(3600000).
                    val date = Date(currentItem.clockInTime!!.toLong() * 1000)
                    "${date.formatDate("HH:mm")}"
                } else {
                    val startTime = currentItem.startTime?.let { Date(it.toLong() * 1000).formatDate("HH:mm") }
                    val endTime = currentItem.endTime?.let { Date(it.toLong() * 1000).formatDate("HH:mm") }
                    "$startTime - $endTime"
                }
                // The date line always comes from startTime, even when a clock-in time is shown
                // above it.
                val formattedDate = currentItem.startTime?.let { Date(it.toLong() * 1000).formatDate("dd MMM yyyy") }
                val tz = TimeZone.getDefault()
                // When this lookup yields null, the time label gets an empty suffix instead.
                val timezone = Timezone.fromId(tz.id)

                binding.time.text = "$timeRange ${timezone ?: ""}"
                binding.date.text = formattedDate
                binding.date2.text = formattedDate

                val now = startTimeSeconds
                // Missing bounds default to 0, giving the range 0..0, which current epoch seconds
                // never fall in. Such rows get a tag only when clocked in.
                val endTime = currentItem.endTime?.toLong() ?: 0
                val startTime = currentItem.startTime?.toLong() ?: 0

                // The range is inclusive: with start 100 and end 200, now 150 is active and now
                // 201 is not. isHistory true skips this check, but a clocked-in item is tagged
                // either way.
                val isActiveSchedule = (now in startTime..endTime && isHistory == false) || currentItem.isClockedIn == true
                scheduleTag.visibility = if (isActiveSchedule) View.VISIBLE else View.GONE

                if (isActiveSchedule) {
                    // Clocked-in rows get a tinted background that differs between dark and light
                    // mode. Other active rows get the clock-in-available colors and text.
                    if (currentItem.isClockedIn == true) {
                        binding.scheduleTag.setCardBackgroundColor(
                            Color.parseColor(
                                if (scheduleTag.context.isDarkMode()) "#1AF29D49" else "#1AFFB366"
                            )
                        )
                        binding.textTag.setTextColor(ContextCompat.getColor(scheduleTag.context, ColorResources.chart9))
                        binding.textTag.text = scheduleTag.context.getString(id.mit.ineom.m.android.StringResourceIds.text_clocked_in)
                    } else {
                        binding.scheduleTag.setCardBackgroundColor(
                            ContextCompat.getColor(scheduleTag.context, ColorResources.clockInAvailableBgColor)
                        )
                        binding.textTag.text = scheduleTag.context.getString(StringResourceIds.clock_in_available)
                        binding.textTag.setTextColor(
                            ContextCompat.getColor(scheduleTag.context, ColorResources.clockInAvailableTextColor)
                        )
                    }
                }
            }

            // Set on every bind, so each rebind replaces the previous item's handler with one for
            // the current item.
            binding.mainContainer.setOnClickListener {
                listener?.invoke(currentItem)
            }
        }
    }


    private class ItemDiffCallback : DiffUtil.ItemCallback<ScheduleData>() {
        override fun areItemsTheSame(oldItem: ScheduleData, newItem: ScheduleData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ScheduleData, newItem: ScheduleData): Boolean {
            return oldItem.scheduleId == newItem.scheduleId
        }
    }
}
