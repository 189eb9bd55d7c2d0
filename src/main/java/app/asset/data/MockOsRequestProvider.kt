package app.asset.data

import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * ETSA source without a server: every request is accepted, and no ticket number or request status
 * is known for any asset.
 */
object MockOsRequestProvider : EtsaTicketDataSource {
    override fun requestEtsaTicket(
        assetId: String,
        assetSource: String,
        assetActValues: AssetActivitySimpleValue,
        queryData: TicketForm
    ): Flow<Boolean> = flowOf(true)

    override fun getEtsaFormTicketNumber(
        assetId: String,
        assetActValues: AssetActivitySimpleValue,
        queryData: TicketForm
    ): Flow<String?> = flowOf(null)

    override fun getEtsaFormRequestStatus(
        assetId: String,
        assetActValues: AssetActivitySimpleValue,
        queryData: TicketForm
    ): Flow<String?> = flowOf(null)
}
