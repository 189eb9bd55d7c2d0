/*
 * Holds one ticket record as a fixed set of read-only values and moves it between components
 * through Android Parcels. writeToParcel flattens the fields into the parcel in one fixed
 * sequence. The CREATOR companion rebuilds an instance by reading that same sequence back and
 * passing each value positionally to the constructor. Three orders must therefore stay in
 * lockstep: the constructor parameters, the writes and the reads. Nullable nested objects carry an
 * int presence flag, strings and dates rely on Parcel's own null encoding, and the log-pending
 * list is prefixed by its size. equals, hashCode and toString each walk every property, so a new
 * field has to be added to all five places.
 */
package app.ticket2

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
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
import id.mit.cts.data.TicketType
import java.util.Date

/**
 * Every property is a val, so an instance cannot be reassigned after construction. The nullability
 * of each parameter decides how it is parcelled. Non-null nested objects such as type, creator,
 * demarcation, ftr, closing, broadcast and review through closed are written with no presence
 * flag. Nullable ones get a 0/1 flag first. cellId is the only nullable list; the other lists are
 * non-null and are read back with a non-null assertion.
 */
class ImmutableTicket(
    override val id: Int,
    override val number: String,
    override val type: TicketType,
    override val creator: User2,
    override val createdDate: Date,
    override val status: Status2,
    override val site: Site2?,
    override val assignee: User2?,
    override val organization: Organization?,
    override val title: String?,
    override val summary: String?,
    override val domain: String?,
    override val serviceImpact: String?,
    override val incidentType: String?,
    override val description: String?,
    override val nodeName: List<String>,
    override val transmission: String?,
    override val resolution: String?,
    override val linkName: String?,
    override val vendorName: String?,
    override val occurredTime: Date?,
    override val clearedTime: Date?,
    override val levelZero: Sla?,
    override val levelOne: Sla?,
    override val levelTwo: Sla?,
    override val levelThree: Sla?,
    override val sla: Sla?,
    override val currentState: String?,
    override val nossa: Nossa?,
    override val rootCause: String?,
    override val action: String?,
    override val priority: Priority?,
    override val severity: TicketSeverity?,
    override val urgency: TicketUrgency?,
    override val impact: TicketImpact?,
    override val alarmCategory1: AlarmCategory?,
    override val alarmCategory2: AlarmCategory?,
    override val alarmCategory3: AlarmCategory?,
    override val networkCategory1: NetworkCategory?,
    override val networkCategory2: NetworkCategory?,
    override val networkCategory3: NetworkCategory?,
    override val resolutionCategory1: ResolutionCategory?,
    override val resolutionCategory2: ResolutionCategory?,
    override val resolutionCategory3: ResolutionCategory?,
    override val affectedSites: List<String>,
    override val affectedRegions: List<String>,
    override val neRegions: List<String>,
    override val surroundingSites: List<String>,
    override val workOrderSummary: String?,
    override val reopen: Boolean,
    override val perwiraJaga: String?,
    override val parentTicketNumber: String?,
    override val childTicketNumber: List<String>,
    override val demarcation: Sla,
    override val isFtr: Boolean,
    override val ftr: Sla,
    override val closing: Sla,
    override val vendorGroup: String?,
    override val vendorTicketNumber: String?,
    override val suspectProblem: String?,
    override val demarcationAnalysis: String?,
    override val serviceCategory1: ServiceCategory?,
    override val serviceCategory2: ServiceCategory?,
    override val serviceCategory3: ServiceCategory?,
    override val broadcast: Sla,
    override val eventType: String?,
    override val neDown: String?,
    override val investigationDriver: InvestigationDriver?,
    override val coordinator: User2?,
    override val problemAnalyst: User2?,
    override val workaround: String?,
    override val assignedTime: Date?,
    override val investigationTime: Date?,
    override val correctionTime: Date?,
    override val resolutionTime: Date?,
    override val completedTime: Date?,
    override val review: Sla,
    override val response: Sla,
    override val investigation: Sla,
    override val correction: Sla,
    override val resolved: Sla,
    override val closed: Sla,
    override val startTime: Date?,
    override val rootCauseDetail: String?,
    override val cellId: List<String>?,
    override val complaintAnalysis: String?,
    override val location: Location?,
    override val potentialProblemStatus: String?,
    override val workaroundDeterminedTime: Date?,
    override val knownErrorCreatedTime: Date?,
    override val resolutionDeterminedTime: Date?,
    override val lastUpdatedTime: Date?,
    override val lastUpdatedUser: User2?,
    override val problemCategory1: ProblemCategory?,
    override val problemCategory2: ProblemCategory?,
    override val problemCategory3: ProblemCategory?,
    override val rootCauseCategory1: RootCauseCategory?,
    override val rootCauseCategory2: RootCauseCategory?,
    override val rootCauseCategory3: RootCauseCategory?,
    override val rootCauseCategory4: RootCauseCategory?,
    override val completedReason: StatusChangeReason?,
    override val rejectedReason: String?,
    override val pendingReason: StatusChangeReason?,
    override val logPendingReason: List<LogPendingReason>,
    override val ticketReferences: TicketReference?
) : Ticket2 {

    // Returning 0 tells the Parcelable contract that this object puts no special contents, such as
    // file descriptors, into the parcel.
    override fun describeContents() = 0

    // Nullable parcelables are preceded by a presence flag: 1 when written, 0 when absent.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id goes first because createFromParcel begins with readInt. Every later read depends
        // on the bytes before it having been consumed exactly.
        dest.writeInt(id)
        dest.writeString(number)
        // type and creator are non-null, so they are written inline with their own writeToParcel
        // and no flag. The reader calls TicketType.CREATOR and User2.CREATOR directly. Adding a
        // flag on only one side would shift every following read.
        type.writeToParcel(dest, flags)
        creator.writeToParcel(dest, flags)
        // createdDate goes through Java serialization. The reader casts the result to a non-null
        // Date, which holds only because this property is non-null and therefore never written as
        // null.
        dest.writeSerializable(createdDate)
        // status is the one field written with writeParcelable. That call puts the class name
        // before the content, and the reader's readParcelable uses this class's class loader to
        // find the creator. The two sides must keep using this pair; an inline writeToParcel here
        // would not match the read.
        dest.writeParcelable(status, flags)
        // Trace with site = null and assignee present: the parcel gets 0, then 1 followed by the
        // User2 fields. The reader reads 0 and yields null without consuming anything more. It
        // then reads 1 and lets User2.CREATOR consume the assignee's fields.
        if (site != null) {
            dest.writeInt(1)
            site.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (assignee != null) {
            dest.writeInt(1)
            assignee.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (organization != null) {
            dest.writeInt(1)
            organization.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // Nullable strings need no presence flag. writeString encodes null itself, and readString
        // on the reading side returns null for it, so title through description round-trip
        // unchanged, nulls included.
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(domain)
        dest.writeString(serviceImpact)
        dest.writeString(incidentType)
        dest.writeString(description)
        // writeStringList writes the size and then each element. The reader uses
        // createStringArrayList with a non-null assertion. That is consistent only while nodeName
        // stays non-null, since a null list would be written as a size of -1 and read back as
        // null.
        dest.writeStringList(nodeName)
        dest.writeString(transmission)
        dest.writeString(resolution)
        dest.writeString(linkName)
        dest.writeString(vendorName)
        // Nullable dates are passed straight to writeSerializable, which accepts null. The reader
        // casts with `as Date?`, so an absent occurredTime or clearedTime comes back as null
        // rather than failing.
        dest.writeSerializable(occurredTime)
        dest.writeSerializable(clearedTime)
        // Five flagged Sla values follow in the order levelZero, levelOne, levelTwo, levelThree,
        // sla. They all share one type and one creator, so swapping two writes would not fail on
        // read; it would silently move values between these fields.
        if (levelZero != null) {
            dest.writeInt(1)
            levelZero.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (levelOne != null) {
            dest.writeInt(1)
            levelOne.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (levelTwo != null) {
            dest.writeInt(1)
            levelTwo.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (levelThree != null) {
            dest.writeInt(1)
            levelThree.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (sla != null) {
            dest.writeInt(1)
            sla.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(currentState)
        // nossa is written inline with Nossa's own writeToParcel behind a presence flag, not
        // through writeParcelable, so no class name precedes it.
        if (nossa != null) {
            dest.writeInt(1)
            nossa.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(rootCause)
        dest.writeString(action)
        // priority, severity, urgency and impact each sit behind their own flag. The reader has
        // the matching four conditional reads in the same order.
        if (priority != null) {
            dest.writeInt(1)
            priority.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The write side calls severity's own writeToParcel. The reader gets the creator through
        // kotlinx.parcelize's parcelableCreator<TicketSeverity>() rather than a CREATOR reference.
        // Both sides still deal in the bare field content, with no class name in the parcel.
        if (severity != null) {
            dest.writeInt(1)
            severity.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (urgency != null) {
            dest.writeInt(1)
            urgency.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (impact != null) {
            dest.writeInt(1)
            impact.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The three alarm categories are written in numbered order. Like the Sla group, a mismatch
        // in order between writer and reader would go unnoticed, because all three use the same
        // creator from parcelableCreator<AlarmCategory>().
        if (alarmCategory1 != null) {
            dest.writeInt(1)
            alarmCategory1.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (alarmCategory2 != null) {
            dest.writeInt(1)
            alarmCategory2.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (alarmCategory3 != null) {
            dest.writeInt(1)
            alarmCategory3.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (networkCategory1 != null) {
            dest.writeInt(1)
            networkCategory1.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (networkCategory2 != null) {
            dest.writeInt(1)
            networkCategory2.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (networkCategory3 != null) {
            dest.writeInt(1)
            networkCategory3.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (resolutionCategory1 != null) {
            dest.writeInt(1)
            resolutionCategory1.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (resolutionCategory2 != null) {
            dest.writeInt(1)
            resolutionCategory2.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (resolutionCategory3 != null) {
            dest.writeInt(1)
            resolutionCategory3.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The four non-null site and region lists are written back to back. The reader asserts
        // each createStringArrayList result is non-null, which holds because these properties can
        // never be null when written.
        dest.writeStringList(affectedSites)
        dest.writeStringList(affectedRegions)
        dest.writeStringList(neRegions)
        dest.writeStringList(surroundingSites)
        dest.writeString(workOrderSummary)
        // Booleans travel as ints, 1 for true and 0 for false. The reader tests `!= 0`, so any
        // non-zero value would read back as true.
        dest.writeInt(if (reopen) 1 else 0)
        dest.writeString(perwiraJaga)
        dest.writeString(parentTicketNumber)
        dest.writeStringList(childTicketNumber)
        // demarcation, ftr and closing are non-null Sla values written with no flag. isFtr is
        // written between demarcation and ftr, and the reader mirrors exactly that: Sla, boolean,
        // Sla, Sla.
        demarcation.writeToParcel(dest, flags)
        dest.writeInt(if (isFtr) 1 else 0)
        ftr.writeToParcel(dest, flags)
        closing.writeToParcel(dest, flags)
        dest.writeString(vendorGroup)
        dest.writeString(vendorTicketNumber)
        dest.writeString(suspectProblem)
        dest.writeString(demarcationAnalysis)
        // The three service categories use flags like the other nullable categories. They come
        // right after the four vendor and demarcation strings and before the unflagged broadcast
        // Sla.
        if (serviceCategory1 != null) {
            dest.writeInt(1)
            serviceCategory1.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (serviceCategory2 != null) {
            dest.writeInt(1)
            serviceCategory2.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (serviceCategory3 != null) {
            dest.writeInt(1)
            serviceCategory3.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // broadcast is non-null and unflagged. The reader calls Sla.CREATOR on it unconditionally,
        // right after the third service category.
        broadcast.writeToParcel(dest, flags)
        dest.writeString(eventType)
        dest.writeString(neDown)
        // investigationDriver, coordinator and problemAnalyst are each flagged. coordinator and
        // problemAnalyst both use User2.CREATOR, so their relative order matters without any crash
        // to reveal a swap.
        if (investigationDriver != null) {
            dest.writeInt(1)
            investigationDriver.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (coordinator != null) {
            dest.writeInt(1)
            coordinator.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (problemAnalyst != null) {
            dest.writeInt(1)
            problemAnalyst.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(workaround)
        // These five nullable timestamps, assignedTime through completedTime, are read back with
        // five `as Date?` casts in the same order.
        dest.writeSerializable(assignedTime)
        dest.writeSerializable(investigationTime)
        dest.writeSerializable(correctionTime)
        dest.writeSerializable(resolutionTime)
        dest.writeSerializable(completedTime)
        // These six non-null Sla values, review, response, investigation, correction, resolved and
        // closed, are written without flags. The reader has six unconditional Sla.CREATOR calls in
        // the same order.
        review.writeToParcel(dest, flags)
        response.writeToParcel(dest, flags)
        investigation.writeToParcel(dest, flags)
        correction.writeToParcel(dest, flags)
        resolved.writeToParcel(dest, flags)
        closed.writeToParcel(dest, flags)
        dest.writeSerializable(startTime)
        dest.writeString(rootCauseDetail)
        // cellId is the nullable list. writeStringList writes -1 for a null list, and the reader's
        // createStringArrayList is called without an assertion, so it returns null and the absent
        // value is preserved.
        dest.writeStringList(cellId)
        dest.writeString(complaintAnalysis)
        // location is flagged. It sits between the complaintAnalysis string and the
        // potentialProblemStatus string, followed by four nullable dates.
        if (location != null) {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(potentialProblemStatus)
        dest.writeSerializable(workaroundDeterminedTime)
        dest.writeSerializable(knownErrorCreatedTime)
        dest.writeSerializable(resolutionDeterminedTime)
        dest.writeSerializable(lastUpdatedTime)
        // lastUpdatedUser is the fourth User2 in the layout after creator, assignee and
        // coordinator/problemAnalyst. It is flagged like the other optional users.
        if (lastUpdatedUser != null) {
            dest.writeInt(1)
            lastUpdatedUser.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The three problem categories and then the four root cause categories follow in numbered
        // order. Each has its own flag, and the reader has seven matching conditional reads.
        if (problemCategory1 != null) {
            dest.writeInt(1)
            problemCategory1.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (problemCategory2 != null) {
            dest.writeInt(1)
            problemCategory2.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (problemCategory3 != null) {
            dest.writeInt(1)
            problemCategory3.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (rootCauseCategory1 != null) {
            dest.writeInt(1)
            rootCauseCategory1.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (rootCauseCategory2 != null) {
            dest.writeInt(1)
            rootCauseCategory2.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (rootCauseCategory3 != null) {
            dest.writeInt(1)
            rootCauseCategory3.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (rootCauseCategory4 != null) {
            dest.writeInt(1)
            rootCauseCategory4.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // completedReason and pendingReason share the StatusChangeReason creator and are separated
        // by the rejectedReason string. That string keeps their positions distinct, but the order
        // must still match the reader.
        if (completedReason != null) {
            dest.writeInt(1)
            completedReason.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(rejectedReason)
        if (pendingReason != null) {
            dest.writeInt(1)
            pendingReason.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // The list size is written first so the reader knows how many elements follow. For
        // example, two reasons give 2 followed by two element blocks, and an empty list gives just
        // 0 with nothing after it.
        dest.writeInt(logPendingReason.size)
        // Elements are written with no per-item flag, which works because the list type holds
        // non-null LogPendingReason values. Each block is consumed by LogPendingReason.CREATOR on
        // the reading side.
        logPendingReason.forEach { it.writeToParcel(dest, flags) }
        // ticketReferences is the last value in the parcel and is matched by the final conditional
        // read in createFromParcel.
        if (ticketReferences != null) {
            dest.writeInt(1)
            ticketReferences.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

    }

    // Two tickets are equal only when every constructor property matches. This is the same set of
    // properties hashCode uses, so equal tickets always produce equal hashes. A new property must
    // be added to both methods.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal without comparing any property.
        if (this === other) return true
        // Any other Ticket2 implementation is rejected here, even one carrying identical values.
        // Because the class is final by Kotlin default, no subclass can reach the property checks.
        if (other !is ImmutableTicket) return false

        // Comparison stops at the first differing property. The cheap int id is checked first, so
        // most unequal tickets are rejected without touching nested objects.
        if (id != other.id) return false
        if (number != other.number) return false
        if (type != other.type) return false
        if (creator != other.creator) return false
        if (createdDate != other.createdDate) return false
        if (status != other.status) return false
        if (site != other.site) return false
        if (assignee != other.assignee) return false
        if (organization != other.organization) return false
        if (title != other.title) return false
        if (summary != other.summary) return false
        if (domain != other.domain) return false
        if (serviceImpact != other.serviceImpact) return false
        if (incidentType != other.incidentType) return false
        if (description != other.description) return false
        // List properties compare element by element in order. ["a","b"] and ["b","a"] are
        // therefore unequal.
        if (nodeName != other.nodeName) return false
        if (transmission != other.transmission) return false
        if (resolution != other.resolution) return false
        if (linkName != other.linkName) return false
        if (vendorName != other.vendorName) return false
        // Nullable dates compare with `!=`, which treats two nulls as equal. Two non-null Dates
        // are equal when they hold the same millisecond time value.
        if (occurredTime != other.occurredTime) return false
        if (clearedTime != other.clearedTime) return false
        if (levelZero != other.levelZero) return false
        if (levelOne != other.levelOne) return false
        if (levelTwo != other.levelTwo) return false
        if (levelThree != other.levelThree) return false
        if (sla != other.sla) return false
        if (currentState != other.currentState) return false
        if (nossa != other.nossa) return false
        if (rootCause != other.rootCause) return false
        if (action != other.action) return false
        if (priority != other.priority) return false
        if (severity != other.severity) return false
        if (urgency != other.urgency) return false
        if (impact != other.impact) return false
        if (alarmCategory1 != other.alarmCategory1) return false
        if (alarmCategory2 != other.alarmCategory2) return false
        if (alarmCategory3 != other.alarmCategory3) return false
        if (networkCategory1 != other.networkCategory1) return false
        if (networkCategory2 != other.networkCategory2) return false
        if (networkCategory3 != other.networkCategory3) return false
        if (resolutionCategory1 != other.resolutionCategory1) return false
        if (resolutionCategory2 != other.resolutionCategory2) return false
        if (resolutionCategory3 != other.resolutionCategory3) return false
        if (affectedSites != other.affectedSites) return false
        if (affectedRegions != other.affectedRegions) return false
        if (neRegions != other.neRegions) return false
        if (surroundingSites != other.surroundingSites) return false
        if (workOrderSummary != other.workOrderSummary) return false
        if (reopen != other.reopen) return false
        if (perwiraJaga != other.perwiraJaga) return false
        if (parentTicketNumber != other.parentTicketNumber) return false
        if (childTicketNumber != other.childTicketNumber) return false
        if (demarcation != other.demarcation) return false
        if (isFtr != other.isFtr) return false
        if (ftr != other.ftr) return false
        if (closing != other.closing) return false
        if (vendorGroup != other.vendorGroup) return false
        if (vendorTicketNumber != other.vendorTicketNumber) return false
        if (suspectProblem != other.suspectProblem) return false
        if (demarcationAnalysis != other.demarcationAnalysis) return false
        if (serviceCategory1 != other.serviceCategory1) return false
        if (serviceCategory2 != other.serviceCategory2) return false
        if (serviceCategory3 != other.serviceCategory3) return false
        if (broadcast != other.broadcast) return false
        if (eventType != other.eventType) return false
        if (neDown != other.neDown) return false
        if (investigationDriver != other.investigationDriver) return false
        if (coordinator != other.coordinator) return false
        if (problemAnalyst != other.problemAnalyst) return false
        if (workaround != other.workaround) return false
        if (assignedTime != other.assignedTime) return false
        if (investigationTime != other.investigationTime) return false
        if (correctionTime != other.correctionTime) return false
        if (resolutionTime != other.resolutionTime) return false
        if (completedTime != other.completedTime) return false
        if (review != other.review) return false
        if (response != other.response) return false
        if (investigation != other.investigation) return false
        if (correction != other.correction) return false
        if (resolved != other.resolved) return false
        if (closed != other.closed) return false
        if (startTime != other.startTime) return false
        if (rootCauseDetail != other.rootCauseDetail) return false
        // cellId distinguishes null from an empty list: null != [] here. hashCode also gives them
        // different contributions.
        if (cellId != other.cellId) return false
        if (complaintAnalysis != other.complaintAnalysis) return false
        if (location != other.location) return false
        if (potentialProblemStatus != other.potentialProblemStatus) return false
        if (workaroundDeterminedTime != other.workaroundDeterminedTime) return false
        if (knownErrorCreatedTime != other.knownErrorCreatedTime) return false
        if (resolutionDeterminedTime != other.resolutionDeterminedTime) return false
        if (lastUpdatedTime != other.lastUpdatedTime) return false
        if (lastUpdatedUser != other.lastUpdatedUser) return false
        if (problemCategory1 != other.problemCategory1) return false
        if (problemCategory2 != other.problemCategory2) return false
        if (problemCategory3 != other.problemCategory3) return false
        if (rootCauseCategory1 != other.rootCauseCategory1) return false
        if (rootCauseCategory2 != other.rootCauseCategory2) return false
        if (rootCauseCategory3 != other.rootCauseCategory3) return false
        if (rootCauseCategory4 != other.rootCauseCategory4) return false
        if (completedReason != other.completedReason) return false
        if (rejectedReason != other.rejectedReason) return false
        if (pendingReason != other.pendingReason) return false
        // The log-pending list is compared element-wise, so equality also depends on
        // LogPendingReason's own equals.
        if (logPendingReason != other.logPendingReason) return false
        if (ticketReferences != other.ticketReferences) return false

        // Reached only when all property checks have passed.
        return true
    }

    // The hash combines the properties with the multiply-by-31 scheme in the same order equals
    // checks them. Reordering lines changes hash values but keeps the result consistent with
    // equals.
    override fun hashCode(): Int {
        // The int id seeds the result directly.
        var result = id
        // Worked step: with id = 3 and a number hash of 10, result becomes 31 × 3 + 10 = 103. The
        // next line computes 31 × 103 plus the type's hash.
        result = 31 * result + number.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + creator.hashCode()
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + status.hashCode()
        // A null nullable property contributes 0, so that step just multiplies the running result
        // by 31.
        result = 31 * result + (site?.hashCode() ?: 0)
        result = 31 * result + (assignee?.hashCode() ?: 0)
        result = 31 * result + (organization?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (domain?.hashCode() ?: 0)
        result = 31 * result + (serviceImpact?.hashCode() ?: 0)
        result = 31 * result + (incidentType?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + nodeName.hashCode()
        result = 31 * result + (transmission?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        result = 31 * result + (linkName?.hashCode() ?: 0)
        result = 31 * result + (vendorName?.hashCode() ?: 0)
        result = 31 * result + (occurredTime?.hashCode() ?: 0)
        result = 31 * result + (clearedTime?.hashCode() ?: 0)
        result = 31 * result + (levelZero?.hashCode() ?: 0)
        result = 31 * result + (levelOne?.hashCode() ?: 0)
        result = 31 * result + (levelTwo?.hashCode() ?: 0)
        result = 31 * result + (levelThree?.hashCode() ?: 0)
        result = 31 * result + (sla?.hashCode() ?: 0)
        result = 31 * result + (currentState?.hashCode() ?: 0)
        result = 31 * result + (nossa?.hashCode() ?: 0)
        result = 31 * result + (rootCause?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (severity?.hashCode() ?: 0)
        result = 31 * result + (urgency?.hashCode() ?: 0)
        result = 31 * result + (impact?.hashCode() ?: 0)
        result = 31 * result + (alarmCategory1?.hashCode() ?: 0)
        result = 31 * result + (alarmCategory2?.hashCode() ?: 0)
        result = 31 * result + (alarmCategory3?.hashCode() ?: 0)
        result = 31 * result + (networkCategory1?.hashCode() ?: 0)
        result = 31 * result + (networkCategory2?.hashCode() ?: 0)
        result = 31 * result + (networkCategory3?.hashCode() ?: 0)
        result = 31 * result + (resolutionCategory1?.hashCode() ?: 0)
        result = 31 * result + (resolutionCategory2?.hashCode() ?: 0)
        result = 31 * result + (resolutionCategory3?.hashCode() ?: 0)
        result = 31 * result + affectedSites.hashCode()
        result = 31 * result + affectedRegions.hashCode()
        result = 31 * result + neRegions.hashCode()
        result = 31 * result + surroundingSites.hashCode()
        result = 31 * result + (workOrderSummary?.hashCode() ?: 0)
        // Boolean.hashCode on the JVM yields 1231 for true and 1237 for false, so reopen and isFtr
        // shift the hash either way.
        result = 31 * result + reopen.hashCode()
        result = 31 * result + (perwiraJaga?.hashCode() ?: 0)
        result = 31 * result + (parentTicketNumber?.hashCode() ?: 0)
        result = 31 * result + childTicketNumber.hashCode()
        result = 31 * result + demarcation.hashCode()
        result = 31 * result + isFtr.hashCode()
        result = 31 * result + ftr.hashCode()
        result = 31 * result + closing.hashCode()
        result = 31 * result + (vendorGroup?.hashCode() ?: 0)
        result = 31 * result + (vendorTicketNumber?.hashCode() ?: 0)
        result = 31 * result + (suspectProblem?.hashCode() ?: 0)
        result = 31 * result + (demarcationAnalysis?.hashCode() ?: 0)
        result = 31 * result + (serviceCategory1?.hashCode() ?: 0)
        result = 31 * result + (serviceCategory2?.hashCode() ?: 0)
        result = 31 * result + (serviceCategory3?.hashCode() ?: 0)
        result = 31 * result + broadcast.hashCode()
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (neDown?.hashCode() ?: 0)
        result = 31 * result + (investigationDriver?.hashCode() ?: 0)
        result = 31 * result + (coordinator?.hashCode() ?: 0)
        result = 31 * result + (problemAnalyst?.hashCode() ?: 0)
        result = 31 * result + (workaround?.hashCode() ?: 0)
        result = 31 * result + (assignedTime?.hashCode() ?: 0)
        result = 31 * result + (investigationTime?.hashCode() ?: 0)
        result = 31 * result + (correctionTime?.hashCode() ?: 0)
        result = 31 * result + (resolutionTime?.hashCode() ?: 0)
        result = 31 * result + (completedTime?.hashCode() ?: 0)
        result = 31 * result + review.hashCode()
        result = 31 * result + response.hashCode()
        result = 31 * result + investigation.hashCode()
        result = 31 * result + correction.hashCode()
        result = 31 * result + resolved.hashCode()
        result = 31 * result + closed.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (rootCauseDetail?.hashCode() ?: 0)
        // A null cellId adds 0, while an empty list adds 1, because List.hashCode of an empty list
        // is 1. This matches equals treating null and empty as different.
        result = 31 * result + (cellId?.hashCode() ?: 0)
        result = 31 * result + (complaintAnalysis?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (potentialProblemStatus?.hashCode() ?: 0)
        result = 31 * result + (workaroundDeterminedTime?.hashCode() ?: 0)
        result = 31 * result + (knownErrorCreatedTime?.hashCode() ?: 0)
        result = 31 * result + (resolutionDeterminedTime?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTime?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedUser?.hashCode() ?: 0)
        result = 31 * result + (problemCategory1?.hashCode() ?: 0)
        result = 31 * result + (problemCategory2?.hashCode() ?: 0)
        result = 31 * result + (problemCategory3?.hashCode() ?: 0)
        result = 31 * result + (rootCauseCategory1?.hashCode() ?: 0)
        result = 31 * result + (rootCauseCategory2?.hashCode() ?: 0)
        result = 31 * result + (rootCauseCategory3?.hashCode() ?: 0)
        result = 31 * result + (rootCauseCategory4?.hashCode() ?: 0)
        result = 31 * result + (completedReason?.hashCode() ?: 0)
        result = 31 * result + (rejectedReason?.hashCode() ?: 0)
        result = 31 * result + (pendingReason?.hashCode() ?: 0)
        result = 31 * result + logPendingReason.hashCode()
        result = 31 * result + (ticketReferences?.hashCode() ?: 0)
        // Int arithmetic wraps silently on overflow, so large intermediate products are expected
        // and harmless to the result.
        return result
    }

    // Lists every property in constructor order, printing nested objects through their own
    // toString.
    override fun toString(): String {
        // levelZero through levelThree are printed under the shorter labels l0, l1, l2 and l3.
        // Every other label uses the property's own name.
        return "ImmutableTicket(id=$id, number=$number, type=$type, creator=$creator, createdDate=$createdDate, status=$status, " +
                "site=$site, assignee=$assignee, organization=$organization, title=$title, summary=$summary, domain=$domain, " +
                "serviceImpact=$serviceImpact, incidentType=$incidentType, description=$description, nodeName=$nodeName, " +
                "transmission=$transmission, resolution=$resolution, linkName=$linkName, vendorName=$vendorName, occurredTime=$occurredTime, " +
                "clearedTime=$clearedTime, l0=$levelZero, l1=$levelOne, l2=$levelTwo, l3=$levelThree, sla=$sla, currentState=$currentState, " +
                "nossa=$nossa, rootCause=$rootCause, action=$action, priority=$priority, severity=$severity, urgency=$urgency, " +
                "impact=$impact, alarmCategory1=$alarmCategory1, alarmCategory2=$alarmCategory2, alarmCategory3=$alarmCategory3, " +
                "networkCategory1=$networkCategory1, networkCategory2=$networkCategory2, networkCategory3=$networkCategory3, " +
                "resolutionCategory1=$resolutionCategory1, resolutionCategory2=$resolutionCategory2, resolutionCategory3=$resolutionCategory3, " +
                "affectedSites=$affectedSites, affectedRegions=$affectedRegions, neRegions=$neRegions, surroundingSites=$surroundingSites, " +
                "workOrderSummary=$workOrderSummary, reopen=$reopen, perwiraJaga=$perwiraJaga, parentTicketNumber=$parentTicketNumber, " +
                "childTicketNumber=$childTicketNumber, demarcation=$demarcation, isFtr=$isFtr, ftr=$ftr, closing=$closing, " +
                "vendorGroup=$vendorGroup, vendorTicketNumber=$vendorTicketNumber, suspectProblem=$suspectProblem, " +
                "demarcationAnalysis=$demarcationAnalysis, serviceCategory1=$serviceCategory1, serviceCategory2=$serviceCategory2, " +
                "serviceCategory3=$serviceCategory3, broadcast=$broadcast, eventType=$eventType, neDown=$neDown, " +
                "investigationDriver=$investigationDriver, coordinator=$coordinator, problemAnalyst=$problemAnalyst, workaround=$workaround, " +
                "assignedTime=$assignedTime, investigationTime=$investigationTime, correctionTime=$correctionTime, " +
                "resolutionTime=$resolutionTime, completedTime=$completedTime, review=$review, response=$response, investigation=$investigation, " +
                "correction=$correction, resolved=$resolved, closed=$closed, startTime=$startTime, rootCauseDetail=$rootCauseDetail, " +
                "cellId=$cellId, complaintAnalysis=$complaintAnalysis, location=$location, " +
                "potentialProblemStatus=$potentialProblemStatus, workaroundDeterminedTime=$workaroundDeterminedTime, " +
                "knownErrorCreatedTime=$knownErrorCreatedTime, resolutionDeterminedTime=$resolutionDeterminedTime, " +
                "lastUpdatedTime=$lastUpdatedTime, lastUpdatedUser=$lastUpdatedUser, problemCategory1=$problemCategory1, " +
                "problemCategory2=$problemCategory2, problemCategory3=$problemCategory3, rootCauseCategory1=$rootCauseCategory1, " +
                "rootCauseCategory2=$rootCauseCategory2, rootCauseCategory3=$rootCauseCategory3, rootCauseCategory4=$rootCauseCategory4, " +
                "completedReason=$completedReason, rejectedReason=$rejectedReason, pendingReason=$pendingReason, " +
                "logPendingReason=$logPendingReason, ticketReferences=$ticketReferences)"
    }
    // Naming the companion object CREATOR makes Kotlin expose it as the static CREATOR field,
    // which Android's Parcelable machinery looks up when rebuilding an ImmutableTicket.
    companion object CREATOR : Parcelable.Creator<ImmutableTicket> {
        /**
         * Consumes the parcel in exactly the order writeToParcel produced it, starting at the
         * parcel's current read position.
         */
        override fun createFromParcel(parcel: Parcel): ImmutableTicket {
            // Arguments are positional, and Kotlin evaluates them left to right. Each read
            // therefore lands in the constructor parameter at the same index and happens in parcel
            // order. The `!!` assertions on number, status and the non-null lists throw if those
            // slots decode as null. The `as Date` cast for createdDate fails the same way. Flagged
            // objects are read only when their preceding int is non-zero.
            return ImmutableTicket(
                parcel.readInt(),
                parcel.readString()!!,
                TicketType.CREATOR.createFromParcel(parcel),
                User2.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                parcel.readParcelable<Status2>(ImmutableTicket::class.java.classLoader)!!,
                if (parcel.readInt() != 0) Site2.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) User2.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Organization.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) Sla.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Sla.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Sla.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Sla.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) Sla.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) Nossa.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Priority.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<TicketSeverity>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TicketUrgency.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) TicketImpact.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<AlarmCategory>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<AlarmCategory>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<AlarmCategory>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) NetworkCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) NetworkCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) NetworkCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ResolutionCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ResolutionCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ResolutionCategory.CREATOR.createFromParcel(parcel) else null,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                Sla.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                Sla.CREATOR.createFromParcel(parcel),
                Sla.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ServiceCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ServiceCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ServiceCategory.CREATOR.createFromParcel(parcel) else null,
                Sla.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) InvestigationDriver.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) User2.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) User2.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                Sla.CREATOR.createFromParcel(parcel),
                Sla.CREATOR.createFromParcel(parcel),
                Sla.CREATOR.createFromParcel(parcel),
                Sla.CREATOR.createFromParcel(parcel),
                Sla.CREATOR.createFromParcel(parcel),
                Sla.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() != 0) Location.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) User2.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ProblemCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ProblemCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ProblemCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) RootCauseCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) RootCauseCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() !=0) RootCauseCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) RootCauseCategory.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) StatusChangeReason.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) StatusChangeReason.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt().let { count ->
                    ArrayList<LogPendingReason>(count).apply {
                        // The count read just before sizes the ArrayList. repeat then runs that
                        // many creator calls, so a count of 0 yields an empty list without reading
                        // further. A negative count would make the ArrayList constructor throw
                        // IllegalArgumentException.
                        repeat(count) {
                            // Each iteration lets LogPendingReason.CREATOR consume one element
                            // block, leaving the position at the ticketReferences flag once the
                            // loop ends.
                            add(LogPendingReason.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() !=0) TicketReference.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Supplies a typed array of the requested size with every slot null, for callers that
         * unparcel arrays of tickets.
         */
        override fun newArray(size: Int): Array<ImmutableTicket?> {
            return arrayOfNulls(size)
        }
    }
}
