/*
 * Base for ticket detail fragments: after the parent's view setup it builds content, then passes
 * each viewModel edit-mode value to onEditModeChanged while the view is started.
 */
package ticketdetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.viewbinding.ViewBinding

abstract class BaseTicketDetailFragment3<VB: ViewBinding> : BaseTicketFormDetailFragment<VB>() {
    protected companion object {
        /**
         * Built on the first formatDate call and shared by every subclass.
         */
        private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()) }
        fun formatDate(): SimpleDateFormat = dateFormat
    }

    abstract fun setupContent()

    protected open fun onEditModeChanged(isEditMode: Boolean) {
        // To be overridden by sub-classes
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before collecting starts, so onEditModeChanged can reach the views it built.
        setupContent()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts each time STARTED returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.editMode.collectLatest {
                    onEditModeChanged(it)
                }
            }
        }
    }
}
