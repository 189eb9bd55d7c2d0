/*
 * Holds the data shapes used when dispatching site insights. DataHolderDispatch carries one
 * dispatch request, mapped to JSON field names through Gson's SerializedName and passed on to the
 * DispatchModel base. DataDispatch pairs a site with its chosen priority and nearest list, and
 * ProvidedData bundles the priority choices with those per-site entries.
 */
package id.mit.ineom.m.android.model.commandcenter

import result.DispatchType
import com.google.gson.annotations.SerializedName
import id.mit.ineom.m.android.model.NearestBPS

@Suppress("unused")
object Bps {
    data class DataHolderDispatch(
        @SerializedName("siteoperator_id") override val siteId: Int,
        override val siteName: String,
        @SerializedName("siteoperatorinsight_id") override val siteInsightId: Int,
        @SerializedName("siteoperatorinsightstatus_name") override val siteInsightStatusName: String,
        @SerializedName("subtype_id") override val subTypeId: Int,
        @SerializedName("mbptaskpriority") var priorityId: Int,
        @SerializedName("mbp_assigntogroup") var isAssignedToGroup: Boolean,
        @SerializedName("mbp_id") var selectedMbpId: Int,
        @SerializedName("keyrequired") val isRequireKey: Boolean = true,
        @SerializedName("siteoperator_name") override val siteCode: String,
        @SerializedName("dispatchothercluster") val isDispatchToOtherCluster: Boolean = false,
        @SerializedName("newcluster") val newCluster: String = "",
        @Transient val isFromIncident: Boolean,
        @Transient var priorityName: String? = null,
        @Transient var selectedMbpCode: String? = null,
        @Transient var selectedMbpName: String? = null,
        @SerializedName("insighttype") override val insightTypeId: Int? = null,
        @SerializedName("dispatch_to") override var dispatchTo: String? = null
    ) : DispatchModel(
        siteId,
        siteName,
        siteInsightId,
        siteInsightStatusName,
        subTypeId,
        siteCode,
        insightTypeId,
        null,
        dispatchTo
    ) {
        // Name/value pairs of the editable dispatch settings.
        fun iterator(insightType: DispatchType): List<Pair<String, Any?>> = listOf(
            Pair("priorityId", priorityId),
            Pair("priorityName", priorityName),
            Pair("isAssignedToGroup", isAssignedToGroup),
            Pair("selectedMbpId", selectedMbpId)
        )
    }

    /**
     * isAssignedToGroup starts as null, which leaves the group choice unset until a caller assigns
     * it.
     */
    data class DataDispatch(
        val siteId: Int,
        val selectedPriority: Priority,
        val nearestMbp: List<NearestBPS>,
        var isAssignedToGroup: Boolean? = null
    )

    data class ProvidedData(val priorities: List<Priority>, val listDataDispatch: List<DataDispatch>)

    /**
     * Priority exposes id and value as its own properties and also passes them to the IdAndValue
     * base.
     */
    data class Priority(val id: Int, val value: String) : IdAndValue<Int, String>(id, value)
}
