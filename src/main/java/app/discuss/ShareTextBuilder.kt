/*
 * Turns dashboard widgets into plain-text share bodies. buildSelectedText and buildGroupText walk
 * lists of DataSourceInsight, and buildSelectedText hands each chosen widget to buildWidgetText.
 * The group header and the per-widget headers insert the filter block from buildFilterText before
 * any values. The layout depends on the viewType string, and types matched by no branch add no
 * text of their own. Text is built by string concatenation, and each branch trims or adds its own
 * trailing newlines.
 */
package app.discuss

import android.util.Log
import app.model4.AppsSummary
import app.model4.CurrentFilter
import app.model4.DataSourceInsight
import app.model4.SummaryGroup

/**
 * Helpers that turn dashboard data (widgets + filters) into the plain-text
 * body used for sharing.
 */

/**
 * Builds share text for the dashboard widgets at the given indices, separating
 * non-blank entries with a blank line.
 */
fun ArrayList<DataSourceInsight>.buildSelectedText(
    currentFilterList: ArrayList<CurrentFilter>?,
    groupTitle: String?,
    dataSourceIds: ArrayList<String>
): String {
    // idx is the position within dataSourceIds, not within this list, so it alone decides whether
    // a separator follows.
    var idx = 0
    var text = ""
    dataSourceIds.forEach { selectedData ->
        val index = idx++
        val data: DataSourceInsight = this[selectedData.toInt()]
        var widgetText = data.buildWidgetText(currentFilterList, groupTitle)
        // Every widget except the last gets a "\n\n" separator, and blank texts get none; ids
        // ["2","0"] give widget 2's text, a blank line, then widget 0's text.
        widgetText += if (index == dataSourceIds.lastIndex || widgetText.isBlank()) "" else "\n\n"
        text += widgetText
    }
    return text
}

/**
 * Builds share text for all widgets in a group.
 */
fun ArrayList<DataSourceInsight>.buildGroupText(
    currentFilterList: ArrayList<CurrentFilter>?,
    groupTitle: String?
): String {
    var text = ""
    var idx = 0
    // An empty list returns "" with no header or filter block.
    if (isNotEmpty()) {
        // Only the first widget's id and type are logged.
        val id = this[0].id
        val type = this[0].viewType
        Log.d("SHARE_DASHBOARD", "id: $id type: $type")
        text += "#$groupTitle\n\n"

        text += buildFilterText(currentFilterList)

        this.forEach { data ->
            val index = idx++
            when (data.viewType) {
                "TEXT_SUMMARY" -> {
                    val title = data.title
                    val description = data.mainInformation
                    // A null mainInformation is shown as "-".
                    text += "$title: ${description ?: "-"}"
                }

                "HALF_PIE_CHART" -> {
                    val title = data.title
                    text += "$title: ${data.subtitle ?: "-"}"
                }

                "LINE_CHART_4" -> {
                    val title = data.title
                    val description = data.mainInformation?.toSpannedHtml()
                    text += "$title: $description" + "\n"

                    val entries = data.subInformation
                    val labels = data.subtitle
                    val subText = "$entries $labels"

                    // The entries/labels line gets its own newline unless this is the last widget,
                    // so with the separator below a non-last LINE_CHART_4 ends in a blank line.
                    text += if (index == this.lastIndex) subText else "$subText\n"
                }
            }

            // Widgets in a group are separated by a single newline, and the last one gets none.
            if (index != this.lastIndex)
                text += "\n"

        }
    }

    return text
}

/**
 * Builds the share text for a single widget, depending on its view type.
 */
fun DataSourceInsight.buildWidgetText(
    currentFilterList: ArrayList<CurrentFilter>?,
    groupTitle: String?
): String {
    var text = ""
    var idx = 0
    val id = this.id
    val type = this.viewType
    Log.d("SHARE_DASHBOARD", "id: $id type: $type")
    when (type) {
        "PIE_CHART_2",
        "PIE_CHART_3",
        "PIE_CHART_4",
        "QUICK_COUNT",
        "HORIZONTAL_BAR_CHART" -> {
            val title = this.title
            text += "#$groupTitle\n"
            text += "$title\n"
            // Whether or not a subtitle exists, the header always ends with one empty line before
            // the filter block.
            text += if (this.subtitle.isNullOrBlank()) "\n" else "${this.subtitle}\n\n"

            text += buildFilterText(currentFilterList)
            this.chartData?.forEach { data ->
                val index = idx++
                val key = data.chartLegend
                // joinToString uses ", ", so values [3, 5] print as "3, 5".
                val value = if (data.chartValues.isNullOrEmpty()) "-" else data.chartValues?.joinToString()
                // Only the final legend entry is written without a trailing newline.
                text += "$key: $value${if (this.chartData?.let { index == it.lastIndex } == true) "" else "\n"}"
            }
        }

        "STACKED_BAR_CHART",
        "VERTICAL_BAR_CHART",
        "LINE_CHART_3" -> {
            val title = this.title
            text += "#$groupTitle\n"
            text += "$title\n"
            text += if (this.subtitle.isNullOrBlank()) "\n" else "${this.subtitle}\n\n"
            text += buildFilterText(currentFilterList)

            // Output is grouped by x-axis label, with one line per series; labels [Jan, Feb] and
            // series A = [1] give "Jan\n- A: 1\n\nFeb\n- A: -".
            this.xAxisLabel?.let { labels ->
                labels.forEach { item ->
                    val index = idx++
                    text += "$item\n"

                    // One line per series with its value at this x-axis position
                    this.chartData?.forEach { data ->
                        val key = data.chartLegend
                        val value = if (data.chartValues != null && data.chartValues!!.size > index) {
                            data.chartValues?.get(index)
                        } else "-"
                        text += "- $key: $value\n"
                    }
                    if (index != labels.lastIndex) {
                        text += "\n"
                    } else {
                        // After the last label, the final newline is trimmed so the text does not
                        // end with a line break.
                        text = text.substringBeforeLast("\n")
                    }

                }
            }
        }

        "TABLE" -> {
            val title = this.title
            val subtitle = this.subtitle
            // TABLE headers use the widget's own title, not groupTitle.
            text += "#$title\n" + if (subtitle.isNullOrBlank()) "\n" else "$subtitle\n\n"

            text += buildFilterText(currentFilterList)

            // The first row holds the column headers; every other row is printed against them
            this.chartData?.forEachIndexed { index, data ->
                if (index != 0) {
                    val currentData = data.tableDataList
                    if (!currentData.isNullOrEmpty()) {
                        currentData.forEachIndexed { subIndex, subData ->
                            if (subIndex == 0) {
                                text += "${subData.label}\n"
                            } else {
                                // Each cell is labelled with the text in the same column of row 0.
                                val rowData = this.chartData?.get(0)?.tableDataList?.get(subIndex)
                                val rowHeader = rowData?.label
                                val subDataValue = if (subData.label.isBlank()) "-" else subData.label
                                // Cells are joined with "; ", and blank cells print "-"; header
                                // row [x, Qty, Price] and row [Apple, 3, ""] give "Apple\nQty: 3;
                                // Price: -".
                                text += "$rowHeader" + ": $subDataValue${if (this.chartData?.get(index)?.tableDataList?.let { subIndex == it.lastIndex } == true) "" else "; "}"
                            }
                        }
                        text += "\n"
                    }
                    // The last row drops its trailing newline, while earlier rows get an extra one
                    // so that rows are separated by a blank line.
                    if (this.chartData?.let { index == it.lastIndex } == true)
                        text = text.substringBeforeLast("\n")
                    else text += "\n"
                }
            }
        }

        "ALERT" -> {
            // ALERT output is only mainInformation, with no header or filters.
            text += this.mainInformation ?: ""
        }
    }

    return text
}

/** Lists the active filters as "- name: value" lines, or returns an empty string. */
private fun buildFilterText(currentFilterList: ArrayList<CurrentFilter>?): String {
    var text = ""
    if (!currentFilterList.isNullOrEmpty()) {
        text += "Active filter:\n"
        for (group in currentFilterList) {
            val filterName = group.filterName
            val filterValue = group.filterValue
            text += "- $filterName: $filterValue\n"
        }
        // The trailing "\n" leaves a blank line between the filter list and the widget values.
        text += "\n"
    }
    return text
}

/** Returns the sections of the first summary group. */
fun List<SummaryGroup>.getSections(): ArrayList<AppsSummary> {
    // first() throws NoSuchElementException on an empty list, and a null appsSummary yields a new
    // empty list.
    return first().appsSummary ?: ArrayList()
}
