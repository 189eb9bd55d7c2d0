/*
 * Switches one screen between loading, empty and content states by delegating to the shared
 * defaults in LoadingStateHost. The methods ending in At take the content view on every call.
 * showEmpty and showContent instead reuse the view remembered by showLoadingAt and throw
 * IllegalStateException until it has run.
 */
package app.ui6

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import app.ui.binding2.EmptyStateBinding

class EmptyStateView(
    override val binding: EmptyStateBinding,
    override val shimmerView: ShimmerFrameLayout? = null,
) : LoadingStateHost {
    /**
     * Only showLoadingAt sets this; showEmptyAt and showContentAt leave it unchanged, so they do
     * not enable the argument-free calls.
     */
    private var originView: View? = null

    fun showEmptyAt(recyclerView: View, description: String?) =
        LoadingStateHost.LoadingStateDefaults.showEmpty(
            host = this,
            origin = recyclerView,
            message = description
        )

    fun showEmpty(message: String? = null) {
        originView?.run {
            LoadingStateHost.LoadingStateDefaults.showEmpty(
                host = this@EmptyStateView,
                origin = this,
                message = message,
            )
        } ?: throw IllegalStateException("origin view is not available, have you call showLoadingIndicator?")
    }

    fun showLoadingAt(recyclerView: View) {
        // keep reference of origin to make able to call [showEmpty] with only supply message param or none
        this.originView = recyclerView
        // The empty array fills the placeholder parameter of showLoading, which is never read.
        LoadingStateHost.LoadingStateDefaults.showLoading(
            host = this,
            origin = recyclerView,
            nothing = arrayOf()
        )
    }

    fun showContent() {
        originView?.run {
            LoadingStateHost.LoadingStateDefaults.showContent(
                host = this@EmptyStateView,
                origin = this,
            )
        } ?: throw IllegalStateException("origin view is not available, have you call showLoadingIndicator?")
    }

    fun showContentAt(recyclerView: View) =
        LoadingStateHost.LoadingStateDefaults.showContent(
            host = this,
            origin = recyclerView
        )
}
