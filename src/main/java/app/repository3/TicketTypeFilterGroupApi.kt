/*
 * Declares a fetch of ticket filter groups for a TicketTypeContext, streamed as one ApiResult
 * holding the whole list.
 */
package app.repository3

import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketFilterGroup
import id.mit.cts.data.TicketTypeContext
import kotlinx.coroutines.flow.Flow

interface TicketTypeFilterGroupApi {
    fun getTicketTypeFilterGroupList(
        ticketTypeContext: TicketTypeContext
    ): Flow<ApiResult<List<TicketFilterGroup>>>
}
