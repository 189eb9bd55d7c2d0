/*
 * Wraps a remote asset-history source and hands back its flows unchanged, so callers get either an
 * asset's image bytes or its history list from one place.
 */
package app.repository2

import app.result.Result
import id.mit.ineom.m.android.model.AssetHistoryModel
import kotlinx.coroutines.flow.Flow

class AssetHistoryRepository(
    private val remoteDataSource: AssetHistoryApi,
) {
    suspend fun downloadAsset(path: String?, fileName: String?, isResizeAble: Boolean): Flow<Result<ByteArray?>> {
        return remoteDataSource.loadImageBytes(path, fileName, isResizeAble)
    }

    fun getAssetHistory(assetId: String): Flow<Result<List<AssetHistoryModel>>> {
        return remoteDataSource.getAssetHistory(assetId)
    }
}
