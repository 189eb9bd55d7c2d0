/*
 * Describes one ticket record as it arrives in JSON, so that Moshi's generated adapter can turn it
 * into a Kotlin object. The adapter matches each property to the key given in its Json annotation,
 * not to the Kotlin name. Date, FormLayout and LogPendingReason values are read with adapters
 * looked up from the Moshi instance that builds this adapter. Apart from the class itself, the
 * file holds no logic.
 */
package id.mit.cts.data.adapter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import id.mit.cts.data.LogPendingReason
import java.util.Date
import api.adapters.FormLayout

/**
 * Only the fourteen fields from ticketId to subtypeName are non-null and have no default, so a
 * payload that leaves one of them out or sends null for it makes parsing fail. Every other field
 * is nullable or has a default. Renamed fields, such as assignee to userAssignee, occuredTime to
 * occurredTime, siteclass to siteClass, nossalatitude to nossaLatitude, ftr to isFtr,
 * rootCausedDetail to rootCauseDetail and canReOpenTicket to reopen, depend on the Json key string
 * matching the payload exactly, so renaming the Kotlin property alone does not break parsing. The
 * list fields default to empty when their key is absent, and cellId alone may hold null elements.
 * An absent canReOpenTicket gives reopen false.
 */
@JsonClass(generateAdapter = true)
data class TicketJson(
    @Json(name = "ticketId")
    val ticketId: Int,
    @Json(name = "ticketNumber")
    val ticketNumber: String,
    @Json(name = "createdTime")
    val createdTime: Date,
    @Json(name = "userCreatorId")
    val userCreatorId: Int,
    @Json(name = "userCreatorName")
    val userCreatorName: String,
    @Json(name = "roleCreatorId")
    val roleCreatorId: Int,
    @Json(name = "roleCreatorName")
    val roleCreatorName: String,
    @Json(name = "statusId")
    val statusId: Int,
    @Json(name = "statusCode")
    val statusCode: String,
    @Json(name = "statusName")
    val statusName: String,
    @Json(name = "typeCode")
    val typeCode: String,
    @Json(name = "typeName")
    val typeName: String,
    @Json(name = "subtypeCode")
    val subtypeCode: String,
    @Json(name = "subtypeName")
    val subtypeName: String,
    @Json(name = "userAssigneeId") val userAssigneeId: Int? = null,
    @Json(name = "userAssigneeName") val userAssigneeName: String? = null,
    @Json(name = "userAssigneeFullName") val userAssigneeFullName: String? = null,
    @Json(name = "assigneeGroupId") val assigneeGroupId: Int? = null,
    @Json(name = "assigneeGroup") val assigneeGroup: String? = null,
    @Json(name = "assignee") val userAssignee: String? = null,
    @Json(name = "assigneeGroupShortName") val assigneeGroupShortName: String? = null,
    @Json(name = "userPhone") val userPhone: String? = null,
    @Json(name = "roleAssigneeId") val roleAssigneeId: Int? = null,
    @Json(name = "roleAssigneeName") val roleAssigneeName: String? = null,
    @Json(name = "id") val id: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "summary") val summary: String? = null,
    @Json(name = "domain") val domain: String? = null,
    @Json(name = "serviceImpact") val serviceImpact: String? = null,
    @Json(name = "incidentType") val incidentType: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "nodeName") val nodeName: FormLayout? = null,
    @Json(name = "transmission") val transmission: String? = null,
    @Json(name = "resolution") val resolution: String? = null,
    @Json(name = "linkName") val linkName: String? = null,
    @Json(name = "vendorName") val vendorName: String? = null,
    @Json(name = "createDate") val createDate: Date? = null,
    @Json(name = "occuredTime") val occurredTime: Date? = null,
    @Json(name = "clearedTime") val clearedTime: Date? = null,
    @Json(name = "l0Duration") val l0Duration: Long? = null,
    @Json(name = "l0MaxDuration") val l0MaxDuration: Long? = null,
    @Json(name = "l1Duration") val l1Duration: Long? = null,
    @Json(name = "l1MaxDuration") val l1MaxDuration: Long? = null,
    @Json(name = "l2Duration") val l2Duration: Long? = null,
    @Json(name = "l2MaxDuration") val l2MaxDuration: Long? = null,
    @Json(name = "l3Duration") val l3Duration: Long? = null,
    @Json(name = "l3MaxDuration") val l3MaxDuration: Long? = null,
    @Json(name = "slaDuration") val slaDuration: Long? = null,
    @Json(name = "slaMaxDuration") val slaMaxDuration: Long? = null,
    @Json(name = "currentState") val currentState: String? = null,
    @Json(name = "nossaNumber") val nossaNumber: String? = null,
    @Json(name = "nossaTicketStatus") val nossaTicketStatus: String? = null,
    @Json(name = "nossaSiteTotal") val nossaSiteTotal: Int? = null,
    @Json(name = "nossaSiteDetail") val nossaSiteDetail: String? = null,
    @Json(name = "rootCause") val rootCause: String? = null,
    @Json(name = "resolutionAction") val resolutionAction: String? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "siteclass") val siteClass: String? = null,
    @Json(name = "priorityCode") val priorityCode: String? = null,
    @Json(name = "priorityName") val priorityName: String? = null,
    @Json(name = "severityCode") val severityCode: String? = null,
    @Json(name = "severityName") val severityName: String? = null,
    @Json(name = "urgencyCode") val urgencyCode: String? = null,
    @Json(name = "urgencyName") val urgencyName: String? = null,
    @Json(name = "impactCode") val impactCode: String? = null,
    @Json(name = "impactName") val impactName: String? = null,
    @Json(name = "siteId") val siteId: String? = null,
    @Json(name = "siteName") val siteName: String? = null,
    @Json(name = "alarmCategory1Code") val alarmCategory1Code: String? = null,
    @Json(name = "alarmCategory1Name") val alarmCategory1Name: String? = null,
    @Json(name = "alarmCategory2Code") val alarmCategory2Code: String? = null,
    @Json(name = "alarmCategory2Name") val alarmCategory2Name: String? = null,
    @Json(name = "alarmCategory3Code") val alarmCategory3Code: String? = null,
    @Json(name = "alarmCategory3Name") val alarmCategory3Name: String? = null,
    @Json(name = "networkCategory1Code") val networkCategory1Code: String? = null,
    @Json(name = "networkCategory1Name") val networkCategory1Name: String? = null,
    @Json(name = "networkCategory2Code") val networkCategory2Code: String? = null,
    @Json(name = "networkCategory2Name") val networkCategory2Name: String? = null,
    @Json(name = "networkCategory3Code") val networkCategory3Code: String? = null,
    @Json(name = "networkCategory3Name") val networkCategory3Name: String? = null,
    @Json(name = "resolutionCategory1Code") val resolutionCategory1Code: String? = null,
    @Json(name = "resolutionCategory1Name") val resolutionCategory1Name: String? = null,
    @Json(name = "resolutionCategory2Code") val resolutionCategory2Code: String? = null,
    @Json(name = "resolutionCategory2Name") val resolutionCategory2Name: String? = null,
    @Json(name = "resolutionCategory3Code") val resolutionCategory3Code: String? = null,
    @Json(name = "resolutionCategory3Name") val resolutionCategory3Name: String? = null,
    @Json(name = "affectedSites") val affectedSites: List<String> = emptyList(),
    @Json(name = "affectedRegions") val affectedRegions: List<String> = emptyList(),
    @Json(name = "neRegions") val neRegions: List<String> = emptyList(),
    @Json(name = "surroundingSites") val surroundingSites: List<String> = emptyList(),
    @Json(name = "slaStatus") val slaStatus: String? = null,
    @Json(name = "l0Status") val l0Status: String? = null,
    @Json(name = "l1Status") val l1Status: String? = null,
    @Json(name = "l2Status") val l2Status: String? = null,
    @Json(name = "l3Status") val l3Status: String? = null,
    @Json(name = "ticketWorkOrderSummary") val ticketWorkOrderSummary: String? = null,
    @Json(name = "perwiraJaga") val perwiraJaga: String? = null,
    @Json(name = "parentTicketNumber") val parentTicketNumber: String? = null,
    @Json(name = "childTicketNumber") val childTicketNumber: FormLayout? = null,
    @Json(name = "demarcationTime") val demarcationTime: Date? = null,
    @Json(name = "demarcationDuration") val demarcationDuration: Long? = null,
    @Json(name = "demarcationMaxDuration") val demarcationMaxDuration: Long? = null,
    @Json(name = "ftrTime") val ftrTime: Date? = null,
    @Json(name = "ftr") val isFtr: Int?,
    @Json(name = "ftrDuration") val ftrDuration: Long?,
    @Json(name = "ftrMaxDuration") val ftrMaxDuration: Long?,
    @Json(name = "closedTime") val closedTime: Date?,
    @Json(name = "closingDuration") val closingDuration: Long?,
    @Json(name = "closingMaxDuration") val closingMaxDuration: Long?,

    @Json(name = "vendorGroup") val vendorGroup: String?,
    @Json(name = "vendorTicketNumber") val vendorTicketNumber: String?,
    @Json(name = "suspectProblem") val suspectProblem: String?,
    @Json(name = "demarcationAnalysis") val demarcationAnalysis: String?,
    @Json(name = "serviceCategory1Code") val serviceCategory1Code: String?,
    @Json(name = "serviceCategory1Name") val serviceCategory1Name: String?,
    @Json(name = "serviceCategory2Code") val serviceCategory2Code: String?,
    @Json(name = "serviceCategory2Name") val serviceCategory2Name: String?,
    @Json(name = "serviceCategory3Code") val serviceCategory3Code: String?,
    @Json(name = "serviceCategory3Name") val serviceCategory3Name: String?,
    @Json(name = "broadcastTime") val broadcastTime: Date?,
    @Json(name = "broadcastDuration") val broadcastDuration: Long?,
    @Json(name = "broadcastMaxDuration") val broadcastMaxDuration: Long?,
    @Json(name = "eventType") val eventType: String? = null,
    @Json(name = "neDown") val neDown: String? = null,

    @Json(name = "investigationDriverCode") val investigationDriverCode: String? = null,
    @Json(name = "investigationDriverName") val investigationDriverName: String? = null,
    @Json(name = "investigationDriverDescription") val investigationDriverDescription: String? = null,

    @Json(name = "userCoordinatorId") val userCoordinatorId: Int? = null,
    @Json(name = "userCoordinatorUsername") val userCoordinatorUsername: String? = null,
    @Json(name = "userCoordinatorName") val userCoordinatorName: String? = null,
    @Json(name = "roleCoordinatorId") val roleCoordinatorId: Int? = null,
    @Json(name = "roleCoordinatorName") val roleCoordinatorName: String? = null,
    @Json(name = "userProblemAnalystId") val userProblemAnalystId: Int? = null,
    @Json(name = "userProblemAnalystUsername") val userProblemAnalystUsername: String? = null,
    @Json(name = "userProblemAnalystName") val userProblemAnalystName: String? = null,
    @Json(name = "workaround") val workaround: String? = null,

    @Json(name = "assignedTime") val assignedTime: Date? = null,
    @Json(name = "investigationTime") val investigationTime: Date? = null,
    @Json(name = "correctionTime") val correctionTime: Date? = null,
    @Json(name = "resolutionTime") val resolutionTime: Date? = null,
    @Json(name = "completedTime") val completedTime: Date? = null,

    @Json(name = "reviewDuration") val reviewDuration: Long? = null,
    @Json(name = "reviewMaxDuration") val reviewMaxDuration: Long? = null,
    @Json(name = "responseDuration") val responseDuration: Long? = null,
    @Json(name = "responseMaxDuration") val responseMaxDuration: Long? = null,
    @Json(name = "investigationDuration") val investigationDuration: Long? = null,
    @Json(name = "investigationMaxDuration") val investigationMaxDuration: Long? = null,
    @Json(name = "correctionDuration") val correctionDuration: Long? = null,
    @Json(name = "correctionMaxDuration") val correctionMaxDuration: Long? = null,
    @Json(name = "resolvedDuration") val resolvedDuration: Long? = null,
    @Json(name = "resolvedMaxDuration") val resolvedMaxDuration: Long? = null,
    @Json(name = "closedDuration") val closedDuration: Long? = null,
    @Json(name = "closedMaxDuration") val closedMaxDuration: Long? = null,

    @Json(name = "nossaComplaint") val nossaComplaint: String? = null,
    @Json(name = "nossaMobile") val nossaMobile: String? = null,
    @Json(name = "nossaEmail") val nossaEmail: String? = null,
    @Json(name = "nossalatitude") val nossaLatitude: Double? = null,
    @Json(name = "nossaLongitude") val nossaLongitude: Double? = null,

    @Json(name = "startTime") val startTime : Date? = null,
    @Json(name = "rootCausedDetail") val rootCauseDetail : String? = null,
    @Json(name = "cellId") val cellId : List<String?> = emptyList(),

    @Json(name = "complaintAnalysis") val complaintAnalysis : String? = null,
    @Json(name = "latitude") val latitude : Double? = null,
    @Json(name = "longitude") val longitude : Double? = null,

    @Json(name = "potentialProblemStatus") val potentialProblemStatus : String? = null,
    @Json(name = "workaroundDeterminedOnTime") val workaroundDeterminedOnTime : Date? = null,
    @Json(name = "knownErrorCreatedTime") val knownErrorCreatedTime : Date? = null,
    @Json(name = "resolutionDeterminedTime") val resolutionDeterminedTime : Date? = null,

    @Json(name = "lastUpdatedTime")
    val lastUpdatedTime : Date? = null,
    @Json(name = "userLastUpdatedId")
    val userLastUpdatedId : Int? = null,
    @Json(name = "userLastUpdatedName")
    val userLastUpdatedName : String? = null,

    @Json(name = "problemCategory1Code")
    val problemCategory1Code : String? = null,
    @Json(name = "problemCategory1Name")
    val problemCategory1Name : String? = null,
    @Json(name = "problemCategory2Code")
    val problemCategory2Code : String? = null,
    @Json(name = "problemCategory2Name")
    val problemCategory2Name : String? = null,
    @Json(name = "problemCategory3Code")
    val problemCategory3Code : String? = null,
    @Json(name = "problemCategory3Name")
    val problemCategory3Name : String? = null,
    @Json(name = "rootCauseCategory1Code")
    val rootCauseCategory1Code : String? = null,
    @Json(name = "rootCauseCategory1Name")
    val rootCauseCategory1Name : String? = null,
    @Json(name = "rootCauseCategory2Code")
    val rootCauseCategory2Code : String? = null,
    @Json(name = "rootCauseCategory2Name")
    val rootCauseCategory2Name : String? = null,
    @Json(name = "rootCauseCategory3Code")
    val rootCauseCategory3Code : String? = null,
    @Json(name = "rootCauseCategory3Name")
    val rootCauseCategory3Name : String? = null,
    @Json(name = "rootCauseCategory4Code")
    val rootCauseCategory4Code : String? = null,
    @Json(name = "rootCauseCategory4Name")
    val rootCauseCategory4Name : String? = null,

    @Json(name = "completedReasonCode")
    val completedReasonCode : String? = null,
    @Json(name = "completedReasonName")
    val completedReasonName : String? = null,
    @Json(name = "rejectedReason")
    val rejectedReason : String? = null,
    @Json(name = "pendingReasonCode")
    val pendingReasonCode : String? = null,
    @Json(name = "pendingReasonName")
    val pendingReasonName : String? = null,
    @Json(name = "logPendingReason")
    val logPendingReason : List<LogPendingReason> = emptyList(),

    @Json(name = "ticketReferencesId")
    val ticketReferenceId : Int? = null,
    @Json(name = "ticketReferencesChildTicket")
    val ticketReferencesChildTicket : Int? = null,
    @Json(name = "relationType")
    val ticketReferencesRelationType : String? = null,

    @Json(name = "canReOpenTicket")
    val reopen: Boolean = false
)
