/*
 * Sizes the banner pager from the banner container's height over successive layout passes. A pass
 * that finds the container taller than the fragment's menuPosition only records the new height and
 * waits. The first pass that finds no taller container gives the pager that height and unregisters
 * the listener.
 */
package id.mit.ineom.discuss.android.nice

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import tooltip.BannerInfoView

class BannerHeightLayoutListener(
    private val banner: BannerInfoView,
    private val fragment: HomePageFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Zero height means the banner has not been laid out yet, so this pass is skipped.
        if (banner.height == 0) {
            return
        }

        // Example: menuPosition 0 and container 180 stores 180 and returns; the next pass with 180
        // applies a 180 px pager height.
        if (fragment.menuPosition < banner.bannerContainer!!.height) {
            fragment.menuPosition = banner.bannerContainer!!.height
            return
        }

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            fragment.menuPosition
        )
        fragment.viewBinding.bannerViewPager.layoutParams = params

        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
