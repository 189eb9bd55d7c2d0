/*
 * Looks up the downloading-offline-data string from the OfflineModeUtils context and shows it
 * through showProgressMessage.
 */
package app.offline

import id.mit.ineom.m.android.StringResourceIds

internal suspend fun showDownloadingMessageCoroutine(confirmationDialog: OfflineModeUtils) {
    val message = confirmationDialog.context.getString(StringResourceIds.msg_donwloading_offline_data)
    confirmationDialog.showProgressMessage(message)
}
