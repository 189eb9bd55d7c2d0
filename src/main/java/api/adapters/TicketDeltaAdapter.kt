/*
 * Serializes a ticket edit as a Moshi adapter for TicketUpdateParam, writing a JSON object that
 * holds only what changed. toJson walks the original and edited Ticket2 field by field and
 * compares each pair with equals. For each pair that differs, it writes the edited value under a
 * fixed JSON key through the setString, setLong and setStringList helpers, after passing it
 * through codeValue, textValue, listValue or dateValue. Status is handled first, by writeChanges,
 * which also writes the ticket identity and any status reason. Reading is not supported.
 */
package api.adapters

import app.common.setLong
import app.common.setString
import app.common.setStringList
import app.ticket2.MutableTicket
import app.ticket2.Ticket2
import id.mit.cts.data.Status2
import ticket.query.TicketUpdateParam
import com.squareup.moshi.JsonAdapter as h_2
import com.squareup.moshi.JsonReader as m_2
import com.squareup.moshi.JsonWriter as s_2

// Writes only the ticket fields whose value differs from the original ticket.
class TicketDeltaAdapter : h_2<TicketUpdateParam>() {

  /**
   * Deserialization is not supported: any input yields null, and the reader is never touched.
   */
  override fun fromJson(reader: m_2): TicketUpdateParam? = null

  /**
   * Keys appear in the order of the checks below. An edit that only changes the summary from "A"
   * to "B" produces an object with just a summary entry and no ticketId or ticketNumber, because
   * those two keys are written only by writeChanges.
   */
  override fun toJson(writer: s_2, value: TicketUpdateParam?) {
    writer.beginObject()
    if (value != null) {
      val original = value.original
      val changes = value.edited
      // Naming "status" in forceWriteField writes the whole status group even when the status is
      // unchanged, so the identity keys are present in that case.
      if (value.forceWriteField.contains("status")) {
        writeChanges(writer, original, changes, changes.status)
      } else {
        // Without forcing, the status group is written only when Status2 equals reports a
        // difference between the two tickets.
        if (original.status != changes.status) {
          val code = changes.status.code
          // the converted code itself is not written here
          codeValue(CodeField(code, true))
          writeChanges(writer, original, changes, changes.status)
        }
      }
      // Every check below uses equals. So a null and an empty string count as a change, while both
      // sides being null writes nothing.
      if (original.description != changes.description) {
        setString(writer, "description", textValue(TextField(changes.description, false)))
      }
      if (original.summary != changes.summary) {
        setString(writer, "summary", textValue(TextField(changes.summary, false)))
      }
      if (original.impact != changes.impact) {
        // Reference-valued fields are written as one property of the edited object, such as name,
        // code, getName or getId. When the edited value is null, the safe call passes null into
        // the field wrapper.
        setString(writer, "impact", codeValue(CodeField(changes.impact?.name, false)))
      }
      if (original.severity != changes.severity) {
        setString(writer, "severity", codeValue(CodeField(changes.severity?.code, false)))
      }
      if (original.assignee != changes.assignee) {
        setString(writer, "assignee", codeValue(CodeField(changes.assignee?.getName(), false)))
      }
      // The organization property is written under the key assigneeGroup, using its name.
      if (original.organization != changes.organization) {
        setString(
          writer,
          "assigneeGroup",
          codeValue(CodeField(changes.organization?.name, false))
        )
      }
      if (original.serviceImpact != changes.serviceImpact) {
        setString(writer, "serviceImpact", textValue(TextField(changes.serviceImpact, false)))
      }
      if (original.incidentType != changes.incidentType) {
        setString(writer, "incidentType", textValue(TextField(changes.incidentType, false)))
      }
      if (original.eventType != changes.eventType) {
        setString(writer, "eventType", textValue(TextField(changes.eventType, false)))
      }
      // List equals compares element by element, so reordering the same regions counts as a
      // change. map { it } hands a fresh copy of the edited list, or null, to ListField.
      if (original.affectedRegions != changes.affectedRegions) {
        setStringList(
          writer,
          "affectedRegions",
          listValue(ListField(changes.affectedRegions?.map { it }))
        )
      }
      if (original.affectedSites != changes.affectedSites) {
        setStringList(
          writer,
          "affectedSites",
          listValue(ListField(changes.affectedSites?.map { it }))
        )
      }
      if (original.nodeName != changes.nodeName) {
        val nodeList = listValue(ListField(changes.nodeName?.map { it }))
        // SMT tickets carry a single node name instead of a list
        if (original.subtype.code == "SMT") {
          setString(writer, "nodeName", nodeList.firstOrNull() ?: "")
        } else {
          setStringList(writer, "nodeName", nodeList)
        }
      }
      if (original.linkName != changes.linkName) {
        setString(writer, "linkName", textValue(TextField(changes.linkName, false)))
      }
      if (original.transmission != changes.transmission) {
        setString(writer, "transmission", textValue(TextField(changes.transmission, false)))
      }
      if (original.rootCause != changes.rootCause) {
        setString(writer, "rootCause", textValue(TextField(changes.rootCause, false)))
      }
      if (original.networkCategory1 != changes.networkCategory1) {
        // Each category level is compared and written on its own, so changing only level 2 writes
        // only networkCat2.
        setString(writer, "networkCat1", codeValue(CodeField(changes.networkCategory1?.code, false)))
      }
      if (original.networkCategory2 != changes.networkCategory2) {
        setString(writer, "networkCat2", codeValue(CodeField(changes.networkCategory2?.code, false)))
      }
      if (original.networkCategory3 != changes.networkCategory3) {
        setString(writer, "networkCat3", codeValue(CodeField(changes.networkCategory3?.code, false)))
      }
      if (original.alarmCategory1 != changes.alarmCategory1) {
        setString(writer, "alarmCat1", codeValue(CodeField(changes.alarmCategory1?.code, false)))
      }
      if (original.alarmCategory2 != changes.alarmCategory2) {
        setString(writer, "alarmCat2", codeValue(CodeField(changes.alarmCategory2?.code, false)))
      }
      if (original.alarmCategory3 != changes.alarmCategory3) {
        setString(writer, "alarmCat3", codeValue(CodeField(changes.alarmCategory3?.code, false)))
      }
      if (original.resolutionCategory1 != changes.resolutionCategory1) {
        setString(
          writer,
          "resolutionCat1",
          codeValue(CodeField(changes.resolutionCategory1?.name, false))
        )
      }
      if (original.resolutionCategory2 != changes.resolutionCategory2) {
        setString(
          writer,
          "resolutionCat2",
          codeValue(CodeField(changes.resolutionCategory2?.name, false))
        )
      }
      if (original.resolutionCategory3 != changes.resolutionCategory3) {
        setString(
          writer,
          "resolutionCat3",
          codeValue(CodeField(changes.resolutionCategory3?.name, false))
        )
      }
      if (original.action != changes.action) {
        setString(writer, "action", textValue(TextField(changes.action, false)))
      }
      if (original.serviceCategory1 != changes.serviceCategory1) {
        setString(
          writer,
          "serviceCat1",
          codeValue(CodeField(changes.serviceCategory1?.name, false))
        )
      }
      if (original.serviceCategory2 != changes.serviceCategory2) {
        setString(
          writer,
          "serviceCat2",
          codeValue(CodeField(changes.serviceCategory2?.name, false))
        )
      }
      if (original.serviceCategory3 != changes.serviceCategory3) {
        setString(
          writer,
          "serviceCat3",
          codeValue(CodeField(changes.serviceCategory3?.name, false))
        )
      }
      if (original.suspectProblem != changes.suspectProblem) {
        setString(writer, "suspectProblem", textValue(TextField(changes.suspectProblem, false)))
      }
      if (original.demarcationAnalysis != changes.demarcationAnalysis) {
        setString(writer, "demarcationAnalysis", textValue(TextField(changes.demarcationAnalysis, false)))
      }
      if (original.investigationDriver != changes.investigationDriver) {
        setString(
          writer,
          "investigationDriver",
          codeValue(CodeField(changes.investigationDriver?.name, false))
        )
      }
      if (original.vendorTicketNumber != changes.vendorTicketNumber) {
        setString(writer, "vendorTicketNumber", textValue(TextField(changes.vendorTicketNumber, false)))
      }
      if (original.problemCategory1 != changes.problemCategory1) {
        setString(writer, "problemCat1", codeValue(CodeField(changes.problemCategory1?.name, false)))
      }
      if (original.problemCategory2 != changes.problemCategory2) {
        setString(writer, "problemCat2", codeValue(CodeField(changes.problemCategory2?.name, false)))
      }
      if (original.problemCategory3 != changes.problemCategory3) {
        setString(writer, "problemCat3", codeValue(CodeField(changes.problemCategory3?.name, false)))
      }
      if (original.rootCauseCategory1 != changes.rootCauseCategory1) {
        setString(
          writer,
          "rootCauseCat1",
          codeValue(CodeField(changes.rootCauseCategory1?.name, false))
        )
      }
      if (original.rootCauseCategory2 != changes.rootCauseCategory2) {
        setString(
          writer,
          "rootCauseCat2",
          codeValue(CodeField(changes.rootCauseCategory2?.name, false))
        )
      }
      if (original.rootCauseCategory3 != changes.rootCauseCategory3) {
        setString(
          writer,
          "rootCauseCat3",
          codeValue(CodeField(changes.rootCauseCategory3?.name, false))
        )
      }
      if (original.rootCauseCategory4 != changes.rootCauseCategory4) {
        setString(
          writer,
          "rootCauseCat4",
          codeValue(CodeField(changes.rootCauseCategory4?.name, false))
        )
      }
      if (original.rootCauseDetail != changes.rootCauseDetail) {
        // The JSON key is rootCausedDetail, which differs from the property name, so renaming one
        // does not rename the other.
        setString(writer, "rootCausedDetail", textValue(TextField(changes.rootCauseDetail, false)))
      }
      if (original.resolution != changes.resolution) {
        setString(writer, "resolution", textValue(TextField(changes.resolution, false)))
      }
      if (original.workaround != changes.workaround) {
        setString(writer, "workaround", textValue(TextField(changes.workaround, false)))
      }
      if (original.workaroundDeterminedTime != changes.workaroundDeterminedTime) {
        // Time fields go through dateValue and are written as longs. The keys for the two
        // determined times end in OnTime, unlike the property names.
        setLong(writer, "workaroundDeterminedOnTime", dateValue(DateField(changes.workaroundDeterminedTime)))
      }
      if (original.knownErrorCreatedTime != changes.knownErrorCreatedTime) {
        setLong(writer, "knownErrorCreatedTime", dateValue(DateField(changes.knownErrorCreatedTime)))
      }
      if (original.resolutionDeterminedTime != changes.resolutionDeterminedTime) {
        setLong(
          writer,
          "resolutionDeterminedOnTime",
          dateValue(DateField(changes.resolutionDeterminedTime))
        )
      }
      if (original.parentTicketNumber != changes.parentTicketNumber) {
        setString(writer, "parentTicketNumber", textValue(TextField(changes.parentTicketNumber, false)))
      }
      if (original.childTicketNumber != changes.childTicketNumber) {
        setStringList(
          writer,
          "childTicketNumber",
          listValue(ListField(changes.childTicketNumber?.map { it }))
        )
      }
      // A change is detected on the whole site object, but only its id is written, under siteId.
      if (original.site != changes.site) {
        setString(writer, "siteId", codeValue(CodeField(changes.site?.getId(), false)))
      }
      if (original.clearedTime != changes.clearedTime) {
        setLong(writer, "clearedTime", dateValue(DateField(changes.clearedTime)))
      }
    } else {
      writer.nullValue()
    }
    // The object is closed on every path, pairing with the beginObject at the top.
    writer.endObject()
  }

  /**
   * Writes the status group: ticket identity, status code, a reason for Pending or Completed, and
   * a remark for mutable tickets. Both callers pass changes.status as value, so the written status
   * and the when branch describe the same state.
   */
  private fun writeChanges(
    writer: s_2,
    original: Ticket2,
    changes: Ticket2,
    value: Status2
  ) {
    // The identity keys come from the edited ticket, and only this method emits them.
    setString(writer, "ticketId", changes.id.toString())
    setString(writer, "ticketNumber", changes.number)
    setString(writer, "status", value.code)
    // Only Pending and Completed carry a reason. Each reason is written only if it differs from
    // the original ticket's reason, and any other status adds nothing here.
    when (changes.status) {
      is Status2.Pending -> {
        if (original.pendingReason != changes.pendingReason) {
          val code = changes.pendingReason?.code
          setString(
            writer,
            "pendingReason",
            codeValue(CodeField(code, true))
          )
        }
      }
      is Status2.Completed -> {
        if (original.completedReason != changes.completedReason) {
          val code = changes.completedReason?.code
          setString(
            writer,
            "completedReason",
            codeValue(CodeField(code, true))
          )
        }
      }
      else -> { }
    }
    (changes as? MutableTicket)
      ?.let {
        // This runs only when the edited ticket is a MutableTicket. In that case remark is written
        // every time, even when unchanged, and as an empty string when statusRemark is null.
        val value1 = it.statusRemark
        setString(
          writer,
          "remark",
          value1 ?: ""
        )
      }
  }

  companion object {

    /**
     * Returns an empty read-only List for any element type T.
     */
    fun <T> empty(): List<T> = emptyList()
  }

}
