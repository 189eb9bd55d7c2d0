/*
 * Moshi adapter in annotated-method form that turns a decoded TicketJson into an immutable
 * Ticket2. Moshi first decodes the wire JSON into TicketJson with whatever adapter it has for that
 * type, then passes the result to fromJson. Most fields are copied straight across, while grouped
 * or coded values go through to* helpers called on TicketJson, which build the nested objects such
 * as status, SLA, categories and records.
 */
package id.mit.cts.data.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.common.*
import app.ticket2.ImmutableTicket
import app.ticket2.Ticket2

class TicketJsonAdapter {
    /**
     * A few fields are normalised here rather than copied: the nodeName and childTicketNumber
     * wrappers fall back to empty lists when absent, isFtr is true only for the number 1, so 0, 2
     * or a missing value all give false, and cellId drops null entries, e.g. [a, null, b] becomes
     * [a, b].
     */
    @FromJson
    fun fromJson(ticketJson: TicketJson): Ticket2 {
        // Named arguments, so their order is free, but several names differ between the two types:
        // nossa comes from toContactInfo, workOrderSummary from ticketWorkOrderSummary and
        // workaroundDeterminedTime from workaroundDeterminedOnTime. Fields without a helper keep
        // the nullability TicketJson gives them.
        return ImmutableTicket(
            id = ticketJson.ticketId,
            number = ticketJson.ticketNumber,
            type = ticketJson.toTicketType(),
            creator = ticketJson.toCreator(),
            createdDate = ticketJson.createdTime,
            status = ticketJson.toTicketStatus(),
            site = ticketJson.toSite(),
            assignee = ticketJson.toAssignee(),
            organization = ticketJson.toOrganization(),
            title = ticketJson.title,
            summary = ticketJson.summary,
            domain = ticketJson.domain,
            serviceImpact = ticketJson.serviceImpact,
            incidentType = ticketJson.incidentType,
            clearedTime = ticketJson.clearedTime,
            priority = ticketJson.toPriority(),
            severity = ticketJson.toTicketSeverity(),
            urgency = ticketJson.toUrgency(),
            impact = ticketJson.toImpact(),
            alarmCategory1 = ticketJson.toAlarmCategoryPrimary(),
            alarmCategory2 = ticketJson.toAlarmCategorySecondary(),
            alarmCategory3 = ticketJson.toAlarmCategoryTertiary(),
            networkCategory1 = ticketJson.toNetworkCategoryPrimary(),
            networkCategory2 = ticketJson.toNetworkCategorySecondary(),
            networkCategory3 = ticketJson.toNetworkCategoryTertiary(),
            resolutionCategory1 = ticketJson.toResolutionCategoryPrimary(),
            resolutionCategory2 = ticketJson.toResolutionCategorySecondary(),
            resolutionCategory3 = ticketJson.toResolutionCategoryTertiary(),
            levelZero = ticketJson.toLevelZero(),
            levelOne = ticketJson.toLevelOne(),
            levelTwo = ticketJson.toLevelTwo(),
            levelThree = ticketJson.toLevelThree(),
            sla = ticketJson.toSla(),
            currentState = ticketJson.currentState,
            nossa = ticketJson.toContactInfo(),
            rootCause = ticketJson.rootCause,
            action = ticketJson.action,
            description = ticketJson.description,
            linkName = ticketJson.linkName,
            nodeName = ticketJson.nodeName?.items ?: emptyList(),
            occurredTime = ticketJson.occurredTime,
            resolution = ticketJson.resolution,
            transmission = ticketJson.transmission,
            vendorName = ticketJson.vendorName,
            affectedSites = ticketJson.affectedSites,
            affectedRegions = ticketJson.affectedRegions,
            neRegions = ticketJson.neRegions,
            surroundingSites = ticketJson.surroundingSites,
            workOrderSummary = ticketJson.ticketWorkOrderSummary,
            reopen = ticketJson.reopen,
            perwiraJaga = ticketJson.perwiraJaga,
            parentTicketNumber = ticketJson.parentTicketNumber,
            childTicketNumber = ticketJson.childTicketNumber?.items ?: emptyList(),
            demarcation = ticketJson.toDemarcation(),
            isFtr = ticketJson.isFtr?.let { it == 1 } ?: false,
            ftr = ticketJson.toFirstTimeRight(),
            closing = ticketJson.toClosing(),
            vendorGroup = ticketJson.vendorGroup,
            vendorTicketNumber = ticketJson.vendorTicketNumber,
            suspectProblem = ticketJson.suspectProblem,
            demarcationAnalysis = ticketJson.demarcationAnalysis,
            serviceCategory1 = ticketJson.toServiceCategoryPrimary(),
            serviceCategory2 = ticketJson.toServiceCategorySecondary(),
            serviceCategory3 = ticketJson.toServiceCategoryTertiary(),
            broadcast = ticketJson.toBroadcast(),
            eventType = ticketJson.eventType,
            neDown = ticketJson.neDown,
            investigationDriver = ticketJson.toInvestigationDriver(),
            coordinator = ticketJson.toCoordinator(),
            problemAnalyst = ticketJson.toProblemAnalyst(),
            workaround = ticketJson.workaround,
            assignedTime = ticketJson.assignedTime,
            investigationTime = ticketJson.investigationTime,
            correctionTime = ticketJson.correctionTime,
            resolutionTime = ticketJson.resolutionTime,
            completedTime = ticketJson.completedTime,
            review = ticketJson.toReviewRecord(),
            response = ticketJson.toResponseRecord(),
            investigation = ticketJson.toInvestigation(),
            correction = ticketJson.toCorrection(),
            resolved = ticketJson.toResolvedRecord(),
            closed = ticketJson.toClosed(),
            startTime = ticketJson.startTime,
            rootCauseDetail = ticketJson.rootCauseDetail,
            cellId= ticketJson.cellId.filterNotNull(),
            complaintAnalysis = ticketJson.complaintAnalysis,
            location = ticketJson.toLocation(),
            potentialProblemStatus = ticketJson.potentialProblemStatus,
            workaroundDeterminedTime = ticketJson.workaroundDeterminedOnTime,
            knownErrorCreatedTime = ticketJson.knownErrorCreatedTime,
            resolutionDeterminedTime = ticketJson.resolutionDeterminedTime,
            lastUpdatedTime = ticketJson.lastUpdatedTime,
            lastUpdatedUser = ticketJson.toLastUpdatedUser(),
            problemCategory1 = ticketJson.toProblemCategoryPrimary(),
            problemCategory2 = ticketJson.toProblemCategorySecondary(),
            problemCategory3 = ticketJson.toProblemCategoryTertiary(),
            rootCauseCategory1 = ticketJson.toRootCauseCategoryPrimary(),
            rootCauseCategory2 = ticketJson.toRootCauseCategorySecondary(),
            rootCauseCategory3 = ticketJson.toRootCauseCategoryTertiary(),
            rootCauseCategory4 = ticketJson.toRootCauseCategoryQuaternary(),
            completedReason = ticketJson.toCompletedReason(),
            rejectedReason = ticketJson.rejectedReason,
            pendingReason = ticketJson.toPendingReason(),
            logPendingReason = ticketJson.logPendingReason,
            ticketReferences = ticketJson.toTicketReference()
        )
    }

    @ToJson
    fun toJson(ticket: Ticket2): TicketJson? {
        return null
    }
}
