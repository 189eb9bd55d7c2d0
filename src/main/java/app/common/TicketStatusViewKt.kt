/*
 * Maps ticket statuses to color resources and styles a TextView as a status label: the text takes
 * the status color, and the background is tinted with that color at one tenth of its alpha.
 * colorOf matches Status2 values by subtype, and colorForText matches raw strings by exact code.
 * Anything else, including null, falls back to the general color. applyStatusBadge sets the shape,
 * padding, text size and caps, then hands off to applyStatusStyle.
 */
package app.common

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import id.mit.cts.data.Status2
import app.res2.ColorDrawableIds
import app.res2.DimenIds
import app.res2.DrawableIds

fun Status2.color(): Int {
    return colorOf()
}

private fun String?.colorForText(): Int {
    // Matching is exact and case-sensitive, so "new" or "In Progress" gets the general color.
    return when (this) {
        "INPROGRESS" -> ColorDrawableIds.cts_ticketStatus_inProgress
        "NEW" -> ColorDrawableIds.cts_ticketStatus_new
        "ASSIGNED" -> ColorDrawableIds.cts_ticketStatus_assigned
        "RESOLVED" -> ColorDrawableIds.cts_ticketStatus_resolved
        else -> ColorDrawableIds.cts_ticketStatus_general
    }
}

private fun Status2?.colorOf(): Int {
    return when (this) {
        is Status2.New -> ColorDrawableIds.cts_ticketStatus_new
        is Status2.InProgress -> ColorDrawableIds.cts_ticketStatus_inProgress
        is Status2.Assigned -> ColorDrawableIds.cts_ticketStatus_assigned
        is Status2.Resolved -> ColorDrawableIds.cts_ticketStatus_resolved
        else -> ColorDrawableIds.cts_ticketStatus_general
        }
}

fun TextView.applyStatusStyle(status: Status2?) {
    text = status?.code
    // colorOf accepts null and returns the general color for it, so a null status clears the text
    // but still styles the label.
    val textColor = ContextCompat.getColor(context, status.colorOf())

    this.setTextColor(textColor)
    // The tint keeps the text color's RGB and scales its alpha by 0.1; an opaque color becomes
    // alpha 26.
    backgroundTintList = ColorStateList.valueOf(textColor.tintedColorOf(0.1f))
}

fun TextView.applyStatusText(status: String?) {
    text = status

    val textColor = ContextCompat.getColor(context, status.colorForText())

    this.setTextColor(textColor)
    backgroundTintList = ColorStateList.valueOf(textColor.tintedColorOf(0.1f))
}

fun TextView.applyStatusBadge(status: Status2?) {
    background = ContextCompat.getDrawable(context, DrawableIds.bg_rounded_8dp)

    val pv = resources.getDimensionPixelSize(DimenIds.cts_ticketStatus_text_padding_topBottom)
    val ph = resources.getDimensionPixelSize(DimenIds.cts_ticketStatus_text_padding_leftRight)
    setPadding(ph, pv, ph, pv)

    // With a single argument, setTextSize takes the value in scaled pixels (sp).
    setTextSize(14.0f)
    isAllCaps = true

    // Sets the text and colors; its tint recolors the rounded background set above.
    applyStatusStyle(status)

}
