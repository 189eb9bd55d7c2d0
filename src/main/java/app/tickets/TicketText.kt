/*
 * Text helpers for ticket rows. One gives a display name that prefers the assignee over the
 * creator. The other binds a tag: it hides a TextView for null text, or sets the text, colors it
 * from a color resource and tints its background with that color at reduced alpha.
 */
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
 * Falls back to the creator's name when the ticket has no assignee.
 */
private fun resolveAssigneeOrCreatorName(ticket: Ticket2) =
    ticket.assignee?.getName() ?: ticket.creator.getName()

fun bindTag(view: TextView, text: String?, @ColorRes colorRes: Int) {
    view.applyTag(text, colorRes)
}

private fun TextView.applyTag(tagText: String?, @ColorRes colorRes: Int) {
    isVisible = tagText != null
    if (tagText != null) {
        val color = ContextCompat.getColor(context, colorRes)
        text = tagText
        setTextColor(color)
        // The background uses the text color at 0.2 alpha in dark mode and 0.1 in light mode.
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
