/*
 * Debounced click handler that passes a tooltip banner tap to the fragment binder matching the
 * tooltip's info type.
 */
package id.mit.ineom.discuss.android.nice

import android.view.View
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.m.android.db.Tooltip
import tooltip.BannerInfoView

class TooltipClickListener(
    private val tooltip: Tooltip,
    private val fragment: HomePageFragment,
    private val banner: BannerInfoView
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        // Only types 1, 2 and 4 are handled, going to the form, update and URL binders; any other
        // value makes the click do nothing.
        when (tooltip.infoType) {
            1 -> {
                fragment.bindFormBannerFor(tooltip, banner)
            }
            2 -> {
                fragment.bindUpdateBannerFor(tooltip, banner)
            }
            4 -> {
                fragment.bindUrlBannerFor(tooltip, banner)
            }
        }
    }
}
