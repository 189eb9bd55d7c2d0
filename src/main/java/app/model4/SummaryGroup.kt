/*
 * Groups a category's id, code, titles, filters and list of AppsSummary items as parsed from JSON.
 * Unlike its neighbours it is not Parcelable, and every field defaults to null.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class SummaryGroup(
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_code") private val categoryCode: String? = null,
    @SerializedName("category_title") val categoryTitle: String? = null,
    @SerializedName("category_subtitle") private val categorySubtitle: String? = null,
    @SerializedName("category_filter") val categoryFilter: ArrayList<DataSourceFilter>? = null,
    @SerializedName("category_items") val appsSummary: ArrayList<AppsSummary>? = null
)
