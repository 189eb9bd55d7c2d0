/*
 * Implements TicketApi2 by passing ticket reads, updates, resolution, takeover, reopening,
 * redispatch, linking and work-info loads to the injected TicketApi, building most request paths
 * from the ticket type's url path and the ticket number. The three searches wrap page-number
 * PagingSources in Pager flows, and each call builds a new Pager. Attachment uploads, downloads
 * and upload cancellations for categories 1 to 3 run as WorkManager unique work whose names are
 * built from the category. A cancel for category n therefore targets the same work that an upload
 * for n enqueued. The only state held is remoteDataSource, and no call order is required.
 */
package app.repository3

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.WorkManager
import app.res2.StringResources
import app.ticket.data.FilteredTicketPagingSource
import app.ticket.data.MappedTicketPagingSource
import app.ticket.data.TicketNumberPagingSource
import app.ticket2.User2 as Assignee
import app.ticket2.EmptyObject
import app.ticket2.Organization
import app.ticket2.Ticket2
import id.mit.cts.data.ApiResult
import id.mit.cts.data.WorkInfoPage
import id.mit.cts.data.param.RedispatchTicketParam
import id.mit.cts.data.param.ReopenTicketParam
import id.mit.cts.data.param.SelectedTicketRelationParam
import id.mit.cts.data.param.TakeOverTicketParam
import id.mit.cts.data.param.TicketResolutionParam
import id.mit.cts.data.urlPath
import id.mit.cts.worker.SingleDownloadWorker
import id.mit.cts.worker.SingleUploadWorker
import kotlinx.coroutines.flow.Flow
import ticket.query.SelectionFilterList
import ticket.query.TicketUpdateParam
import ticket.query.WorkInfoParam

//TicketRepository Implementation
class TicketRepositoryImpl(private val remoteDataSource: TicketApi) : TicketApi2 {

    /**
     * Bundles the original ticket, the edited ticket and the fields to force-write into one
     * TicketUpdateParam, then follows the same path as updateTicketWithParam.
     */
    override fun updateTicket(originalTicket: Ticket2, editedTicket: Ticket2, forceWriteField: List<String>): Flow<ApiResult<EmptyObject>> {
        val ticketUpdateParam = TicketUpdateParam(originalTicket, editedTicket, forceWriteField)
        return updateTicketWithParam(ticketUpdateParam)
    }

    /**
     * The request goes through remoteDataSource.createTicket, and callers that already hold a
     * prepared TicketUpdateParam can call this directly.
     */
    fun updateTicketWithParam(ticketParam: TicketUpdateParam): Flow<ApiResult<EmptyObject>> {
        return remoteDataSource.createTicket(ticketParam)
    }

    /**
     * The path segment comes from the ticket's type through typeInfo.urlPath() and the key from
     * its number, so only those two fields of the passed ticket are used.
     */
    override fun getTicket(ticket: Ticket2): Flow<ApiResult<Ticket2>> {
        return remoteDataSource.getTicketDetail(ticket.type.typeInfo.urlPath(), ticket.number)
    }

    override fun resolveTicket(ticketUrlPath: String, ticketNumber: String, param: TicketResolutionParam): Flow<ApiResult<EmptyObject>> {
        return remoteDataSource.resolveTicket(ticketUrlPath, ticketNumber, param)
    }

    override fun takeOverTicket(ticketUrlPath: String, ticketNumber: String, param: TakeOverTicketParam): Flow<ApiResult<EmptyObject>> {
        return remoteDataSource.takeOverTicket(ticketUrlPath, ticketNumber, param)
    }

    /**
     * Unlike resolveTicket and takeOverTicket, the path is derived from the ticket here, and only
     * the type's url path is passed along with the param.
     */
    override fun reopenTicket(ticket: Ticket2, param: ReopenTicketParam): Flow<ApiResult<EmptyObject>> {
        return remoteDataSource.reopenTicket(ticket.type.typeInfo.urlPath(), param)
    }

    /**
     * Picks one of two redispatch shapes through redispatchIf, which returns null when its
     * predicate fails so the elvis chain falls through. A non-null assignee wins and group is then
     * ignored. A null assignee with a group set sends an empty assignee and the group's alias, and
     * both null throws IllegalArgumentException. The producers run while the param is built, so a
     * missing alias throws IllegalStateException from error() before any remote call.
     */
    override fun assignTicket(
        ticket: Ticket2,
        assignee: Assignee?,
        group: Organization?
    ): Flow<ApiResult<EmptyObject>> = redispatchIf(ticket, {
        assignee != null
    }) {
        it.assignee = assignee?.getName()
        // The group comes from the assignee's own organization, not from the group argument.
        it.assigneeGroup = assignee?.getOrganization()?.alias
            ?: error("Assignee is not null but organization")
    } ?: redispatchIf(ticket, { assignee == null && group != null }) {
        // In this case an empty string, not null, is sent as the assignee.
        it.assignee = ""
        it.assigneeGroup = group?.alias ?: error("Organization alias is null while assignee is also null")
    } ?: throw IllegalArgumentException("Redispatch does not meet requirement. Either assignee or organization," +
            " cannot overlap and cannot be null on both")

    /**
     * Only ticket.number is taken from the ticket, and the url path is supplied by the caller.
     */
    override fun linkSelectedTickets(ticketUrlPath: String, ticket: Ticket2, selectedTicket: List<SelectedTicketRelationParam>): Flow<ApiResult<EmptyObject>> {
        return remoteDataSource.relateTickets(ticketUrlPath, ticket.number, selectedTicket)
    }

    /**
     * Both tickets are identified only by their numbers, and the call goes to
     * remoteDataSource.getChildTicket.
     */
    override fun linkChildTicket(ticketUrlPath: String, ticket: Ticket2, ticketChild: Ticket2): Flow<ApiResult<EmptyObject>> {
        return remoteDataSource.getChildTicket(ticketUrlPath, ticket.number, ticketChild.number)
    }

    /**
     * Sent through remoteDataSource.updateTicket with a WorkInfoParam, while field edits go
     * through updateTicketWithParam instead.
     */
    override fun applyTicketAction(ticketUrlPath: String, ticketNumber: String, param: WorkInfoParam): Flow<ApiResult<EmptyObject>> {
        return remoteDataSource.updateTicket(ticketUrlPath, ticketNumber, param)
    }

    /**
     * Returns the flow from getTicketWorkInfo, while loadWorkInfoSummary calls getWorkInfo with
     * the same path and number.
     */
    override suspend fun loadWorkInfo(ticket: Ticket2): Flow<ApiResult<WorkInfoPage>> {
        return remoteDataSource.getTicketWorkInfo(ticket.type.typeInfo.urlPath(), ticket.number)
    }

    override suspend fun loadWorkInfoSummary(ticket: Ticket2): Flow<ApiResult<WorkInfoPage>> {
        return remoteDataSource.getWorkInfo(ticket.type.typeInfo.urlPath(), ticket.number)
    }

    /**
     * uploadAttachment, uploadImageAttachment and uploadFileAttachment use categories 1, 2 and 3.
     * openImageCamera, openFilePicker and openAttachmentGallery cancel the uploads of categories
     * 1, 2 and 3. shareTicket, printTicket and exportTicket download attachments 1, 2 and 3.
     */
    override fun uploadAttachment(context: Context, ticket: Ticket2, uri: Uri, filename: String) = enqueueAttachmentUpload(context, 1, ticket, uri, filename)

    override fun openImageCamera(context: Context) = cancelRootCauseUpload(context, 1)

    override fun shareTicket(context: Context, ticket: Ticket2) = downloadRootCauseAttachment(context, ticket, 1)

    override fun uploadImageAttachment(context: Context, ticket: Ticket2, uri: Uri, filename: String) = enqueueAttachmentUpload(context, 2, ticket, uri, filename)

    override fun openAttachmentGallery(context: Context) = cancelRootCauseUpload(context, 3)

    override fun printTicket(context: Context, ticket: Ticket2) = downloadRootCauseAttachment(context, ticket, 2)

    override fun uploadFileAttachment(context: Context, ticket: Ticket2, uri: Uri, filename: String) = enqueueAttachmentUpload(context, 3, ticket, uri, filename)

    override fun openFilePicker(context: Context) = cancelRootCauseUpload(context, 2)

    override fun exportTicket(context: Context, ticket: Ticket2) = downloadRootCauseAttachment(context, ticket, 3)

    /**
     * Page size is 15 with placeholders off; the first load is one page too, as the sources' page-number
     * keys need. The factory builds a fresh PagingSource on every invalidation, as Paging requires.
     */
    override suspend fun searchTicketList(ticketUrlPath: String, filter: SelectionFilterList, searchQuery: String) =
        Pager(
            config = PagingConfig(pageSize = 15, enablePlaceholders = false, initialLoadSize = 15),
            pagingSourceFactory = { FilteredTicketPagingSource(ticketUrlPath, searchQuery, filter, remoteDataSource) }
        ).flow

    /**
     * Uses the same paging setup as searchTicketList, but the source also receives the key-value
     * filter map, and unlike the other two searches this one is not suspend.
     */
    override fun searchTicketsWithFilters(
        ticketUrlPath: String,
        searchQuery: String,
        mapFilterList: Map<String, String>,
        selectionFilterList: SelectionFilterList
    ) = Pager(
        config = PagingConfig(pageSize = 15, enablePlaceholders = false, initialLoadSize = 15),
        pagingSourceFactory = { MappedTicketPagingSource(ticketUrlPath, searchQuery, remoteDataSource, mapFilterList, selectionFilterList) }
    ).flow

    /**
     * Uses the same paging setup, with results scoped to one ticket number through
     * TicketNumberPagingSource.
     */
    override suspend fun searchTicketRelations(ticketUrlPath: String, ticketNumber: String, searchQuery: String) =
        Pager(
            config = PagingConfig(pageSize = 15, enablePlaceholders = false, initialLoadSize = 15),
            pagingSourceFactory = { TicketNumberPagingSource(ticketUrlPath, ticketNumber, searchQuery, remoteDataSource) }
        ).flow

    /**
     * Cancels by the unique name that enqueueAttachmentUpload uses for the same category.
     */
    private fun cancelRootCauseUpload(context: Context, category: Int): Operation {
        return WorkManager.getInstance(context)
            .cancelUniqueWork("rootCauseAnalysis${category}Upload")
    }

    private fun downloadRootCauseAttachment(context: Context, ticket: Ticket2, category: Int): Operation {
        // For category 2 this yields cts/api/v1/{type
        // path}/downloadRootCauseAnalysis/{number}/attachment2.
        val downloadUrl =
            "cts/api/v1/${ticket.type.typeInfo.urlPath()}/downloadRootCauseAnalysis/${ticket.number}/attachment$category"
        // The saved file's name is the cts_attachment_d string formatted with the category number.
        val filename = context.getString(
            StringResources.cts_attachment_d,
            category
        )
        val downloadWork = SingleDownloadWorker.newRequest(downloadUrl, filename)
        // With KEEP, a request made while work of the same name is still queued or running is
        // ignored, so each category has at most one pending download.
        return WorkManager.getInstance(context)
            .enqueueUniqueWork("rootCauseAnalysis${category}Download", ExistingWorkPolicy.KEEP, downloadWork)
    }

    private fun enqueueAttachmentUpload(context: Context, category: Int, ticket: Ticket2, uri: Uri, filename: String): Operation {
        // The worker title uses the same formatted string as the download's filename.
        val workerTitle = context.getString(StringResources.cts_attachment_d, category)
        // Notification ids for this category; the last one is cancelled before the upload is enqueued
        val (nId, pId, sId, fId) = when (category) {
            // An unknown category throws here, before any notification is cancelled or work is
            // enqueued, and in every row the fourth id equals the third.
            1 -> listOf(101, 103, 102, 102)
            2 -> listOf(104, 106, 105, 105)
            3 -> listOf(107, 109, 108, 108)
            else -> throw IllegalArgumentException("Cannot identify category $category")
        }
        // Unlike the download URL, the upload URL has no attachment index, and the category
        // reaches the worker as the rootCauseAnalysis{n} argument instead.
        val uploadUrl = "cts/api/v1/${ticket.type.typeInfo.urlPath()}/uploadRootCauseAnalysis/${ticket.number}"
        val uploadWork = SingleUploadWorker.buildRequest(workerTitle, filename, uri, "rootCauseAnalysis$category", uploadUrl, nId, pId, sId)
        NotificationManagerCompat.from(context).cancel(fId)
        // Uses the same unique name that cancelRootCauseUpload cancels, with KEEP, so an upload
        // already pending for this category makes this request a no-op.
        return WorkManager.getInstance(context)
            .enqueueUniqueWork("rootCauseAnalysis${category}Upload", ExistingWorkPolicy.KEEP, uploadWork)
    }

    /**
     * Builds a RedispatchTicketParam from the ticket's id and number, lets producer fill in the
     * assignee fields, and sends it. When predicate is false it returns null without calling the
     * server, which assignTicket chains with ?:.
     */
    private fun redispatchIf(ticket: Ticket2, predicate: () -> Boolean, producer: (RedispatchTicketParam) -> Unit) =
        if (predicate()) remoteDataSource.redispatchTicket(ticket.type.typeInfo.urlPath(), ticket.number,
            RedispatchTicketParam(ticket.id, ticket.number).apply { producer(this) }) else null
}
