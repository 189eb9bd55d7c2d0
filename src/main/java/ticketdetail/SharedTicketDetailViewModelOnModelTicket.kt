/*
 * Routes UI actions for a ticket injected through navigation arguments into separate action flows.
 * onAction pushes each action into one shared stream. Each public flow filters one action type and
 * either maps it to a one-shot event or calls the repository. No flow has a seed except edit mode,
 * so nothing loads until a matching action arrives.
 */
package ticketdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.mit.cts.data.ApiResult
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import model.Ticket
import repository.TicketRepository
import app.result.SingleUseValue

/**
 * Opts in to flatMapMerge and flatMapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class SharedTicketDetailViewModel @Inject constructor(
	private val getRepository: TicketRepository,
	savedStateHandle: SavedStateHandle,
) : ViewModel() {

	sealed class TicketDetailAction {
		object Exit : TicketDetailAction()
		object Refresh : TicketDetailAction()
		data class EditMode(val isEditMode: Boolean) : TicketDetailAction()
		object LoadWorkInfo : TicketDetailAction()
		object Retry : TicketDetailAction()
		object Cancel : TicketDetailAction()
		data class ReloadTicket(val ticket: Ticket) : TicketDetailAction()
		object Scroll : TicketDetailAction()
		object Search : TicketDetailAction()
		object UpdateTicket : TicketDetailAction()
	}

	/**
	 * Fills the arguments from the saved state, and initialTicket provides the starting ticket.
	 */
	private val ticketDetailArgs = TicketDetailArgs().copy(
		navArgs = ticketDetailArgs(savedStateHandle)
	)

	/**
	 * Neither this flow nor currentTicket is assigned again in this class, so both hold the
	 * initial ticket.
	 */
	private val originalTicket: StateFlow<Ticket> = MutableStateFlow(ticketDetailArgs.initialTicket)

	val currentTicket: StateFlow<Ticket> = MutableStateFlow(ticketDetailArgs.initialTicket)

	private val ticket = ticketDetailArgs.initialTicket

	/**
	 * Has no replay. Each flow below is cold and sees only actions emitted while it is being
	 * collected.
	 */
	private val actions = MutableSharedFlow<TicketDetailAction>()

	val onAction: (TicketDetailAction) -> Unit = { action ->
		viewModelScope.launch { actions.emit(action) }
	}

	// Edit mode starts switched off until an action says otherwise.
	val editModeActionFlow = actions.filterIsInstance<TicketDetailAction.EditMode>()
		.onStart { emit(TicketDetailAction.EditMode(false)) }

	// The ticket carried by the action is passed on as a successful result.
	val reloadedTicket = actions.filterIsInstance<TicketDetailAction.ReloadTicket>()
		.flatMapMerge { action ->
			flow<ApiResult<Ticket>> { emit(ApiResult.Success(action.ticket)) }
		}

	/**
	 * workInfo and workInfoSummary both respond to the same LoadWorkInfo action, each for the
	 * initial ticket.
	 */
	val workInfo = actions.filterIsInstance<TicketDetailAction.LoadWorkInfo>()
		.flatMapLatest { getRepository.loadWorkInfo(ticket) }

	val workInfoSummary = actions.filterIsInstance<TicketDetailAction.LoadWorkInfo>()
		.flatMapLatest { getRepository.loadWorkInfoSummary(ticket) }

	/**
	 * Each UpdateTicket action cancels the update still in flight and sends the current and
	 * original tickets.
	 */
	val updatedTicket = actions.filterIsInstance<TicketDetailAction.UpdateTicket>()
		.flatMapLatest {
			getRepository.updateTicketWithDefaults(currentTicket.value, originalTicket.value)
		}

	/**
	 * zip pairs the nth Search with the nth Scroll: after two Searches and one Scroll it has
	 * emitted one pair, and the second Search waits for the next Scroll.
	 */
	val searchAndScroll = actions.filterIsInstance<TicketDetailAction.Search>()
		.zip(actions.filterIsInstance<TicketDetailAction.Scroll>(), ::Pair)

	val exitEvent = actions.filterIsInstance<TicketDetailAction.Exit>()
		.map { SingleUseValue(Unit) }

	val refreshEvent = actions.filterIsInstance<TicketDetailAction.Refresh>()
		.map { SingleUseValue(Unit) }

	val cancelEvent = actions.filterIsInstance<TicketDetailAction.Cancel>()
		.map { SingleUseValue(Unit) }

	val retryEvent = actions.filterIsInstance<TicketDetailAction.Retry>()
		.map { SingleUseValue(Unit) }
}
