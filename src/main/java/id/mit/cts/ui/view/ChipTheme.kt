/*
 * Pairs a chip's text and background color, which are readable only through the getters because
 * both fields are private.
 */
package id.mit.cts.ui.view

import androidx.annotation.ColorInt

data class ChipTheme(
    @param:ColorInt private val textColor: Int,
    @param:ColorInt private val backgroundColor: Int,
) {
    @ColorInt
    fun getBackgroundColor(): Int {
        return backgroundColor
    }

    @ColorInt
    fun getTextColor(): Int {
        return textColor
    }

}
