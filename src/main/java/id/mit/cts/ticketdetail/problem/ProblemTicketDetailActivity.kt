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
            3 -> ResolutionProblemFragment.create()
            4 -> DateFragment.create()
            5 -> TicketFragment.newInstance()
            6 -> TicketDetailTimelineFragment.create()
            else -> throw IllegalStateException("Cannot find fragment with position $position")
        }
    }

    override val tabs: Pair<Int, (Int) -> Fragment> =
        MenuIds.cts_ticketDetail_problem_page to Companion::createPageFragment

    override fun getContentView(): View = binding.containerSuccess

    override fun getLoadingView(): View = binding.containerLoading

    override fun getErrorView(): View = binding.errorView.root

    override fun getEmptyView(): View? = null

    /**
     * Problem tickets take no relations. As on the other detail screens, share summary belongs to
     * the work order summary page (5) and add work info to the timeline page (6).
     */
    override fun updateActionButtons(position: Int, reopen: Boolean) {
        super.updateActionButtons(position, reopen)
        if (reopen) return
        binding.buttonAddRelation.isVisible = false
        binding.buttonEdit.isVisible = !viewModel.editMode.value && position < 5
        binding.buttonAddWorkInfo.isVisible = position == 6
        binding.buttonShareSummary.isVisible = position == 5
    }
}
