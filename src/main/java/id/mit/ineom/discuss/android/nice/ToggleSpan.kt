/*
 * A clickable span that puts back the full text stored in the text view's tag, then asks the
 * activity to truncate the toggle view again with the opposite label.
 */
package id.mit.ineom.discuss.android.nice

import android.view.View
import android.widget.TextView

class ToggleSpan(private val textView: TextView, private val expanded: Boolean, private val activity: DiscussionDetailActivity, private val toggleView: TextView, collapsible: Boolean) : DiscussionDetailActivity.ExpandableSpan(true, collapsible) {
    override fun onClick(widget: View) {
        // Reassigning the same params requests a relayout, so line counts are recomputed for the
        // restored text.
        textView.layoutParams = textView.layoutParams
        textView.setText(textView.tag.toString(), TextView.BufferType.SPANNABLE)
        textView.invalidate()
        // An expanded span passes -1 lines with "View less"; a collapsed one passes 5 lines with
        // "View more".
        if (expanded) {
            activity.setupTruncatedText(toggleView, -1, "View less", false)
        } else {
            activity.setupTruncatedText(toggleView, 5, "View more", true)
        }
    }
}
