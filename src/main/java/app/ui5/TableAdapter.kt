/*
 * Renders a list of DataSourceTableData rows in a RecyclerView, with every row inflated from the
 * same ItemDashboardTableDataBinding layout. getItemViewType turns each item's style list into a
 * string key through resolveStyleType, and resolveViewType turns that key into one of the
 * companion constants. onCreateViewHolder uses that number only to choose one of four holder
 * classes. Each holder's bind shows or hides containers in the shared layout and applies colours,
 * icons, sizes and alignment. The setters change flags that later binds read, and context is set
 * in onCreateViewHolder before setAlignment uses it.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.getPaddingForSize
import app.discuss.getSpacingForSize
import app.discuss.resolveColor
import app.discuss.setTextSizeFromCode
import app.discuss.toSpannedHtml
import app.model4.DataSourceTableData
import app.model4.TableStyles
import app.res3.ColorResources
import app.ui.binding2.ItemDashboardTableDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.mobile.android.util.DeviceUtils

class TableAdapter(private val tableData: ArrayList<DataSourceTableData>) :
    RecyclerView.Adapter<TableAdapter.BaseViewHolder<*>>() {

    /**
     * Set from the parent in onCreateViewHolder, which runs before any bind, so setAlignment can
     * read it for the dp-to-px conversion.
     */
    private lateinit var context: Context
    /**
     * Zero means no cap; any other value caps getItemCount when the list is longer.
     */
    private var limit: Int = 0
    private var customColorEnabled: Boolean = false
    /**
     * Applied only by DefaultViewHolder, and only while customColorEnabled and showValues are both
     * true.
     */
    private var customColor: Int = 0
    private var showValues: Boolean = true
    /**
     * Read only when the custom-colour branch does not apply: true selects ColorResources.textBody
     * and false selects ColorResources.textBodyGrey.
     */
    private var greyText: Boolean = false

    /**
     * These setters only store flags and do not notify the adapter, so a change shows on rows
     * bound after it is made.
     */
    fun setCustomColorEnabled(enabled: Boolean) {
        this.customColorEnabled = enabled
    }

    fun setGreyText(enabled: Boolean) {
        this.greyText = enabled
    }

    fun setCustomColor(color: Int) {
        this.customColor = color
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun setShowValues(show: Boolean) {
        this.showValues = show
    }

    /**
     * View-type ids returned by getItemViewType. Resolvers return 0 for unmatched styles, and
     * onCreateViewHolder's else branch handles 0. BOXED_ICON_LEFT, BOXED_ICON_RIGHT and
     * BOXED_ICON_TEXT_LEFT_RIGHT have no branch of their own, so they also go to that else branch.
     */
    companion object {
        const val DEFAULT = 1
        const val ICON_LEFT = 2
        const val ICON_RIGHT = 3
        const val ICON_LEFT_RIGHT = 4
        const val BOXED_DEFAULT = 5
        const val BOXED_ICON_LEFT = 6
        const val BOXED_ICON_RIGHT = 7
        const val BOXED_ICON_TEXT_LEFT_RIGHT = 8
        const val BG_CELL = 9
        const val PROGRESS_BAR = 10
    }

    /**
     * Common holder type, so onCreateViewHolder can return any of the four holders and
     * onBindViewHolder can dispatch on the concrete class.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    inner class ProgressViewHolder(
        private val binding: ItemDashboardTableDataBinding,
        context: Context
    ) : BaseViewHolder<DataSourceTableData>(binding.root) {
        /**
         * Hides the default value text and shows the progress container, with the label as plain
         * text beside the bar.
         */
        fun bind(item: DataSourceTableData, itemPosition: Int) {
            binding.run {
                tableValueDefault.visibility = View.GONE
                tableProgressContainer.visibility = View.VISIBLE
                tableProgressValue.text = item.label

                item.style?.let { styles ->
                    styles.forEach { style ->
                        when (style.code) {
                            "PROGRESS_BAR" -> {
                                // An empty width leaves the bar's max and progress untouched. Any
                                // other width must parse as an Int percentage, and value must be a
                                // colour string that Color.parseColor accepts. For example, width
                                // "40" fills 40 of 100.
                                if (style.width != "") {
                                    tableProgressBar.max = 100
                                    tableProgressBar.progress = style.width.toInt()

                                    val progressDrawable = tableProgressBar.progressDrawable
                                    // SRC_IN keeps the drawable's shape but paints it entirely in
                                    // the style colour.
                                    progressDrawable.setColorFilter(
                                        Color.parseColor(style.value),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    inner class DefaultViewHolder(
        private val binding: ItemDashboardTableDataBinding,
        private val context: Context
    ) : BaseViewHolder<DataSourceTableData>(binding.root) {
        /**
         * Text colour is decided in steps. Custom colour comes first, then the greyText choice,
         * and a non-empty item.textColor at the end overrides both because it runs last.
         */
        fun bind(item: DataSourceTableData, itemPosition: Int) {
            binding.run {
                if (customColorEnabled && showValues) {
                    tableValueDefault.setTextColor(if (customColorEnabled) customColor else context.resources.getColor(
                        ColorResources.textBody
                    ))
                } else if (greyText) {
                    tableValueDefault.setTextColor(context.resources.getColor(ColorResources.textBody))
                } else {
                    tableValueDefault.setTextColor(context.resources.getColor(ColorResources.textBodyGrey))
                }

                // Aligns the default container before the type check. For CHART_LABEL items the
                // legend container is aligned too.
                setAlignment(tableValueDefaultContainer, tableValueDefault, item.alignment)

                if(item.type == "CHART_LABEL"){
                    tableValueDefaultContainer.visibility = View.GONE
                    tableValueChartLegendContainer.visibility = View.VISIBLE

                    chartLegendName.text = item.label
                    // A null colorInt clears the tint instead of leaving the previous row's colour
                    // on a recycled view.
                    chartLegendIndicator.backgroundTintList = if(item.colorInt != null) {
                        android.content.res.ColorStateList.valueOf(item.colorInt!!)
                    } else {
                        null
                    }

                    setAlignment(tableValueChartLegendContainer, chartLegendName, item.alignment)

                } else {
                    tableValueBoxedContainer.visibility = View.GONE
                    tableValueIconTextContainer.visibility = View.GONE
                    tableValueChartLegendContainer.visibility = View.GONE
                    tableValueDefaultContainer.visibility = View.VISIBLE
                    tableValueDefault.visibility = View.VISIBLE
                    // The label is rendered as HTML, and a null or empty label shows "-".
                    tableValueDefault.text = if (!item.label.isNullOrEmpty()) toSpannedHtml(item.label) else "-"
                }

                // Styles are applied after the label text is set, so a TEXT size applies to the
                // text already shown.
                item.style?.let { styles ->
                    styles.forEach { style ->
                        if (style.code == "BG_CELL") {
                            val backgroundColor = Color.parseColor(style.value)
                            cellBackground.setBackgroundColor(backgroundColor)

                            // An empty width only recolours the bar. A numeric width shows it at
                            // that percentage of contentLayout's width: "25" in an 800px container
                            // gives 200px.
                            if (style.width != "") {
                                cellBackground.visibility = View.VISIBLE
                                updateBarWidth(contentLayout, cellBackground, style.width.toFloat())
                            }
                        }

                        if (style.code == "TEXT") {
                            tableValueDefault.setTextSizeFromCode(style.size)
                        }
                    }
                }

                // If parsing fails, the text falls back to textBodyGrey instead of keeping the
                // colour chosen above.
                if (item.textColor != "") {
                    try {
                        tableValueDefault.setTextColor(Color.parseColor(item.textColor))
                    } catch (e: Exception) {
                        tableValueDefault.setTextColor(context.resolveColor(ColorResources.textBodyGrey))
                    }
                }
            }
        }
    }

    inner class CardViewHolder(
        private val binding: ItemDashboardTableDataBinding,
        context: Context
    ) : BaseViewHolder<DataSourceTableData>(binding.root) {
        /**
         * Shows the boxed card with the label as plain text. bgColor must be a colour string that
         * Color.parseColor accepts.
         */
        fun bind(item: DataSourceTableData, itemPosition: Int) {
            binding.run {
                tableValueBoxedContainer.visibility = View.VISIBLE
                tableValueIconTextContainer.visibility = View.GONE
                tableValueDefault.visibility = View.GONE
                tableValueBoxedText.text = item.label
                tableValueBoxedContainer.setCardBackgroundColor(Color.parseColor(item.bgColor))
            }
        }
    }

    inner class IconViewHolder(
        private val binding: ItemDashboardTableDataBinding,
        context: Context
    ) : BaseViewHolder<DataSourceTableData>(binding.root) {
        /**
         * Only the styles present are applied; ICON_RIGHT, ICON_LEFT and TEXT can all appear on
         * one item and each acts independently.
         */
        fun bind(item: DataSourceTableData, itemPosition: Int) {

            Log.d("ITEM_ALIGNMENT", item.alignment.toString())

            binding.run {
                item.style?.let { styles ->
                    styles.forEach { style ->
                        when (style.code) {
                            "ICON_RIGHT" -> {
                                iconTextRight.visibility = View.VISIBLE
                                // style.value is the image source handed to Glide, and ic_apps
                                // shows until it loads.
                                Glide.with(iconTextRight).load(style.value)
                                    .apply(RequestOptions().placeholder(DrawableResources.ic_apps))
                                    .into(iconTextRight)
                            }
                            "ICON_LEFT" -> {
                                iconTextLeft.visibility = View.VISIBLE
                                val params =
                                    (iconTextLeft.layoutParams as ViewGroup.MarginLayoutParams)
                                // The style size code gives both the icon's end margin (spacing)
                                // and its square edge (padding), so one code scales the icon and
                                // its gap together.
                                params.marginEnd = style.size.getSpacingForSize(context)
                                iconTextLeft.layoutParams = params

                                iconTextLeft.layoutParams.width =
                                    style.size.getPaddingForSize(context)
                                iconTextLeft.layoutParams.height =
                                    style.size.getPaddingForSize(context)
                                // width and height are changed in place on the params object
                                // without reassigning it, so requestLayout is what makes the new
                                // size take effect.
                                iconTextLeft.requestLayout()

                                // Glide is asked for the same edge length as the view, so the
                                // image is decoded at the displayed size.
                                Glide.with(iconTextLeft).load(style.value)
                                    .apply(RequestOptions().placeholder(DrawableResources.ic_apps)
                                        .override(style.size.getPaddingForSize(context), style.size.getPaddingForSize(context)))
                                    .into(iconTextLeft)
                            }
                            "TEXT" -> {

                                tableValueIconText.setTextSizeFromCode(style.size)
                            }
                        }
                    }
                }

                setAlignment(tableValueIconTextContainer, tableValueIconText, item.alignment)

                // Flag 0 is HtmlCompat's legacy mode. Unlike the default holder, an empty label is
                // not replaced with "-".
                tableValueIconText.text = HtmlCompat.fromHtml(item.label, 0)

                tableValueBoxedContainer.visibility = View.GONE
                tableValueIconTextContainer.visibility = View.VISIBLE
                tableValueDefault.visibility = View.GONE
            }


        }

    }

    /**
     * Every branch inflates the same layout, and viewType only picks the holder class. ICON_LEFT,
     * ICON_RIGHT and ICON_LEFT_RIGHT map to IconViewHolder, BOXED_DEFAULT to CardViewHolder, and
     * PROGRESS_BAR to ProgressViewHolder. BG_CELL, DEFAULT and everything else, including 0, map
     * to DefaultViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Create DataBinding
        this.context = parent.context
        return when (viewType) {
            ICON_LEFT -> {
                val binding = ItemDashboardTableDataBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                IconViewHolder(binding, parent.context)
            }

            ICON_RIGHT -> {
                val binding = ItemDashboardTableDataBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                IconViewHolder(binding, parent.context)
            }

            BOXED_DEFAULT -> {
                val binding = ItemDashboardTableDataBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                CardViewHolder(binding, parent.context)
            }

            ICON_LEFT_RIGHT -> {
                val binding = ItemDashboardTableDataBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                IconViewHolder(binding, parent.context)
            }

            BG_CELL -> {
                val binding = ItemDashboardTableDataBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                DefaultViewHolder(binding, parent.context)
            }

            PROGRESS_BAR -> {
                val binding = ItemDashboardTableDataBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                ProgressViewHolder(binding, parent.context)
            }

            DEFAULT -> {
                val binding = ItemDashboardTableDataBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                DefaultViewHolder(binding, parent.context)
            }

            else -> {
                val binding = ItemDashboardTableDataBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )

                DefaultViewHolder(binding, parent.context)
            }
        }
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder built. Each holder reads the item at
     * the same position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is DefaultViewHolder -> holder.bind(tableData[position], position)
            is CardViewHolder -> holder.bind(tableData[position], position)
            is IconViewHolder -> holder.bind(tableData[position], position)
            is ProgressViewHolder -> holder.bind(tableData[position], position)

        }
    }

    override fun getItemCount(): Int {
        // With limit 5 and 8 items, this returns 5. With limit 0, or with 3 items, it returns the
        // full size.
        return if (this.limit != 0 && tableData.size > this.limit) {
            this.limit
        } else {
            tableData.size
        }
    }

    /**
     * Items with a null or empty style list use DEFAULT. A position outside tableData also yields
     * DEFAULT instead of throwing.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            val viewType: Int = when {
                tableData[position].style != null && tableData[position].style?.size!! > 0 -> {

                    resolveStyleType(tableData[position].style!!)
                }
                else -> DEFAULT
            }
            viewType
        } catch (e: IndexOutOfBoundsException) {
            DEFAULT
        }
    }

    /**
     * One style maps by its code. Two styles are tested in order and the first match wins, so
     * [ICON_RIGHT, ICON_LEFT] gives ICON_LEFT_RIGHT and [ICON_LEFT, BG_CELL] stops at the
     * ICON_LEFT check. Three or more styles give 0.
     */
    private fun resolveStyleType(styles: ArrayList<TableStyles>): Int {
        return when (styles.size) {
            1 -> {
                when (styles[0].code) {
                    "DEFAULT" ->
                        resolveViewType("view.holder.table-data.default")

                    "BOXED_TEXT" ->
                        resolveViewType("view.holder.table-data.boxed.boxed_default")

                    "ICON_LEFT" ->
                        resolveViewType("view.holder.table-data.icon-left")

                    "ICON_RIGHT" ->
                        resolveViewType("view.holder.table-data.icon-right")

                    "BG_CELL" ->
                        resolveViewType("view.holder.table-data.bg-cell.default")

                    "PROGRESS_BAR" ->
                        resolveViewType("PROGRESS_BAR")

                    else ->
                        resolveViewType("view.holder.table-data.default")
                }
            }

            2 -> {
                val first = styles[0]
                val second = styles[1]

                when {
                    // Two horizontal icon (Left & Right)
                    (first.code == "ICON_LEFT" || first.code == "ICON_RIGHT") && (second.code == "ICON_LEFT" || second.code == "ICON_RIGHT") -> {
                        resolveViewType("view.holder.table-data.icon-left_right")
                    }

                    first.code == "ICON_LEFT" ->
                        resolveViewType("view.holder.table-data.icon-left")

                    ((first.code == "BOXED_TEXT" || first.code == "ICON_LEFT") && (second.code == "BOXED_TEXT" || second.code == "ICON_LEFT")) -> {
                        resolveViewType("view.holder.table-data.boxed.boxed_icon_left")
                    }

                    ((first.code == "BOXED_TEXT" || first.code == "ICON_RIGHT") && (second.code == "BOXED_TEXT" || second.code == "ICON_RIGHT")) -> {
                        resolveViewType("view.holder.table-data.boxed.boxed_icon_left")
                    }

                    ((first.code == "BG_CELL" || first.code == "BOXED_TEXT") && (second.code == "BG_CELL" || second.code == "BOXED_TEXT")) -> {
                        resolveViewType("view.holder.table-data.bg-cell.boxed")
                    }

                    ((first.code == "BG_CELL" || first.code == "ICON_LEFT") && (second.code == "BG_CELL" || second.code == "ICON_LEFT")) -> {
                        resolveViewType("view.holder.table-data.bg-cell.icon_left")
                    }

                    ((first.code == "BG_CELL" || first.code == "ICON_RIGHT") && (second.code == "BG_CELL" || second.code == "ICON_RIGHT")) -> {
                        resolveViewType("view.holder.table-data.bg-cell.icon_right")
                    }

                    // Unmatched combinations fall back to the default holder
                    else ->
                        0
                }
            }

            else ->
                0
        }
    }

    /**
     * Turns a layout key into a companion constant. Unknown keys return 0.
     */
    private fun resolveViewType(type: String): Int {
        return when (type) {
            "view.holder.table-data.default" ->
                DEFAULT

            "view.holder.table-data.boxed.boxed_default" ->
                BOXED_DEFAULT

            "view.holder.table-data.boxed.boxed_icon_left" ->
                BOXED_ICON_LEFT

            "view.holder.table-data.boxed.boxed_icon_right" ->
                BOXED_ICON_RIGHT

            "view.holder.table-data.boxed.boxed_icon_left_right" ->
                BOXED_ICON_TEXT_LEFT_RIGHT

            "view.holder.table-data.icon-left" ->
                ICON_LEFT

            "view.holder.table-data.icon-left_right" ->
                ICON_LEFT_RIGHT

            "view.holder.table-data.icon-right" ->
                ICON_RIGHT

            "view.holder.table-data.bg-cell.default" ->
                BG_CELL

            "PROGRESS_BAR" ->
                PROGRESS_BAR

            else ->
                0
        }
    }

    /**
     * Reads the bar's current params now and applies the width once the container has a measured
     * width.
     */
    private fun updateBarWidth(container: RelativeLayout, bar: LinearLayout, barWidthPercent: Float) {
        val layoutParam = bar.layoutParams

        container.runWhenMeasured { containerWidth ->
            setBarWidth(barWidthPercent, layoutParam, bar, containerWidth)
        }
    }

    private fun setBarWidth(percent: Float, param: ViewGroup.LayoutParams, bar: LinearLayout, width: Int) {
        // Truncates toward zero: 37.5 percent of 1000px is 375.0, which becomes 375.
        val barWidth = (width * (percent / 100))
        param.width = barWidth.toInt()
        // Reassigning the params triggers a relayout with the new width.
        bar.layoutParams = param

        Log.d("BAR_WIDTH", barWidth.toString())
    }

    /**
     * A width of 0 is treated as not yet laid out. The callback then waits for the next global
     * layout, and the listener removes itself first, so it runs only once with the view's width at
     * that point.
     */
    private fun <T : View> T.runWhenMeasured(function: (Int) -> Unit) {
        if (width == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    function(width)
                }
            })
        } else {
            function(width)
        }
    }

    /**
     * Holders are recycled, so all three horizontal rules and the start margin are cleared first.
     * Otherwise a previous row's rule would combine with the new one.
     */
    private fun setAlignment(container: RelativeLayout, tableValue: TextView, alignment: String?) {
        val containerParam = container.layoutParams as RelativeLayout.LayoutParams
        containerParam.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        containerParam.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        containerParam.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        containerParam.marginStart = 0

        // "LEFT" and "CENTER" are matched exactly; any other value, including null, aligns right.
        when {
            alignment == "LEFT" -> {
                // set TextView alignment horizontal to left
                tableValue.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

                // set Container alignment to left
                containerParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
                // The 8dp inset applies only to left alignment, and it is reset to 0 above for
                // every other case.
                containerParam.marginStart = DeviceUtils.dpToPx(context,8)
            }
            alignment == "CENTER" -> {
                // set TextView alignment horizontal to center
                tableValue.textAlignment = View.TEXT_ALIGNMENT_CENTER

                // set Container alignment to center
                containerParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            }
            else -> {
                // RIGHT
                tableValue.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

                // set Container alignment to Right
                containerParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            }
        }
        // Reassigning the params is what makes the changed rules and margin apply.
        container.layoutParams = containerParam
    }
}
