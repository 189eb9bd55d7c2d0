/*
 * Holds a ticket's work-info timeline state. setTicket stores the ticket and fires a reload
 * trigger, and two state flows turn each trigger into a fresh load of the work info and of its
 * summary. Each new trigger cancels any load still running, and both flows start as Loading.
 */
package ticketmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository3.TicketApi2
import app.result.SingleUseValue
import app.ticket2.Ticket2
import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ticket.update.TicketTimelineViewModel

internal class TicketTimelineViewModelImpl(private val ticketRepository: TicketApi2) : ViewModel(), TicketTimelineViewModel {

    /**
     * While this is null, a trigger yields only Loading instead of starting a request.
     */
    private var ticket: Ticket2? = null

    /**
     * Has no replay, so a trigger reaches only the flows being collected at the moment it is
     * emitted.
     */
    private val request = MutableSharedFlow<SingleUseValue<Unit>>()

    /**
     * Upstream keeps running for 5 seconds after the last collector leaves, so a quick resubscribe
     * keeps the current result.
     */
    override val workInfo = request.transformLatest {
        emitAll(ticket?.let { ticketRepository.loadWorkInfo(it) } ?: flow { emit(ApiResult.Loading) })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ApiResult.Loading)

    override val nossaWorkInfo = request.transformLatest {
        emitAll(ticket?.let { ticketRepository.loadWorkInfoSummary(it) } ?: flow { emit(ApiResult.Loading) })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ApiResult.Loading)

    fun setTicket(ticket: Ticket2) {
        this@TicketTimelineViewModelImpl.ticket = ticket
        loadWorkInfo()
    }

    /**
     * Launched in a coroutine because emit suspends. Every call reloads both flows.
     */
    override fun loadWorkInfo(isNossa: Boolean?) {
        viewModelScope.launch {
            request.emit(SingleUseValue(Unit))
        }
    }
}
