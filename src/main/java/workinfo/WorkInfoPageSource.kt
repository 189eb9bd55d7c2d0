package workinfo

import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import kotlinx.coroutines.flow.StateFlow

/**
 * Source of a ticket's work-info pages (its own and its child tickets'), as the ticket detail
 * view model holds them; a change of the NOSSA flag asks for them again.
 */
interface WorkInfoPageSource {

    fun getWorkInfoPages(): StateFlow<ApiResult<WorkInfoPage>>

    fun getChildWorkInfoPages(): StateFlow<ApiResult<WorkInfoPage>>

    fun onNossaChanged(isNossa: Boolean?)
}
