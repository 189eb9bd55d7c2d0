/*
 * Pairs a color int with a label name, and both fields are mutable.
 */
package app.model4

data class DataSourceCustomLabel(

    var indicatorColor: Int,

    var labelName: String
)
