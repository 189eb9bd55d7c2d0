/*
 * Supplies the view holder for two-wide, one-high button widgets in a widget-grid group. matches
 * accepts an item, onCreateViewHolder inflates WidgetButtonItem into a ButtonViewHolder, and
 * onBindViewHolder casts the holder and the item before calling bind. Binding sets the title and
 * styles the card one way when the title mentions a clock and another way otherwise. It takes the
 * text color from the item's end color theme for the current dark or light mode and wires a card
 * tap to clickAction.
 */
package app.dashboard3

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ticket.ItemAdapterContract
import app.model4.AppsAction
import app.model4.DataSourceInsight
import app.dashboard.adapter.WidgetGroupAdapter
import av.ComponentListAdapter
import app.res3.ColorResources
import app.ui.binding2.WidgetButtonItem
import app.discuss.isDarkMode
import id.mit.ineom.mobile.android.util.DeviceUtils
import android.content.Context

/**
 * dashboardGroupType is compared with the WIDGET_GRID name in matches; a null clickAction makes
 * card taps do nothing.
 */
class CellTypeB(
    private val dashboardGroupType: String,
    private val clickAction: ((Int, AppsAction) -> Unit)?,
) : ItemAdapterContract {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            WidgetButtonItem.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ButtonViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        // The casts assume the holder was created by this delegate and the item passed matches;
        // anything else throws ClassCastException.
        val viewHolder = holder as ButtonViewHolder
        viewHolder.bind(items[position] as DataSourceInsight, position)
    }

    /**
     * The group type is checked first, so the item casts run only in widget-grid groups, where a
     * non-DataSourceInsight item would throw. Example: a BUTTON item with width 2 and height 1
     * matches, but the same item with height 2 does not.
     */
    override fun matches(
        items: List<Any>,
        position: Int,
    ): Boolean = dashboardGroupType == ComponentListAdapter.Companion.LayoutType.WIDGET_GRID.toString() &&
        (items[position] as DataSourceInsight).viewType == WidgetGroupAdapter.WidgetType.BUTTON.toString() &&
        (items[position] as DataSourceInsight).width == 2 && (items[position] as DataSourceInsight).height == 1

    inner class ButtonViewHolder(
        private val binding: WidgetButtonItem,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: DataSourceInsight,
            itemPosition: Int,
        ) {
            with(binding) {
                this.buttonText.text = item.title

                // The title is lowercased and trimmed before the search, so "Clock In" counts. A
                // null title makes the chain null, which is not true, so it takes the outlined
                // branch.
                if (item.title
                        ?.lowercase()
                        ?.trim()
                        ?.contains("clock", ignoreCase = false) == true
                ) {
                    // Stroke width is set in both branches, so a recycled holder does not keep the
                    // other branch's outline.
                    cardView.strokeWidth = 0
                    cardView.setCardBackgroundColor(
                        Color.parseColor(
                            if (context.isDarkMode()) {
                                "#F9524E"
                            } else {
                                item.startColorTheme
                                    ?.lightColor
                            },
                        ),
                    )
                } else {
                    cardView.strokeWidth = DeviceUtils.dpToPx(1f, itemView.context)
                    // Stroke color is set only in dark mode; in light mode the card keeps the
                    // stroke color it already has.
                    if (context.isDarkMode()) {
                        cardView.setStrokeColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    itemView.context,
                                    ColorResources.basicBottomSheetTabEvent,
                                ),
                            ),
                        )
                    }

                    cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ColorResources.basicBottomSheetAlternativeButtonBackground,
                        ),
                    )
                }
                this.buttonText.setTextColor(
                    Color.parseColor(
                        if (context.isDarkMode()) {
                            item.endColorTheme?.darkColor
                        } else {
                            item.endColorTheme?.lightColor
                        },
                    ),
                )

                // Each bind replaces the listener, which reports the position captured at bind
                // time.
                cardView.setOnClickListener {
                    clickAction?.invoke(itemPosition, AppsAction.OPEN_APPS)
                }
            }
        }
    }
}
