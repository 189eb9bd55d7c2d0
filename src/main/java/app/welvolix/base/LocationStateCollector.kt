/*
 * Applies one location config to each provider emitted and ignores null providers. The full config
 * is applied only while tracking is inactive, but the argument is applied every time.
 */
package app.welvolix.base

import kotlinx.coroutines.flow.FlowCollector
import app.maintenance.LocationProvider

class LocationStateCollector(
    private val config: LocationProvider.Config
) : FlowCollector<LocationProvider?> {

    override suspend fun emit(value: LocationProvider?) {
        emitLocationState(value)
    }

    suspend fun emitLocationState(provider: LocationProvider?) {
        provider?.run {

            if (!isTrackingActive()) {
                applyLocationConfig(config)
            }

            applyArgument(config)

        }
    }
}
