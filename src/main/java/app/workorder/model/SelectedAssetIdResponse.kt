/*
 * Models a selected asset reply that pairs an Asset object with JSON fields and turns the raw
 * source and visibility values into usable ones.
 */
package app.workorder.model

import annotations.RuntimeFieldFlag
import annotations.RuntimeFieldMarker
import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.db.Asset

data class SelectedAssetIdResponse(
    @RuntimeFieldFlag
    @RuntimeFieldMarker
    var asset: Asset,
    @SerializedName("id") val id: Int,
    @SerializedName("form_type") val formType: String,
    @SerializedName("source") private val _source: String?,
    @SerializedName("is_visible") private val isAvailableInt: Int
) {

    // Falls back to "ASSET" when the response carries no source
    val source: String get() = _source ?: "ASSET"

    /**
     * Any non-zero is_visible value, such as 1 or 2, counts as available, and 0 means hidden.
     */
    val isAvailable: Boolean get() = isAvailableInt != 0
}
