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

/**
 * Implementations are Parcelable, so each needs its own CREATOR and writeToParcel. No property
 * here is nullable, so absent data still needs a non-null value.
 */
interface Ticket2:Parcelable {
    val number:String
    val id: Int
    val type: TicketType
    val notes:List<String>
    val activityLog: User2
    val timeline: User2
    val history: User2
    val comments: User2
    val scheduledAt: Date
    val plannedAt: Date
    val alarmCode:AlarmCategory
    val alarmType:AlarmCategory
    val status: Status2
    val startedAt: Date
    val aging: Date
    val action:String
    val solution:String
    val cause:String
    val serviceType: ServiceCategory
    val serviceCategory: ServiceCategory
    val domain:String
    val assignment: Location
    val priority: Nossa
    /**
     * Each Sla here is non-null, but its status, time, duration and maxDuration may each be null.
     */
    val finalSla: Sla
    val investigation: InvestigationDriver
    val workLog: Priority
    val isEscalated: Boolean
    val notifySla: Sla
    val pendingSla: Sla
    val workaroundSla: Sla
    val initialSla: Sla
    val lastSla: Sla
    val customerSla: Sla
    val targetSla: Sla
    /**
     * These lists cannot be null, so an empty list is the only way to express no entries.
     */
    val attachments: List<String>
    val linkedAlarms: List<String>
    val auditLog: User2
    val expectedAt: Date
    val pendingReasons: List<LogPendingReason>
    val escalation: TicketReference
    val summary: String
    val title: String
    val deadlineAt: Date
    val dueAt: Date
    val tags: List<String>
    val closure: TicketUrgency
    val assigneeName: String
    val details: String
    val relatedService: ServiceCategory
    val responseSla: Sla
    val breachSla: Sla
    val secondarySla: Sla
    val escalationSla: Sla
    val resolveSla: Sla
    val recoverySla: Sla
    val acknowledgeSla: Sla
    val vendorName: String
    val contactName: String
    val updatedAt: Date
    /**
     * resolutionCategory, resolutionType and resolutionCode share one type but are separate
     * properties. So are the RootCauseCategory, ProblemCategory and NetworkCategory groups.
     */
    val resolutionCategory: ResolutionCategory
    val externalId:String
    val siteName:String
    val reopenedAt: Date
    val createdAt: Date
    val resolvedAt:Date
    val closedAt:Date
    val isBreached: Boolean
    val description:String
    val ownerName:String
    val siteCode: String
    val parentName:String
    val severity: TicketSeverity
    val impact: TicketImpact
    val reporterName:String
    val rootCauseDetail: RootCauseCategory
    val problemType: ProblemCategory
    val resolutionType: ResolutionCategory
    val rootCauseType: RootCauseCategory
    val statusChangeReason: StatusChangeReason
    val statusReason: StatusChangeReason
    val problemReason: ProblemCategory
    val resolutionCode: ResolutionCategory
    val rootCauseSource: RootCauseCategory
    /**
     * This is the only property with a body. It reads type on every access, so it matches
     * type.subtype unless overridden.
     */
    val subtype: TicketSubtype get() = this.type.subtype
    val rootCauseCode: RootCauseCategory
    val problemCategory: ProblemCategory
    val contactMedia:String
    val acknowledgedAt: Date
    val vendorTicket:String
    val affectedSites: List<String>
    val affectedCustomers: List<String>
    val relatedTickets: List<String>
    val workaround: String
    val alarmId:String
    val csfStatus:String
    val failureText:String
    val callbackNumber: String
    val vendorRef: String
    val customerRef: String
    val impactedNetwork: NetworkCategory
    val networkType: NetworkCategory
    val networkScope: NetworkCategory
    val categoryLabel:String
    val alarmSource: AlarmCategory
    val changeRequest: Organization
    val maintenanceWindow: Site2
}
