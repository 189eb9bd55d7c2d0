package app.ui5

import app.model4.DataSourceCustomLabelPieChart

// Falls back to label value, highest first, when the primary comparator ties
class TieBreakComparator(private val primary: Comparator<DataSourceCustomLabelPieChart>) : Comparator<DataSourceCustomLabelPieChart> {
    override fun compare(o1: DataSourceCustomLabelPieChart, o2: DataSourceCustomLabelPieChart): Int {
        val cmp = primary.compare(o1, o2)
        // Label value only decides pairs the primary comparator rates equal.
        if (cmp != 0) return cmp
        // Swapped arguments give descending order.
        return compareValues(o2.labelValues, o1.labelValues)
    }
}
