package selectiondialog

import app.repository3.TicketFieldSelectionRepository
import app.ticket2.PagedItems
import id.mit.cts.data.DeviceDescriptor
import id.mit.cts.data.ticketUrlPath

internal class FetchDeviceDescriptor3(
    private val viewModel: RemoteListSelectionViewModel
) : suspend (TicketFieldSelectionRepository, Int) -> PagedItems<DeviceDescriptor> {
    /**
     * Throws NullPointerException if ticketTypeContext is unset when a page is requested; the
     * filter is re-read each call, possibly null.
     */
    override suspend operator fun invoke(
        repository: TicketFieldSelectionRepository,
        page: Int
    ): PagedItems<DeviceDescriptor> =
        repository.getDeviceDescriptors(
            ticketUrlPath(viewModel.ticketTypeContext!!),
            page,
            viewModel.selectionArgs.value?.filter
        )
}
