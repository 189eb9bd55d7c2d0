/*
 * Recursive category tree mapped by Gson from the name and data keys, with children defaulting to
 * an empty list.
 */
package id.mit.ineom.m.android.model.belrolin.bps

import app.collections.ListUtils
import com.google.gson.annotations.SerializedName

data class ResolutionCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("data")
    val listData: List<ResolutionCategory> = ListUtils.emptyList()
)
