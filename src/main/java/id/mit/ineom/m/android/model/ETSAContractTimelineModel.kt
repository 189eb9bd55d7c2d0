/*
 * Models one contract timeline entry read from JSON. Every field is an optional string, and
 * getDateFromTime turns the time field into a Date.
 */
package id.mit.ineom.m.android.model

import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.util.Date

/**
 * All fields default to null, so an entry can be built from any subset of them. getDateFromTime
 * returns null when time is null and throws if time is not a whole number.
 */
data class ETSAContractTimelineModel(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("phones")
    val phones: String? = null,
    @SerializedName("role_updater")
    val roleUpdater: String? = null,
    @SerializedName("status_code")
    val statusCode: String? = null,
    @SerializedName("status_name")
    val statusName: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("user_updater")
    val userUpdater: String? = null,
    @SerializedName("username_updater")
    val usernameUpdater: String? = null,
) {
    // time holds epoch seconds
    fun getDateFromTime() = time?.let { Date.from(Instant.ofEpochSecond(it.toLong())) }
}
