/*
 * Holds one insight status record as read from JSON, with field names bound through Gson's
 * SerializedName, and toModel turns it into a non-null InsightStatusCommandCenterModel.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

/**
 * The Any? fields take whatever JSON type arrives, and toModel only calls toString on them.
 */
data class InsightStatusCommandCenterResponse(
    @SerializedName("_siteoperatorinsightstatus_parent_id")
    val parentId: Any?,

    @SerializedName("_siteoperatorinsightstatus_root_id")
    val rootId: Any?,

    @SerializedName("_siteoperatorinsightstatus_row_active")
    val rowActive: Int?,

    @SerializedName("_siteoperatorinsightstatus_updated_by")
    val updatedBy: Any?,

    @SerializedName("_siteoperatorinsightstatus_updated_date")
    val updatedDate: Any?,

    @SerializedName("siteoperatorinsightstatus_code")
    val statusCode: String?,

    @SerializedName("siteoperatorinsightstatus_color")
    val statusColor: String?,

    @SerializedName("siteoperatorinsightstatus_id")
    val statusId: Int?,

    @SerializedName("siteoperatorinsightstatus_isdisplayed")
    val isDisplayed: Int?,

    @SerializedName("siteoperatorinsightstatus_name")
    val statusName: String?,

    @SerializedName("siteoperatorinsightstatus_order")
    val statusOrder: Int?,

    @SerializedName("siteoperatorinsightstatus_asfilter")
    val asFilterEnabled: Boolean? = true,
) {
    /**
     * Nulls become "", 0 or true. isDisplayed is true only for exactly 1, so 0, 2 or null give
     * false. A number delivered as a Double, such as 5.0, is kept as the string "5.0".
     */
    fun toModel(): InsightStatusCommandCenterModel {
        return InsightStatusCommandCenterModel(
            parentId = parentId?.toString() ?: "",
            rootId = rootId?.toString() ?: "",
            rowActive = rowActive ?: 0,
            updatedBy = updatedBy?.toString() ?: "",
            updatedDate = updatedDate?.toString() ?: "",
            statusCode = statusCode ?: "",
            statusColor = statusColor ?: "",
            statusId = statusId ?: 0,
            isDisplayed = isDisplayed == 1,
            statusName = statusName ?: "",
            statusOrder = statusOrder ?: 0,
            asFilterEnabled = asFilterEnabled ?: true,
            isEnabled = asFilterEnabled ?: true,
        )
    }
}
