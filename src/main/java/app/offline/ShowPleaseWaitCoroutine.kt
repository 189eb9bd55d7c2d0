/*
 * Passes the please-wait string, resolved from the OfflineModeUtils context, to
 * showProgressMessage.
 */
package app.offline

import id.mit.ineom.m.android.StringResourceIds

internal suspend fun showPleaseWaitCoroutine(confirmationDialog: OfflineModeUtils) {
    val pleaseWait = confirmationDialog.context.getString(StringResourceIds.text_please_wait)
    confirmationDialog.showProgressMessage(pleaseWait)
}
