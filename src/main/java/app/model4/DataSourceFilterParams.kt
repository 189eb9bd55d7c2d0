/*
 * Pairs an optional data source id with a nullable filter list whose elements may also be null.
 */
package app.model4

data class DataSourceFilterParams(
    val dataSourceId: Int? = null,
    val filter: ArrayList<FilterProps?>? = null
)
