/*
 * Hides the progress dialog, shows the failed follow-up error when a host activity exists, then
 * calls cancelPending either way.
 */
package app.offline

import app.dialog.showErrorActivityResource
import id.mit.ineom.m.android.StringResourceIds

internal suspend fun parseOfflineAssetFailureCoroutine(confirmationDialog: OfflineModeUtils) {
    confirmationDialog.progressDialog?.dismiss()
    confirmationDialog.getHostActivity()?.showErrorActivityResource(StringResourceIds.text_failed_follow_up_ticket)
    confirmationDialog.cancelPending()
}
