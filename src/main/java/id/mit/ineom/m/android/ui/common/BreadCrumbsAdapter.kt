/*
 * Shows a list of breadcrumb items in a RecyclerView. Each row is either plain text with a
 * trailing separator icon, or a colored card with an optional leading icon, chosen by
 * isUsingBackgroundText. The adapter does not store which row is active: every bind reads
 * parentView.currentActivePosition, so the parent changes that position and then calls
 * refreshSelection or refresh to redraw. The color and flag setters only store values, and rows
 * pick them up on their next bind. When navigation is enabled, a click goes to onItemSelected and
 * is recorded in lastActivePosition, so a later refreshSelection can redraw the row that loses the
 * highlight.
 */
package id.mit.ineom.m.android.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import binding.AssetStatus as BreadCrumbsIconItemBinding
import binding.NavigationNode as BreadCrumbsItemBinding
import app.res3.ColorResources
import app.res.ColorRes
import app.res.FontRes

internal class BreadCrumbsAdapter(
    private val parentView: BreadCrumbsNavigation,
    private var isNavigationEnabled: Boolean,
    private var isUsingBackgroundText: Boolean,
    private var activeColorText: Int?,
    private var deactiveColorText: Int?,
    private var activeColorBackground: Int?,
    private var deactiveColorBackground: Int?,
    private val onItemSelected: (BreadCrumbsNavigation.BreadCrumbsItem, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the row that refreshSelection redraws as the previously active one, with -1 meaning
     * none. submitItems copies it from the parent, and each click sets it after the selection
     * callback has run.
     */
    private var lastActivePosition: Int = -1
    /**
     * Is the adapter's own list. submitItems copies the given elements into it instead of keeping
     * the caller's list.
     */
    private val mBreadCrumbsData = mutableListOf<BreadCrumbsNavigation.BreadCrumbsItem>()

    /**
     * Makes a row active only when its position equals the parent's current position, so -1
     * matches no row.
     */
    private fun isItemActive(itemPosition: Int) = parentView.currentActivePosition == itemPosition

    /**
     * Returns null when the parent reports -1. Any other value indexes the list directly, so it
     * must lie between 0 and the item count minus one, or the lookup throws.
     */
    fun getSelectedItem(): BreadCrumbsNavigation.BreadCrumbsItem? {
        return if (parentView.currentActivePosition == -1) {
            null
        } else {
            mBreadCrumbsData[parentView.currentActivePosition]
        }
    }

    /**
     * Rebinds every row so that values stored by the setters take effect. With an empty list the
     * range is 0 and nothing is redrawn.
     */
    fun refresh() {
        notifyItemRangeChanged(0, mBreadCrumbsData.size)
    }

    /**
     * Like the other setters, this only stores the value. A null color makes the holders fall back
     * to a resource color on their next bind.
     */
    fun setActiveColorBackground(mActiveColorBackground: Int?) {
        this.activeColorBackground = mActiveColorBackground
    }

    fun setActiveColorText(mActiveColorText: Int?) {
        this.activeColorText = mActiveColorText
    }

    fun setDeactiveColorBackground(mDeactiveColorBackground: Int?) {
        this.deactiveColorBackground = mDeactiveColorBackground
    }

    fun setDeactiveColorText(mDeactiveColorText: Int?) {
        this.deactiveColorText = mDeactiveColorText
    }

    /**
     * When false, each rebind removes the row's click listener, so rows stop responding only after
     * they are redrawn.
     */
    fun setIsNavigationEnabled(mIsNavigationEnabled: Boolean) {
        this.isNavigationEnabled = mIsNavigationEnabled
    }

    /**
     * Also changes what getItemViewType returns, so rows bound after this may need the other
     * layout.
     */
    fun setIsUsingBackgroundText(mIsUsingBackgroundText: Boolean) {
        this.isUsingBackgroundText = mIsUsingBackgroundText
    }

    /**
     * Replaces the whole list and copies the parent's current position into lastActivePosition. It
     * then redraws everything, because any row may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(data: List<BreadCrumbsNavigation.BreadCrumbsItem>) {
        this.mBreadCrumbsData.clear()
        this.mBreadCrumbsData.addAll(data)
        this.lastActivePosition = parentView.currentActivePosition
        notifyDataSetChanged()
    }

    /**
     * Redraws only the previously active row and the current one. Example: if this is called
     * inside the onItemSelected callback after the parent moves its position from 1 to 3,
     * lastActivePosition is still 1, so rows 1 and 3 are rebound.
     */
    fun refreshSelection() {
        if (lastActivePosition != -1) {
            notifyItemChanged(lastActivePosition)
        }
        notifyItemChanged(parentView.currentActivePosition)
    }

    override fun getItemCount(): Int {
        return mBreadCrumbsData.size
    }

    /**
     * Gives every row the same type: 1 selects the card layout when isUsingBackgroundText is set,
     * and 0 selects the text layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isUsingBackgroundText) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mBreadCrumbsData[position]

        if (holder is TextViewHolder) {
            // Both holders get the same state, and the card also gets background colors. itemCount
            // lets the holder hide the separator on the last row. The wrapper sets
            // lastActivePosition only after the outer callback returns, so a refreshSelection call
            // made inside that callback still sees the earlier position.
            holder.bind(
                item = item,
                isEnabled = isNavigationEnabled,
                itemPosition = position,
                isUsingBackgroundText = isUsingBackgroundText,
                isItemActive = isItemActive(position),
                activeColorsText = activeColorText,
                deactiveColorText = deactiveColorText,
                itemCount = itemCount,
                onLastPositionChanged = {},
                onItemSelected = { selectedItem, selectedPosition ->
                    onItemSelected(selectedItem, selectedPosition)
                    lastActivePosition = selectedPosition
                }
            )
        } else if (holder is CardViewHolder) {
            // Uses the same wiring as the text branch, plus the two background colors that only
            // the card layout uses.
            holder.bind(
                item = item,
                isEnabled = isNavigationEnabled,
                isUsingBackgroundText = isUsingBackgroundText,
                isItemActive = isItemActive(position),
                itemPosition = position,
                activeColorBackground = activeColorBackground,
                activeColorsText = activeColorText,
                deactiveColorText = deactiveColorText,
                deactiveColorBackground = deactiveColorBackground,
                itemCount = itemCount,
                onLastPositionChanged = {},
                onItemSelected = { selectedItem, selectedPosition ->
                    onItemSelected(selectedItem, selectedPosition)
                    lastActivePosition = selectedPosition
                }
            )
        }
    }

    /**
     * The layout follows viewType, which reflects isUsingBackgroundText at the time the row is
     * bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType == 1) {
            false -> {
                val itemBinding =
                    BreadCrumbsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(itemBinding)
            }
            else -> {
                val itemBinding =
                    BreadCrumbsIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardViewHolder(itemBinding)
            }
        }
    }

    /**
     * Holds the text-only layout: a colored label that can be clicked, and a separator icon after
     * it.
     */
    private class TextViewHolder(private val binding: BreadCrumbsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Uses the caller's color for the row's state when it is not null. Only otherwise does it
         * pick a resource color from the active state and isUsingBackgroundText. Example: an
         * active row with activeColorsText null and isUsingBackgroundText false gets
         * flowui_color_grey_900.
         */
        private fun getColorTextItem(context: Context, isItemActive: Boolean, isUsingBackgroundText: Boolean, activeColorsText: Int?, deactiveColorText: Int?): Int {
            return (if (isItemActive) activeColorsText else deactiveColorText) ?: ContextCompat.getColor(
                context,
                if (isItemActive) {
                    if (isUsingBackgroundText) ColorResources.component_color_primary_700 else ColorRes.flowui_color_grey_900
                } else {
                    if (isUsingBackgroundText) ColorResources.textBody else ColorResources.cardContentDisabled
                }
            )
        }

        fun bind(
            item: BreadCrumbsNavigation.BreadCrumbsItem,
            itemPosition: Int,
            isEnabled: Boolean,
            isUsingBackgroundText: Boolean,
            activeColorsText: Int?,
            deactiveColorText: Int?,
            isItemActive: Boolean,
            itemCount: Int,
            onLastPositionChanged: (Int) -> Unit,
            onItemSelected: (BreadCrumbsNavigation.BreadCrumbsItem, Int) -> Unit
        ) {
            with(binding) {
                breadCrumbsText.apply {
                    setTextColor(
                        getColorTextItem(
                            binding.root.context,
                            isItemActive,
                            isUsingBackgroundText,
                            activeColorsText,
                            deactiveColorText
                        )
                    )
                    // Active rows use the semibold font resource and all other rows use the medium
                    // one, so the highlight shows in both weight and color.
                    typeface = ResourcesCompat.getFont(
                        binding.root.context,
                        if (isItemActive) FontRes.sf_pro_display_semibold else FontRes.sf_pro_display_medium
                    )
                    text = item.name
                    // The listener is explicitly removed when disabled, because a recycled view
                    // may still carry a listener from an earlier bind.
                    if (isEnabled) {
                        setOnClickListener {
                            onItemSelected.invoke(item, itemPosition)
                            onLastPositionChanged(itemPosition)
                        }
                    } else {
                        setOnClickListener(null)
                    }
                }
                // Hides the separator on the last row only. Example: with 4 items, position 3
                // gives 3 >= 3 and is GONE, while positions 0 to 2 show it.
                icon.visibility = if (itemPosition >= (itemCount - 1)) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Holds the card layout, which has a background color, a label, an optional leading icon
     * tinted like the label, and a trailing separator.
     */
    private class CardViewHolder(private val binding: BreadCrumbsIconItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Uses the caller's background for the row's state, and a fixed resource color for that
         * state when the caller's value is null.
         */
        private fun getColorBackgroundItem(context: Context, isItemActive: Boolean, activeColorBackground: Int?, deactiveColorBackground: Int?): Int {
            return if (isItemActive) {
                activeColorBackground ?: ContextCompat.getColor(context, ColorRes.flowui_color_red_100)
            } else {
                deactiveColorBackground ?: ContextCompat.getColor(context, ColorRes.flowui_color_grey_100)
            }
        }

        /**
         * Follows the same precedence as the text holder. The one difference is that an inactive
         * row with isUsingBackgroundText set falls back to flowui_color_grey_900 rather than
         * textBody.
         */
        private fun getColorTextItem(context: Context, isItemActive: Boolean, isUsingBackgroundText: Boolean, activeColorsText: Int?, deactiveColorText: Int?): Int {
            return if (isItemActive) {
                activeColorsText ?: ContextCompat.getColor(
                    context,
                    if (isUsingBackgroundText) {
                        ColorResources.component_color_primary_700
                    } else {
                        ColorRes.flowui_color_grey_900
                    }
                )
            } else {
                deactiveColorText ?: ContextCompat.getColor(
                    context,
                    if (isUsingBackgroundText) {
                        ColorRes.flowui_color_grey_900
                    } else {
                        ColorResources.cardContentDisabled
                    }
                )
            }
        }
        fun bind(
            item: BreadCrumbsNavigation.BreadCrumbsItem,
            itemPosition: Int,
            isEnabled: Boolean,
            isUsingBackgroundText: Boolean,
            activeColorsText: Int?,
            deactiveColorText: Int?,
            deactiveColorBackground: Int?,
            activeColorBackground: Int?,
            itemCount: Int,
            isItemActive: Boolean,
            onLastPositionChanged: (Int) -> Unit,
            onItemSelected: (BreadCrumbsNavigation.BreadCrumbsItem, Int) -> Unit
        ) {
            // Computes the color once so that the label and the icon tint always match.
            val colorsText = getColorTextItem(
                context = binding.root.context,
                isItemActive = isItemActive,
                activeColorsText = activeColorsText,
                deactiveColorText = deactiveColorText,
                isUsingBackgroundText = isUsingBackgroundText
            )

            with(binding) {
                breadCrumbsText.apply {
                    setTextColor(colorsText)
                    typeface = ResourcesCompat.getFont(
                        binding.root.context,
                        if (isItemActive) FontRes.sf_pro_display_semibold else FontRes.sf_pro_display_medium
                    )
                    text = item.name
                }
                containerCard.apply {
                    setCardBackgroundColor(
                        getColorBackgroundItem(binding.root.context, isItemActive, activeColorBackground, deactiveColorBackground)
                    )
                    // Here the clicks go on the whole card container rather than the label. When
                    // navigation is disabled the listener is removed, for the same recycling
                    // reason as in the text holder.
                    if (isEnabled) {
                        setOnClickListener {
                            onItemSelected.invoke(item, itemPosition)
                            onLastPositionChanged(itemPosition)
                        }
                    } else {
                        setOnClickListener(null)
                    }
                }
                breadCrumbsIcon.apply {
                    // Rows without an icon hide the image view, so a recycled view does not keep
                    // another row's image. SRC_ATOP paints the text color over the drawable's
                    // opaque pixels.
                    if (item.icon != null) {
                        visibility = View.VISIBLE
                        setImageResource(item.icon)
                        setColorFilter(colorsText, PorterDuff.Mode.SRC_ATOP)
                    } else {
                        visibility = View.GONE
                    }
                }
                // Hides the separator on the last row, using the same rule as the text holder.
                icon.visibility = if (itemPosition >= (itemCount - 1)) View.GONE else View.VISIBLE
            }
        }
    }
}
