package id.mit.ineom.m.android.model.commandcenter

import hf.c_2

data class AffectedSiteResponse(
    @c_2("siteoperator_id") val siteId: Int,
    @c_2("allowed_redispatch") val allowToDispatch: Int,
    @c_2("siteoperator_code") val siteCode: String,
    @c_2("sitepriority_code") val sitePriorityCode: String?,
    @c_2("siteoperator_name") val siteName: String?,
    @c_2("ticket_number") val ticketNumber: String?,
    @c_2("ticket_status") val ticketStatus: String?,
    @c_2("ticketsubtype_name") val ticketSubtypeName: String?,
    @c_2("is_parent") val isParent: Int,
    @c_2("site_company") val siteCompany: String?
) {
    fun toModel(additionalAction: ((AffectedSiteModel) -> Unit)? = null): AffectedSiteModel {
        // Null strings become empty strings and int flags count as true only when exactly 1.
        // ticketSubtypeName stays nullable.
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
            isAllowedToDispatchTeam = allowToDispatch == 1
        )
        // When supplied, the action runs on the finished model before it is returned.
        additionalAction?.invoke(model)

        return model
    }
}
