/*
 * Turns the user's choice of an assignee and a chain of organization forms into one UI state. Each
 * call to onInsert is emitted into a shared action flow that is split in two. Assignee insertions
 * pass straight through. Organization insertions cut the form list at the changed index and, for a
 * real organization, ask the repository for child organizations to decide whether another form
 * should follow. The organization branch is replayed as formFlow and combined with the latest
 * assignee into uiState.
 */
package ticketmenu

import androidx.lifecycle.viewModelScope
import app.common.fromThrowable
import app.common.logMessage
import app.repository3.TicketApi2
import app.repository3.TicketFieldSelectionRepository
import app.result.SingleUseValue
import app.ticket2.User2 as Assignee
import app.ticket2.Organization
import id.mit.cts.data.ApiResult
import id.mit.cts.data.OrganizationAndUserPage
import id.mit.cts.data.TicketTypeContext
import id.mit.cts.data.asFailure
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import ticket.query.SelectionFilter
import ticket.query.SelectionFilterList
import ticket.query.SelectionOperator

class RedispatchBottomSheetViewModel(
    ticketTypeContext: TicketTypeContext,
    private val ticketFieldSelectionRepository: TicketFieldSelectionRepository,
    ticketRepository: TicketApi2
) : TicketActionViewModel(ticketTypeContext, ticketRepository) {

    /**
     * listForm holds one slot per visible form, in chain order, and a null slot means a form with
     * nothing selected yet.
     */
    data class RedispatchUiState(
        val selectedUser: Assignee?,
        val listForm: List<Organization?>,
    )


    /**
     * index is the form slot an update refers to, and currentFormList is the whole list the UI
     * should show after it.
     */
    sealed class FormUpdate(
        open val index: Int,
        open val currentFormList: List<Organization?>
    ) {

        /**
         * Always targets slot 0 with a one-item list, so the chain restarts from the given
         * organization.
         */
        data class InsertOnTop(
            val organization: Organization
        ) : FormUpdate(0, listOf(organization))

        data class Invalidation(
            override val index: Int,
            override val currentFormList: List<Organization?>
        ) : FormUpdate(index, currentFormList)

        /**
         * showNextForm is Success(true) when another form should be offered after this one, or
         * carries the lookup failure.
         */
        data class NextLoadCandidate(
            override val index: Int,
            val showNextForm: ApiResult<Boolean>,
            override val currentFormList: List<Organization?>
        ) : FormUpdate(index, currentFormList)
    }

    /**
     * - The first form is always given
     * - After that depending on selected organization and if there it is an organization to be chosen
     * -- show a NextLoadCandidate to load the next form
     * -- if it's a loading then keep that form shown
     * When the user selects a new organization on the N'th form. Drop items N+1 onwards and load the new one
     * */
    sealed interface Insertion {
        data class InsertOrganization(
            val index: Int,
            val organization: Organization?,
            val formList: List<Organization?>,
            val fromUser: Boolean
        ) : Insertion {
            /*The index the next form (if there is) will be inserted at.*/
            val nextIndex: Int
                get() = index + 1
        }

        data class InsertUser(val user: Assignee?) : Insertion
    }

    val formFlow: SharedFlow<SingleUseValue<FormUpdate>>

    val uiState: StateFlow<RedispatchUiState>

    val onInsert: (Insertion) -> Unit

    init {
        // It has no replay, so an insertion emitted while nothing collects uiState or formFlow is
        // not delivered.
        val actions = MutableSharedFlow<Insertion>()

        val insertUserFlow = actions
            .filterIsInstance<Insertion.InsertUser>()
            .distinctUntilChanged()
            .onStart {
                // Seeds a null assignee so that combine below can emit as soon as the first form
                // update arrives.
                emit(Insertion.InsertUser(null))
            }
            .onEach {
                logMessage("Redispatch", "User inserted: ${it.user}")
            }

        val insertOrganizationFlow = actions
            .filterIsInstance<Insertion.InsertOrganization>()
            .distinctUntilChanged()
            .onStart {
                // Initial insertion: slice(0 until 0) is empty and emptyOrganization becomes null,
                // giving [null]. The empty branch then emits Invalidation(0, [null]) and
                // NextLoadCandidate(0, Success(true), [null]).
                emit(Insertion.InsertOrganization(0, emptyOrganization, listOf(null), false))
            }
            .onEach {
                logMessage("Redispatch", "Organization inserted: ${it.organization}")
            }
            .flatMapLatest {
                // Keep the forms before the changed one; the selection takes its place
                val updatedList = it.formList
                    .slice(0 until it.index)
                    .toMutableList()

                // Example: formList [A, B, C], index 1 and organization D give [A, D], while
                // emptyOrganization gives [A, null].
                updatedList.add(it.organization?.nullIfEmptyOrganization())
                when {
                    // A top-level insertion ignores index and updatedList and resets the chain
                    // with InsertOnTop.
                    it.fromUser -> {
                        // A null organization here throws IllegalStateException inside the flow.
                        val organization = checkNotNull(it.organization) {
                            "Requesting insert from from top level user without organization argument"
                        }
                        flow {
                            emit(SingleUseValue(FormUpdate.InsertOnTop(organization)))
                        }
                    }

                    // No lookup is made here. A null organization yields Success(false), while
                    // emptyOrganization yields Success(true), so its form stays offered.
                    it.organization == null || it.organization == emptyOrganization -> flow {
                        emit(SingleUseValue(FormUpdate.Invalidation(it.index, updatedList)))
                        emit(
                            SingleUseValue(
                                FormUpdate.NextLoadCandidate(
                                    it.index,
                                    ApiResult.Success(it.organization != null),
                                    updatedList
                                )
                            )
                        )
                    }

                    else -> loadNextOrganizationCandidate(
                        filters = SelectionFilterList(
                            listOf(
                                SelectionFilter(
                                    property = "orgParentId",
                                    operator = SelectionOperator.EQUAL
                                ).apply {
                                    // Asks for organizations whose parent is the selected one.
                                    stringValue = it.organization.id.toString()
                                }
                            ).toMutableList()
                        )
                    ).map { apiResult ->
                        val update = when (apiResult) {
                            is ApiResult.Loading -> FormUpdate.Invalidation(it.index, updatedList)
                            else -> {
                                // Success becomes "has any child organization"; any failure is
                                // passed through as a failure.
                                val nextCandidateResult = when (apiResult) {
                                    is ApiResult.Success -> ApiResult.Success(apiResult.value.organization.isNotEmpty())
                                    else -> apiResult.asFailure()
                                }

                                // Unlike the empty branch, the candidate points at the slot after
                                // the selection, for example 3 after index 2.
                                FormUpdate.NextLoadCandidate(it.nextIndex, nextCandidateResult, updatedList)
                            }
                        }

                        SingleUseValue(update)
                    }
                }
            }

        // Replays the last update to new collectors and keeps the upstream alive for 5 seconds
        // after the last one leaves. A restart re-runs the onStart seed and resets the chain.
        formFlow = insertOrganizationFlow.shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

        val pairedFlow = combine(formFlow, insertUserFlow, ::Pair)

        // uiState reads the update's list through peek and starts as no assignee with a single
        // empty form.
        uiState = pairedFlow
            .map { (form, user) ->
                RedispatchUiState(user.user, form.peek().currentFormList)
            }
            .onEach {
                logMessage("Redispatch", "UiState updated: $it")
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RedispatchUiState(null, listOf(null)))

        // Each insertion is emitted from its own coroutine, so callers need not suspend.
        onInsert = { it: Insertion -> viewModelScope.launch { actions.emit(it) } }
    }

    /**
     * Turns the placeholder into null so list slots never hold it.
     */
    private fun Organization.nullIfEmptyOrganization(): Organization? = if (this == emptyOrganization) null else this

    /**
     * Emits Loading, then exactly one result wrapping only the organization part of the response.
     * Any thrown error becomes a failure instead of ending the flow.
     */
    private fun loadNextOrganizationCandidate(
        index: Int = 0,
        filters: SelectionFilterList? = null,
    ): Flow<ApiResult<OrganizationAndUserPage>> = flow {
        emit(ApiResult.Loading)
        val result: ApiResult<OrganizationAndUserPage> = try {
            ticketFieldSelectionRepository.fetchOrganizationAndUserList("", index, filters ?: SelectionFilterList(mutableListOf()))
                .organization
                .let { OrganizationAndUserPage(it) }
                .let { ApiResult.Success(it) }
        } catch (e: Throwable) {
            e.fromThrowable().asFailure()
        }

        emit(result)

    }

    companion object {
        /**
         * The placeholder organization used for a shown form with no selection.
         */
        private val emptyOrganization = Organization(-1, "<EMPTY>", "<EMPTY_ALIAS>")
    }
}
