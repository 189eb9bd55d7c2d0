/*
 * Maps a tapped popup option to a fragment action for one application. Positions 0 to 2 are fixed
 * options, and every later position selects an entry of packages, offset by three.
 */
package id.mit.ineom.discuss.android.nice

import app.model4.AppPackage
import model.Application
import id.mit.ineom.m.android.StringResourceIds
import tooltip.TooltipPopup

class PopupMenuItemClickListener(
    private val app: Application,
    private val pinLabel: String,
    private val fragment: HomePageFragment,
    private val packages: ArrayList<AppPackage>
) : TooltipPopup.OptionClickListener {

    override fun onOptionClick(position: Int) {
        when (position) {
            0 -> {
                // Check if app is enabled
                if (app.isEnabled) {
                    // Pin or Unpin based on menu label
                    if (pinLabel == fragment.getString(StringResourceIds.pin_application)) {
                        fragment.pinAppFromMenu(app)
                    } else {
                        fragment.unpinAppFromMenu(app)
                    }
                } else {
                    // A disabled app opens its detail page instead of pinning or unpinning.
                    fragment.openAppDetail(app)
                }
            }
            1 -> fragment.handleMenuAppPress(app)
            2 -> fragment.openAppInfoFromMenu(app)
            else -> {
                // Position 3 maps to packages[0] and 4 to packages[1]; a position past the list's
                // end throws IndexOutOfBoundsException.
                val appPackage = packages[position - 3]
                fragment.openMenuAppFromItem(app, appPackage)
            }
        }
    }
}
