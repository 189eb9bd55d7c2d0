/*
 * Shows a ticket's details in two expandable sections plus a set of fields filled from the
 * ticket's nossa record. Tapping the nossa header opens a separate detail dialog on the current
 * view-model ticket. That dialog, not these forms, is what the header tap leads to.
 */
package ticketdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.setupExpandable as bindExpandable
import app.ticket.detail.TicketDetailFragment as NossaDetailDialog
import app.ticket2.Ticket2
import app.ui.binding3.NossaTicketBinding

class TicketDetailFragment : BaseTicketDetailFragment3<NossaTicketBinding>() {
    companion object {
        fun newInstance() = TicketDetailFragment()

        /**
         * Reads ticketFields at click time, so the dialog gets whatever value is current then; the
         * dialog is shown as a child of this fragment.
         */
        private fun onEditClicked(instance: TicketDetailFragment, v: View) {
            val ticket = instance.viewModel.ticketFields.value
            NossaDetailDialog.newInstance(ticket, true)
                .show(instance.childFragmentManager, null)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NossaTicketBinding =
        NossaTicketBinding.inflate(
            layoutInflater,
            container,
            false
        )

    override fun setupContent() {
        with(binding) {
            containerTicketDetailHeader.bindExpandable(expandableTicketDetail, expandableIndicatorTicketDetail)
            textSubtitleTicketDetail.setSummaryText(expandableTicketDetail)
            containerDetailHeader.bindExpandable(expandableDetail, expandableIndicatorDetail)
            textSubtitleDetail.setSummaryText(expandableDetail)
            containerNossaDetailHeader.setOnClickListener { v ->
                onEditClicked(this@TicketDetailFragment, v)
            }
        }
    }

    override fun onTicketBound(ticket: app.ticket2.Ticket2) {
        with(binding) {
            // Without a nossa record no field is written, so the forms keep what they held. A
            // missing location or total site passes null to setValue. The suspect problem comes
            // from the ticket itself, not from the nossa record.
            ticket.nossa?.let {
                formNossaTicketNumber.setValue(it.number)
                formNossaStatus.setValue(it.ticketStatus)
                formLongitude.setValue(it.location?.longitude?.toString())
                formLatitude.setValue(it.location?.latitude?.toString())
                formSuspectProblem.setValue(ticket.suspectProblem)
                formTotalSite.setValue(it.totalSite?.toString())
                formDetailSite.setValue(it.detailSite)
            }
        }
    }
}
