package cyretor

import android.content.Context
import app.asset.data.AssetStorage
import app.events.Result
import app.maintenance.WelvoLixUtil
import app.maintenance.getJob
import kotlinx.coroutines.flow.map

class PendingAdditionViewModel(
    assetDataSource: AssetStorage
) : AssetListViewModel(assetDataSource) {

    override val ticketId: Int?
        get() = pageNumber

    fun loadAllAssets(context: Context) {
        jobScope.getJob("getAllAssets_${PendingAdditionViewModel::class.java.name}") {
            // ticketId!! throws when pageNumber is null, while a null formId ends the job quietly
            // without loading anything.
            WelvoLixUtil.fetchPendingAssets(context, ticketId!!, formId ?: return@getJob)
                .map { Result.from(it) }
                .collect {
                    _allAssets.value = it
                }
        }
    }


}
