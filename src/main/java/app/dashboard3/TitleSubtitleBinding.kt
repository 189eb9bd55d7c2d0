/*
 * Fills a summary card's title and subtitle, hiding either view when its text is null or empty so
 * it takes no space.
 */
package app.dashboard3

import android.view.View
import app.model4.DataSourceInsight
import app.ui.binding2.ItemGridSummaryBinding

fun ItemGridSummaryBinding.bindTitleSubtitle(item: DataSourceInsight) {
    title.text = item.title
    subtitle.text = item.subtitle

    title.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
    subtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
}
