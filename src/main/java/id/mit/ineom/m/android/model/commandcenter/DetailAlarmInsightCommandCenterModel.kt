package id.mit.ineom.m.android.model.commandcenter

import hf.c_2

/**
 * Every field is non-null with no default, so each one has to be supplied when the model is built.
 */
data class DetailAlarmInsightCommandCenterModel(
    @c_2("id")
    val detailAlarmId: Int,
    @c_2("alarm_number")
    val alarmNumber: String,
    @c_2("alarm_rat")
    val alarmRat: String,
    @c_2("alarm_text")
    val alarmText: String,
    @c_2("insighttype_name")
    val insightTypeName: String,
    @c_2("clearence_time")
    val clearanceTime: Long,
    @c_2("id")
    val occurredTime: Long,
    @c_2("siteoperator_code")
    val siteOperatorCode: String,
    @c_2("ticket_number")
    val ticketNumber: String,
    @c_2("ticketstatus_code")
    val ticketStatusCode: String
)
