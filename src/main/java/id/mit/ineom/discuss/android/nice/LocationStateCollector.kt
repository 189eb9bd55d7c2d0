/*
 * Collects location events until the calling coroutine is cancelled. It stores each location
 * update on the fragment and logs it, and ignores every other event type.
 */
package id.mit.ineom.discuss.android.nice

import id.mit.ineom.mobile.android.util.LocationEvent
import id.mit.ineom.mobile.android.util.Logger
import kotlinx.coroutines.flow.collectLatest

object LocationStateCollector {

    suspend fun collectLocations(fragment: HomePageFragment) {
        fragment.homeViewModel.locationEvents.collectLatest { event ->
            if (event is LocationEvent.OnLocationUpdate) {
                // Overwritten on every update, so lastLocation always holds the newest position.
                fragment.lastLocation = event.location
                Logger.info("Location Update", "Current location Home Fragment ${fragment.lastLocation}")
            }
        }
    }
}
