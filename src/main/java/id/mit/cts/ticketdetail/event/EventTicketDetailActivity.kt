/*
 * Detail screen for event tickets, built on AbstractTicketDetailActivity. It gives the base class
 * its error, loading and content views from TicketDetailBinding. It also gives it a tab pair: a
 * menu id plus a function that builds a page fragment for each tab position. Each time the tab or
 * mode changes, it shows or hides the action buttons for that tab. While the activity is started,
 * each refresh event opens a ticket sheet. When that sheet reports back, a success notice with the
 * ticket number is shown.
 */
package id.mit.cts.ticketdetail.event

import app.sheet.AlertOption
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding3.TicketDetailBinding
import app.res3.DrawableIds
import id.mit.cts.ticketdetail.TicketDetailTimelineFragment
import kotlinx.coroutines.launch
import app.res2.MenuIds
import app.res2.StringResources
import app.common.UnitAction as UnitCallback
import app.common.createNotificationSheet
import app.common.createTicketSheet
import ticketdetail.AbstractTicketDetailActivity
import ticketdetail.AlarmFragment
import ticketdetail.GeneralInfoFragment
import ticketdetail.OlaDetailFragment
import ticketdetail.ResolutionActionFragment
import ticketdetail.TicketDetailFragment
import ticketdetail.TicketFragment
import ticketdetail.WorkInfoSlaFragment

class EventTicketDetailActivity : AbstractTicketDetailActivity() {

    /**
     * Each view getter casts the base class's binding, so a binding of any other type throws
     * ClassCastException.
     */
    override fun getErrorView(): View = (binding as TicketDetailBinding).errorView.root

    override fun getLoadingView(): View = (binding as TicketDetailBinding).containerLoading

    override fun getContentView(): View = (binding as TicketDetailBinding).containerSuccess

    override fun getEmptyView(): View? = null

    companion object {

        /**
         * Builds a new fragment for each tab index. Position 1 is the event ticket fields, 6 is
         * the timeline and 8 is work info SLA. Any position outside 0..8 throws
         * IllegalStateException.
         */
        private fun createPageFragment(position: Int): Fragment {
            return when (position) {
                0 -> GeneralInfoFragment.createInstance()
                1 -> EventTicketFragment.create()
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

        /**
         * The ticket number is read from ticketFields when the notice is built, so it reflects the
         * fields current at that moment.
         */
        private fun showAddWorkInfoSuccess(activity: EventTicketDetailActivity, isMajor: Boolean) {
            val alert = AlertOption(
                title = activity.getString(StringResources.cts_success),
                dismissOnTouchOutside = true,
                illustrationImage = DrawableIds.flowui_ic_illustration_successful
            )
            // The ticket number fills the success message string.
            alert.setMessage(activity.getString(StringResources.cts_add_work_info_success, activity.viewModel.ticketFields.value.number))
            createNotificationSheet(activity.supportFragmentManager, activity, alert, UnitCallback).show()
        }

    }

    override val tabs: Pair<Int, (Int) -> Fragment>
        get() = pageFactories

    /**
     * Points to the companion function rather than a lambda over the activity, so the factory
     * captures no activity state.
     */
    private val pageFactories: Pair<Int, (Int) -> Fragment> = Pair(MenuIds.cts_ticketDetail_eventIncident_page, Companion::createPageFragment)

    /**
     * When reopen is true, only the base class's handling applies and these buttons are left as it
     * set them. Otherwise add-relation is always hidden, and the other buttons depend on the tab.
     */
    override fun updateActionButtons(position: Int, reopen: Boolean) {
        super.updateActionButtons(position, reopen)
        if (reopen) {
            return
        }
        (binding as TicketDetailBinding).buttonAddRelation.visibility = View.GONE
        (binding as TicketDetailBinding).buttonEdit.visibility = if (!viewModel.editMode.value && (position in 0..4 || position > 6)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (binding as TicketDetailBinding).buttonAddWorkInfo.visibility = if (position == 6) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (binding as TicketDetailBinding).buttonShareSummary.visibility = if (position != 5) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshEvents.collect {
                    // Each refresh event opens a sheet for the current ticket fields. The sheet's
                    // callback value is passed on as isMajor.
                    createTicketSheet(viewModel.ticketFields.value) {
                        showAddWorkInfoSuccess(this@EventTicketDetailActivity, it)
                    }
                }
            }
        }
    }

}
