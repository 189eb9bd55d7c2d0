/*
 * Declares a paged fetch of ticket filter groups by URL path; omitted arguments default to page 1,
 * limit 30 and start 0.
 */
package app.repository3

import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketFilterGroup
import kotlinx.coroutines.flow.Flow

interface TicketFilterGroupApi {
    fun getTicketFilterGroupList(
        filterUrlPath: String,
        page: Int = 1,
        limit: Int = 30,
        start: Int = 0
    ): Flow<ApiResult<List<TicketFilterGroup>>>
}
