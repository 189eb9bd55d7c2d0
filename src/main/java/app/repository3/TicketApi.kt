/*
 * Declares the ticket operations: listing and relating tickets, reading detail and work info,
 * take-over, redispatch, resolve, reopen and update, creation, and file upload and download. List
 * queries are suspend functions that return List<Ticket2> directly, with a default page size of 15
 * and start derived as (page - 1) * limit. Single-ticket reads and mutations are plain functions
 * returning f_2, the import alias for kotlinx Flow, which carries an ApiResult that the caller
 * must collect.
 */
package app.repository3

import retrofit2.Response as b0_2
import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import id.mit.cts.data.param.RedispatchTicketParam
import id.mit.cts.data.param.ReopenTicketParam
import id.mit.cts.data.param.SelectedTicketRelationParam
import id.mit.cts.data.param.TakeOverTicketParam
import id.mit.cts.data.param.TicketResolutionParam
import kotlinx.coroutines.flow.Flow as f_2
import okhttp3.ResponseBody as e0_2
import okhttp3.MultipartBody as y_2
import ticket.query.SelectionFilterList
import ticket.query.TicketUpdateParam
import ticket.query.WorkInfoParam
import app.ticket2.EmptyObject
import app.ticket2.Ticket2

interface TicketApi {
    /**
     * queryFilterMap and selectionFilterList are required but come after the defaulted paging
     * arguments, so a caller that keeps the default limit and start must pass them by name.
     */
    suspend fun getTicketList(
        ticketUrlPath: String,
        query: String,
        page: Int,
        limit: Int = 15,
        start: Int = (page - 1) * limit,
        queryFilterMap: Map<String, String>,
        selectionFilterList: SelectionFilterList
    ): List<Ticket2>

    fun getTicketDetail(
        ticketUrlPath: String,
        ticketNumber: String
    ): f_2<ApiResult<Ticket2>>

    fun takeOverTicket(
        ticketUrlPath: String,
        ticketNumber: String,
        param: TakeOverTicketParam
    ): f_2<ApiResult<EmptyObject>>

    fun redispatchTicket(
        ticketUrlPath: String,
        ticketNumber: String,
        param: RedispatchTicketParam
    ): f_2<ApiResult<EmptyObject>>

    fun resolveTicket(
        ticketUrlPath: String,
        ticketNumber: String,
        param: TicketResolutionParam
    ): f_2<ApiResult<EmptyObject>>

    fun reopenTicket(ticketUrlPath: String, param: ReopenTicketParam): f_2<ApiResult<EmptyObject>>

    suspend fun getRelatedTicketList(
        ticketUrlPath: String,
        ticketNumber: String,
        query: String,
        page: Int,
        limit: Int = 15,
        start: Int = (page - 1) * limit,
    ): List<Ticket2>

    /**
     * Here filterList comes before page, so unlike in getTicketList it can be passed positionally.
     */
    suspend fun getChildRelationTicketList(
        ticketUrlPath: String,
        query: String,
        filterList: SelectionFilterList,
        page: Int,
        limit: Int = 15,
        start: Int = (page - 1) * limit,
    ): List<Ticket2>

    fun relateTickets(
        ticketUrlPath: String,
        ticketNumber: String,
        selectedRelationTicket: List<SelectedTicketRelationParam>
    ): f_2<ApiResult<EmptyObject>>

    fun getChildTicket(
        ticketUrlPath: String,
        ticketNumber: String,
        ticketChildNumber: String
    ): f_2<ApiResult<EmptyObject>>

    fun getWorkInfo(ticketUrlPath: String, ticketNumber: String): f_2<ApiResult<WorkInfoPage>>

    fun getTicketWorkInfo(ticketUrlPath: String, ticketNumber: String): f_2<ApiResult<WorkInfoPage>>

    fun updateTicket(
        ticketUrlPath: String,
        ticketNumber: String,
        param: WorkInfoParam
    ): f_2<ApiResult<EmptyObject>>

    /**
     * This call suspends and returns ApiResult directly instead of a Flow, and it takes an already
     * built MultipartBody.Part for the file.
     */
    suspend fun uploadAttachment(
        url: String,
        file: y_2.Part
    ): ApiResult<EmptyObject>

    /**
     * Returns the raw retrofit Response wrapping an okhttp ResponseBody, so checking the status
     * and reading and closing the body are left to the caller.
     */
    suspend fun downloadFile(url: String): b0_2<e0_2>

    fun createTicket(ticketParam: TicketUpdateParam): f_2<ApiResult<EmptyObject>>
}
