/*
 * Collects refresh events until the calling coroutine is cancelled and calls the fragment's onDone
 * for each event.
 */
package id.mit.ineom.discuss.android.nice

import kotlinx.coroutines.flow.collectLatest

object LocationFlowCollector {

    suspend fun collectRefreshEvents(fragment: HomePageFragment) {
        fragment.homeViewModel.refreshEvents.collectLatest {
            fragment.onDone()
        }
    }
}
