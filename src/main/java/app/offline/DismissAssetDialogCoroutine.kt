package app.offline

internal suspend fun dismissAssetDialogCoroutine(confirmationDialog: ConfirmationDialog) {
    // Does nothing when no progress dialog has been created.
    confirmationDialog.progressDialog?.dismiss()
}
