/*
 * Renders DateItem cells, each showing a day label and a day of month, styled by the item's
 * DateState. The states mark a single selection, range ends, dates inside a range and disabled
 * dates. As a ListAdapter it gets data through submitList and matches old and new items with
 * DateRangeDiffCallback. Binding splits the date string, sets colors and band visibility per
 * state, then rewires the range band's constraints and the card's margins. Taps reach the listener
 * set by setListener, with the item and its current adapter position.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model4.DateItem
import app.model4.DateState
import app.res.ColorRes
import app.res3.ColorResources
import app.ui.binding2.DateListItemBinding
import app.discuss.dpToPx
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible

class DateAdapter2(val context: Context) :
    ListAdapter<DateItem, RecyclerView.ViewHolder>(DateRangeDiffCallback()) {

    /**
     * Stays null until setListener is called, and taps before then do nothing.
     */
    private var listener: ((DateItem, Int) -> Unit)? = null
    fun setListener(listener: (DateItem, Int) -> Unit) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)

        if (holder is DateRangeViewHolder) {
            holder.bind(currentItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DateListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DateRangeViewHolder(binding)
    }

    inner class DateRangeViewHolder(viewBinding: DateListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        private var binding = viewBinding

        fun bind(currentItem: DateItem) = with(binding) {
            // date needs at least two space-separated parts: "Mon 12" gives day "Mon" and
            // dayOfMonth "12". A string with no space makes d[1] throw.
            val d = currentItem.date.split(" ")
            val day = d[0].trim()
            val dayOfMonth = d[1]

            textDay.text = day
            date.text = dayOfMonth

            // The band's tint depends on dark mode, checked against the band view's own context.
            bgRangeSelected.setBackgroundColor(
                if (isDarkMode(bgRangeSelected.context)){
                    Color.parseColor("#33DB3737")
                } else {
                    Color.parseColor("#1ADB3737")
                }
            )

            // Every branch sets both text colors, the card color and band visibility, so a
            // recycled holder keeps nothing from its previous state. RANGE_START and RANGE_END
            // share styling and differ only in the band layout set below.
            when (currentItem.state) {
                DateState.DEFAULT -> {
                    textDay.setTextColor(resolveColor(context, ColorResources.textBody))
                    date.setTextColor(resolveColor(context, ColorResources.textBody))
                    container.setCardBackgroundColor(Color.parseColor("#00000000"))
                    bgRangeSelected.setGone()
                }


                DateState.SELECTED -> {
                    textDay.setTextColor(resolveColor(context, ColorResources.primaryComponent))
                    date.setTextColor(resolveColor(context, ColorRes.white))
                    container.setCardBackgroundColor(
                        resolveColor(
                            context,
                            ColorResources.primaryComponent
                        )
                    )
                    bgRangeSelected.setGone()
                }

                DateState.RANGE_START, DateState.RANGE_END -> {
                    textDay.setTextColor(resolveColor(context, ColorResources.primaryComponent))
                    date.setTextColor(resolveColor(context, ColorRes.white))
                    container.setCardBackgroundColor(
                        resolveColor(
                            context,
                            ColorResources.primaryComponent
                        )
                    )
                    bgRangeSelected.setVisible()
                }

                DateState.RANGE -> {
                    textDay.setTextColor(resolveColor(context, ColorResources.textBody))
                    date.setTextColor(resolveColor(context, ColorResources.textBody))
                    container.setCardBackgroundColor(Color.parseColor("#00000000"))
                    bgRangeSelected.setVisible()

                }

                DateState.DISABLED -> {
                    textDay.setTextColor(resolveColor(context, ColorResources.disabledText))
                    date.setTextColor(resolveColor(context, ColorResources.disabledText))
                    container.setCardBackgroundColor(Color.parseColor("#00000000"))
                    bgRangeSelected.setGone()
                }
            }

            // For RANGE_START, leftToRight ties the band to the card with an 8dp left margin, and
            // rightToLeft goes to the parent. RANGE_END mirrors this: rightToLeft ties it to the
            // card with an 8dp right margin. Other states reset all four fields to parent and
            // zero, which recycled holders need. Assigning layoutParams back makes the view
            // request a new layout.
            bgRangeSelected.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    if (currentItem.state == DateState.RANGE_START || currentItem.state == DateState.RANGE_END) {
                        this.leftMargin =
                            if (currentItem.state == DateState.RANGE_START) 8.dpToPx(this@DateAdapter2.context) else 0
                        this.rightMargin =
                            if (currentItem.state == DateState.RANGE_START) 0 else 8.dpToPx(this@DateAdapter2.context)
                        this.rightToLeft =
                            if (currentItem.state == DateState.RANGE_START) ConstraintLayout.LayoutParams.PARENT_ID else container.id
                        this.leftToRight =
                            if (currentItem.state == DateState.RANGE_START) container.id else ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        this.leftMargin = 0
                        this.rightMargin = 0
                        this.rightToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        this.leftToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }
            }

            // Only the item at adapter position 0 gets a 12dp left margin, as a leading inset. The
            // top and right margins are the same for every item.
            container.apply {
                layoutParams =
                    (container.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.topMargin = 6.dpToPx(this@DateAdapter2.context)
                        this.rightMargin = 16.dpToPx(this@DateAdapter2.context)
                        this.leftMargin =
                            if (bindingAdapterPosition == 0) 12.dpToPx(this@DateAdapter2.context) else 0
                    }
            }

            // The position is read at tap time rather than captured at bind, so it reflects moves
            // since the last bind. It is NO_POSITION if the item has been removed.
            root.setOnClickListener { listener?.invoke(currentItem, bindingAdapterPosition) }
        }

    }

    /**
     * Items count as the same only when both date and state match, so a state change appears as a
     * removal plus an insertion. Contents are compared by id.
     */
    private class DateRangeDiffCallback : DiffUtil.ItemCallback<DateItem>() {
        override fun areItemsTheSame(oldItem: DateItem, newItem: DateItem): Boolean {
            return oldItem.date == newItem.date && oldItem.state == newItem.state
        }

        override fun areContentsTheSame(oldItem: DateItem, newItem: DateItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
