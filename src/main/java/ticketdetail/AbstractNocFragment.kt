package ticketdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.formatDuration
import app.dialog.ExpandableBinder
import app.ticket2.MutableTicket
import app.ticket2.Ticket2
import app.ui.binding3.NocFragmentBinding
import id.mit.cts.ui.view.SelectionChipItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * NOC page of the event and incident tickets: ticket detail, affected area and other sections.
 * Subclasses name the ticket type field, say which ticket value it shows and where a picked type
 * goes.
 */
abstract class AbstractNocFragment : BaseTicketDetailFragment3<NocFragmentBinding>() {

    /** Title of the ticket type field. */
    abstract val titleTypeName: String

    /** The ticket value the ticket type field shows. */
    abstract fun formatTicketType(ticket: Ticket2): String?

    /** Stores the picked ticket type (null when cleared) on the edited ticket. */
    abstract fun onTicketTypeSelected(ticket: MutableTicket, newValue: SelectionChipItem?)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NocFragmentBinding = NocFragmentBinding.inflate(inflater, container, false)

    private fun chips(values: List<String>) = values.map { SelectionChipItem(it, it, it) }

    override fun onTicketBound(ticket: Ticket2) = with(binding) {
        ticketTypeForm.setVisibleChipSelectionList(chips(listOfNotNull(formatTicketType(ticket))))
        domainForm.setValue(ticket.domain)
        nodeNameForm.setVisibleChipSelectionList(chips(ticket.nodeName))
        linkNameForm.setValue(ticket.linkName)
        transmissionForm.setValue(ticket.transmission)
        startTimeForm.setValue(ticket.occurredTime?.let { formatDate().format(it) })
        clearTimeForm.setValue(ticket.clearedTime?.let { formatDate().format(it) })
        durationForm.setValue(ticket.formatDuration())
        rootCauseForm.setValue(ticket.rootCause)
        serviceImpactForm.setValue(ticket.serviceImpact)

        siteIdForm.setVisibleChipSelectionList(chips(listOfNotNull(ticket.site?.getId())))
        affectedSitesForm.setVisibleChipSelectionList(chips(ticket.affectedSites))
        affectedRegionsForm.setVisibleChipSelectionList(chips(ticket.affectedRegions))
        neRegionsForm.setVisibleChipSelectionList(chips(ticket.neRegions))
        surroundingSitesForm.setVisibleChipSelectionList(chips(ticket.surroundingSites))
    }

    override fun onEditModeChanged(isEditMode: Boolean) = with(binding) {
        ticketTypeForm.editMode = isEditMode
        domainForm.editMode = isEditMode
        nodeNameForm.editMode = isEditMode
        linkNameForm.editMode = isEditMode
        transmissionForm.editMode = isEditMode
        startTimeForm.editMode = isEditMode
        clearTimeForm.editMode = isEditMode
        durationForm.editMode = isEditMode
        rootCauseForm.editMode = isEditMode
        serviceImpactForm.editMode = isEditMode
        siteIdForm.editMode = isEditMode
        affectedSitesForm.editMode = isEditMode
        affectedRegionsForm.editMode = isEditMode
        neRegionsForm.editMode = isEditMode
        surroundingSitesForm.editMode = isEditMode
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun setupContent(): Unit = with(binding) {
        ExpandableBinder.bind(ticketDetailHeader, ticketDetailExpandable, ticketDetailIndicator)
        ticketDetailSubtitle.setSummaryText(ticketDetailExpandable)
        ExpandableBinder.bind(affectedAreaHeader, affectedAreaExpandable, affectedAreaIndicator)
        affectedAreaSubtitle.setSummaryText(affectedAreaExpandable)
        ExpandableBinder.bind(otherHeader, otherExpandable, otherIndicator)
        otherSubtitle.setSummaryText(otherExpandable)

        ticketTypeForm.title = titleTypeName

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val handler = viewModel.actionHandler
                launch {
                    val name = ticketTypeForm.name ?: ""
                    ticketTypeForm.changeEvent.collectLatest { value ->
                        handler(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) {
                            onTicketTypeSelected(this, value.firstOrNull())
                        })
                    }
                }
                launch {
                    val name = rootCauseForm.name ?: ""
                    rootCauseForm.changeEvent.collectLatest { value ->
                        handler(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) { rootCause = value })
                    }
                }
                launch {
                    val name = serviceImpactForm.name ?: ""
                    serviceImpactForm.changeEvent.collectLatest { value ->
                        handler(SharedTicketDetailViewModel.TicketDetailAction.EditField(name) { serviceImpact = value })
                    }
                }
            }
        }
    }
}
