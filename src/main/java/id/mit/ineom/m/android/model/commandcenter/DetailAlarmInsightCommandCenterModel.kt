/*
 * Holds one alarm-insight detail record decoded by Gson. Each property is bound to a snake_case
 * JSON key through @SerializedName, so the Kotlin names can differ from the names on the wire.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

data class DetailAlarmInsightCommandCenterModel(
    @SerializedName("id")
    val detailAlarmId: Int,
    @SerializedName("alarm_number")
    val alarmNumber: String,
    @SerializedName("alarm_rat")
    val alarmRat: String,
    @SerializedName("alarm_text")
    val alarmText: String,
    @SerializedName("insighttype_name")
    val insightTypeName: String,
    @SerializedName("clearence_time")
    val clearanceTime: Long,
    @SerializedName("occured_time")
    val occurredTime: Long,
    @SerializedName("siteoperator_code")
    val siteOperatorCode: String,
    @SerializedName("ticket_number")
    val ticketNumber: String,
    @SerializedName("ticketstatus_code")
    val ticketStatusCode: String
)
