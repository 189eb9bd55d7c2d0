package app.discuss

import android.content.Context
import android.util.TypedValue
import android.widget.TextView

/*
 * A table style's size is a number: dp for an icon (its side), sp for text. A size that is not a
 * number keeps the defaults (a 16dp icon, 4dp beside it; the text's own size).
 */

/** The icon side in pixels for this size. */
fun String.getPaddingForSize(context: Context): Int =
    dpToPx(toFloatOrNull() ?: 16f, context)

/** The gap in pixels between an icon of this size and its text: a quarter of the icon. */
fun String.getSpacingForSize(context: Context): Int =
    dpToPx((toFloatOrNull() ?: 16f) / 4f, context)

/** Sets the text size in sp from the size code; a code that is not a number leaves it as it is. */
fun TextView.setTextSizeFromCode(code: String) {
    code.toFloatOrNull()?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
}
