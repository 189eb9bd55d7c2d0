package app.tickets

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.common.isDarkMode
import app.common.tintedColorOf as withAlpha
import app.ticket2.Ticket2

fun Ticket2.assigneeOrCreatorName(): String {
    return resolveAssigneeOrCreatorName(this)
}

/**
 * Falls back to "-" when there is no audit log or no name.
 */
private fun resolveAssigneeOrCreatorName(ticket: Ticket2) =
    ticket.assignee?.getName() ?: "-"

fun bindTag(view: TextView, text: String?, @ColorRes colorRes: Int) {
    view.applyTag(text, colorRes)
}

private fun TextView.applyTag(tagText: String?, @ColorRes colorRes: Int) {
    // Null text hides the tag, but an empty string still shows it.
    isVisible = tagText != null
    if (tagText != null) {
        val color = ContextCompat.getColor(context, colorRes)
        text = tagText
        setTextColor(color)
        backgroundTintList = ColorStateList.valueOf(
            color.withAlpha(
                if (context.isDarkMode) {
                    0.2f
                } else {
                    0.1f
                }
            )
        )
    }
}
