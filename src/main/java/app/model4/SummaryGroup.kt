package app.model4

import app.json.JsonKey

/**
 * Every field defaults to null, so JSON missing any key still builds an instance.
 */
data class SummaryGroup(
    @JsonKey("category_id") val categoryId: String? = null,
    @JsonKey("category_code") private val categoryCode: String? = null,
    @JsonKey("category_title") val categoryTitle: String? = null,
    @JsonKey("category_subtitle") private val categorySubtitle: String? = null,
    @JsonKey("category_filter") val categoryFilter: ArrayList<DataSourceFilter>? = null,
    @JsonKey("category_items") val appsSummary: ArrayList<AppsSummary>? = null
)
