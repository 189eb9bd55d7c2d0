/*
 * Hosts the tabbed detail screen for a service ticket. It maps tab positions 0 to 8 to fragments,
 * and any other position throws. It also decides which action buttons show for the current tab,
 * and reacts to refresh events from the shared view model. Each event opens a ticket sheet, and
 * completing that sheet requests a Refresh and shows a success notice quoting the ticket number.
 */
package id.mit.cts.ticketdetail.service

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.BottomSheetLauncher
import app.common.UnitAction as UnitCallback
import app.common.createNotificationSheet
import app.common.createTicketSheet
import app.res2.MenuIds
import app.res2.StringResources
import app.res3.DrawableIds
import app.sheet.AlertOption
import id.mit.cts.ticketdetail.TicketDetailTimelineFragment
import kotlinx.coroutines.launch
import ticketdetail.AbstractTicketDetailActivity
import ticketdetail.SharedTicketDetailViewModel
import ticketdetail.TicketDetailFragment
import ticketdetail.TicketFragment

class ServiceTicketDetailActivity : AbstractTicketDetailActivity() {

  /**
   * Pairs the tab menu id with a factory lambda that defers to createFragment, so a fragment is
   * built only when its position is requested.
   */
  private val fragmentFactories =
      MenuIds.cts_ticketDetail_service_page to { position: Int -> createFragment(position) }

  override val tabs: Pair<Int, (Int) -> Fragment> = fragmentFactories

  override fun getContentView(): View? = binding.containerSuccess

  override fun getLoadingView(): View? = binding.containerLoading

  override fun getErrorView(): View? = binding.errorView.root

  override fun getEmptyView(): View? = null

  override fun updateActionButtons(position: Int, reopen: Boolean) {
    super.updateActionButtons(position, reopen)

    // When reopening, the buttons stay as the base class left them, and none of the tab-specific
    // rules below apply.
    if (reopen) {
      return
    }

    // Hidden on every tab whenever the screen is not reopening.
    binding.buttonAddRelation.isVisible = false

    // Shows only outside edit mode, on positions 0 to 4 or above 6. For example, position 5 gives
    // false, 7 gives true, and -1 falls to the else branch and gives false.
    binding.buttonEdit.isVisible = !viewModel.editMode.value &&
        when (position) {
          0, 1, 2, 3, 4 -> true
          5 -> false
          6 -> false
          else -> position > 6
        }

    // Add-work-info appears only on position 6, and share-summary only on position 5.
    binding.buttonAddWorkInfo.isVisible = position == 6
    binding.buttonShareSummary.isVisible = position == 5
  }

  companion object {

    /**
     * Lives in the companion, so it reads no activity state and relies on position alone.
     */
    private fun createFragment(position: Int): Fragment {
      return when (position) {
        0 -> GeneralInfoServiceFragment.create()
        1 -> SocFragment.create()
        2 -> AlarmFragmentServiceFragment.create()
        3 -> FtrFragment.newInstance()
        4 -> TicketDetailFragment.newInstance()
        5 -> TicketFragment.newInstance()
        6 -> TicketDetailTimelineFragment.create()
        7 -> RelationListFragment.newInstance()
        8 -> WorkInfoListFragment.newInstance()
        else -> {
          // Throws an IllegalStateException for any position outside 0 to 8.
          error("Cannot find fragment with position $position")
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycleScope.launch {
      // Collection stops when the activity drops below STARTED and restarts on return, so no sheet
      // opens while it is stopped.
      repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        // Each event opens the ticket sheet; once it completes the ticket is refreshed
        // and a success notice is shown.
        viewModel.refreshEvents.collect {
          createTicketSheet(viewModel.ticketFields.value) { _ ->
            showWorkInfoSuccess(this@ServiceTicketDetailActivity)
          }.show()
        }
      }
    }
  }

  /**
   * The caller passes the activity itself as the context.
   */
  private fun showWorkInfoSuccess(context: Context) {
    // The refresh is requested before the notice is built, and the notice reads the number from
    // the current ticketFields value.
    viewModel.actionHandler(SharedTicketDetailViewModel.TicketDetailAction.Refresh)
    createNotificationSheet(
            supportFragmentManager,
            this,
            AlertOption(
                title = context.getString(StringResources.cts_success),
                dismissOnTouchOutside = true,
                illustrationImage = DrawableIds.flowui_ic_illustration_successful
            ).apply {
              setMessage(context.getString(
                  StringResources.cts_add_work_info_success,
                  viewModel.ticketFields.value.number
              ))
            },
            UnitCallback
        ).show()
  }

}
