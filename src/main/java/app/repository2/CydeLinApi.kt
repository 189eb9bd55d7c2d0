/*
 * Declares two ticket-scoped calls: one forces a move of a selected asset and one searches assets
 * by a search medium and a keyword.
 */
package app.repository2

import app.result.Result
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import kotlinx.coroutines.flow.Flow

interface CydeLinApi {
    /**
     * Result<Unit> reports only success or failure, with no payload.
     */
    fun forceMove(
        ticketId: Int,
        beldeTraAsset: AssetBeldeTraHelper.SelectedAssetBeldeTra
    ): Flow<Result<Unit>>
    fun searchAssets(
        ticketId: Int,
        searchMedia: Asset.SearchMedia,
        keyword: String
    ): Flow<Result<List<FoundBeldeTraAsset>>>
}
