/*
 * Swaps the arguments to compareValues, so a null labelValues sorts after every non-null one.
 */
package app.ui5

import app.model4.DataSourceCustomLabelPieChart

// Orders by label value, highest first
class ScoreDescComparator : Comparator<DataSourceCustomLabelPieChart> {
    override fun compare(o1: DataSourceCustomLabelPieChart, o2: DataSourceCustomLabelPieChart): Int {
        return compareValues(o2.labelValues, o1.labelValues)
    }

}
