/*
 * Wraps an inflated placeholder layout that switches between hosted content, a progress bar and a
 * message. A caller adds getRootView to its own view hierarchy and places content with
 * setContentView. setLoading(true) shows the progress bar and the message and hides the content;
 * setLoading(false) does the reverse.
 */
package app.loading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding2.ProposedComponentPlaceholderBinding

class LoadingController(context: Context) {

    private val binding = ProposedComponentPlaceholderBinding.inflate(LayoutInflater.from(context))

    private var isLoading = false

    fun getRootView(): View = binding.root

    fun setContentView(v: View?) {
        with (binding.container) {
            if (childCount > 0) {
                removeAllViews()
            }
            v?.apply {
                (parent as? ViewGroup)?.removeView(this)
                addView(this)
            }
        }
    }

    fun setContentVisible(v: Boolean) {
        binding.container.isVisible = v
    }

    fun setLoading(isLoading: Boolean) {
        setProgressVisible(isLoading)
        setMessageVisible(isLoading)
        setContentVisible(!isLoading)
        this.isLoading = isLoading
    }

    fun showMessage(v: String) {
        // A blank message hides the container, but the text is still set.
        setMessageVisible(v.isNotBlank())
        binding.messageText.text = v
    }

    fun setMessageVisible(v: Boolean) {
        binding.messageContainer.isVisible = v
    }

    fun setProgressVisible(v: Boolean) {
        binding.progressBar.isVisible = v
    }
}
