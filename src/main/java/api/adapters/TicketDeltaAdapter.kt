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
   * Reading is not supported: this adapter always yields null, so it can only serialize.
   */
  override fun d(reader: m_2): TicketUpdateParam? = null

  override fun l(writer: s_2, value: TicketUpdateParam?) {
    writer.c()
    if (value != null) {
      val original = value.original
      val changes = value.changes
      // When "status" is listed in fields, the status block is written even if the status did not
      // change. Otherwise it is written only on a real status change. Either way, ticketId and
      // ticketNumber are sent only with the status block.
      if (value.fields.contains("status")) {
        writeChanges(writer, original, changes, changes.status)
      } else {
        // Status2 values are compared with equals, so a status with the same value counts as
        // unchanged.
        if (original.status != changes.status) {
          val code = changes.status.code
          // the converted code itself is not written here
          codeValue(CodeField(code, true))
          writeChanges(writer, original, changes, changes.status)
        }
      }
      // Every field below follows one rule: it is written only when it differs from the original.
      // A field set back to its original value is therefore left out. A change to null is still
      // written, with null passed into the field wrapper.
      if (original.description != changes.description) {
        setString(writer, "description", textValue(TextField(changes.description, false)))
      }
      if (original.summary != changes.summary) {
        setString(writer, "summary", textValue(TextField(changes.summary, false)))
      }
      if (original.impact != changes.impact) {
        setString(writer, "impact", codeValue(CodeField(changes.impact?.name, false)))
      }
      if (original.severity != changes.severity) {
        setString(writer, "severity", codeValue(CodeField(changes.severity?.code, false)))
      }
      if (original.auditLog != changes.auditLog) {
        setString(writer, "assignee", codeValue(CodeField(changes.auditLog?.name, false)))
      }
      if (original.changeRequest != changes.changeRequest) {
        setString(
          writer,
          "assigneeGroup",
          codeValue(CodeField(changes.changeRequest?.name, false))
        )
      }
      if (original.failureText != changes.failureText) {
        setString(writer, "serviceImpact", textValue(TextField(changes.failureText, false)))
      }
      if (original.vendorTicket != changes.vendorTicket) {
        setString(writer, "incidentType", textValue(TextField(changes.vendorTicket, false)))
      }
      if (original.ownerTeam != changes.ownerTeam) {
        setString(writer, "eventType", textValue(TextField(changes.ownerTeam, false)))
      }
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
      if (original.linkedAlarms != changes.linkedAlarms) {
        val nodeList = listValue(ListField(changes.linkedAlarms?.map { it }))
        // SMT tickets carry a single node name instead of a list
        if (original.subtype.code == "SMT") {
          // A null or empty alarm list still writes the key, with "" as its value.
          setString(writer, "nodeName", nodeList.firstOrNull() ?: "")
        } else {
          setStringList(writer, "nodeName", nodeList)
        }
      }
      if (original.siteCode != changes.siteCode) {
        setString(writer, "linkName", textValue(TextField(changes.siteCode, false)))
      }
      if (original.solution != changes.solution) {
        setString(writer, "transmission", textValue(TextField(changes.solution, false)))
      }
      if (original.categoryLabel != changes.categoryLabel) {
        setString(writer, "rootCause", textValue(TextField(changes.categoryLabel, false)))
      }
      if (original.networkScope != changes.networkScope) {
        setString(writer, "networkCat1", codeValue(CodeField(changes.networkScope?.code, false)))
      }
      if (original.impactedNetwork != changes.impactedNetwork) {
        setString(writer, "networkCat2", codeValue(CodeField(changes.impactedNetwork?.code, false)))
      }
      if (original.networkType != changes.networkType) {
        setString(writer, "networkCat3", codeValue(CodeField(changes.networkType?.code, false)))
      }
      if (original.alarmType != changes.alarmType) {
        setString(writer, "alarmCat1", codeValue(CodeField(changes.alarmType?.code, false)))
      }
      if (original.alarmCode != changes.alarmCode) {
        setString(writer, "alarmCat2", codeValue(CodeField(changes.alarmCode?.code, false)))
      }
      if (original.alarmSource != changes.alarmSource) {
        setString(writer, "alarmCat3", codeValue(CodeField(changes.alarmSource?.code, false)))
      }
      if (original.resolutionCategory != changes.resolutionCategory) {
        setString(
          writer,
          "resolutionCat1",
          codeValue(CodeField(changes.resolutionCategory?.name, false))
        )
      }
      if (original.resolutionCode != changes.resolutionCode) {
        setString(
          writer,
          "resolutionCat2",
          codeValue(CodeField(changes.resolutionCode?.name, false))
        )
      }
      if (original.resolutionType != changes.resolutionType) {
        setString(
          writer,
          "resolutionCat3",
          codeValue(CodeField(changes.resolutionType?.name, false))
        )
      }
      if (original.action != changes.action) {
        setString(writer, "action", textValue(TextField(changes.action, false)))
      }
      if (original.serviceCategory != changes.serviceCategory) {
        setString(
          writer,
          "serviceCat1",
          codeValue(CodeField(changes.serviceCategory?.name, false))
        )
      }
      if (original.serviceType != changes.serviceType) {
        setString(
          writer,
          "serviceCat2",
          codeValue(CodeField(changes.serviceType?.name, false))
        )
      }
      if (original.relatedService != changes.relatedService) {
        setString(
          writer,
          "serviceCat3",
          codeValue(CodeField(changes.relatedService?.name, false))
        )
      }
      if (original.region != changes.region) {
        setString(writer, "suspectProblem", textValue(TextField(changes.region, false)))
      }
      if (original.customerRef != changes.customerRef) {
        setString(writer, "demarcationAnalysis", textValue(TextField(changes.customerRef, false)))
      }
      if (original.investigation != changes.investigation) {
        setString(
          writer,
          "investigationDriver",
          codeValue(CodeField(changes.investigation?.name, false))
        )
      }
      if (original.ownerName != changes.ownerName) {
        setString(writer, "vendorTicketNumber", textValue(TextField(changes.ownerName, false)))
      }
      if (original.problemCategory != changes.problemCategory) {
        setString(writer, "problemCat1", codeValue(CodeField(changes.problemCategory?.name, false)))
      }
      if (original.problemReason != changes.problemReason) {
        setString(writer, "problemCat2", codeValue(CodeField(changes.problemReason?.name, false)))
      }
      if (original.problemType != changes.problemType) {
        setString(writer, "problemCat3", codeValue(CodeField(changes.problemType?.name, false)))
      }
      if (original.rootCauseType != changes.rootCauseType) {
        setString(
          writer,
          "rootCauseCat1",
          codeValue(CodeField(changes.rootCauseType?.name, false))
        )
      }
      if (original.rootCauseSource != changes.rootCauseSource) {
        setString(
          writer,
          "rootCauseCat2",
          codeValue(CodeField(changes.rootCauseSource?.name, false))
        )
      }
      if (original.rootCauseCode != changes.rootCauseCode) {
        setString(
          writer,
          "rootCauseCat3",
          codeValue(CodeField(changes.rootCauseCode?.name, false))
        )
      }
      if (original.rootCauseDetail != changes.rootCauseDetail) {
        setString(
          writer,
          "rootCauseCat4",
          codeValue(CodeField(changes.rootCauseDetail?.name, false))
        )
      }
      if (original.externalId != changes.externalId) {
        setString(writer, "rootCausedDetail", textValue(TextField(changes.externalId, false)))
      }
      if (original.workaround != changes.workaround) {
        setString(writer, "resolution", textValue(TextField(changes.workaround, false)))
      }
      if (original.contactName != changes.contactName) {
        setString(writer, "workaround", textValue(TextField(changes.contactName, false)))
      }
      if (original.createdAt != changes.createdAt) {
        // Timestamps are written as longs, unlike the string fields around them.
        setLong(writer, "workaroundDeterminedOnTime", dateValue(DateField(changes.createdAt)))
      }
      if (original.updatedAt != changes.updatedAt) {
        setLong(writer, "knownErrorCreatedTime", dateValue(DateField(changes.updatedAt)))
      }
      if (original.dueAt != changes.dueAt) {
        setLong(
          writer,
          "resolutionDeterminedOnTime",
          dateValue(DateField(changes.dueAt))
        )
      }
      if (original.siteName != changes.siteName) {
        setString(writer, "parentTicketNumber", textValue(TextField(changes.siteName, false)))
      }
      if (original.notes != changes.notes) {
        setStringList(
          writer,
          "childTicketNumber",
          listValue(ListField(changes.notes?.map { it }))
        )
      }
      if (original.maintenanceWindow != changes.maintenanceWindow) {
        setString(writer, "siteId", codeValue(CodeField(changes.maintenanceWindow?.id, false)))
      }
      if (original.startedAt != changes.startedAt) {
        setLong(writer, "clearedTime", dateValue(DateField(changes.startedAt)))
      }
    } else {
      // A null parameter takes this branch and writes no ticket fields at all.
      writer.m()
    }
    writer.g()
  }

  private fun writeChanges(
    writer: s_2,
    original: Ticket2,
    changes: Ticket2,
    value: Status2
  ) {
    setString(writer, "ticketId", changes.id.toString())
    setString(writer, "ticketNumber", changes.number)
    // The code comes from the value parameter, not from changes.status. Both callers pass
    // changes.status, so the two agree.
    setString(writer, "status", value.code)
    // Only Pending and Completed carry a reason. Each reason is written only when it differs from
    // the original, so a status change that keeps the same reason sends no reason key. Other
    // statuses never send a reason.
    when (changes.status) {
      is Status2.Pending -> {
        if (original.statusChangeReason != changes.statusChangeReason) {
          val code = changes.statusChangeReason?.code
          setString(
            writer,
            "pendingReason",
            codeValue(CodeField(code, true))
          )
        }
      }
      is Status2.Completed -> {
        if (original.statusReason != changes.statusReason) {
          val code = changes.statusReason?.code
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
        // A remark is written only for MutableTicket instances. For those, a null remark becomes
        // "", so the key is always present whenever the status block is written.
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
     * Generic helper that returns an empty list of any element type.
     */
    fun <T> empty(): List<T> = emptyList()
  }

}
