/*
 * Shows an incident ticket's details as nine tab pages and sets which action buttons appear on
 * each page. The base activity supplies `binding` and `viewModel`. This class casts `binding` to
 * `TicketDetailBinding` for its state views and buttons, and it reads the view model's ticket
 * fields and edit mode. While the screen is started, it collects the view model's refresh events.
 * Each event opens a ticket sheet, and that sheet's callback shows a success notification naming
 * the ticket number.
 */
package id.mit.cts.ticketdetail.incident

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding3.TicketDetailBinding
import app.common.UnitAction as UnitCallback
import app.common.createNotificationSheet
import app.common.createTicketSheet
import id.mit.cts.ticketdetail.TicketDetailTimelineFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.res2.MenuIds
import app.res2.StringResources
import app.result.SingleUseValue
import app.sheet.AlertOption
import ticketdetail.AbstractTicketDetailActivity
import ticketdetail.AlarmFragment
import ticketdetail.GeneralInfoFragment
import ticketdetail.OlaDetailFragment
import ticketdetail.ResolutionActionFragment
import ticketdetail.TicketDetailFragment
import ticketdetail.TicketFragment
import ticketdetail.WorkInfoSlaFragment
import app.res3.DrawableIds

class IncidentTicketDetailActivity : AbstractTicketDetailActivity() {
  companion object {
    /**
     * Each call builds a new fragment for positions 0 to 8; for example, position 6 gives the
     * timeline page. Any other position throws `IllegalStateException`.
     */
    private fun createPageFragment(position: Int): Fragment {
      return when (position) {
        0 -> GeneralInfoFragment.createInstance()
        1 -> IncidentTicketFragment.create()
        2 -> AlarmFragment.create()
        3 -> ResolutionActionFragment.newInstance()
        4 -> TicketDetailFragment.newInstance()
        5 -> TicketFragment.newInstance()
        6 -> TicketDetailTimelineFragment.create()
        7 -> OlaDetailFragment.newInstance()
        8 -> WorkInfoSlaFragment.create()
        else -> throw IllegalStateException("Cannot find fragment with position $position")
      }
    }
  }

  private val pages = Pair(MenuIds.cts_ticketDetail_eventIncident_page, ::createPageFragment)

  /**
   * Returns null, so this screen gives no empty-state view.
   */
  override fun getEmptyView(): View? = null

  override fun getErrorView(): View = (binding as TicketDetailBinding).errorView.root

  override fun getLoadingView(): View = (binding as TicketDetailBinding).containerLoading

  override fun getContentView(): View = (binding as TicketDetailBinding).containerSuccess

  override val tabs: Pair<Int, (Int) -> Fragment> get() = pages

  /**
   * All three visible buttons need `ticketReferences` to be null, and add-relation is always
   * hidden. Edit shows on pages 0–4, 7 and 8 only when not in edit mode. Add-work-info shows only
   * on page 6, and share-summary only on page 5.
   */
  override fun updateActionButtons(position: Int, forceHideButtons: Boolean) {
    super.updateActionButtons(position, forceHideButtons)
    // When forced, this keeps whatever the base call set and skips the per-page rules.
    if (forceHideButtons) {
      return
    }
    val ticket = viewModel.ticketFields.value
    (binding as TicketDetailBinding).buttonAddRelation.isVisible = false
    (binding as TicketDetailBinding).buttonEdit.isVisible =
      !viewModel.editMode.value && (position in 0..4 || position > 6) && ticket.ticketReferences == null
    (binding as TicketDetailBinding).buttonAddWorkInfo.isVisible =
      position == 6 && ticket.ticketReferences == null
    (binding as TicketDetailBinding).buttonShareSummary.isVisible =
      position == 5 && ticket.ticketReferences == null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // `repeatOnLifecycle` cancels the collection when the activity drops below STARTED and starts
    // a new one on each start. So no sheet opens while the screen is stopped.
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.refreshEvents.collect(SuccessDialogCollector(this@IncidentTicketDetailActivity))
      }
    }
  }

  private class SuccessDialogCollector(
    private val activity: IncidentTicketDetailActivity
  ) : FlowCollector<SingleUseValue<Unit>> {
    /**
     * The event's payload is not read. Each emission opens the ticket sheet for the current ticket
     * fields, with `showSuccessDialog` as its callback.
     */
    override suspend fun emit(value: SingleUseValue<Unit>) {
      activity.createTicketSheet(activity.viewModel.ticketFields.value, ::showSuccessDialog)
    }

    private fun showSuccessDialog(forceReopen: Boolean) {
      val callback = UnitCallback
      val option = AlertOption(
        activity.getString(StringResources.cts_success),
        dismissOnTouchOutside = true,
        illustrationImage = DrawableIds.flowui_ic_illustration_successful
      )
      // The ticket fields are read again when the callback runs, so the message shows the number
      // current at that moment.
      option.setMessage(activity.getString(
        StringResources.cts_add_work_info_success,
        activity.viewModel.ticketFields.value.number
      ))

      createNotificationSheet(
        activity.supportFragmentManager,
        activity,
        option,
        callback
      ).show()
    }
  }
}
