/*
 * Renders notification tags as colored chips in one of three modes chosen by setNotificationType:
 * a capped compact row, a detail page, or a filter page with toggleable chips. getItemViewType
 * turns the mode, or a tag id of "-1", into a view type. onCreateViewHolder maps that type to a
 * TagViewHolder, a SelectableViewHolder or a TitleViewHolder, and onBindViewHolder dispatches on
 * the holder class. The parent's measured width, captured when holders are created, limits chip
 * widths in the compact row. The mode flags are read by the count, type and bind steps, so they
 * need to be set before the list is laid out.
 */
package app.ui5

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.model4.Tag
import app.res3.ColorResources
import app.ui.binding2.ItemNotificationTagBinding
import app.ui.binding2.ItemTextHeaderBinding

class TagAdapter(
    private val tagList: List<Tag>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context
    private var maxWidth = 0
    private var listener: ((Tag, Int) -> Unit)? = null

    fun setListener(listener: (Tag, Int) -> Unit) {
        this.listener = listener
    }

    private var detailNotification = false
    private var filterNotification = false

    /**
     * Any string other than the two known page names clears both flags, which selects the compact
     * row.
     */
    fun setNotificationType(pageView: String) {
        detailNotification = pageView == "DETAIL_NOTIFICATION"
        filterNotification = pageView == "FILTER_NOTIFICATION"
    }

    // Outside the notification pages at most four items are shown
    override fun getItemCount(): Int {
        return if(tagList.size > 3 && !detailNotification && !filterNotification) 4 else tagList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marking each holder non-recyclable keeps RecyclerView from returning it to the pool for
        // reuse at another position.
        holder.setIsRecyclable(false)

        when(holder) {
            is TagViewHolder -> holder.bind(tagList[position])
            is TitleViewHolder -> holder.bind(tagList[position])
            is SelectableViewHolder -> holder.bind(tagList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // Read from the parent each time a holder is created, so it is zero if the parent has not
        // been measured yet.
        maxWidth = parent.measuredWidth

        // Type 1, used on detail pages, falls through to else and gets a plain TagViewHolder like
        // type 4.
        return when(viewType) {
            2 -> {
                val binding = ItemNotificationTagBinding.inflate(LayoutInflater.from(context), parent, false)
                SelectableViewHolder(binding)
            }
            3 -> {
                val binding = ItemTextHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                TitleViewHolder(binding)
            }
            else -> {
                val binding = ItemNotificationTagBinding.inflate(LayoutInflater.from(context), parent, false)
                TagViewHolder(binding)
            }
        }
    }

    // A tag with id "-1" is shown as a header
    override fun getItemViewType(position: Int): Int {
        return when {
            // The mode flags are checked first, so a "-1" tag becomes a header only in the compact
            // row.
            detailNotification -> 1
            filterNotification -> 2
            tagList[position].id == "-1" -> 3
            else -> 4
        }
    }

    inner class TagViewHolder(private var binding: ItemNotificationTagBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Tag) {
            binding.run {
                textNotificationTag.text = item.name
                textNotificationTag.setTextColor(Color.parseColor(item.color))

                // The background puts alpha 33 hex (about 20 percent) in front of the tag's hex
                // digits, so #1E88E5 becomes #331E88E5. It therefore expects six hex digits after
                // the optional #, since Color.parseColor throws IllegalArgumentException on
                // anything it cannot parse.
                chipsNotificationTag.setCardBackgroundColor(Color.parseColor(
                    "#33${ item.color.removePrefix("#") }"
                ))

                val params = chipsNotificationTag.layoutParams as ConstraintLayout.LayoutParams
                if (detailNotification) {
                    params.matchConstraintMaxWidth = 0
                }else {
                    // The cap depends on the full tag count, not on the at most four shown: with a
                    // 1000 px parent, two tags are capped at 470 px each and four or more at 280
                    // px.
                    when (tagList.size) {
                        1 -> {
                            params.matchConstraintMaxWidth = maxWidth
                        }
                        2 -> {
                            params.matchConstraintMaxWidth = (maxWidth * 0.47).toInt()
                        }
                        3 -> {
                            params.matchConstraintMaxWidth = (maxWidth * 0.31).toInt()
                        }
                        else -> {
                            params.matchConstraintMaxWidth = (maxWidth * 0.28).toInt()
                        }
                    }
                }

                chipsNotificationTag.layoutParams = params
            }
        }
    }

    inner class SelectableViewHolder(private var binding: ItemNotificationTagBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds fresh RelativeLayout params on each call, so margins and the END_OF rule from a
         * previous selected state do not carry over.
         */
        private fun updateSelection(item: Tag) {
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

            if (item.isSelected) {
                binding.ivCheck.visibility = View.VISIBLE
                params.setMargins(4.px, 6.px, 12.px, 6.px)
                params.addRule(RelativeLayout.END_OF, binding.ivCheck.id)
                binding.textNotificationTag.layoutParams = params
                // Selected chips get a 1.5 dp stroke, a visible check icon and a tinted background
                // with alpha 66 hex in dark mode or 33 hex otherwise; unselected chips get a 1 dp
                // stroke and the surface color.
                binding.chipsNotificationTag.strokeWidth = (1.5 * Resources.getSystem().displayMetrics.density).toInt()
                binding.chipsNotificationTag.setCardBackgroundColor(Color.parseColor(
                    "${if (context.isDarkMode()) "#66" else "#33"}${ item.color.removePrefix("#") }"
                ))
            } else {
                binding.ivCheck.visibility = View.GONE
                params.setMargins(12.px, 6.px, 12.px, 6.px)
                binding.textNotificationTag.layoutParams = params
                binding.chipsNotificationTag.strokeWidth = 1.px
                binding.chipsNotificationTag.setCardBackgroundColor(context.resolveColor(ColorResources.surfaceBackground))
            }
        }

        fun bind(item: Tag, position: Int) {
            binding.run {
                textNotificationTag.text = item.name
                textNotificationTag.setTextColor(Color.parseColor(item.color))
                textNotificationTag.textSize = 13f

                val params = chipsNotificationTag.layoutParams as ConstraintLayout.LayoutParams
                params.matchConstraintMaxWidth = 0
                chipsNotificationTag.layoutParams = params
                chipsNotificationTag.strokeColor = Color.parseColor(item.color)
                chipsNotificationTag.radius = 15f * Resources.getSystem().displayMetrics.density
                updateSelection(item)

                ivCheck.imageTintList = ColorStateList.valueOf(Color.parseColor(item.color))

                chipsNotificationTag.setOnClickListener {
                    // The tag object itself is flipped, so the selection lives in tagList and is
                    // seen again on the next bind; the listener receives the new state and the
                    // position captured at bind time.
                    item.isSelected = !item.isSelected
                    listener?.invoke(item, position)
                    updateSelection(item)
                }
            }
        }
    }

    inner class TitleViewHolder(private var binding: ItemTextHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Tag) {
            binding.tvTitle.text = item.name
        }
    }

    // Converts dp to pixels using the system display density
    private val Int.px: Int
        get() {
            return (this * Resources.getSystem().displayMetrics.density).toInt()
        }
}
