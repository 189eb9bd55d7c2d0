/*
 * Declares the ticket operations the app calls, grouped by what they return. Searches stream
 * PagingData pages of Ticket2, imported as r0_2. Server actions such as resolve, assign, reopen,
 * take over and update stream an ApiResult wrapping EmptyObject. Export, print, share, picker and
 * upload calls return the WorkManager Operation type, imported as p_2. Some calls take a
 * ticketUrlPath and ticketNumber separately, while others take the whole Ticket2, so callers must
 * supply whichever form each signature asks for.
 */
package app.repository3

import android.content.Context
import android.net.Uri
import app.ticket2.EmptyObject
import app.ticket2.Organization
import app.ticket2.Ticket2
import app.ticket2.User2
import androidx.work.Operation as p_2
import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import id.mit.cts.data.param.ReopenTicketParam
import id.mit.cts.data.param.SelectedTicketRelationParam
import id.mit.cts.data.param.TakeOverTicketParam
import id.mit.cts.data.param.TicketResolutionParam
import androidx.paging.PagingData as r0_2
import kotlinx.coroutines.flow.Flow
import ticket.query.SelectionFilterList
import ticket.query.WorkInfoParam

interface TicketApi2 {

    /**
     * Because this is a suspend function that returns a Flow, a caller needs a coroutine both to
     * obtain the flow and later to collect its pages.
     */
    suspend fun searchTicketList(
        ticketUrlPath: String,
        filter: SelectionFilterList,
        searchQuery: String
    ): Flow<r0_2<Ticket2>>

    suspend fun searchTicketRelations(
        ticketUrlPath: String,
        ticketNumber: String,
        searchQuery: String
    ): Flow<r0_2<Ticket2>>

    fun exportTicket(context: Context, ticket: Ticket2): p_2

    fun printTicket(context: Context, ticket: Ticket2): p_2

    fun shareTicket(context: Context, ticket: Ticket2): p_2

    suspend fun loadWorkInfo(ticket: Ticket2): Flow<ApiResult<WorkInfoPage>>

    /**
     * Unlike loadWorkInfo, this is not suspend, so it can be called outside a coroutine; nothing
     * runs until the returned flow is collected.
     */
    fun applyTicketAction(
        ticketUrlPath: String, ticketNumber: String, param: WorkInfoParam
    ): Flow<ApiResult<EmptyObject>>

    suspend fun loadWorkInfoSummary(ticket: Ticket2): Flow<ApiResult<WorkInfoPage>>

    fun reopenTicket(ticket: Ticket2, param: ReopenTicketParam):  Flow<ApiResult<EmptyObject>>

    fun resolveTicket(
        ticketUrlPath: String, ticketNumber: String, param: TicketResolutionParam
    ): Flow<ApiResult<EmptyObject>>

    /**
     * Both assignee and group are nullable, so the type allows a call that names only a user, only
     * a group, or neither.
     */
    fun assignTicket(
        ticket: Ticket2, assignee: User2?, group: Organization?
    ): Flow<ApiResult<EmptyObject>>

    fun openAttachmentGallery(context: Context): p_2

    fun openImageCamera(context: Context): p_2

    fun openFilePicker(context: Context): p_2

    /**
     * The three upload methods share one signature and differ only in name, so a caller picks the
     * variant by the kind of content behind uri.
     */
    fun uploadAttachment(
        context: Context, ticket: Ticket2, uri: Uri, filename: String
    ): p_2

    fun uploadImageAttachment(
        context: Context, ticket: Ticket2, uri: Uri, filename: String
    ): p_2

    fun uploadFileAttachment(
        context: Context, ticket: Ticket2, uri: Uri, filename: String
    ): p_2

    fun getTicket(ticket: Ticket2): Flow<ApiResult<Ticket2>>

    /**
     * Receives the ticket before and after editing. forceWriteField defaults to an empty list, so
     * callers that omit it pass no field names.
     */
    fun updateTicket(
        originalTicket: Ticket2, editedTicket: Ticket2, forceWriteField: List<String> = listOf()
    ): Flow<ApiResult<EmptyObject>>

    /**
     * Takes free text, a string-keyed filter map and a SelectionFilterList together. Unlike
     * searchTicketList, it is not suspend.
     */
    fun searchTicketsWithFilters(
        ticketUrlPath: String,
        searchQuery: String,
        mapFilterList: Map<String, String>,
        selectionFilterList: SelectionFilterList,
    ) : Flow<r0_2<Ticket2>>
    fun linkSelectedTickets(
        ticketUrlPath: String, ticket: Ticket2, selectedTicket: List<SelectedTicketRelationParam>
    ): Flow<ApiResult<EmptyObject>>
    fun linkChildTicket(
        ticketUrlPath: String, ticket: Ticket2, ticketChild: Ticket2
    ): Flow<ApiResult<EmptyObject>>
    fun takeOverTicket(
        ticketUrlPath: String, ticketNumber: String, param: TakeOverTicketParam
    ): Flow<ApiResult<EmptyObject>>
}
