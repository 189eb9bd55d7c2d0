/*
 * Debounced click handler that makes the fragment reload its tooltip banners; it serves as the
 * close action after a form update.
 */
package id.mit.ineom.discuss.android.nice

import android.view.View
import id.mit.ineom.android.obj.DebouncedClickListener

class FormRetryClickListener(
    private val fragment: HomePageFragment
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        fragment.reloadTooltipBanners()
    }
}
