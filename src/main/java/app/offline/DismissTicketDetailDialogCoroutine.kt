/*
 * Closes the progress dialog held by OfflineModeUtils, and does nothing when none is set.
 */
package app.offline

class DismissTicketDetailDialogCoroutine (private val offline: OfflineModeUtils) {
    suspend operator fun invoke(){
        offline.progressDialog?.dismiss()
    }
}
