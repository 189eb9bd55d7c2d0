/*
 * Immutable page record with a header and a parentId reference.
 */
package app.inventory

data class TsCmFormPageData(
    val id: String,
    val parentId: String,
    val header: String,
)
