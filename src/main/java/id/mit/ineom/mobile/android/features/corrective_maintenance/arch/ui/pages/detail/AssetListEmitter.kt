/*
 * Collects emitted values as asset lists and publishes each one into the view model's asset list
 * state as a success result.
 */
package id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail

import app.events.Result
import id.mit.ineom.m.android.model.AssetWithDetail
import kotlinx.coroutines.flow.FlowCollector

internal class AssetListEmitter<T>(
    val viewModel: ResourceManagementAssetDetailViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST") val data = value as List<AssetWithDetail>
        emitAssetList(data)
    }

    suspend fun emitAssetList(data: List<AssetWithDetail>) {
        // An empty list is stored as Success(null), not Success([]).
        viewModel.assetListState.value = Result.Success(data.takeIf { it.isNotEmpty() })
    }


}
