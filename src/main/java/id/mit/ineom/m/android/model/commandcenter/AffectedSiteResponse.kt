/*
 * Describes one affected site as JSON that Gson maps by the serialized names, and converts it into
 * an AffectedSiteModel. Nullable strings become empty strings, and integer flags become booleans.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

data class AffectedSiteResponse(
    @SerializedName("siteoperator_id") val siteId: Int,
    @SerializedName("allowed_redispatch") val allowToDispatch: Int,
    @SerializedName("siteoperator_code") val siteCode: String,
    @SerializedName("sitepriority_code") val sitePriorityCode: String?,
    @SerializedName("siteoperator_name") val siteName: String?,
    @SerializedName("ticket_number") val ticketNumber: String?,
    @SerializedName("ticket_status") val ticketStatus: String?,
    @SerializedName("ticketsubtype_name") val ticketSubtypeName: String?,
    @SerializedName("is_parent") val isParent: Int,
    @SerializedName("site_company") val siteCompany: String?
) {
    /**
     * The optional hook receives the finished model just before it is returned, so a caller can
     * work with it in one call. A null hook is skipped.
     */
    fun toModel(additionalAction: ((AffectedSiteModel) -> Unit)? = null): AffectedSiteModel {
        // Each flag is true only when its value is exactly 1. For example, isParent = 2 yields
        // false.
        val model = AffectedSiteModel(
            siteId,
            siteCode,
            sitePriorityCode ?: "",
            ticketNumber ?: "",
            ticketStatus ?: "",
            isParent == 1,
            siteName ?: "",
            siteCompany ?: "",
            0,
            ticketSubtypeName = ticketSubtypeName,
            allowToReDispatch = allowToDispatch == 1
        )
        additionalAction?.invoke(model)

        return model
    }
}
