/*
 * A row with a title and an optional group that decides for itself whether it matches a search
 * keyword.
 */
package app.callbacks3

interface SearchableRow {
    val rowTitle : String
    val group : String?

    fun isQualifySearch(keyword : String) : Boolean
}
