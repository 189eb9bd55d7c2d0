/*
 * Backs the technical support actions. It sends follow-up, cancel and take-task requests that each
 * return a flow of a single boolean result, and it hands related-site syncing, fetching and parent
 * checks to a RelatedSiteRepository. After a follow-up, observeAndCopyTicketAfterFollowUpToRealm
 * refreshes the repository and merges the first successful ticket list into offline JSON. The
 * loading flag is kept here and passed on to the repository as its online state.
 */
package app.technicalsupport

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maintenance.JobManagerImpl
import app.maintenance.WelvoLixUtil
import app.result.Result
import api.json.ApiUrls
import api.json.ServiceLocator
import com.loopj.android.http.RequestParams
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlin.reflect.typeOf

class ActionTechnicalSupportViewModel() : ViewModel() {
    private val scope = JobManagerImpl(viewModelScope)
    private val repository = ServiceLocator.provideHttpRequester()
    private val ticketRepository = RelatedSiteRepository(viewModelScope, true)
    private var isVisible = true
    private val state = MutableStateFlow<Result<Boolean>>(Result.Loading)


    fun fetchFollowUp(
        context: Context,
        params: RequestParams,
        typeAction: String
    ): Flow<Result<SingleBooleanValue>> {
        // Only the exact string "action_follow_up" selects ticket_followup.json; any other value,
        // such as "action_cancel", posts to cancel_followup.json.
        val uri = if (typeAction == "action_follow_up")
            "ticket_followup.json"
        else
            "cancel_followup.json"

        return repository.requestTypedFlow(
            context,
            ApiUrls.wrapUrl(uri),
            params,
            SingleBooleanValue::class.java
        )
    }
    fun clearTickets(context: Context) {
        ticketRepository.syncRelatedSites(context)
    }
    fun saveTicket(context: Context, ticketId: Int, subtype: String){
        ticketRepository.fetchRelatedSites(context,ticketId,subtype)
    }
    fun getTicketsFlow() = ticketRepository.observeRelatedSites()
    fun isLoading(): Boolean = isVisible
    fun setLoading(v: Boolean) {
        isVisible = v
        // isLoading returns the same flag that is passed here as the repository's online state.
        ticketRepository.setOnline(isVisible)
    }
    fun observeAndCopyTicketAfterFollowUpToRealm() {
        ticketRepository.refreshRelatedSites()
        // The collection runs as a job named after this method, under the manager that wraps
        // viewModelScope.
        scope.getJob("observeAndCopyTicketAfterFollowUpToRealm") {
            getTicketsFlow().collect { result ->
                if (result is Result.Success) {
                    result.data.forEach {
                        // A ticket with a null ticketId is merged under id 0.
                        WelvoLixUtil.mergeOfflineJson(it.toTicket().toJsObj(), it.ticketId ?: 0)
                    }
                    // Stops the collection after the first Success has been merged, so later
                    // emissions are not merged again.
                    cancel()
                }
            }
        }
    }
    fun checkTicket(context: Context, parentTicketId: Int?, onResult: ((haveSubSite: Boolean, haveVellaRio: Boolean) -> Unit)?) {
        ticketRepository.checkParentSite(context,parentTicketId,onResult)
    }

    fun fetchTakeTask(context: Context, params: RequestParams): Flow<Result<SingleBooleanValue>> {
        return repository.requestTypedFlow(
            context,
            ApiUrls.wrapUrl("take_task.json"),
            params,
            SingleBooleanValue::class.java
        )
    }

    companion object {
    }
}
