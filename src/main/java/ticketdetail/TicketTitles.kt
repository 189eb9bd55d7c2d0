/*
 * Builds a short comma-separated list of form field titles from an expandable section's first
 * child card.
 */
package ticketdetail

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.res2.StringResources
import id.mit.cts.ui.view.FormFieldView
import net.cachapa.expandablelayout.ExpandableLayout

fun TextView.setSummaryText(from: ExpandableLayout) {
    val card = from.children.firstOrNull() as ViewGroup
    text = joinTitles(card)
}

private fun TextView.joinTitles(from: ViewGroup): String {
    var str = ""
    var index = 0

    for (field in from.children) {
        // Any child after the third title ends the list, e.g. "Name, Phone, Email, " followed by
        // the localized etc. string and a period.
        if (index > 2) return "$str ${context.getString(StringResources.cts_etc)}."
        if (field is FormFieldView) {
            // Every title after the first is preceded by a space
            if (index > 0) str += " "
            // Strips " *" markers, so "Name *" becomes "Name,".
            str += field.title.replace(" *", "") + ","
            index++
        }
    }

    return if (str.lastOrNull() == ',') {
        str.dropLast(1)
    } else {
        str
    }
}
