/*
 * Works out where the asset hierarchy screen should navigate, from a ticket or a site kept in the
 * SavedStateHandle. uiState merges retry signals with both saved entries, and a non-null ticket
 * always wins over the site. A ticket with no properties is first completed through
 * TicketRepository and written back, so the same state flow then yields a ticket target. setTicket
 * and setSite supply the inputs, retryTicketInit re-runs a failed load, and FACTORY builds the
 * model with a handle taken from the creation extras.
 */
package id.mit.ineom.android.cymelio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.AppModule
import app.extensions3.asResult
import id.mit.ineom.m.android.core.model.ticket.Ticket
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.asset3.TicketRepository
import app.result.Result
import ticket.Site2 as Site

class AssetHierarchyNavViewModel(
    private val ticketRepository: TicketRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Replay of one keeps the latest retry signal, so a retry sent while nothing collects still
     * restarts the load once uiState is collected again.
     */
    private val initEvents = MutableSharedFlow<Unit>(replay = 1)

    /**
     * flatMapLatest cancels any running fetch whenever an input changes, and stateIn starts with
     * Wait and keeps the upstream alive for 5 seconds after the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<FetchState> = combine(
        // Emit once on start so the first load does not wait for a retry
        initEvents.onStart { emit(Unit) },
        savedStateHandle
            .getStateFlow("extra_ticket", null as Ticket?),
        savedStateHandle
            .getStateFlow("extra_site", null as Site?),
        ::Triple
    ).flatMapLatest { (_, ticket, site) ->
        if (ticket != null) {
            // Example: a ticket with null properties first gives Loading, then the write below
            // replaces it with a copy holding the fetched config, and the next pass takes the else
            // branch and emits Success.
            if (ticket.properties == null) {
                flow {
                    emit(ticketRepository.getTicketConfig(ticketId = ticket.id))
                }.asResult().map { result ->
                    when (result) {
                        is Result.Failure -> {
                            // This state stays until retryTicketInit emits again; the same ticket
                            // then fetches again because its properties are still null.
                            FetchState.Failure(result.throwable)
                        }

                        Result.Loading -> {
                            FetchState.Loading
                        }

                        is Result.Success -> {
                            // Storing the loaded properties makes the ticket flow emit again
                            savedStateHandle["extra_ticket"] =
                                ticket.copy(properties = result.data)
                            // The final Success comes from the re-emitted ticket, not from this
                            // branch.
                            FetchState.Loading
                        }
                    }
                }
            } else {
                flowOf(
                    FetchState.Success(
                        AssetNavigationTarget.TicketTarget(ticket)
                    )
                )
            }
        } else {
            // The site may still be null here, so a SiteTarget can carry no site.
            flowOf(
                FetchState.Success(
                    AssetNavigationTarget.SiteTarget(site)
                )
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        FetchState.Wait
    )

    fun retryTicketInit() {
        viewModelScope.launch {
            initEvents.emit(Unit)
        }
    }

    fun setSite(site: Site) {
        savedStateHandle["extra_site"] = site
    }

    fun setTicket(ticket: Ticket) {
        savedStateHandle["extra_ticket"] = ticket
    }

    companion object {

        val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val savedStateHandle = extras.createSavedStateHandle()
                return AssetHierarchyNavViewModel(
                    ticketRepository = AppModule.provideValidationRepository(),
                    savedStateHandle = savedStateHandle
                ) as T
            }
        }
    }

}
