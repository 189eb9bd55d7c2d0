package ticketdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.ticket2.Ticket2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Subclasses override onTicketBound to render each ticket emitted by detailViewModel.
 */
abstract class BaseTicketFormDetailFragment<VB : ViewBinding> : BaseTicketFragment<VB>() {

    /** create or populate subviews to UI on every update.
     * This method runs only when lifecycle started */
    protected open fun onTicketBound(ticket: Ticket2) {}

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launched in the view's scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, not the view's
            this@BaseTicketFormDetailFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A newer ticket cancels collection of the previous one.
                detailViewModel.ticketFields.collectLatest {
                    onTicketBound(it)
                }
            }
        }
    }
}
