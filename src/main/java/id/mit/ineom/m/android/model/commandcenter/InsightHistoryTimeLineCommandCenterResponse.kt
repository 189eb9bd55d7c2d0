/*
 * Describes one timeline entry as Gson decodes it, with each @SerializedName mapping a JSON key to
 * a property; toModel then turns it into the parcelable model.
 */
package id.mit.ineom.m.android.model.commandcenter

import com.google.gson.annotations.SerializedName

/**
 * The JSON key user_phones fills the single userPhone string.
 */
data class InsightHistoryTimeLineCommandCenterResponse(
        @SerializedName("role_name")
        val roleName: String,
        @SerializedName("siteoperatorinsight_history_label")
        val historyLabel: String,
        @SerializedName("siteoperatorinsight_history_text")
        val historyText: String,
        @SerializedName("siteoperatorinsight_history_time")
        val historyTime: String,
        @SerializedName("user_name")
        val userName: String,
        @SerializedName("user_phones")
        val userPhone: String
)
