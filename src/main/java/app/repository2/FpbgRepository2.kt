/*
 * Fetches Fpbg documents for a donor and acceptor site pair by delegating directly to the injected
 * loader and returning its flow unchanged.
 */
package app.repository2

import android.content.Context
import app.result.Result
import kotlinx.coroutines.flow.Flow

class FpbgRepository2(private val fpbgDataSource: FpbgDocumentLoader) : FpbgDocumentFetcher {

    override fun fetchFpbgDocuments(
        context: Context,
        donorSiteId: Int,
        acceptorSiteId: Int
    ): Flow<Result<List<FpbgDocument>>> {
        return fpbgDataSource.getFpbgDocuments(context, donorSiteId, acceptorSiteId)
    }
}
