/*
 * Publishes each emitted list of activity types to the view model's actTypesState, wrapped in
 * Result.Success, so that state holds the latest list.
 */
package app.cydelin

import app.events.AssetActivityType2
import app.events.Result
import kotlinx.coroutines.flow.FlowCollector

internal class LiveDataUpdater(private val viewModel: ResourceManagementFormPageViewModel) : FlowCollector<List<AssetActivityType2>> {
    override suspend fun emit(value: List<AssetActivityType2>) = updateLiveData(value)

    internal suspend fun updateLiveData(it: List<AssetActivityType2>) {
        viewModel.actTypesState.value = Result.Success(it)
    }
}
