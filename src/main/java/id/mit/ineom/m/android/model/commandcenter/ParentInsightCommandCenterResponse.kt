/*
 * Converts a deserialized parent insight response into a ParentInsightCommandCenterModel, mapping
 * each child entry and filling missing values with defaults. Optional callbacks let the caller act
 * on the built models: the child and affected-site callbacks are handed down to each child's
 * toModel, and the parent callback runs last.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

data class ParentInsightCommandCenterResponse(

    @SerializedName("insight_data")
    val insightList: List<ChildInsightCommandCenterResponse>?,

    @SerializedName("role_name")
    val roleName: String,

    @SerializedName("sitearea_name")
    val siteAreaName: String?,

    @SerializedName("siteoperator_code")
    val siteOperatorCode: String,

    @SerializedName("siteoperator_id")
    val siteOperatorId: String,

    @SerializedName("siteoperator_name")
    val siteOperatorName: String?,

    @SerializedName("sitepriority_name")
    val sitePriorityName: String?,

    @SerializedName("group_identifier")
    val groupIdentifier: String?,

    @SerializedName("severity")
    val severity: String?,

    ) {

    /**
     * A missing insight list becomes an empty list, a missing area or operator name becomes "",
     * and a missing priority becomes "-". A non-numeric siteOperatorId such as "12a" yields siteId
     * 0. groupIdentifier and severity stay nullable.
     */
    fun toModel(
        additionalAction: ((parentModel: ParentInsightCommandCenterModel) -> Unit)? = null,
        additionalActionChildModel: ((childModel: ChildInsightCommandCenterModel) -> Unit)? = null,
        additionActionAffectedSite: ((childModel: AffectedSiteModel) -> Unit)? = null,
    ) = ParentInsightCommandCenterModel(
        childInsightList = insightList?.map {
            // Both child-level callbacks are passed to every child, in list order.
            it.toModel(
                additionalActionChildModel,
                additionActionAffectedSite
            )
        } ?: emptyList(),
        roleName = roleName,
        siteAreaName = siteAreaName ?: "",
        siteOperatorCode = siteOperatorCode,
        siteId = siteOperatorId.toIntOrNull() ?: 0,
        siteName = siteOperatorName ?: "",
        sitePriorityName = sitePriorityName ?: "-",
        groupIdentifier = groupIdentifier,
        severity = severity,

        ).also {
        // This runs only after the parent and all its children are built, and also returns the
        // same model unchanged.
        additionalAction?.invoke(it)
    }
}
