/*
 * Closes the progress dialog of OfflineModeUtils if one is set.
 */
package app.offline

internal suspend fun dismissAssetDialogCoroutine(confirmationDialog: OfflineModeUtils) {
    confirmationDialog.progressDialog?.dismiss()
}
