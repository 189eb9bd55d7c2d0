/*
 * Flattens a large mutable ticket record into an Android Parcel and rebuilds it from one, so a
 * ticket can go wherever a Parcelable is accepted. writeToParcel writes every property in
 * constructor-parameter order. CREATOR.createFromParcel reads them back in that same order and
 * passes them as positional constructor arguments, so the two sides form one wire layout that must
 * change together. Nullable nested objects are framed by an int presence marker; strings, string
 * lists and dates rely on the Parcel's own null handling; booleans travel as 0 or 1 ints; and the
 * pending-reason list carries a size prefix. Nothing in the stream names a field, so a read out of
 * step with the writes shifts every later value instead of failing at the mismatched field.
 */
package app.ticket2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.collections.ListUtils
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
 * Holds every ticket property as a constructor parameter, so the data-class equals, hashCode,
 * toString and copy cover all of them, and most are var so a ticket can be edited in place. id
 * defaults to 0 and the list properties default to empty lists. number, type, creator,
 * createdDate, status, isFtr and the non-null Sla properties have no default, so every caller,
 * including createFromParcel, must supply them.
 */
data class MutableTicket(
    override val id: Int = 0,
    override val number: String,
    override val type: TicketType,
    override val creator: User2,
    override val createdDate: Date,
    override var status: Status2,
    var statusRemark: String? = null,
    override var site: Site2? = null,
    override var assignee: User2? = null,
    override var organization: Organization? = null,
    override val title: String? = null,
    override var summary: String? = null,
    override var domain: String? = null,
    override var serviceImpact: String? = null,
    override var incidentType: String? = null,
    override var description: String? = null,
    override var nodeName: List<String> = ListUtils.emptyList(),
    override var transmission: String? = null,
    override var resolution: String? = null,
    override var linkName: String? = null,
    override var vendorName: String? = null,
    override var occurredTime: Date? = null,
    override var clearedTime: Date? = null,
    override var levelZero: Sla? = null,
    override var levelOne: Sla? = null,
    override var levelTwo: Sla? = null,
    override var levelThree: Sla? = null,
    override var sla: Sla? = null,
    override var currentState: String? = null,
    override var nossa: Nossa? = null,
    override var rootCause: String? = null,
    override var action: String? = null,
    override var priority: Priority? = null,
    override var severity: TicketSeverity? = null,
    override var urgency: TicketUrgency? = null,
    override var impact: TicketImpact? = null,
    override var alarmCategory1: AlarmCategory? = null,
    override var alarmCategory2: AlarmCategory? = null,
    override var alarmCategory3: AlarmCategory? = null,
    override var networkCategory1: NetworkCategory? = null,
    override var networkCategory2: NetworkCategory? = null,
    override var networkCategory3: NetworkCategory? = null,
    override var resolutionCategory1: ResolutionCategory? = null,
    override var resolutionCategory2: ResolutionCategory? = null,
    override var resolutionCategory3: ResolutionCategory? = null,
    override var affectedSites: List<String> = ListUtils.emptyList(),
    override var affectedRegions: List<String> = ListUtils.emptyList(),
    override var neRegions: List<String> = ListUtils.emptyList(),
    override var surroundingSites: List<String> = ListUtils.emptyList(),
    override val workOrderSummary: String? = null,
    override val reopen: Boolean = false,
    override var perwiraJaga: String? = null,
    override var parentTicketNumber: String? = null,
    override var childTicketNumber: List<String> = ListUtils.emptyList(),
    override var demarcation: Sla,
    override var isFtr: Boolean,
    override var ftr: Sla,
    override var closing: Sla,
    override var vendorGroup: String? = null,
    override var vendorTicketNumber: String? = null,
    override var suspectProblem: String? = null,
    override var demarcationAnalysis: String? = null,
    override var serviceCategory1: ServiceCategory? = null,
    override var serviceCategory2: ServiceCategory? = null,
    override var serviceCategory3: ServiceCategory? = null,
    override var broadcast: Sla,
    override var eventType: String? = null,
    override val neDown: String? = null,
    override var investigationDriver: InvestigationDriver? = null,
    override var coordinator: User2? = null,
    override var problemAnalyst: User2? = null,
    override var workaround: String? = null,
    override var assignedTime: Date? = null,
    override var investigationTime: Date? = null,
    override var correctionTime: Date? = null,
    override var resolutionTime: Date? = null,
    override var completedTime: Date? = null,
    override var review: Sla,
    override var response: Sla,
    override var investigation: Sla,
    override var correction: Sla,
    override var resolved: Sla,
    override var closed: Sla,
    override var startTime: Date? = null,
    override var rootCauseDetail: String? = null,
    override var cellId: List<String>? = ListUtils.emptyList(),
    override var complaintAnalysis: String? = null,
    override var location: Location? = null,
    override var potentialProblemStatus: String? = null,
    override var workaroundDeterminedTime: Date? = null,
    override var knownErrorCreatedTime: Date? = null,
    override var resolutionDeterminedTime: Date? = null,
    override var lastUpdatedTime: Date? = null,
    override var lastUpdatedUser: User2? = null,
    override var problemCategory1: ProblemCategory? = null,
    override var problemCategory2: ProblemCategory? = null,
    override var problemCategory3: ProblemCategory? = null,
    override var rootCauseCategory1: RootCauseCategory? = null,
    override var rootCauseCategory2: RootCauseCategory? = null,
    override var rootCauseCategory3: RootCauseCategory? = null,
    override var rootCauseCategory4: RootCauseCategory? = null,
    override var completedReason: StatusChangeReason? = null,
    override var rejectedReason: String? = null,
    override var pendingReason: StatusChangeReason? = null,
    override var logPendingReason: List<LogPendingReason> = ListUtils.emptyList(),
    override var ticketReferences: TicketReference? = null
): Ticket2 {

    // Returns 0, declaring no special contents such as file descriptors among the values
    // writeToParcel writes.
    override fun describeContents(): Int {
        return 0
    }

    // Appends the fields one after another with no tags and no overall length, so the reader
    // depends on this exact sequence. The flags are passed unchanged to every nested writeToParcel
    // call.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id goes first even when it is the default 0, because the reader's first readInt always
        // takes this slot.
        dest.writeInt(id)
        // number is non-null, so the reader's readString()!! can only meet a null if the stream is
        // misaligned.
        dest.writeString(number)
        // type and creator are written through their own writeToParcel, with no class name and no
        // presence marker, so the reader calls TicketType.CREATOR and User2.CREATOR
        // unconditionally.
        type.writeToParcel(dest, flags)
        creator.writeToParcel(dest, flags)
        // writeSerializable stores the Date through Java serialization. The reader casts the
        // result with as Date, which works because createdDate is never null.
        dest.writeSerializable(createdDate)
        // Unlike the other nested objects, status goes through writeParcelable, which records its
        // class name before its contents. The matching readParcelable resolves that name with this
        // class's class loader, so status needs no separate presence marker.
        dest.writeParcelable(status, flags)
        // A null statusRemark is written by writeString as a null marker that readString turns
        // back into null, so plain strings need no extra flag.
        dest.writeString(statusRemark)
        // Each nullable nested object is framed by an int: 1 followed by the object's fields, or 0
        // alone. For example, with site null and assignee set, the stream gets 0, then 1 and the
        // user's fields. The reader sees 0 and skips Site2 entirely, then sees 1 and reads a
        // User2. The ?. inside the branch is needed because the compiler cannot smart-cast a
        // mutable overridden property.
        if(site != null){
            dest.writeInt(1)
            site?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(assignee != null){
            dest.writeInt(1)
            assignee?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(organization != null){
            dest.writeInt(1)
            organization?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        // title is a val but is still written and read like the var strings, because every
        // constructor parameter must be supplied on rebuild.
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(domain)
        dest.writeString(serviceImpact)
        dest.writeString(incidentType)
        dest.writeString(description)
        // writeStringList writes the element count and then each string, and createStringArrayList
        // reads them back into an ArrayList. For ["A", "B"] the stream holds 2, "A", "B"; an empty
        // list holds just 0. The reader's cast to List<String> relies on the list having been
        // non-null when written.
        dest.writeStringList(nodeName)
        dest.writeString(transmission)
        dest.writeString(resolution)
        dest.writeString(linkName)
        dest.writeString(vendorName)
        // Nullable dates need no presence flag, because writeSerializable accepts null,
        // readSerializable returns it, and the as Date? cast allows it.
        dest.writeSerializable(occurredTime)
        dest.writeSerializable(clearedTime)
        // levelZero, levelOne, levelTwo, levelThree and sla share the Sla type, so only their order tells them apart.
        // Swapping two of these writes swaps the values silently instead of failing.
        if(levelZero != null){
            dest.writeInt(1)
            levelZero?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(levelOne != null){
            dest.writeInt(1)
            levelOne?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(levelTwo != null){
            dest.writeInt(1)
            levelTwo?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(levelThree != null){
            dest.writeInt(1)
            levelThree?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(sla != null){
            dest.writeInt(1)
            sla?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(currentState)
        if(nossa != null){
            dest.writeInt(1)
            nossa?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(rootCause)
        dest.writeString(action)
        if(priority != null){
            dest.writeInt(1)
            priority?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        // severity is written through its own writeToParcel. The reader obtains its creator
        // through kotlinx.parcelize's parcelableCreator instead of a CREATOR reference, as it does
        // for the three alarm categories, and that creator must consume exactly what this call
        // writes.
        if(severity != null){
            dest.writeInt(1)
            severity?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(urgency != null){
            dest.writeInt(1)
            urgency?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(impact != null){
            dest.writeInt(1)
            impact?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        // The alarm, network and resolution categories each have three levels, and each level is
        // framed separately, so any level can be null on its own. With alarmCategory1 set and
        // alarmCategory2 null, the stream holds 1 and the first category's fields, then 0.
        if(alarmCategory1 != null){
            dest.writeInt(1)
            alarmCategory1?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(alarmCategory2 != null){
            dest.writeInt(1)
            alarmCategory2?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(alarmCategory3 != null){
            dest.writeInt(1)
            alarmCategory3?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(networkCategory1 != null){
            dest.writeInt(1)
            networkCategory1?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(networkCategory2 != null){
            dest.writeInt(1)
            networkCategory2?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(networkCategory3 != null){
            dest.writeInt(1)
            networkCategory3?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(resolutionCategory1 != null){
            dest.writeInt(1)
            resolutionCategory1?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(resolutionCategory2 != null){
            dest.writeInt(1)
            resolutionCategory2?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(resolutionCategory3 != null){
            dest.writeInt(1)
            resolutionCategory3?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        // The four site and region lists are written back to back with no separator. Each list's
        // leading count is what lets the reader find where the next one starts.
        dest.writeStringList(affectedSites)
        dest.writeStringList(affectedRegions)
        dest.writeStringList(neRegions)
        dest.writeStringList(surroundingSites)
        dest.writeString(workOrderSummary)
        // reopen is stored as 1 for true and 0 for false, and the reader treats any non-zero int
        // as true.
        dest.writeInt(if (reopen) 1 else 0)
        dest.writeString(perwiraJaga)
        dest.writeString(parentTicketNumber)
        dest.writeStringList(childTicketNumber)
        // Non-null Sla fields carry no presence marker, unlike levelZero..levelThree and sla. Making one of them
        // nullable means adding the marker on both the write and the read side.
        demarcation.writeToParcel(dest, flags)
        // isFtr sits between demarcation and ftr, matching its constructor position. The reader's
        // readInt() != 0 lands on it only while both sides keep that order.
        dest.writeInt(if (isFtr) 1 else 0)
        ftr.writeToParcel(dest, flags)
        closing.writeToParcel(dest, flags)
        dest.writeString(vendorGroup)
        dest.writeString(vendorTicketNumber)
        dest.writeString(suspectProblem)
        dest.writeString(demarcationAnalysis)
        if(serviceCategory1 != null){
            dest.writeInt(1)
            serviceCategory1?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(serviceCategory2 != null){
            dest.writeInt(1)
            serviceCategory2?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(serviceCategory3 != null){
            dest.writeInt(1)
            serviceCategory3?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        // broadcast is written between the service categories and eventType, where it appears in
        // the constructor, not next to the other non-null Sla values.
        broadcast.writeToParcel(dest, flags)
        dest.writeString(eventType)
        dest.writeString(neDown)
        if(investigationDriver != null){
            dest.writeInt(1)
            investigationDriver?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(coordinator != null){
            dest.writeInt(1)
            coordinator?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(problemAnalyst != null){
            dest.writeInt(1)
            problemAnalyst?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(workaround)
        dest.writeSerializable(assignedTime)
        dest.writeSerializable(investigationTime)
        dest.writeSerializable(correctionTime)
        dest.writeSerializable(resolutionTime)
        dest.writeSerializable(completedTime)
        // These six non-null Sla values look alike in the stream, and the reader assigns them to
        // review, response, investigation, correction, resolved and closed purely by position.
        review.writeToParcel(dest, flags)
        response.writeToParcel(dest, flags)
        investigation.writeToParcel(dest, flags)
        correction.writeToParcel(dest, flags)
        resolved.writeToParcel(dest, flags)
        closed.writeToParcel(dest, flags)
        dest.writeSerializable(startTime)
        dest.writeString(rootCauseDetail)
        // cellId is the one nullable list. writeStringList stores a null list as a null marker and
        // createStringArrayList returns null for it, which the reader passes through without a
        // cast.
        dest.writeStringList(cellId)
        dest.writeString(complaintAnalysis)
        if(location != null){
            dest.writeInt(1)
            location?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(potentialProblemStatus)
        dest.writeSerializable(workaroundDeterminedTime)
        dest.writeSerializable(knownErrorCreatedTime)
        dest.writeSerializable(resolutionDeterminedTime)
        dest.writeSerializable(lastUpdatedTime)
        if(lastUpdatedUser != null){
            dest.writeInt(1)
            lastUpdatedUser?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(problemCategory1 != null){
            dest.writeInt(1)
            problemCategory1?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(problemCategory2 != null){
            dest.writeInt(1)
            problemCategory2?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(problemCategory3 != null){
            dest.writeInt(1)
            problemCategory3?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        // Root cause categories have four levels, one more than the other category groups, and the
        // reader has four matching conditional reads.
        if(rootCauseCategory1 != null){
            dest.writeInt(1)
            rootCauseCategory1?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(rootCauseCategory2 != null){
            dest.writeInt(1)
            rootCauseCategory2?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(rootCauseCategory3 != null){
            dest.writeInt(1)
            rootCauseCategory3?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(rootCauseCategory4 != null){
            dest.writeInt(1)
            rootCauseCategory4?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        if(completedReason != null){
            dest.writeInt(1)
            completedReason?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        // rejectedReason is a plain string between two framed StatusChangeReason values, so the
        // reader's readString sits between the two conditional reads.
        dest.writeString(rejectedReason)
        if(pendingReason != null){
            dest.writeInt(1)
            pendingReason?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
        // logPendingReason is written as a size followed by each element's fields, with no
        // per-element marker, so its elements must be non-null. An empty list writes only 0.
        dest.writeInt(logPendingReason.size)
        logPendingReason.forEach { e ->
            e.writeToParcel(dest, flags)
        }
        // ticketReferences is written last, so a field added after it must also be read after the
        // TicketReference read in createFromParcel.
        if(ticketReferences != null){
            dest.writeInt(1)
            ticketReferences?.writeToParcel(dest, flags)
        }else{
            dest.writeInt(0)
        }
    }

    // The companion object is named CREATOR because Android finds a Parcelable's creator through a
    // static field of that name.
    companion object CREATOR : Parcelable.Creator<MutableTicket> {
        /**
         * Builds the ticket from positional arguments, and Kotlin evaluates them left to right, so
         * argument order is also read order. It must match both the constructor's parameter order
         * and writeToParcel's write order. A presence int of 0 yields null without calling the
         * nested creator; any other value reads the object. Non-null fields are forced with !! or
         * a non-null cast, so a null in one of their slots throws instead of producing a ticket.
         */
        override fun createFromParcel(parcel: Parcel): MutableTicket {
            return MutableTicket(
                parcel.readInt(),
                parcel.readString()!!,
                TicketType.CREATOR.createFromParcel(parcel) ,
                User2.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                parcel.readParcelable<Status2>(MutableTicket::class.java.classLoader)!!,
                parcel.readString(),
                if(parcel.readInt() == 0) null else Site2.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Organization.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList() as List<String>,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if(parcel.readInt() == 0) null else Sla.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Sla.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Sla.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Sla.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Sla.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Nossa.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Priority.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<TicketSeverity>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else TicketUrgency.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else TicketImpact.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<AlarmCategory>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<AlarmCategory>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcelableCreator<AlarmCategory>().createFromParcel(parcel),
                if(parcel.readInt() == 0) null else NetworkCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else NetworkCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else NetworkCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ResolutionCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ResolutionCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ResolutionCategory.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList() as List<String>,
                parcel.createStringArrayList() as List<String>,
                parcel.createStringArrayList() as List<String>,
                parcel.createStringArrayList() as List<String>,
                parcel.readString(),
                parcel.readInt() != 0 ,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList() as List<String>,
                Sla.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0 ,
                Sla.CREATOR.createFromParcel(parcel),
                Sla.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else ServiceCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ServiceCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ServiceCategory.CREATOR.createFromParcel(parcel),
                Sla.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else InvestigationDriver.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel),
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
                if(parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if(parcel.readInt() == 0) null else User2.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ProblemCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ProblemCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else ProblemCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else RootCauseCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else RootCauseCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else RootCauseCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else RootCauseCategory.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else StatusChangeReason.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else StatusChangeReason.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { size ->
                    ArrayList<LogPendingReason>(size).apply {
                        // Reads exactly size elements, matching the count written before them,
                        // into an ArrayList created with that capacity. A size of 0 gives an empty
                        // list and reads nothing more before the ticketReferences marker.
                        repeat(size) {
                            add(LogPendingReason.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if(parcel.readInt() == 0) null else TicketReference.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract requires for reading arrays of MutableTicket.
         */
        override fun newArray(size: Int): Array<MutableTicket?> {
            return arrayOfNulls(size)
        }
    }
}
