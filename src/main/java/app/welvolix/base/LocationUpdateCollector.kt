/*
 * For each location provider the fragment emits, combines the provider's in-site tracking and
 * check-in validity flows, and opens the location picker whenever a new pair matches the rule
 * below.
 */
package app.welvolix.base

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import app.maintenance.LocationProvider

internal class LocationUpdateCollector(
    private val fragment: ResourceManagementFormPageBaseFragment,
) : FlowCollector<LocationProvider?> {
    override suspend fun emit(value: LocationProvider?) {
        handleLocation(value)
    }

    private suspend fun handleLocation(location: LocationProvider?) {
        // A null provider is skipped.
        location?.run {
            combine(inSiteTrackingEnabled, checkInValid) { tracking, checkInValid ->
                // Ask for a location when tracking is not off but the check-in is invalid
                if (tracking != false && checkInValid == false) {
                    fragment.showLocationPickerDialog()
                }
            }.collect()
        }
    }
}
