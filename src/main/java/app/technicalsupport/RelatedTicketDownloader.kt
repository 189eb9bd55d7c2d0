package app.technicalsupport

import android.content.Context
import api.json.ApiClient
import api.json.ApiUrls
import api.json.ServiceLocator
import app.result.Result
import com.google.gson.reflect.TypeToken
import id.mit.ineom.m.android.model.RelatedSiteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Downloads the sites (tickets) related to a technical-support ticket for RelatedSiteRepository, written from its
 * calls: get_related_site_activity.json (ticket_id, subtype) gives the list, request_offline_ticket.json asks the
 * server to hand a parent ticket's sites over for offline work (endpoint names are guesses; the tree names none).
 */
class RelatedTicketDownloader(private val coroutineScope: CoroutineScope) {

    private val requester = ServiceLocator.provideHttpRequester()
    private val state = MutableStateFlow<Result<List<RelatedSiteModel>>>(Result.Loading)
    val relatedSitesFlow: StateFlow<Result<List<RelatedSiteModel>>> = state
    private var job: Job? = null
    private var lastTicketId = 0
    private var lastSubtype = ""

    fun downloadRelatedSiteActivity(context: Context, ticketId: Int, subtype: String) {
        lastTicketId = ticketId
        lastSubtype = subtype
        val params = ApiClient.getDefaultRequestParams(context).apply {
            put("ticket_id", ticketId)
            put("subtype", subtype)
        }
        job?.cancel()
        job = coroutineScope.launch {
            requester.requestTypedFlow<List<RelatedSiteModel>>(
                context, ApiUrls.wrapUrl("get_related_site_activity.json"), params,
                object : TypeToken<List<RelatedSiteModel>>() {}.type
            ).collect { state.value = it }
        }
    }

    /** Loads the last ticket's related sites again from the server. */
    fun downloadAllRelatedTickets(context: Context) {
        reset()
        if (lastTicketId != 0) downloadRelatedSiteActivity(context, lastTicketId, lastSubtype)
    }

    /** onResult(success, showDialog): a refusal is told to the user, a failed request is not. */
    fun requestOffline(context: Context, parentTicketId: Int?, onResult: ((Boolean, Boolean) -> Unit)?) {
        val params = ApiClient.getDefaultRequestParams(context).apply { put("ticket_id", parentTicketId) }
        coroutineScope.launch {
            requester.requestTypedFlow<SingleBooleanValue>(
                context, ApiUrls.wrapUrl("request_offline_ticket.json"), params, SingleBooleanValue::class.java
            ).collect {
                when (it) {
                    is Result.Success -> onResult?.invoke(it.data.result, !it.data.result)
                    is Result.Failure -> onResult?.invoke(false, false)
                    Result.Loading -> {}
                }
            }
        }
    }

    fun reset() {
        state.value = Result.Loading
    }
}
