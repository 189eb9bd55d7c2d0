/*
 * Sets up location tracking for each ticket form it receives, and skips null forms. The simulation
 * check runs on the IO dispatcher, and its result goes into the processing state. It also goes
 * into a provider config, which is applied to each provider from the view model's location status
 * state.
 */
package app.welvolix.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.maintenance.LocationProvider
import app.form3.TicketForm

class LocationDataEmitter(
    private val viewModel: ResourceManagementFormPageBaseViewModel,
    private val isIncident: Boolean
) : FlowCollector<TicketForm?> {

    override suspend fun emit(value: TicketForm?) {
        emitLocation(value)
    }

    suspend fun emitLocation(form: TicketForm?) {
        val f = form ?: return

        val isLocationEnabled = withContext(Dispatchers.IO) { IsLocationEnabledTask(f).invokeSuspend() }

        viewModel.processingState.value = isLocationEnabled

        val config = LocationProvider.Config(
            LocationProvider.Argument(f.ticketId.data),
            isInSiteTrackingEnabled = isIncident, isSimulated = isLocationEnabled
        )

        // This collect keeps emitLocation suspended until the status flow completes.
        viewModel.locationStatusState.collect(LocationStateCollector(config))
    }

}
