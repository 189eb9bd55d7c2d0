/*
 * Waits for a layout pass, because line counts and line ends exist only then, cuts the text to a
 * line limit with a suffix appended, and hands the result to the activity to build the spannable
 * toggle text.
 */
package id.mit.ineom.discuss.android.nice

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewTreeObserver
import android.widget.TextView

class TruncateLayoutListener(private val textView: TextView, private val maxLines: Int, private val suffix: String, private val activity: DiscussionDetailActivity, private val toggleView: TextView, private val expanded: Boolean) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first stops the text changes below, which cause another layout, from
        // running this again.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val string: CharSequence
        if (maxLines > 0 && textView.lineCount >= maxLines) {
            // Cut the last visible line short so the suffix still fits
            val lineEnd = textView.layout.getLineEnd(maxLines - 1)
            // E.g. line end 120 and "View more" (9 chars) keep 107 characters, then "... View
            // more".
            string = textView.text.subSequence(0, (lineEnd - suffix.length - 4).coerceAtLeast(0)).toString() + "... " + suffix
        } else {
            // With maxLines of zero or below, or text within the limit, all laid-out text is kept
            // before the suffix.
            val lineEnd = textView.layout.getLineEnd(textView.layout.lineCount - 1)
            string = textView.text.subSequence(0, lineEnd).toString() + " " + suffix
        }
        textView.text = string
        // Link movement lets clickable spans in the final text receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(activity.buildToggleText(toggleView, SpannableString(textView.text.toString()), suffix, expanded), TextView.BufferType.SPANNABLE)
    }
}
