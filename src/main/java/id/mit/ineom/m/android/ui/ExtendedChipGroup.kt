/*
 * Lays chips out left to right in wrapping rows, mirrors them for right-to-left layouts and limits
 * how many rows are visible. Styled attributes read in the constructor supply the row limit, the
 * labels and colours of an extra "more" or "hide" chip, and the flow spacing. setChipItems and
 * setChips rebuild the children and record their texts. onLayout then hides rows past the limit
 * and relabels the chip just before the first hidden one as the "more" chip. Tapping it calls
 * expandChips, which lifts the limit, rebuilds from the recorded texts and adds a "hide" chip
 * whose tap restores the limit through collapseChips.
 */
package id.mit.ineom.m.android.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import id.mit.ineom.m.android.StyleableIds
import app.res3.ChipItem

class ExtendedChipGroup : ChipGroup {

    /**
     * The limit in force during layout, while maxRowDef keeps the configured limit that
     * collapseChips restores.
     */
    private var maxRow = Int.MAX_VALUE
    /**
     * Set by onLayout to the number of rows placed, or 0 with no children.
     */
    var row = 0
    var maxRowDef = Int.MAX_VALUE

    @StyleRes
    private val defStyleRes = R.style.Widget_MaterialComponents_ChipGroup

    private var showText = ""
    private var hideText = ""
    private var additionalChipColor = 0xFFFFF112.toInt()
    private var additionalChipColorPressed = 0xFF3A3A3B.toInt()

    /**
     * Texts of the current chips in order, used to rebuild the children on expand and collapse.
     */
    private var chips = arrayListOf<String>()
    /**
     * Saved by setChipItems and reused by setChips; null until setChipItems has been called.
     */
    private var textColor: ColorStateList? = null
    private var chipColor: ColorStateList? = null
    private var additionalTextColor = 0x00000000
    private var additionalChipFixed = false

    private var chipStateColors: ColorStateList? = null

    private var lineSpacing = 0
    private var itemSpacing = 0

    constructor(context: Context?, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.chipGroupStyle
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // obtainStyleAttributes
        val attributes = context!!.obtainStyledAttributes(
            attrs,
            StyleableIds.ChipGroup,
            defStyleAttr,
            defStyleRes
        )

        // The default Int.MAX_VALUE leaves rows unlimited; any positive limit turns off
        // single-line mode so rows can wrap.
        maxRowDef = attributes.getColor(StyleableIds.ChipGroup_maxRow, maxRow)
        if (maxRowDef > 0) {
            isSingleLine = false
        }
        maxRow = maxRowDef
        showText = attributes.getString(StyleableIds.ChipGroup_additionalChipMore) ?: ""
        hideText = attributes.getString(StyleableIds.ChipGroup_additionalChipHide) ?: ""
        additionalChipColor =
            attributes.getColor(StyleableIds.ChipGroup_additionalChipColor, 0xFFFFF112.toInt())
        additionalChipColorPressed = attributes.getColor(
            StyleableIds.ChipGroup_additionalChipColorPressed,
            0xFF3A3A3B.toInt()
        )
        additionalTextColor = attributes.getColor(StyleableIds.ChipGroup_additionalTextColor, 0)
        additionalChipFixed = attributes.getBoolean(StyleableIds.ChipGroup_additionalChipFixed, false)
        // The TypedArray must not be read after recycle, so every attribute is copied into fields
        // first.
        attributes.recycle()

        // A ColorStateList takes the first matching state set, so the pressed entry must come
        // before the empty catch-all.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )

        val colors = intArrayOf(
            additionalChipColorPressed,
            additionalChipColor
        )

        chipStateColors = ColorStateList(states, colors)

        // access flow layout styles
        context.theme.obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0).also {

            // Pixel sizes from the flow layout styleable, 0 when the attribute is unset.
            lineSpacing = it.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0)
            itemSpacing = it.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0)
            it.recycle()

        }

    }

    // Lays chips out in rows; rows past maxRow are hidden behind a "more" chip.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // With no children there is nothing to place, and row reads 0.
        if(childCount == 0){
            row = 0
            return
        }else{

            row = 1

        }

        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

        // In right-to-left layouts the paddings swap, so positions are computed from the start
        // side and mirrored only when each chip is laid out.
        val paddingLeft = if (isRtl) paddingRight else paddingLeft
        val paddingRight = if (isRtl) this.paddingLeft else paddingRight
        val paddingTop = paddingTop

        // The right limit for chips, in coordinates relative to this view.
        val maxWidth = (r - l) - paddingRight

        var currentX = paddingLeft
        var currentY = paddingTop
        var lastBottom = currentY

        for(i in 0 until childCount){

            if(getChildAt(i) == null){
                continue
            }

            val child  = getChildAt(i) as Chip

            // Gone chips take no space and are tagged -1 for no row; chips hidden by an earlier
            // pass stay hidden until setChips or setChipItems rebuilds the children.
            if(child.visibility == View.GONE){
                child.setTag(R.id.row_index_key, -1)
                continue
            }

            val lp = child.layoutParams

            val leftMargin: Int
            val rightMargin: Int

            if (lp is MarginLayoutParams) {
                leftMargin = MarginLayoutParamsCompat.getMarginStart(lp)
                rightMargin = MarginLayoutParamsCompat.getMarginEnd(lp)
            } else {
                leftMargin = 0
                rightMargin = 0
            }

            // The right edge this chip would reach on the current row, excluding its end margin.
            val tmpWidth = currentX + leftMargin + child.measuredWidth

            // With additionalChipFixed, the previous child is checked so that a chip following the
            // hide chip always starts a new row.
            val hidedTextNode: Chip? = if(getChildAt(i - 1) != null && getChildAt(i - 1) is Chip && additionalChipFixed) {
                getChildAt(i - 1) as Chip
            } else {
                null
            }

            // Example: with maxRow 2 and 10 children, a wrap into row 3 at i = 7 relabels child 6
            // as "showText (4)", counting child 6 and children 7 to 9; it needs i - 1 > 0 and a
            // non-empty showText.
            if (!isSingleLine && (tmpWidth > maxWidth || (hidedTextNode != null && hidedTextNode.text == hideText))) {
                currentX = paddingLeft
                currentY = lastBottom + lineSpacing
                if(row == maxRow && i - 1 > 0 && showText.isNotEmpty()){
                    getChildAt(i - 1).let {
                        val moreLabel = it as Chip
                        moreLabel.setTextColor(additionalTextColor)
                        moreLabel.setChipBackgroundColor(chipStateColors)
                        moreLabel.text = "$showText (${childCount - i + 1})"
                        moreLabel.isCheckable = false
                        moreLabel.isSelected = false
                        moreLabel.setOnClickListener {
                            expandChips(i, it)
                        }
                    }
                }
                // row counts from 1, so row - 1 below is the zero-based row index stored in the
                // tag.
                row += 1
            }

            // Chips past the limit still get positions but are hidden.
            child.visibility = if (row > maxRow) GONE else VISIBLE

            child.setTag(R.id.row_index_key, row - 1)

            val childLeft = currentX + leftMargin
            val childTop = currentY
            val childRight = childLeft + child.measuredWidth
            val childBottom = childTop + child.measuredHeight

            if (isRtl) {
                // Mirrors the chip across maxWidth, so its distance from the start side becomes
                // its distance from the right.
                child.layout(
                    maxWidth - childRight,
                    childTop,
                    maxWidth - currentX - leftMargin,
                    childBottom
                )
            } else {
                child.layout(childLeft, childTop, childRight, childBottom)
            }

            // Advances past the chip, both of its margins and the item gap.
            currentX += child.measuredWidth + leftMargin + rightMargin + itemSpacing

            // The next row starts below the last placed chip, plus lineSpacing.
            lastBottom = childBottom

        }

    }

    /**
     * Each pair is a chip text and its initial checked state, and empty texts are skipped; the
     * colours and icon choice are kept for later rebuilds by setChips.
     */
    fun setChipItems(
        text: List<Pair<String, Boolean>>,
        chipColor: ColorStateList,
        textColor: ColorStateList,
        usingSelectedIcon: Boolean
    ) {

        removeAllViews()
        chips.clear()

        this.textColor = textColor
        this.chipColor = chipColor
        this.usingSelectedIcon = usingSelectedIcon

        for(it in text) {

            if(it.first.isNotEmpty()) {

                Chip(context).also { chip ->
                    chip.text = it.first
                    chip.isCheckable = true
                    chip.isChecked = it.second
                    chip.isCloseIconVisible = usingSelectedIcon
                    chip.isCheckedIconVisible = usingSelectedIcon
                    chip.setTextColor(textColor)
                    chip.chipBackgroundColor = chipColor

                    chips.add(it.first)
                    addView(chip)
                }

            }
        }

    }

    /**
     * Rebuilds the chips from plain texts using the colours and icon flag saved by setChipItems,
     * and without that call they keep default colours.
     */
    fun setChips(text: List<String>) {

        removeAllViews()
        chips.clear()

        for(it in text){

            if(it.isNotEmpty()){

                val chip = Chip(context)
                chip.text = it
                chip.isSelected = true
                chip.isCheckable = true
                chip.isCloseIconVisible = usingSelectedIcon
                chip.isCheckedIconVisible = usingSelectedIcon
                textColor?.let { color ->
                    chip.setTextColor(color)
                }
                chipColor?.let { color ->
                    chip.chipBackgroundColor = color
                }

                chips.add(it)
                addView(chip)

            }
        }
    }

    private var usingSelectedIcon = false

    private fun expandChips(index: Int, view: View) {

        // The limit must be lifted before the rebuild so the next layout shows every row.
        maxRow = Int.MAX_VALUE

        setChips(chips.map { it })

        if(hideText.isNotEmpty()) {

            Chip(context).also { chip ->
                chip.chipBackgroundColor = chipStateColors
                chip.setTextColor(additionalTextColor)
                chip.text = hideText
                chip.isSelected = false
                chip.isCheckable = false
                chip.setOnClickListener {
                    collapseChips(it)
                }

                if(additionalChipFixed){
                    // index - 1 is where the "more" chip stood, so the hide chip takes its place
                    // and the chip after it wraps to a new row.
                    addView(chip, index - 1)
                }else{
                    addView(chip)
                }
            }

        }

    }

    private fun collapseChips(view: View) {

        // Restores the configured limit; the hide chip is not re-added, so the next layout
        // recreates the "more" chip.
        maxRow = maxRowDef

        setChips(chips.map { it })

    }

    private fun dispatchCheckedChange(
        listener: (ChipItem) -> Unit,
        chipGroup: ChipGroup,
        id: Int
    ) {

        // Returns without calling the listener when no view has that id.
        val chip = findViewById<Chip>(id) ?: return
        // A chip whose tag is not a String reports an empty tag.
        listener(ChipItem(
            chip.tag as? String ?: "",
            chip.text.toString(),
            chip.isChecked
        ))

    }

    /**
     * An empty title means expandChips adds no hide chip.
     */
    fun setHideText(title: String) {

        hideText = title

    }

    /**
     * Sets both the active limit and the one collapseChips restores; it applies from the next
     * layout.
     */
    fun setMaxRow(max: Int) {

        maxRow = max
        maxRowDef = max

    }

    /**
     * Turns ChipGroup's id-based callback into ChipItem values of tag, text and checked state.
     */
    fun setOnCheckedChangeListener(onCheckedChangeListener: (ChipItem) -> Unit) {

        setOnCheckedChangeListener { chipGroup, id ->

            dispatchCheckedChange(onCheckedChangeListener, chipGroup, id)

        }

    }

    /**
     * An empty title stops onLayout from relabelling a "more" chip.
     */
    fun setShowText(title: String) {

        showText = title

    }

}
