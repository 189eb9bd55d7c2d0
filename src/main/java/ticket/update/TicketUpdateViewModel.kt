/*
 * Holds a ticket being edited. Actions sent through actionHandler drive reloads, edit-mode toggles
 * and field edits over one shared action stream. A reload either uses a supplied ticket or fetches
 * one from the repository, and each successful result becomes the summary in ticket. _uiState is a
 * mutable detail copy that is rebuilt from ticket only while edit mode is off. Field edits mutate
 * that copy and are announced on editEvents, and saveTicket hands both versions to the repository.
 */
package ticket.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository3.TicketApi2 as TicketApi
import app.ticket2.EmptyObject
import app.ticket2.MutableTicket
import app.ticket2.Ticket2 as Ticket
import app.ticket2.toDetailsWithChild
import app.ticket2.toSummary
import id.mit.cts.data.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TicketUpdateViewModel(
    ticket: Ticket,
    protected val ticketRepository: TicketApi,
    loadTicketBeforeEdit: Boolean = false
) : ViewModel() {

    /**
     * Each derived flow below filters the single actions stream by subtype.
     */
    sealed interface TicketAction {
        @JvmInline
        value class ReloadTicket(val ticket: Ticket?) : TicketAction
        data class EditMode(val isEdit: Boolean) : TicketAction
        data class EditField(val fieldName: String, val action: MutableTicket.() -> Unit) :
            TicketAction
    }

    /**
     * There is no replay, so an action emitted while nothing collects it is dropped.
     */
    private val actions = MutableSharedFlow<TicketAction>()

    private val reloadTicketFlow: Flow<TicketAction.ReloadTicket> =
        actions.filterIsInstance<TicketAction.ReloadTicket>()
            .onStart {
                // When the flag is set, a null reload is emitted first, so the ticket is fetched
                // as soon as the chain is collected.
                if (loadTicketBeforeEdit)
                    emit(TicketAction.ReloadTicket(null))
            }

    private val editModeFlow: Flow<TicketAction.EditMode> =
        actions.filterIsInstance<TicketAction.EditMode>()
            .distinctUntilChanged()
            .onStart { emit(TicketAction.EditMode(false)) }

    /**
     * Consecutive EditField actions that are equal by data-class equality, meaning the same name
     * and the same action object, are dropped.
     */
    private val editFields = actions.filterIsInstance<TicketAction.EditField>().distinctUntilChanged()

    /**
     * flatMapLatest cancels a fetch still running when a newer reload arrives. Replay 1 keeps the
     * last result for late collectors.
     */
    private val ticketState =
        reloadTicketFlow.flatMapLatest { topAction ->
            topAction.ticket?.let {
                // A supplied ticket becomes an immediate success. A null ticket falls back to
                // fetching the constructor ticket.
                flowOf(ApiResult.Success(it))
            } ?: ticketRepository.getTicket(ticket)
        }.onEach { }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * Failures are skipped, so ticket keeps its last successful value, which starts as the
     * constructor ticket.
     */
    val ticket = ticketState
        .filterIsInstance<ApiResult.Success<Ticket>>()
        .mapNotNull {
            it.value.toSummary()
        }.onEach { }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ticket)

    val editMode = editModeFlow.mapLatest { it.isEdit }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )

    /**
     * This must stay declared after ticket and editMode, because it reads ticket.value for its
     * initial copy. Turning edit mode on maps to null, which mapNotNull drops, so the copy stays
     * frozen while editing. The eager start keeps both upstream chains subscribed.
     */
    private val _uiState: StateFlow<MutableTicket> = this.ticket
        .combine(editMode) { t, isEdit -> if (isEdit) null else t }
        .mapNotNull {
            it?.toDetailsWithChild()
        }.onEach { }
        .stateIn(viewModelScope, SharingStarted.Eagerly, this.ticket.value.toDetailsWithChild())

    val uiState: StateFlow<Ticket>
        get() = _uiState

    data class EditEvent(val fieldName: String, val ticket: Ticket)

    private val _editEvents = MutableSharedFlow<EditEvent>()

    val editEvents: SharedFlow<EditEvent>
        get() = _editEvents

    /** The edited copy itself, for sheets that change it directly. */
    val mutableTicket: StateFlow<MutableTicket>
        get() = _uiState

    /** Where sheets that change mutableTicket directly report the change. */
    val editEventChannel: MutableSharedFlow<EditEvent>
        get() = _editEvents

    init {
        viewModelScope.launch {
            editFields.collectLatest {
                // The action mutates the current copy in place. Because the StateFlow still holds
                // the same object, no new state is emitted, so the change is reported through
                // _editEvents.
                it.action.invoke(_uiState.value)
                _editEvents.emit(EditEvent(it.fieldName, _uiState.value))

            }
        }
    }

    val actionHandler: (TicketAction) -> Unit = {
        viewModelScope.launch { actions.emit(it) }
    }

    fun saveTicket(forceWriteField: List<String>): Flow<ApiResult<EmptyObject>> {
        // This sends the last loaded summary together with the edited copy. forceWriteField is
        // passed through unchanged.
        return ticketRepository.updateTicket(ticket.value, _uiState.value, forceWriteField)
    }

    companion object
}
