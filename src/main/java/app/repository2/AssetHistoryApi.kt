/*
 * Declares asset history lookup by asset id and image byte loading, both delivered as Flows of
 * Result values.
 */
package app.repository2

import app.result.Result
import id.mit.ineom.m.android.model.AssetHistoryModel
import kotlinx.coroutines.flow.Flow

interface AssetHistoryApi {
  fun getAssetHistory(assetId: String): Flow<Result<List<AssetHistoryModel>>>
  suspend fun loadImageBytes(
    path: String?,
    fileName: String?,
    isResizeAble: Boolean
  ): Flow<Result<ByteArray>>
}
