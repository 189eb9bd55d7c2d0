/*
 * Implements TicketRepository over the asset network data source. Submission is wrapped in a flow
 * and passed through asResult, while the config lookup is a plain suspend call mapped with
 * toConfigModel.
 */
package app.asset3

import app.extensions3.asResult
import app.result.Result
import asset.mapper.toConfigModel
import id.mit.ineom.mobile.android.core.network.AssetNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ticket.TicketProperties
import ticket.TicketRequestResult

class DefaultTicketRepository(
    private val networkDataSource: AssetNetworkDataSource,
) : TicketRepository {

    override fun submitTicket(ticketId: Int, note: String): Flow<Result<TicketRequestResult>> {
        // This is a cold flow, so the submit request runs only when the flow is collected, and
        // runs again on every collection.
        return flow {
            val result = networkDataSource.submitTicket(ticketId, note)
            emit(
                TicketRequestResult(
                    success = result.success,
                    message = result.message,
                )
            )
        }.asResult()
    }

    /**
     * Unlike submitTicket, this result does not go through asResult and is returned to the caller
     * directly.
     */
    override suspend fun getTicketConfig(ticketId: Int): TicketProperties {
        return networkDataSource.getTicketConfig(ticketId).toConfigModel()
    }
}
