package ticket.update

import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import kotlinx.coroutines.flow.StateFlow

/**
 * What the ticket timeline screen reads from its view model: the work-info pages of the ticket
 * and of its NOSSA ticket, and the request to load them.
 */
interface TicketTimelineViewModel {

    val workInfo: StateFlow<ApiResult<WorkInfoPage>>

    val nossaWorkInfo: StateFlow<ApiResult<WorkInfoPage>>

    fun loadWorkInfo(isNossa: Boolean? = null)
}
