/*
 * Holds one alarm's detail as non-null strings. @Parcelize generates the Parcelable code, so
 * instances can travel through Android bundles and intents.
 */
package id.mit.ineom.m.android.model.commandcenter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlarmDetailModel(
    val alarmNumber: String,
    val alarmText: String,
    val clearenceTime: String,
    val id: String,
    val insightTypeName: String,
    val occuredTime: String,
    val refId: String,
    val siteCode: String,
    val siteInsightSourceName: String,
    val ticketNumber: String,
    val ticketStatusCode: String,
    val refNumber: String
) : Parcelable
