/*
 * Builds a Material choice chip in code, with a compact height and text size, wrap-content layout
 * params, and separate colors for the checked and unchecked states. Every styling argument has a
 * default; passing null for the drawable keeps the chip's own, and passing null for any of the
 * three color arrays leaves the chip's colors untouched.
 */
package app.ui6

import android.content.Context
import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import id.mit.ineom.m.android.ColorResources
import res.ColorRes
import styles.StyleRes

/**
 * The default IntArray(1) is a one-entry state set holding 0, which matches every state, so it
 * acts as the fallback after the checked entry.
 */
fun createChip(
    context: Context,
    ischecked: Boolean = false,
    height: Float = 14f,
    textSize: Float = 12f,
    chipDrawable: ChipDrawable? = ChipDrawable.createFromAttributes(context, null, 0, StyleRes.Widget_MaterialComponents_Chip_Choice),
    selectionChipColorStateList: Array<IntArray>? = arrayOf(
        intArrayOf(android.R.attr.state_checked), //checked
        IntArray(1), //default
    ),
    selectionChipColorList: IntArray? = intArrayOf(
        ContextCompat.getColor(context, ColorResources.colorPrimary),
        ContextCompat.getColor(context, ColorRes.grey_300)
    ),
    selectionChipTextColorList: IntArray? = intArrayOf(
        ContextCompat.getColor(context, ColorRes.white),
        ContextCompat.getColor(context, ColorRes.black)
    ),
    onnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null,
): Chip {
    val chip = Chip(context)

    if (chipDrawable != null) {
        chip.setChipDrawable(chipDrawable)
    }

    val chipLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    chip.apply {
        // The listener is attached before isChecked is set, so passing ischecked = true makes it
        // fire once during construction.
        setOnCheckedChangeListener(onnCheckedChangeListener)
        // Turning this off lets the chip stay at the small chipMinHeight instead of being padded
        // up to the minimum touch size.
        setEnsureMinTouchTargetSize(false)
        isChecked = ischecked
        // chipMinHeight and the text paddings take raw pixels, not dp, while setTextSize takes sp.
        chipMinHeight = height
        setTextSize(textSize)
        layoutParams = chipLayoutParams

        textEndPadding = 0f
        textStartPadding = 6f

        // ColorStateList pairs the arrays by index. Entry 0 is used when the chip is checked, and
        // entry 1 otherwise.
        if (selectionChipColorStateList != null && selectionChipColorList != null && selectionChipTextColorList != null) {
            chipBackgroundColor = ColorStateList(selectionChipColorStateList, selectionChipColorList)
            setTextColor(ColorStateList(selectionChipColorStateList, selectionChipTextColorList))
        }
    }

    return chip
}
