/*
 * Immutable id, title and description triple, compared by value.
 */
package app.inventory

data class TsCmOverviewItemData(
    val id: String,
    val title: String,
    val desc: String,
)
