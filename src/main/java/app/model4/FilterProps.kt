/*
 * Bundles a filter's id, name, value and label lists, and a total; only the two lists have no
 * default and must be passed.
 */
package app.model4

data class FilterProps(
    var filterId : Int? = null,
    var filterName : String? = null,
    var filterValues : ArrayList<String>,
    var filterLabels : ArrayList<String>,
    var filterTotal: Int = 0
) {
    override fun toString(): String {
        return "FilterProps(filterId=$filterId, filterName=$filterName, filterValues=$filterValues, filterLabels=$filterLabels, filterTotal=$filterTotal)"
    }
}
