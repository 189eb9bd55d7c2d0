/*
 * Contract for a counter that has a string id, returns an int count and can be refreshed.
 */
package app.callbacks3

interface SurveyCounter {
    val id : String
    fun count() : Int
    fun refresh()
}
