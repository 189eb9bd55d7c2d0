package id.mit.ineom.m.android.model

import hf.c_2
import java.time.Instant
import java.util.Date

/**
 * All fields default to null, so an instance needs no arguments. getDateFromTime returns null for
 * a null time and throws when time is not a whole number.
 */
data class ETSAContractTimelineModel(
    @c_2("date")
    val date: String? = null,
    @c_2("id")
    val id: String? = null,
    @c_2("phones")
    val phones: String? = null,
    @c_2("role_updater")
    val roleUpdater: String? = null,
    @c_2("status_code")
    val statusCode: String? = null,
    @c_2("status_name")
    val statusName: String? = null,
    @c_2("text")
    val text: String? = null,
    @c_2("time")
    val time: String? = null,
    @c_2("user_updater")
    val userUpdater: String? = null,
    @c_2("username_updater")
    val usernameUpdater: String? = null,
) {
    // time holds epoch seconds
    fun getDateFromTime() = time?.let { Date.from(Instant.ofEpochSecond(it.toLong())) }
}
