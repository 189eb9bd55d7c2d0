package id.mit.cts.ticketdetail.problem

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.res2.MenuIds
import id.mit.cts.ticketdetail.TicketDetailTimelineFragment
import problemdetail.ProblemDetailFragment
import ticketdetail.AbstractTicketDetailActivity
import ticketdetail.TicketFragment

/**
 * Detail screen of a problem ticket (PmtType), opened from the ticket list like the event,
 * incident and service screens: the problem pages under the cts_ticketDetail_problem_page tabs.
 */
class ProblemTicketDetailActivity : AbstractTicketDetailActivity() {

    companion object {
        /** Positions follow the tab order; any other position throws. */
        private fun createPageFragment(position: Int): Fragment = when (position) {
            0 -> ProblemDetailFragment.create()
            1 -> CategorizationFragment.newInstance()
            2 -> RCAFragment.create()
            3 -> TicketFragment.newInstance()
            4 -> TicketDetailTimelineFragment.create()
            else -> throw IllegalStateException("Cannot find fragment with position $position")
        }
    }

    override val tabs: Pair<Int, (Int) -> Fragment> =
        MenuIds.cts_ticketDetail_problem_page to Companion::createPageFragment

    override fun getContentView(): View = binding.containerSuccess

    override fun getLoadingView(): View = binding.containerLoading

    override fun getErrorView(): View = binding.errorView.root

    override fun getEmptyView(): View? = null

    /** Problem tickets take no relations; add work info belongs to the timeline page (4). */
    override fun updateActionButtons(position: Int, reopen: Boolean) {
        super.updateActionButtons(position, reopen)
        if (reopen) return
        binding.buttonAddRelation.isVisible = false
        binding.buttonEdit.isVisible = !viewModel.editMode.value && position < 3
        binding.buttonAddWorkInfo.isVisible = position == 4
        binding.buttonShareSummary.isVisible = position == 3
    }
}
