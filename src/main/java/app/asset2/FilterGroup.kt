package app.asset2

/**
 * A group of asset filters (category, physical group, brand, ...): the group's id, the name shown
 * for it and the filters it offers.
 */
data class FilterGroup(
    val id: Int,
    val name: String,
    val items: List<Filter2>,
)
