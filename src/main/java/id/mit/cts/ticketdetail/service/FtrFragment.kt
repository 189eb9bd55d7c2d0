/*
 * Adds one read-only checkbox to the resolution-action form, then keeps it in step with the bound
 * ticket's isFtr flag and with the screen's edit mode. setupContent builds the view, and the two
 * overrides update it afterward.
 */
package id.mit.cts.ticketdetail.service

import app.res2.StringResources
import app.ticket2.Ticket2 as Ticket
import id.mit.cts.ui.view.CheckBoxFormView
import ticketdetail.ResolutionActionFragment

class FtrFragment :
  ResolutionActionFragment() {

  companion object {

    fun newInstance(): FtrFragment {
      return FtrFragment()
    }

  }

  /**
   * This is assigned only in setupContent, so onTicketBound or onEditModeChanged throws if it runs
   * before that.
   */
  private lateinit var formFtr: CheckBoxFormView

  override fun onTicketBound(ticket: Ticket) {
    super.onTicketBound(ticket)
    formFtr.setChecked(ticket.isFtr)
  }

  override fun onEditModeChanged(isEditMode: Boolean) {
    super.onEditModeChanged(isEditMode)
    formFtr.editMode = isEditMode
  }

  override fun setupContent() {
    super.setupContent()
    val formFtr =
      CheckBoxFormView(requireContext(), getString(StringResources.cts_field_ftr))
        .apply {
          setReadOnly(true)
        }

    binding.formContainer.addView(formFtr)
    this.formFtr = formFtr
  }

}
