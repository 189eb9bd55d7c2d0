/*
 * Closes the progress dialog of OfflineModeUtils, doing nothing while it is null.
 */
package app.offline

internal suspend fun dismissDownloadDialogCoroutine(confirmationDialog: OfflineModeUtils) {
    confirmationDialog.progressDialog?.dismiss()
}
