/*
 * Builds a display title that carries a trailing star when a field is required, styling that star
 * bold in opaque red through a span, and removes any existing star when it is not.
 */
package id.mit.ineom.mobile.android.util

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan

object RequiredTitleFormatter {

    @JvmStatic
    fun formatRequiredTitle(currentTitle: CharSequence?, isRequired: Boolean): CharSequence? {
        // Null, empty or whitespace-only titles yield null rather than a styled string.
        return if (currentTitle.isNullOrBlank()) null else {
            // A title ending in '*' loses that star and the blanks before it, on the assumption that
            // the star was appended earlier. Reformatting therefore does not stack stars.
            val annotated = if (currentTitle.endsWith('*')) {
                val close = currentTitle.lastIndex
                currentTitle.subSequence(0, close).trimEnd()
            } else {
                currentTitle
            }.let {
                // Example: "Name*" becomes "Name" and then "Name *" when required, or stays "Name"
                // when not.
                if (isRequired) "$it *" else it
            }
            SpannableString(annotated).apply {
                if (isRequired) {
                    // The span covers only the final character, the star, from lastIndex to
                    // length.
                    setSpan(
                        TextAppearanceSpan(
                            null,
                            Typeface.BOLD,
                            -1,
                            ColorStateList.valueOf(0xffff0000.toInt()),
                            null
                        ),
                        lastIndex,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
