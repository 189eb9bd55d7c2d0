/*
 * Defines a host that owns an empty-state layout binding and an optional shimmer view, plus
 * default routines that flip visibility between a content view and that layout. Loading and empty
 * both hide the content view and show the layout root; loading shows only the progress indicator,
 * while empty shows the message, image and titles. Content shows the view again and hides the
 * root. All three hide the shimmer view whenever it is visible.
 */
package app.ui6

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.binding2.EmptyStateBinding

interface LoadingStateHost {
    val binding: EmptyStateBinding
    val shimmerView: ShimmerFrameLayout?

    object LoadingStateDefaults {
        fun showEmpty(
            host: LoadingStateHost,
            origin: View,
            message: String?,
        ) {
            host.binding.apply {
                origin.visibility = View.GONE
                root.visibility = View.VISIBLE

                tvMessage.visibility = View.VISIBLE
                // A null message writes an empty string, clearing text left from an earlier call.
                tvMessage.text = message ?: ""

                // takeIf skips the write when the indicator is already hidden.
                progress.takeIf { it.isVisible }?.apply {
                    isVisible = false
                }

                imgEmpty.visibility = View.VISIBLE
                tvEmptyTitle.visibility = View.VISIBLE
                tvEmptySubtitle.visibility = View.VISIBLE

                if (host.shimmerView?.isVisible == true) {
                    host.shimmerView?.visibility = View.GONE
                }
            }
        }

        fun showLoading(
            host: LoadingStateHost,
            @Suppress("UNUSED_PARAMETER") nothing: Array<Void>,
            origin: View,
        ) {
            host.binding.apply {
                origin.visibility = View.GONE
                root.visibility = View.VISIBLE
                
                if(!progress.isVisible){
                    progress.isVisible = true
                }

                tvEmptyTitle.visibility = View.GONE
                tvEmptySubtitle.visibility = View.GONE
                
                tvMessage.visibility = View.GONE
                imgEmpty.visibility = View.GONE

                if (host.shimmerView?.isVisible == true){
                    host.shimmerView?.visibility = View.GONE
                }
            }
        }

        fun showContent(host: LoadingStateHost, origin: View) {
            origin.visibility = View.VISIBLE
            host.binding.apply {
                // Only the root is hidden here; its children keep the visibility the last state
                // gave them until the next showLoading or showEmpty resets them.
                root.visibility = View.GONE
                progress.takeIf { it.isVisible }?.apply {
                    isGone = true
                }

                if (host.shimmerView?.isVisible == true){
                    host.shimmerView?.visibility = View.GONE
                }
            }
        }
    }
}
