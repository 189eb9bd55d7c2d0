/*
 * Loads the pending assets for the current ticket and form and publishes each mapped result as the
 * list state inherited from AssetListViewModel.
 */
package cyretor

import android.content.Context
import app.asset.data.AssetRepository
import app.events.Result
import app.maintenance.WelvoLixUtil
import kotlinx.coroutines.flow.map

class PendingAdditionViewModel(
    assetDataSource: AssetRepository
) : AssetListViewModel(assetDataSource) {

    override val ticketId: Int?
        get() = pageNumber

    fun loadAllAssets(context: Context) {
        jobScope.getJob("getAllAssets_${PendingAdditionViewModel::class.java.name}") {
            // pageNumber must be set before this runs, because ticketId is asserted non-null; a
            // null formId ends the job without fetching.
            WelvoLixUtil.fetchPendingAssets(context, ticketId!!, formId ?: return@getJob)
                .map { Result.fromResult(it) }
                .collect {
                    _state.value = it
                }
        }
    }


}
