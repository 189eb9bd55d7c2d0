/*
 * Rotates the banner pager one page forward with animation, wrapping from the last banner back to
 * the first, then schedules itself again.
 */
package id.mit.ineom.discuss.android.nice

import androidx.viewpager.widget.ViewPager

class AutoScrollRunnable(
    private val pager: ViewPager,
    private val fragment: HomePageFragment
) : Runnable {

    override fun run() {
        if (pager.currentItem == fragment.bannerViews.size - 1) {
            pager.setCurrentItem(0, true)
        } else {
            pager.setCurrentItem(pager.currentItem + 1, true)
        }

        // Reposting itself keeps the rotation running after each refreshInterval until this
        // callback is removed from the pager's queue.
        pager.postDelayed(this, fragment.refreshInterval)
    }
}
