/*
 * Carries one alarm detail record parsed from JSON via Gson and turns it into an AlarmDetailModel
 * whose strings are never null, so callers read the model instead of this response.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so any key missing from the JSON simply stays null here rather than
 * failing.
 */
data class AlarmDetailResponse(
	@SerializedName("alarm_number") val alarm_number: String?,
	@SerializedName("alarm_text") val alarm_text: String?,
	@SerializedName("clearence_time") val clearence_time: String?,
	@SerializedName("id") val id: String?,
	@SerializedName("insighttype_name") val insighttype_name: String?,
	@SerializedName("occured_time") val occured_time: String?,
	@SerializedName("refid") val refid: String?,
	@SerializedName("siteoperator_code") val siteoperator_code: String?,
	@SerializedName("siteoperatorinsightsource_name") val siteoperatorinsightsource_name: String?,
	@SerializedName("ticket_number") val ticket_number: String?,
	@SerializedName("ticketstatus_code") val ticketstatus_code: String?,
	@SerializedName("ref_number") val refNumber: String? = null
) {
	/**
	 * Arguments are passed by position, so their order must match AlarmDetailModel's constructor;
	 * nulls become empty strings, except a null refNumber, which becomes "-".
	 */
	fun toModel() = AlarmDetailModel(
		this.alarm_number.orEmpty(),
		this.alarm_text.orEmpty(),
		this.clearence_time.orEmpty(),
		this.id.orEmpty(),
		this.insighttype_name.orEmpty(),
		this.occured_time.orEmpty(),
		this.refid.orEmpty(),
		this.siteoperator_code.orEmpty(),
		this.siteoperatorinsightsource_name.orEmpty(),
		this.ticket_number.orEmpty(),
		this.ticketstatus_code.orEmpty(),
		this.refNumber ?: "-"
	)
}
