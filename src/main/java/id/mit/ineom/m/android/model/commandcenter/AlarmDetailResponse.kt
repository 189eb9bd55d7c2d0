package id.mit.ineom.m.android.model.commandcenter

import hf.c_2

/**
 * Every field is nullable, and only refNumber has a default, so direct construction may omit it.
 */
data class AlarmDetailResponse(
	@c_2("alarm_number") val alarm_number: String?,
	@c_2("alarm_text") val alarm_text: String?,
	@c_2("clearence_time") val clearence_time: String?,
	@c_2("id") val id: String?,
	@c_2("insighttype_name") val insighttype_name: String?,
	@c_2("occured_time") val occured_time: String?,
	@c_2("refid") val refid: String?,
	@c_2("siteoperator_code") val siteoperator_code: String?,
	@c_2("siteoperatorinsightsource_name") val siteoperatorinsightsource_name: String?,
	@c_2("ticket_number") val ticket_number: String?,
	@c_2("ticketstatus_code") val ticketstatus_code: String?,
	@c_2("ref_number") val refNumber: String? = null
) {
	/**
	 * Every null field becomes an empty string except refNumber, which becomes "-", so a missing
	 * ref number is kept distinct from other absent values, which all end up blank.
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
