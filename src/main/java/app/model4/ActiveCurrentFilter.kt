/*
 * Holds one filter entry filled by Gson from filter_* keys; filterTotal and isSelected use their
 * own names, defaulting to zero and false.
 */
package app.model4

import com.google.gson.annotations.SerializedName

data class ActiveCurrentFilter(
    @SerializedName("filter_id") val filterId: Int? = null,
    @SerializedName("filter_label") val filterLabel: String? = null,
    @SerializedName("filter_type") val filterType: String? = null,
    @SerializedName("filter_value") val filterValues: ArrayList<String>? = null,
    val filterTotal: Int = 0,
    val isSelected: Boolean = false
)
