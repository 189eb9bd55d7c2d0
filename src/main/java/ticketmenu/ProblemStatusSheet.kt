/*
 * Adds two required reason picklists to the base status-change sheet, one for a pending status and
 * one for a completed status, and shows only the one that matches the chosen status. Each picklist
 * is built lazily and added to the form on first use. Its selections are written into the view
 * model's mutable ticket and announced as edit events. shouldAcceptChange then refuses a pending
 * or completed ticket until its matching reason is set.
 */
package ticketmenu

import android.view.View
import androidx.core.os.bundleOf
import app.res2.StringResources
import app.ticket2.Ticket2
import app.ticket2.toDetails
import app.ui.binding3.ChangeTicketStatusBinding
import id.mit.cts.data.Status2
import id.mit.cts.data.StatusChangeReason
import id.mit.cts.ui.view.ActoPicklistSelectionFormView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import selectiondialog.FilterField
import ticket.update.TicketUpdateViewModel

/**
 * A bottom sheet dialog used for selecting problem status and its reason.
 */
public class ProblemStatusSheet : ChangeTicketStatusBottomSheetDialogFragment() {

  /**
   * Building the view calls requireContext and adds it to viewBinding, so the first access must
   * come after the fragment is attached and its binding exists.
   */
  private val pendingReasonView by lazy {
    createPendingReasonView()
  }

  private val completedReasonView by lazy {
    createCompletedReasonView()
  }

  /**
   * Both creators match except for the label; each adds its view to the form at the moment of
   * first access.
   */
  private fun createCompletedReasonView(): ActoPicklistSelectionFormView {
    val view = ActoPicklistSelectionFormView(
      requireContext(),
      getString(StringResources.cts_field_statusCompletedReason)
    )
    view.setRequired(true)
    view.selectionAction = FilterField.STATUS_REASON
    viewBinding.addFormView(view)
    return view
  }

  private fun createPendingReasonView(): ActoPicklistSelectionFormView {
    val view = ActoPicklistSelectionFormView(
      requireContext(),
      getString(StringResources.cts_field_statusPendingReason)
    )
    view.setRequired(true)
    view.selectionAction = FilterField.STATUS_REASON
    viewBinding.addFormView(view)
    return view
  }

  override fun ChangeTicketStatusBinding.bindExtraState(
    coroutineScope: CoroutineScope,
    accept: (TicketUpdateViewModel.TicketAction) -> Unit
  ) {
    with(viewModel) {

      with(pendingReasonView) {
        coroutineScope.launch {
          // collectLatest drops an unfinished handler when a newer selection arrives. Only the
          // first selected item's tag is used, and an empty selection or a non-StatusChangeReason
          // tag sets the reason to null.
          changeEvent
            .collectLatest { selectedItems ->
              mutableTicket.value.pendingReason = selectedItems.firstOrNull()?.tag as? StatusChangeReason
              // The event carries the picklist's name and the ticket object held in mutableTicket.
              editEventChannel.emit(
                TicketUpdateViewModel.EditEvent(
                  name,
                  mutableTicket.value
                )
              )
            }
        }
      }

      with(completedReasonView) {
        coroutineScope.launch {
          changeEvent
            .collectLatest { selectedItems ->
              mutableTicket.value.completedReason = selectedItems.firstOrNull()?.tag as? StatusChangeReason
              editEventChannel.emit(
                TicketUpdateViewModel.EditEvent(
                  name,
                  mutableTicket.value
                )
              )
            }
        }
      }
    }
  }

  /**
   * For example, a Pending ticket that passes the base check but has a null pendingReason is
   * refused; any other status uses only the base check.
   */
  override fun shouldAcceptChange(fieldName: String, ticket: Ticket2): Boolean {
    return when (ticket.status) {
      is Status2.Pending -> {
        super.shouldAcceptChange(fieldName, ticket) && ticket.pendingReason != null
      }
      is Status2.Completed -> {
        super.shouldAcceptChange(fieldName, ticket) && ticket.completedReason != null
      }
      else -> super.shouldAcceptChange(fieldName, ticket)
    }
  }

  override fun setEditMode(isEditMode: Boolean) {
    super.setEditMode(isEditMode)
    // Both reason views follow isEditMode.
    pendingReasonView.editMode = isEditMode
    completedReasonView.editMode = isEditMode
  }

  /**
   * Both views are validated whatever the new status. Switching to Completed then shows only the
   * completed picklist, and statuses other than Pending or Completed hide both.
   */
  override fun onStatusChanged(statusBefore: Status2, statusAfter: Status2) {
    super.onStatusChanged(statusBefore, statusAfter)
    pendingReasonView.validate()
    completedReasonView.validate()

    when (statusAfter) {
      is Status2.Completed -> {
        pendingReasonView.visibility = View.GONE
        completedReasonView.visibility = View.VISIBLE
      }
      is Status2.Pending -> {
        pendingReasonView.visibility = View.VISIBLE
        completedReasonView.visibility = View.GONE
      }
      else -> {
        pendingReasonView.visibility = View.GONE
        completedReasonView.visibility = View.GONE
      }
    }
  }

  public companion object Factory {
    public fun newInstance(ticket: Ticket2): ProblemStatusSheet {
      // The ticket goes into the arguments in its details form, under the "extra_ticket" key.
      val args = bundleOf("extra_ticket" to ticket.toDetails())
      val f = ProblemStatusSheet()
      f.arguments = args
      return f
    }
  }
}
