/*
 * An immutable set of a color int, a label name and a float value.
 */
package app.model4

data class DataSourceCustomLabelPieChart(

    val indicatorColor: Int,

    val labelName: String,

    val labelValues: Float

)
