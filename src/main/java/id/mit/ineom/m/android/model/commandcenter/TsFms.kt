/*
 * Holds the models for dispatching sites: urgency and type options, the choices made per site, and
 * a Gson-mapped dispatch record. ProvidedData carries the option lists and the choices, while
 * DataHolderDispatch passes its site fields on to DispatchModel.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

object TsFms {
    data class Urgency(
        val id: Int,
        val value: String
    ) : IdAndValue<Int, String>(id, value)

    data class Type(
        val id: Int,
        val value: String
    ) : IdAndValue<Int, String>(id, value)

    /**
     * A dispatch can have no urgency, but it always has a type.
     */
    data class DataDispatch(
        val siteId: Int,
        val selectedUrgency: Urgency?,
        val selectedType: Type
    )

    /**
     * listDataDispatch is a var that starts empty, so it can be replaced after construction.
     */
    data class ProvidedData(
        val listUrgency: List<Urgency>,
        val listType: List<Type>,
        var listDataDispatch: List<DataDispatch> = emptyList()
    )

    /**
     * Each overriding property is also passed to DispatchModel's constructor, with dispatchTo
     * passed by name; isFromIncident, urgencyName and typeName stay only here.
     */
    data class DataHolderDispatch(
        @SerializedName("siteoperator_id")
        override val siteId: Int,
        override val siteName: String,
        @SerializedName("siteoperatorinsight_id")
        override val siteInsightId: Int,
        @SerializedName("siteoperatorinsightstatus_name")
        override val siteInsightStatusName: String,
        @SerializedName("subtype_id")
        override val subTypeId: Int,
        @SerializedName("type")
        var typeId: Int?,
        @SerializedName("ticketurgency")
        var urgencyId: Int?,
        @SerializedName("activity_name")
        var activityName: String,
        @SerializedName("activity_explanation")
        var activityExplanation: String,
        @SerializedName("siteoperator_name")
        override val siteCode: String,
        val isFromIncident: Boolean,
        var urgencyName: String? = null,
        var typeName: String? = null,
        @SerializedName("insighttype")
        override val insightTypeId: Int? = null,
        @SerializedName("dispatch_to")
        override var dispatchTo: String? = null
    ) : DispatchModel(
        siteId,
        siteName,
        siteInsightId,
        siteInsightStatusName,
        subTypeId,
        siteCode,
        insightTypeId,
        dispatchTo = dispatchTo
    ) {

        // Editable dispatch fields as name/value pairs
        fun iterator(): List<Pair<String, Any?>> {
            // All six pairs are always returned, even when a value is null, because listOfNotNull
            // drops only null elements and no Pair is null.
            return listOfNotNull(
                "urgencyId" to urgencyId,
                "urgencyName" to urgencyName,
                "typeId" to typeId,
                "typeName" to typeName,
                "activityName" to activityName,
                "activityExplanation" to activityExplanation,
            )
        }
    }
}
