package id.mit.ineom.m.android.model.commandcenter

import hf.c_2

data class InsightStatusCommandCenterResponse(
    @c_2("_siteoperatorinsightstatus_parent_id")
    val parentId: Any?,

    @c_2("_siteoperatorinsightstatus_root_id")
    val rootId: Any?,

    @c_2("_siteoperatorinsightstatus_row_active")
    val rowActive: Int?,

    @c_2("_siteoperatorinsightstatus_updated_by")
    val updatedBy: Any?,

    @c_2("_siteoperatorinsightstatus_updated_date")
    val updatedDate: Any?,

    @c_2("siteoperatorinsightstatus_code")
    val statusCode: String?,

    @c_2("siteoperatorinsightstatus_color")
    val statusColor: String?,

    @c_2("siteoperatorinsightstatus_id")
    val statusId: Int?,

    @c_2("siteoperatorinsightstatus_isdisplayed")
    val isDisplayed: Int?,

    @c_2("siteoperatorinsightstatus_name")
    val statusName: String?,

    @c_2("siteoperatorinsightstatus_order")
    val statusOrder: Int?,

    @c_2("siteoperatorinsightstatus_asfilter")
    val asFilterEnabled: Boolean? = true,
) {
    /**
     * Turns nullable fields into non-null defaults: absent text becomes "", absent numbers 0. Ids
     * typed Any? go through toString, so 12 becomes "12". isDisplayed is true only for exactly 1,
     * so null or 2 gives false; a null asFilterEnabled becomes true.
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
            enableMultiselect = asFilterEnabled ?: true,
        )
    }
}
