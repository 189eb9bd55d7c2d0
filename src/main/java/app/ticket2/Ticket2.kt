/*
 * Describes the read-only shape of a ticket that is Parcelable, so every implementation must
 * flatten all of these properties into a Parcel and rebuild them. Identity, number, type, creator,
 * creation date and status are non-null, while most descriptive fields are nullable. SLA stages
 * are Sla values: levelZero through levelThree and sla may be absent, while demarcation, ftr,
 * closing, broadcast and the review-to-closed group are required. The subtype is not stored but is
 * read from type on each access.
 */
package app.ticket2

import android.os.Parcelable
import id.mit.cts.data.AlarmCategory
import id.mit.cts.data.InvestigationDriver
import id.mit.cts.data.LogPendingReason
import id.mit.cts.data.NetworkCategory
import id.mit.cts.data.ProblemCategory
import id.mit.cts.data.ResolutionCategory
import id.mit.cts.data.RootCauseCategory
import id.mit.cts.data.ServiceCategory
import id.mit.cts.data.Status2
import id.mit.cts.data.StatusChangeReason
import id.mit.cts.data.TicketImpact
import id.mit.cts.data.TicketSeverity
import id.mit.cts.data.TicketSubtype
import id.mit.cts.data.TicketType
import java.util.Date

interface Ticket2:Parcelable {
    /**
     * The numeric id and the String number are separate required identifiers.
     */
    val id: Int
    val number: String
    val type: TicketType
    val creator: User2
    val createdDate: Date
    val status: Status2
    val site: Site2?
    val assignee: User2?
    val organization: Organization?
    val title: String?
    val summary: String?
    val domain: String?
    val serviceImpact: String?
    val incidentType: String?
    val description: String?
    val nodeName: List<String>
    val transmission: String?
    val resolution: String?
    val linkName: String?
    val vendorName: String?
    val occurredTime: Date?
    val clearedTime: Date?
    val levelZero: Sla?
    val levelOne: Sla?
    val levelTwo: Sla?
    val levelThree: Sla?
    val sla: Sla?
    val currentState: String?
    val nossa: Nossa?
    val rootCause: String?
    val action: String?
    val priority: Priority?
    val severity: TicketSeverity?
    val urgency: TicketUrgency?
    val impact: TicketImpact?
    val alarmCategory1: AlarmCategory?
    val alarmCategory2: AlarmCategory?
    val alarmCategory3: AlarmCategory?
    val networkCategory1: NetworkCategory?
    val networkCategory2: NetworkCategory?
    val networkCategory3: NetworkCategory?
    val resolutionCategory1: ResolutionCategory?
    val resolutionCategory2: ResolutionCategory?
    val resolutionCategory3: ResolutionCategory?
    val affectedSites: List<String>
    /**
     * These lists are non-nullable, so implementations supply a list, possibly empty, instead of
     * null; among the lists here, only cellId is nullable.
     */
    val affectedRegions: List<String>
    val neRegions: List<String>
    val surroundingSites: List<String>
    val workOrderSummary: String?
    val reopen: Boolean
    val perwiraJaga: String?
    val parentTicketNumber: String?
    val childTicketNumber: List<String>
    /**
     * Unlike the level SLAs above, demarcation, ftr and closing are non-null Sla values that each
     * ticket must carry.
     */
    val demarcation: Sla
    /**
     * isFtr is a plain Boolean flag kept separate from the ftr Sla record below.
     */
    val isFtr: Boolean
    val ftr: Sla
    val closing: Sla
    val vendorGroup: String?
    val vendorTicketNumber: String?
    val suspectProblem: String?
    val demarcationAnalysis: String?
    val serviceCategory1: ServiceCategory?
    val serviceCategory2: ServiceCategory?
    val serviceCategory3: ServiceCategory?
    val broadcast: Sla
    val eventType: String?
    val neDown: String?
    val investigationDriver: InvestigationDriver?
    val coordinator: User2?
    val problemAnalyst: User2?
    val workaround: String?
    val assignedTime: Date?
    val investigationTime: Date?
    val correctionTime: Date?
    val resolutionTime: Date?
    val completedTime: Date?
    val review: Sla
    /**
     * Review through closed form a run of required Sla records, none of them nullable.
     */
    val response: Sla
    val investigation: Sla
    val correction: Sla
    val resolved: Sla
    val closed: Sla
    val startTime: Date?
    val rootCauseDetail: String?
    val cellId: List<String>?
    val complaintAnalysis: String?
    val location: Location?
    val potentialProblemStatus: String?
    val workaroundDeterminedTime: Date?
    val knownErrorCreatedTime: Date?
    val resolutionDeterminedTime: Date?
    val lastUpdatedTime: Date?
    val lastUpdatedUser: User2?
    val problemCategory1: ProblemCategory?
    val problemCategory2: ProblemCategory?
    val problemCategory3: ProblemCategory?
    val rootCauseCategory1: RootCauseCategory?
    val rootCauseCategory2: RootCauseCategory?
    val rootCauseCategory3: RootCauseCategory?
    val rootCauseCategory4: RootCauseCategory?
    val completedReason: StatusChangeReason?
    val rejectedReason: String?
    val pendingReason: StatusChangeReason?
    val logPendingReason: List<LogPendingReason>
    /**
     * A single nullable TicketReference, not a list like the other ticket links.
     */
    val ticketReferences: TicketReference?
    val subtype: TicketSubtype get() = this.type.subtype
}
