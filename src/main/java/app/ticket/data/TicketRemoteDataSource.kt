/*
 * Implements the app's ticket repository interface by forwarding every call to the injected
 * TicketApi service without changing its values. Single-ticket reads and actions return the
 * service's Flow of ApiResult. The three list lookups are suspend functions returning plain lists,
 * which the paging sources in this package call from loadPage; there, AbstractPagingSource.load
 * turns any thrown error into LoadResult.Error.
 */
package app.ticket.data

import app.repository3.TicketApi as TicketRepository
import app.ticket2.EmptyObject
import app.ticket2.Ticket2
import cts.api.TicketApi
import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import id.mit.cts.data.param.RedispatchTicketParam
import id.mit.cts.data.param.ReopenTicketParam
import id.mit.cts.data.param.SelectedTicketRelationParam
import id.mit.cts.data.param.TakeOverTicketParam
import id.mit.cts.data.param.TicketResolutionParam
import kotlinx.coroutines.flow.Flow as f_2
import okhttp3.MultipartBody as y_2
import ticket.query.SelectionFilterList
import ticket.query.TicketUpdateParam
import ticket.query.WorkInfoParam

class TicketRemoteDataSource (
        private val service: TicketApi
) : TicketRepository {

    override fun getTicketDetail(
            ticketUrlPath: String,
            ticketNumber: String
    ): f_2<ApiResult<Ticket2>> {

        return service.getTicket(ticketUrlPath, ticketNumber)
    }

    /**
     * MappedTicketPagingSource calls this through the repository interface; both filters go to
     * listTicketsByFilter after the paging values.
     */
    override suspend fun getTicketList(
        ticketUrlPath: String,
        query: String,
        page: Int,
        limit: Int,
        start: Int,
        queryFilterMap: Map<String, String>,
        selectionFilterList: SelectionFilterList
    ): List<Ticket2> {
        return service.listTicketsByFilter(ticketUrlPath, query, page, limit, start, queryFilterMap, selectionFilterList)
    }

    /**
     * filterList is the third parameter here but is passed last to listTicketsAsList, after the
     * paging values; FilteredTicketPagingSource reaches this through the repository interface.
     */
    override suspend fun getChildRelationTicketList(
        ticketUrlPath: String,
        query: String,
        filterList: SelectionFilterList,
        page: Int,
        limit: Int,
        start: Int
    ): List<Ticket2> {
        return service.listTicketsAsList(ticketUrlPath, query, page, limit, start, filterList)
    }

    /**
     * Lists the relations of ticketNumber; TicketNumberPagingSource reaches this through the
     * repository interface.
     */
    override suspend fun getRelatedTicketList(
            ticketUrlPath: String,
            ticketNumber: String,
            query: String,
            page: Int,
            limit: Int,
            start: Int
    ): List<Ticket2> {
        return service.listTicketRelations(ticketUrlPath, ticketNumber, query, page, limit, start)
    }

    /**
     * Sends the WorkInfoParam to the ticket through patchTicket.
     */
    override fun updateTicket(
            ticketUrlPath: String,
            ticketNumber: String,
            param: WorkInfoParam
    ): f_2<ApiResult<EmptyObject>> {
        return service.patchTicket(ticketUrlPath, ticketNumber, param)
    }

    /**
     * The names cross over: getTicketWorkInfo calls service.getWorkInfo, while getWorkInfo below
     * calls service.getNossaWorkInfo, and both return a WorkInfoPage.
     */
    override fun getTicketWorkInfo(
            ticketUrlPath: String,
            ticketNumber: String
    ): f_2<ApiResult<WorkInfoPage>> {
        return service.getWorkInfo(ticketUrlPath, ticketNumber)
    }

    override fun getWorkInfo(
            ticketUrlPath: String,
            ticketNumber: String
    ): f_2<ApiResult<WorkInfoPage>> {
        return service.getNossaWorkInfo(ticketUrlPath, ticketNumber)
    }

    override fun relateTickets(ticketUrlPath: String, ticketNumber: String,
                               selectedRelationTicket: List<SelectedTicketRelationParam>
    ): f_2<ApiResult<EmptyObject>> {
        return service.addTicketRelations(ticketUrlPath, ticketNumber, selectedRelationTicket)
    }

    /**
     * Forwards to service.deleteTicketRelation with the parent and child numbers and returns its
     * EmptyObject result.
     */
    override fun getChildTicket(ticketUrlPath: String, ticketNumber: String, ticketChildNumber: String): f_2<ApiResult<EmptyObject>> {
        return service.deleteTicketRelation(ticketUrlPath, ticketNumber, ticketChildNumber)
    }

    /**
     * The param's ticketType is used as the URL path and its ticketNumber as the ticket number for
     * service.updateTicket, and the whole param is sent as well.
     */
    override fun createTicket(ticketParam: TicketUpdateParam): f_2<ApiResult<EmptyObject>> {
        return service.updateTicket(ticketParam.ticketType, ticketParam.ticketNumber, ticketParam)
    }

    /**
     * The return types of these one-line actions are inferred from the matching service calls.
     */
    override fun takeOverTicket(ticketUrlPath: String, ticketNumber: String, param: TakeOverTicketParam) = service.takeOverTicket(ticketUrlPath, ticketNumber, param)

    override fun resolveTicket(ticketUrlPath: String, ticketNumber: String, param: TicketResolutionParam) = service.resolveTicket(ticketUrlPath, ticketNumber, param)

    override fun redispatchTicket(ticketUrlPath: String, ticketNumber: String, param: RedispatchTicketParam) = service.redispatchTicket(ticketUrlPath, ticketNumber, param)

    /**
     * Reopen takes no separate ticket number; only the URL path and the param are forwarded.
     */
    override fun reopenTicket(ticketUrlPath: String, param: ReopenTicketParam) = service.reopenTicket(ticketUrlPath, param)

    /**
     * The url is passed on as given, so callers must supply the full upload or download target.
     */
    override suspend fun uploadAttachment(url: String, file: y_2.Part) = service.uploadFile(url, file)

    override suspend fun downloadFile(url: String) = service.downloadFile(url)
}
