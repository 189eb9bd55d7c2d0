package id.mit.cts.data.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import mapping.*
import app.ticket2.ImmutableTicket
import app.ticket2.Ticket2

/**
 * Moshi adapter with annotated methods. Moshi first parses the JSON into TicketJson using that
 * type's own adapter, then calls fromJson to build the Ticket2.
 */
class TicketJsonAdapter {
    /**
     * Nested objects and category levels go through the to* mapping extensions. Plain fields are
     * copied as they are.
     */
    @FromJson
    fun fromJson(ticketJson: TicketJson): Ticket2 {
        // Fallbacks applied here: temporaryTroubleshoot uses troubleshoot when it is null. nodeId
        // and childTicketNumbers become empty lists when their wrapper or its items are null.
        // isFirstTimeRight is true only when isFtr equals 1, so 0, 2 or null all give false.
        // priorityCode keeps the raw priority value, while priority holds the converted one. Some
        // targets take differently named sources: bookmarkId comes from linkName, eventTime from
        // eventType, transmissionId from transmission, siteIds from affectedSites, and
        // vendorTicketId from vendorTicketNumber.
        return ImmutableTicket(
            ticketId = ticketJson.ticketId,
            ticketNumber = ticketJson.ticketNumber,
            type = ticketJson.toTicketType(),
            creator = ticketJson.toCreator(),
            createdTime = ticketJson.createdTime,
            status = ticketJson.toTicketStatus(),
            site = ticketJson.toSite(),
            assignee = ticketJson.toAssignee(),
            organization = ticketJson.toOrganization(),
            title = ticketJson.title,
            summary = ticketJson.summary,
            domain = ticketJson.domain,
            serviceImpact = ticketJson.serviceImpact,
            incidentType = ticketJson.incidentType,
            clearTime = ticketJson.clearedTime,
            priority = ticketJson.toPriority(),
            severity = ticketJson.toTicketSeverity(),
            urgency = ticketJson.toUrgency(),
            impact = ticketJson.toImpact(),
            primaryAlarm = ticketJson.toAlarmCategoryPrimary(),
            secondaryAlarm = ticketJson.toAlarmCategorySecondary(),
            tertiaryAlarm = ticketJson.toAlarmCategoryTertiary(),
            primaryNetwork = ticketJson.toNetworkCategoryPrimary(),
            secondaryNetwork = ticketJson.toNetworkCategorySecondary(),
            tertiaryNetwork = ticketJson.toNetworkCategoryTertiary(),
            primaryResolution = ticketJson.toResolutionCategoryPrimary(),
            secondaryResolution = ticketJson.toResolutionCategorySecondary(),
            tertiaryResolution = ticketJson.toResolutionCategoryTertiary(),
            levelZero = ticketJson.toLevelZero(),
            levelOne = ticketJson.toLevelOne(),
            levelTwo = ticketJson.toLevelTwo(),
            levelThree = ticketJson.toLevelThree(),
            sla = ticketJson.toSla(),
            currentState = ticketJson.currentState,
            contactInfo = ticketJson.toContactInfo(),
            rootCause = ticketJson.rootCause,
            temporaryTroubleshoot = ticketJson.temporaryTroubleshoot ?: ticketJson.troubleshoot,
            priorityCode = ticketJson.priority,
            bookmarkId = ticketJson.linkName,
            nodeId = ticketJson.nodeName?.items ?: emptyList(),
            occurredAt = ticketJson.occurredTime,
            resolution = ticketJson.resolution,
            transmissionId = ticketJson.transmission,
            vendorName = ticketJson.vendorName,
            siteIds = ticketJson.affectedSites,
            affectedRegions = ticketJson.affectedRegions,
            neRegions = ticketJson.neRegions,
            surroundingSites = ticketJson.surroundingSites,
            ticketWorkOrderSummary = ticketJson.ticketWorkOrderSummary,
            reopen = ticketJson.reopen,
            perwiraJaga = ticketJson.perwiraJaga,
            parentTicketNumber = ticketJson.parentTicketNumber,
            childTicketNumbers = ticketJson.childTicketNumber2?.items ?: emptyList(),
            demarcation = ticketJson.toDemarcation(),
            isFirstTimeRight = ticketJson.isFtr?.let { it == 1 } ?: false,
            firstTimeRight = ticketJson.toFirstTimeRight(),
            closing = ticketJson.toClosing(),
            vendorGroup = ticketJson.vendorGroup,
            vendorTicketId = ticketJson.vendorTicketNumber,
            suspectProblem = ticketJson.suspectProblem,
            demarcationAnalysis = ticketJson.demarcationAnalysis,
            primaryServiceCategory = ticketJson.toServiceCategoryPrimary(),
            secondaryServiceCategory = ticketJson.toServiceCategorySecondary(),
            tertiaryServiceCategory = ticketJson.toServiceCategoryTertiary(),
            broadcast = ticketJson.toBroadcast(),
            eventTime = ticketJson.eventType,
            neDown = ticketJson.neDown,
            investigationDriver = ticketJson.toInvestigationDriver(),
            coordinator = ticketJson.toCoordinator(),
            analyst = ticketJson.toProblemAnalyst(),
            workaround = ticketJson.workaround,
            assignedTime = ticketJson.assignedTime,
            investigationTime = ticketJson.investigationTime,
            correctionTime = ticketJson.correctionTime,
            resolutionTime = ticketJson.resolutionTime,
            completedTime = ticketJson.completedTime,
            reviewRecord = ticketJson.toReviewRecord(),
            responseRecord = ticketJson.toResponseRecord(),
            investigationRecord = ticketJson.toInvestigation(),
            correctionRecord = ticketJson.toCorrection(),
            resolvedRecord = ticketJson.toResolvedRecord(),
            closedRecord = ticketJson.toClosed(),
            startTime = ticketJson.startTime,
            rootCauseDetail = ticketJson.rootCauseDetail,
            cellIds= ticketJson.cellId,
            complaintAnalysis = ticketJson.complaintAnalysis,
            location = ticketJson.toLocation(),
            potentialProblemStatus = ticketJson.potentialProblemStatus,
            workaroundDeterminedOn = ticketJson.workaroundDeterminedOnTime,
            knownErrorCreatedOn = ticketJson.knownErrorCreatedTime,
            resolutionDeterminedOn = ticketJson.resolutionDeterminedTime,
            lastUpdatedTime = ticketJson.lastUpdatedTime,
            lastUpdatedUser = ticketJson.toLastUpdatedUser(),
            primaryProblem = ticketJson.toProblemCategoryPrimary(),
            secondaryProblem = ticketJson.toProblemCategorySecondary(),
            tertiaryProblem = ticketJson.toProblemCategoryTertiary(),
            primaryRootCause = ticketJson.toRootCauseCategoryPrimary(),
            secondaryRootCause = ticketJson.toRootCauseCategorySecondary(),
            tertiaryRootCause = ticketJson.toRootCauseCategoryTertiary(),
            quaternaryRootCause = ticketJson.toRootCauseCategoryQuaternary(),
            completedReason = ticketJson.toCompletedReason(),
            rejectedReason = ticketJson.rejectedReason,
            pendingReason = ticketJson.toPendingReason(),
            logPendingReasons = ticketJson.logPendingReason,
            reference = ticketJson.toTicketReference()
        )
    }

    @ToJson
    fun toJson(ticket: Ticket2): TicketJson? {
        return null
    }
}
