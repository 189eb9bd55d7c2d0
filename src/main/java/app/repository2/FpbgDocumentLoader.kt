/*
 * Declares loading FpbgDocument lists for a donor and acceptor site pair as a Flow.
 */
package app.repository2

import android.content.Context
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface FpbgDocumentLoader {
  fun getFpbgDocuments(context: Context, donorSiteId: Int, acceptorSiteId: Int): Flow<Result<List<FpbgDocument>>>
}
