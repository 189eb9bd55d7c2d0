/*
 * Exposes asset history data from a repository, by default one from ServiceLocator; image
 * downloads become view-model-scoped state flows, while history flows pass through unchanged.
 */
package app.cyretor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.AssetHistoryRepository
import app.result.Result
import id.mit.ineom.m.android.model.AssetHistoryModel
import api.json.ServiceLocator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.stateIn

class AssetHistoryViewModel(
    private val repository: AssetHistoryRepository = ServiceLocator.createLoginRepository()
) : ViewModel() {

    suspend fun downloadNearFarImage(
        path: String?,
        fileName: String?,
        isResizeAble: Boolean = false
    ): Flow<Result<ByteArray?>> {
        // stateIn without a sharing policy suspends until the first value arrives and keeps
        // collecting until viewModelScope is cancelled.
        return repository.downloadAsset(path, fileName, isResizeAble).stateIn(
            viewModelScope
        )
    }

    fun getAssetHistory(assetId: String):
            Flow<Result<List<AssetHistoryModel>>> {
        return repository.getAssetHistory(assetId)
    }
}
