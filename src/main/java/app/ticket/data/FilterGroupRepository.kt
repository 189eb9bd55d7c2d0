/*
 * Serves ticket filter group lists to TicketFilterGroupApi callers by forwarding the URL path and
 * paging values unchanged to the injected TicketApi and returning its Flow of ApiResult.
 */
package app.ticket.data

import cts.api.TicketApi
import id.mit.cts.data.ApiResult
import id.mit.cts.data.TicketFilterGroup
import app.repository3.TicketFilterGroupApi
import kotlinx.coroutines.flow.Flow as f_2

class FilterGroupRepository (
        private val appService: TicketApi
) : TicketFilterGroupApi {

    override fun getTicketFilterGroupList(filterUrlPath: String, page: Int, limit: Int, start: Int)
            : f_2<ApiResult<List<TicketFilterGroup>>> {
        return appService.getTicketFilterGroupList(filterUrlPath, page = page, limit = limit, start = start)
    }
}
