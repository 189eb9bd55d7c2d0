/*
 * Holds one row of a contract-activity summary as Gson fills it from JSON, where each property's
 * key comes from its SerializedName annotation. The class has no logic, so callers read the
 * properties straight after deserialization. Some keys list alternates so that rows from several
 * different sources land in the same property.
 */
package id.mit.ineom.m.android.model.etsa

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this through the implicit no-argument constructor and then writes the fields by
 * reflection, so no Kotlin null checks run during parsing.
 */
class ContractActivitySummaryItemModel {

    /**
     * For each lateinit property, if its key is absent from the JSON it stays unset, and reading
     * it later throws UninitializedPropertyAccessException instead of returning null.
     */
    @SerializedName("kpiindex_summary_id")
    lateinit var kpiindexSummaryId: String

    @SerializedName("kpiindex_id")
    lateinit var kpiindexId: String

    @SerializedName("kpiindex_summary_ticket")
    var kpiIndexSummaryTicket: String? = null

    /**
     * Gson accepts any of these keys for this property. If one row carries more than one of them,
     * the value read last wins.
     */
    @SerializedName(value = "osrequesttypeName", alternate = ["osrequesttype_name", "srsm_casetype"])
    var osrequesttypeName: String? = null

    @SerializedName("osrequest_number")
    var osrequestNumber: String? = null

    @SerializedName(
        value = "osrequestRequesttime",
        alternate = ["osrequest_requesttime", "srsm_requesttime", "softwareupdate_starttime", "osmaintenance_date"]
    )
    /**
     * Accepts five different request-time or start-date keys. All of them are stored as the same
     * raw string, with no date parsing.
     */
    var osrequestRequesttime: String? = null
        /**
         * The private setter lets Kotlin callers only read this value, while Gson can still assign
         * it by reflection.
         */
        private set

    @SerializedName("osrequest_receivestatus")
    var osrequestReceivestatus: String? = null

    @SerializedName("osrequest_deliverysla")
    var osrequestDeliverysla: String? = null

    @SerializedName("osrequest_deliveryactual")
    var osrequestDeliveryactual: String? = null

    @SerializedName("osrequest_deliverytime")
    var osrequestDeliverytime: String? = null

    @SerializedName("osrequest_deliveryvendor")
    var osrequestDeliveryvendor: String? = null

    @SerializedName("osrequest_returnstatus")
    var osrequestReturnstatus: String? = null

    @SerializedName("osrequest_returntime")
    var osrequestReturntime: String? = null

    @SerializedName("osrequest_justification")
    var osrequestJustification: String? = null

    @SerializedName("activity_submitter")
    var activitySubmitter: String? = null

    /**
     * Achievement and total are kept as strings, so any arithmetic on them needs an explicit parse
     * by the caller.
     */
    @SerializedName("kpiindex_summary_asachievement")
    lateinit var kpiindexSummaryAsachievement: String

    @SerializedName("kpiindex_summary_astotal")
    lateinit var kpiindexSummaryAstotal: String

    @SerializedName("kpiindex_summary_score")
    var kpiindexSummaryScore: String? = null

    @SerializedName("kpiindex_summary_remark")
    var kpiindexSummaryRemark: String? = null

    @SerializedName("osrequest_notes")
    var osrequestNotes: String? = null

    @SerializedName("part_code")
    var partCode: String? = null

    @SerializedName("part_name")
    var partName: String? = null

    @SerializedName("ticket_id")
    var ticketId: String? = null

    @SerializedName("ticket_number")
    var ticketNumber: String? = null

    @SerializedName("ticket_refnumber")
    var ticketRefnumber: String? = null

    @SerializedName("ticketstatus_code")
    var ticketstatusCode: String? = null

    @SerializedName("ticketstatus_name")
    var ticketstatusName: String? = null

    @SerializedName("siteoperator_code")
    var siteoperatorCode: String? = null

    @SerializedName("siteoperator_name")
    var siteoperatorName: String? = null

    @SerializedName("role_name")
    var roleName: String? = null
}
