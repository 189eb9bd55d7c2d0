/*
 * Pairs an id and a label with an integer siteAwayAs value.
 */
package app.events

data class SiteAwayId(
    val id: String,
    val label: String,
    val siteAwayAs: Int,
) {
    companion object
}
