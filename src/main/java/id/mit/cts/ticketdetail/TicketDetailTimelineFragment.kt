/*
 * Shows the ticket timeline tab using the SharedTicketDetailViewModel held by the host activity.
 * Its ticket state is therefore the same as the other detail tabs'. While the fragment is at least
 * STARTED it reloads the timeline on each action event. Collection stops when the fragment leaves
 * that state and starts again when it returns.
 */
package id.mit.cts.ticketdetail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ticketdetail.SharedTicketDetailViewModel
import app.ticket.detail.TicketTimelineFragment

@Suppress("CheckResult")
class TicketDetailTimelineFragment: TicketTimelineFragment<SharedTicketDetailViewModel>() {

    /**
     * Scoped to the activity, so every tab fragment gets the same view model instance.
     */
    override val viewModel: SharedTicketDetailViewModel by activityViewModels<SharedTicketDetailViewModel>()

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reload the timeline whenever the shared view model emits an action event
                viewModel.actionEvents.collect {
                    reload()
                }
            }
        }
    }

    companion object {

        fun create(): TicketDetailTimelineFragment {
            return TicketDetailTimelineFragment()
        }

    }

}
