/*
 * Shows DataSourceInsight events in a RecyclerView, one EventChildBinding row per item, and
 * DiffUtil works out which rows changed when a new list is submitted. onCreateViewHolder inflates
 * a row and hands it the listener stored by setListener, so setListener must run before the first
 * row is created. Each bind fills the text, the formatted dates, the background and two Glide
 * images, then makes the whole row clickable. Before an item's end time a click sends its
 * position, title and icon URL to the listener; after that time it shows an event-ended toast.
 */
package event

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.ui.binding2.EventChildBinding
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import app.model4.DataSourceInsight
import app.res.ColorRes
import app.discuss.isDarkMode
import app.discuss.showToast
class EventAdapter: ListAdapter<DataSourceInsight, EventAdapter.EventViewHolder>(DIFF_CALLBACK) {
    /**
     * Set from the parent in each onCreateViewHolder call and read by the click handler to build
     * and show the toast.
     */
    private lateinit var mContext: Context
    private lateinit var listener: Function3<Int, String?, String?, Unit>

    companion object {
        // areContentsTheSame compares whole items and areItemsTheSame compares only ids, so a row keeps its identity by id while
        // any other field change still counts as a change.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataSourceInsight>() {
            override fun areContentsTheSame(
                oldItem: DataSourceInsight,
                newItem: DataSourceInsight
            ) = oldItem == newItem

            override fun areItemsTheSame(
                oldItem: DataSourceInsight,
                newItem: DataSourceInsight
            ) = oldItem.id == newItem.id
        }
    }

    // Timestamp is given in seconds
    private fun formatDate(timestamp: String): String {
        // The string is parsed with toLong and scaled to milliseconds, so "120" becomes 120000 ms,
        // then formatted with the default locale and time zone.
        return SimpleDateFormat("dd MMM yyyy").format(timestamp.toLong() * 1000)
    }

    fun setListener(listener: Function3<Int, String?, String?, Unit>) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        mContext = parent.context
        val binding = EventChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Each holder keeps the listener it was created with, so a later setListener reaches only
        // rows created after it.
        return EventViewHolder(binding, listener)
    }

    inner class EventViewHolder(private val binding: EventChildBinding, private val listener: Function3<Int, String?, String?, Unit>): RecyclerView.ViewHolder(binding.root) {
        /**
         * The outer with(itemView) makes the setOnClickListener below apply to the whole row.
         */
        fun bind(item: DataSourceInsight) = with(itemView) {
            with(binding) {
                tvTitleEvent.text = item.title
                tvSubtitleEvent.text = item.subtitle
                tvTagEvent.setInfoText(item.tag)
                // A null date sets an empty label, so a recycled row drops the text of the item it
                // showed before.
                tvStartDateEvent.text = item.startDate?.let { formatDate(it) } ?: ""
                tvEndDateEvent.text = item.endDate?.let { formatDate(it) } ?: ""

                val isDarkMode = isDarkMode(itemView.context)

                // Both branches set the background, so a recycled row never keeps the other mode's
                // background.
                if (isDarkMode) {
                    container.background = null
                } else {
                    container.setBackgroundResource(DrawableResources.bg_banner_event)
                }

                // The same light grey color shows while the image loads and if loading fails.
                Glide.with(itemView)
                    .load(item.bannerUrl)
                    .placeholder(ColorRes.ineom_color_base_lightgrey4)
                    .error(ColorRes.ineom_color_base_lightgrey4)
                    .centerCrop()
                    .into(imgBannerEvent)

                Glide.with(itemView)
                    .load(item.iconUrl)
                    .placeholder(ColorRes.ineom_color_base_lightgrey4)
                    .error(ColorRes.ineom_color_base_lightgrey4)
                    .centerCrop()
                    .into(circleImgIconEvent)

                setOnClickListener {
                        val currentDate = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                        // Both sides are in seconds, and a null endDate counts as 0, so such an
                        // event always shows the toast; with endDate "1000", a current value of
                        // 999 calls the listener and 1001 does not.
                        if (currentDate <= item.endDate?.toLong()?: 0) {
                        // The position is read at click time, so it follows moves made since bind.
                        listener.invoke(
                            bindingAdapterPosition,
                            item.title,
                            item.iconUrl
                        )
                    } else {
                        mContext.showToast(mContext.getString(StringResourceIds.event_already_ended))
                    }
                }

            }
        }
    }
}
