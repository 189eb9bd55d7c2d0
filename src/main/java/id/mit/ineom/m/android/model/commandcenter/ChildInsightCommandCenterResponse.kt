/*
 * Holds one child insight record of the command center as parsed from JSON by Gson, with each
 * property bound to its wire key through @SerializedName. toModel is the only behaviour: it builds
 * a ChildInsightCommandCenterModel by replacing nulls with 0, empty strings or "-", and turning
 * 0/1 integer flags into booleans. Each nested affected site is handed to that site's own toModel
 * along with an optional callback. A second optional callback then receives the finished child
 * model.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

/**
 * The wire key allowed_redispatch lands in allowToDispatch, which toModel passes on as
 * allowToReDispatch. isFromIncident and totalAffectedSite are var, so they can be changed after
 * parsing and before conversion.
 */
data class ChildInsightCommandCenterResponse(
    @SerializedName("current_dispatchtime_value")
    val currentDispatchTimeValue: Int?,
    @SerializedName("current_slatime_value")
    val currentSlatTimeValue: Long?,
    @SerializedName("insight_livetime")
    val insightLiveTime: Long?,
    @SerializedName("insight_livetime_created")
    val insightLiveTimeCreated: Long?,
    @SerializedName("insighttype_id")
    val insightTypeId: Int?,
    @SerializedName("insighttype_name")
    val insightTypeName: String?,
    @SerializedName("is_dispatchbysystem")
    val isDispatchBySystem: Int,
    @SerializedName("siteoperatorinsight_id")
    val siteOperatorInsightID: Int,
    @SerializedName("siteoperatorinsight_role")
    val siteOperatorInsightRole: Int,
    @SerializedName("siteoperatorinsight_user")
    val siteOperatorInsightUser: String?,
    @SerializedName("siteoperatorinsightstatus_code")
    val siteOperatorInsightStatusCode: String?,
    @SerializedName("siteoperatorinsightstatus_id")
    val siteOperatorInsightStatusId: Int?,
    @SerializedName("siteoperatorinsightstatus_name")
    val siteOperatorInsightStatusName: String?,
    @SerializedName("sla_dispatchtime_value")
    val slaDispatchTimeValue: Int?,

    @SerializedName("allowed_redispatch")
    val allowToDispatch: Int,

    @SerializedName("sla_value")
    val slaValue: Long?,
    @SerializedName("ticket_number")
    val ticketNumBer: String?,
    @SerializedName("ticket_status")
    val ticketStatus: String?,
    @SerializedName("ticketsubtype_id")
    val ticketSubTypeId: Int?,
    @SerializedName("ticketsubtype_name")
    val ticketSubtypeName: String?,
    @SerializedName("isfrom_incident")
    var isFromIncident: Int,
    @SerializedName("affected_site")
    val affectedSites: List<AffectedSiteResponse>?,
    @SerializedName("total_affected_sites")
    var totalAffectedSite: Int?,
    @SerializedName("site_company")
    val siteOwner: String?,
    @SerializedName("siteoperator_code")
    val siteCode: String,
    @SerializedName("sitepriority_name")
    val sitePriority: String?,
    @SerializedName("assetphysicalgroup_ids")
    val assetPhysicalGroupIds: List<String>?,
) {
    // Flags count as true only when they equal exactly 1: isFromIncident of 2 or 0 both give
    // false. insightLiveTime, sitePriority and assetPhysicalGroupIds pass through still nullable.
    // A null siteOwner becomes "-", not an empty string. A null affectedSites list becomes an
    // empty list, so additionalActionAffectedSiteModel is never called. Both callbacks default to
    // null and are then skipped.
    fun toModel(
        additionalActionChildModel: ((childModel: ChildInsightCommandCenterModel) -> Unit)? = null,
        additionalActionAffectedSiteModel: ((childModel: AffectedSiteModel) -> Unit)? = null
    ) =
        ChildInsightCommandCenterModel(
            currentDispatchTimeValue = currentDispatchTimeValue ?: 0,
            currentSlatTimeValue = currentSlatTimeValue ?: 0,
            insightLiveTime = insightLiveTime,
            insightTypeId = insightTypeId ?: 0,
            allowToReDispatch = allowToDispatch == 1,
            insightTypeName = insightTypeName ?: "",
            isDispatchBySystem = isDispatchBySystem,
            siteInsightId = siteOperatorInsightID,
            insightRole = siteOperatorInsightRole,
            insightUserId = siteOperatorInsightUser ?: "",
            insightStatusCode = siteOperatorInsightStatusCode ?: "",
            insightStatusId = siteOperatorInsightStatusId ?: 0,
            insightStatusName = siteOperatorInsightStatusName ?: "",
            slaDispatchTimeValue = slaDispatchTimeValue ?: 0,
            slaValue = slaValue ?: 0,
            ticketNumBer = ticketNumBer ?: "",
            ticketStatus = ticketStatus ?: "",
            ticketSubTypeId = ticketSubTypeId ?: 0,
            ticketSubtypeName = ticketSubtypeName ?: "",
            isFromIncident = isFromIncident == 1,
            affectedSites = affectedSites?.map { it.toModel(additionalActionAffectedSiteModel) }
                ?: emptyList(),
            totalAffectedSite = totalAffectedSite ?: 0,
            siteOwner = siteOwner ?: "-",
            siteCode = siteCode,
            sitePriority = sitePriority,
            insightLiveTimeCreated = insightLiveTimeCreated ?: 0,
            assetPhysicalGroupIds = assetPhysicalGroupIds
        ).also {
            // This runs only after the constructor arguments are evaluated, so every affected site
            // has already gone through its own callback. Because also returns the same instance,
            // any change this callback makes shows up in the value toModel returns.
            additionalActionChildModel?.invoke(it)
        }

}
