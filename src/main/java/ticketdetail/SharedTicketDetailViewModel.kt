/*
 * Turns user actions into ticket-detail state for one ticket. Every action goes through
 * actionHandler into one shared action stream, and the init block splits that stream by action
 * type into search, scroll, reload, edit, retry and work-info pipelines. The latest search query
 * and the last scrolled query are written to the SavedStateHandle and read back when the model is
 * rebuilt. Reloads feed currentTicket, and currentTicket feeds the editable copy in ticketFields.
 * Several pipelines start with a seeded action, so the first ticket fetch, the first work-info
 * load and the restored search happen on first collection without any caller sending an action.
 */
package ticketdetail

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkInfo
import androidx.work.WorkManager
import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.random.Random
import app.ticket2.EmptyObject
import app.ticket2.MutableTicket
import app.ticket2.Ticket2 as Ticket
import app.ticket2.toDetailsWithChild as toMutableTicket
import app.repository3.TicketApi2 as TicketRepository
import app.result.SingleUseValue
import workinfo.WorkInfoPageSource
import ticket.update.TicketTimelineViewModel

class SharedTicketDetailViewModel(
    ticket: Ticket,
    ticketRepository: TicketRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), WorkInfoPageSource, TicketTimelineViewModel {

    private val repository = ticketRepository

    /**
     * Starts as ApiResult.Loading and holds the latest result of loading this ticket's work info.
     */
    private val workInfoPages : StateFlow<ApiResult<WorkInfoPage>>

    val editMode : StateFlow<Boolean>
    val ticketState : Flow<PagingData<Ticket>>
    val ticketEvents: SharedFlow<ApiResult<Ticket>>
    val uiState: StateFlow<TicketDetailUiState>

    val currentTicket: StateFlow<Ticket>

    val ticketFields : StateFlow<MutableTicket>

    /**
     * Exposes the same flow as ticketFields under the Ticket type.
     */
    val editableTicket: StateFlow<Ticket>
        get() = ticketFields

    val refreshEvents: SharedFlow<SingleUseValue<Unit>>
    val scrollEvents: SharedFlow<SingleUseValue<Unit>>
    val searchEvents: SharedFlow<SingleUseValue<Unit>>
    val actionEvents: SharedFlow<SingleUseValue<Unit>>

    val childTickets : Flow<ApiResult<EmptyObject>>

    private val childWorkInfoPages : StateFlow<ApiResult<WorkInfoPage>>

    /**
     * Launches a new coroutine for each action and emits it into the shared channel.
     */
    val actionHandler: (TicketDetailAction) -> Unit

    /**
     * Ignores isNossa. Each call sends a new LoadWorkInfo, which reloads both work-info pages.
     */
    override fun onNossaChanged(isNossa: Boolean?) {
        actionHandler(TicketDetailAction.LoadWorkInfo())
    }

    init {
        // Has no replay, so any action emitted while no pipeline is collecting is dropped.
        val channel = MutableSharedFlow<TicketDetailAction>()
        val lastSearchQuery: String? = savedStateHandle.get(LAST_SEARCH_QUERY)
        val lastQueryScrolled: String? = savedStateHandle.get(LAST_QUERY_SCROLLED)

        // The seeded LoadWorkInfo makes the first collection start a load at once.
        val workInfoLoads = channel
            .filterIsInstance<TicketDetailAction.LoadWorkInfo>()
            .onStart { emit(TicketDetailAction.LoadWorkInfo()) }

        // distinctUntilChanged runs before the seed. A later EditMode(false) right after the
        // seeded false is therefore still delivered, while EditMode(true) sent twice in a row
        // passes only once.
        val editModes = channel
            .filterIsInstance<TicketDetailAction.EditMode>()
            .distinctUntilChanged()
            .onStart { emit(TicketDetailAction.EditMode(false)) }

        // Replay of 1 lets a subscriber that arrives late still get the most recent event.
        // Upstream stops 5 seconds after the last subscriber leaves.
        searchEvents = channel
            .filterIsInstance<TicketDetailAction.ClearSearch>()
            .map { SingleUseValue(Unit) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        scrollEvents = channel
            .filterIsInstance<TicketDetailAction.Dismiss>()
            .map { SingleUseValue(Unit) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        refreshEvents = channel
            .filterIsInstance<TicketDetailAction.Refresh>()
            .map { SingleUseValue(Unit) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        actionEvents = channel
            .filterIsInstance<TicketDetailAction.Exit>()
            .map { SingleUseValue(Unit) }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        // The seeded ReloadTicket(null) fetches the constructor's ticket when ticketEvents is
        // first collected.
        val reloads = channel
            .filterIsInstance<TicketDetailAction.ReloadTicket>()
            .onStart { emit(TicketDetailAction.ReloadTicket(null)) }

        val fieldEdits = channel
            .filterIsInstance<TicketDetailAction.EditField>()
            .distinctUntilChanged()

        val retries = channel
            .filterIsInstance<TicketDetailAction.Retry>()
            .onEach { }

        // Seeds the query restored from saved state, so the list is reloaded for it after
        // recreation.
        val searches = channel
            .filterIsInstance<TicketDetailAction.Search>()
            .distinctUntilChanged()
            .onStart { emit(TicketDetailAction.Search(lastSearchQuery)) }

        // onStart sits after shareIn, so each collector first gets the restored scroll query and
        // then the shared flow's replayed value.
        val queriesScrolled = channel
            .filterIsInstance<TicketDetailAction.Scroll>()
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)
            .onStart { emit(TicketDetailAction.Scroll(lastQueryScrolled)) }

        // flatMapLatest cancels the paging flow of the previous query when a new search arrives.
        // cachedIn keeps loaded pages in viewModelScope.
        ticketState = searches
            .flatMapLatest { search -> loadRelationTickets(search.query, ticket.number) }
            .cachedIn(viewModelScope)

        // The latest search paired with the latest scroll decides whether the list was scrolled for the current query
        uiState = combine(searches, queriesScrolled, ::Pair)
            .map { (search, scroll) ->
                TicketDetailUiState(
                    query = search.query,
                    lastQueryScrolled = scroll.currentQuery,
                    hasNotScrollForCurrentSearch = search.query != scroll.currentQuery
                )
            }
            .onEach { state ->
                savedStateHandle[LAST_SEARCH_QUERY] = state.query
                // Both values are stored on every emission so that the reads at the top of init
                // can restore them.
                savedStateHandle[LAST_QUERY_SCROLLED] = state.lastQueryScrolled
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TicketDetailUiState())

        // A ReloadTicket carrying null falls back to the constructor's ticket. A new reload
        // cancels a fetch that is still running.
        ticketEvents = reloads
            .flatMapLatest { reload -> repository.getTicket(reload.ticket ?: ticket) }
            .onEach { }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        // Only successful results pass, so loading and error results leave the previous ticket in
        // place. It starts from the constructor's ticket.
        currentTicket = ticketEvents
            .filterIsInstance<ApiResult.Success<Ticket>>()
            .map { it.value }
            .onEach { }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ticket)

        // Eagerly collects from construction, so the seeded LoadWorkInfo runs at once.
        workInfoPages = workInfoLoads
            .flatMapLatest { repository.loadWorkInfo(ticket) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ApiResult.Loading)

        // Uses the same loads as workInfoPages but fetches the summary. Equal results in a row are
        // emitted only once.
        childWorkInfoPages = workInfoLoads
            .flatMapLatest { repository.loadWorkInfoSummary(ticket) }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, ApiResult.Loading)

        // Starts false, both from the seed and from the stateIn default.
        editMode = editModes
            .map { it.isEdit }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

        // Editable copy of the ticket, rebuilt whenever edit mode is left; reloads during edit mode
        // wait until it is left
        ticketFields = combine(currentTicket, editMode) { current, isEdit -> if (isEdit) null else current }
            .mapNotNull { it?.toMutableTicket() }
            .onEach { }
            .stateIn(viewModelScope, SharingStarted.Eagerly, currentTicket.value.toMutableTicket())

        // Stays cold until it is collected. Each Retry sends the current ticket and the editable
        // copy as they are at that moment, and every result it emits triggers a reload of the
        // constructor's ticket.
        childTickets = retries
            .flatMapLatest { repository.updateTicket(currentTicket.value, ticketFields.value) }
            .onEach { channel.emit(TicketDetailAction.ReloadTicket(null)) }

        // This collector runs for the whole life of the model. Each edit's lambda runs with the
        // current editable copy as its receiver. The StateFlow keeps the same object, so the edit
        // alone does not notify collectors.
        viewModelScope.launch {
            fieldEdits.collect { edit -> edit.action(ticketFields.value) }
        }

        actionHandler = { action ->
            viewModelScope.launch { channel.emit(action) }
        }
    }

    /**
     * Searches relations of type "problemticket" for the given ticket number. A null query goes
     * through orEmpty.
     */
    internal suspend fun loadRelationTickets(query: String?, ticketNumber: String): Flow<PagingData<Ticket>> {
        return repository.searchTicketRelations("problemticket", ticketNumber, query.orEmpty())
    }

    /**
     * Every ticket-based repository call below uses currentTicket's value at the moment it is
     * called.
     */
    fun exportTicketPdf(context: Context) = repository.printTicket(context, currentTicket.value)

    fun exportTicketXml(context: Context) = repository.exportTicket(context, currentTicket.value)

    fun exportTicketHtml(context: Context) = repository.openFilePicker(context)

    fun shareTicket(context: Context) = repository.shareTicket(context, currentTicket.value)

    fun printTicket(context: Context) = repository.openAttachmentGallery(context)

    fun openTicketAttachment(context: Context) = repository.openImageCamera(context)

    /**
     * Turns WorkManager's LiveData for the unique work name into a Flow.
     */
    fun getWorkInfos(context: Context, name: String): Flow<List<WorkInfo>> {
        val data: LiveData<List<WorkInfo>> = WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(name)
        return data.asFlow()
    }

    fun uploadAttachment(context: Context, uri: Uri, filename: String) = repository.uploadAttachment(context, currentTicket.value, uri, filename)

    fun uploadImageAttachment(context: Context, uri: Uri, filename: String) = repository.uploadImageAttachment(context, currentTicket.value, uri, filename)

    fun downloadAttachment(context: Context, uri: Uri, filename: String) = repository.uploadFileAttachment(context, currentTicket.value, uri, filename)

    /**
     * Returns a cold flow that links childTicket under "problemticket" to the current ticket when
     * collected.
     */
    fun createChildTicketFlow(childTicket: Ticket) : Flow<ApiResult<EmptyObject>> = repository.linkChildTicket("problemticket", currentTicket.value, childTicket)

    sealed class TicketDetailAction {
        object Refresh : TicketDetailAction()
        object Exit : TicketDetailAction()
        data class ReloadTicket(val ticket: Ticket?): TicketDetailAction()
        data class Scroll(val currentQuery: String?) : TicketDetailAction()
        object ClearSearch : TicketDetailAction()
        data class Search(val query: String?): TicketDetailAction()
        // The random default id makes two LoadWorkInfo instances compare unequal.
        data class LoadWorkInfo(val id : Int = Random.nextInt()) : TicketDetailAction()
        object Retry : TicketDetailAction()
        object Dismiss : TicketDetailAction()
        // action runs against the editable MutableTicket.
        data class EditField(val fieldName: String, val action: MutableTicket.() -> Unit): TicketDetailAction()
        data class EditMode(val isEdit: Boolean) : TicketDetailAction()
    }

    /**
     * hasNotScrollForCurrentSearch is true when the query differs from the last scrolled query:
     * search "abc" with scroll "abc" gives false, and search "abd" gives true.
     */
    data class TicketDetailUiState(
        val query : String? = null,
        val lastQueryScrolled : String? = null,
        val hasNotScrollForCurrentSearch: Boolean = false)

    /**
     * These overrides return the same two state flows that workInfo and nossaWorkInfo return
     * below.
     */
    override fun getWorkInfoPages(): StateFlow<ApiResult<WorkInfoPage>> = workInfoPages

    override fun getChildWorkInfoPages(): StateFlow<ApiResult<WorkInfoPage>> = childWorkInfoPages

    // The timeline page reads the same two page flows under TicketTimelineViewModel's names.
    override val workInfo: StateFlow<ApiResult<WorkInfoPage>>
        get() = workInfoPages

    override val nossaWorkInfo: StateFlow<ApiResult<WorkInfoPage>>
        get() = childWorkInfoPages

    /**
     * Delegates to onNossaChanged, so the argument has no effect.
     */
    override fun loadWorkInfo(isNossa: Boolean?) = onNossaChanged(isNossa)

    /**
     * Keys for the two SavedStateHandle entries written by uiState.
     */
    companion object {
        private const val LAST_SEARCH_QUERY = "last_search_query"
        private const val LAST_QUERY_SCROLLED = "last_query_scrolled"
    }
}
