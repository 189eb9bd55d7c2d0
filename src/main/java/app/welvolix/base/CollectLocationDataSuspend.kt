/*
 * Runs a location-collecting step tied to a lifecycle: each time the lifecycle reaches the given
 * state the step restarts, and it is cancelled when the lifecycle drops below that state.
 */
package app.welvolix.base

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class CollectLocationDataSuspend(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val viewModel: ResourceManagementFormPageBaseViewModel,
    private val handler: (Location?, Location?, Double, Boolean) -> Unit
) {
    suspend fun invokeSuspend() {
        val locationCollector = LocationCollectionStep(viewModel, handler)

        lifecycle.repeatOnLifecycle(state, locationCollector)
    }

}
