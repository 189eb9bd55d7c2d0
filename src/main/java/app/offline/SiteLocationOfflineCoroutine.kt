/*
 * Forwards the offline state to OfflineModeUtils.dispatchFragmentResult and does nothing else.
 */
package app.offline

class SiteLocationOfflineCoroutine (private val offline: OfflineModeUtils) {
    suspend operator fun invoke() {
        OfflineModeUtils.dispatchFragmentResult(offline)
    }
}
