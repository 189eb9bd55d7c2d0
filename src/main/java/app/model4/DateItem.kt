/*
 * Pairs a numbered date string with its changeable selection state.
 */
package app.model4

data class DateItem(
    val id: Int,
    val date: String,
    var state: DateState
)
