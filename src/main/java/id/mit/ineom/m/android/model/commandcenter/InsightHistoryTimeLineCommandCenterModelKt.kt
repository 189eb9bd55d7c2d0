/*
 * Copies a decoded timeline response into the parcelable model field by field; color is not
 * passed, so it always takes its empty default.
 */
package id.mit.ineom.m.android.model.commandcenter

fun InsightHistoryTimeLineCommandCenterResponse.toModel(): InsightHistoryTimeLineCommandCenterModel {
    return InsightHistoryTimeLineCommandCenterModel(
            roleName = roleName,
            historyLabel = historyLabel,
            historyText = historyText,
            historyTime = historyTime,
            userName = userName,
            userPhone = userPhone
    )
}
