/*
 * Sealed result of a download: a singleton success, or failure carrying its throwable.
 */
package app.download

sealed class DownloadResult {
    object Success : DownloadResult()
    data class Failed(val throwable: Throwable) : DownloadResult()
}
