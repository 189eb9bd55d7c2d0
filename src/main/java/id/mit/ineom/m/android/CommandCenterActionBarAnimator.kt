/*
 * When the base scroll listener reports the next page, the activity's action bar container slides
 * out; on the previous page it slides back in.
 */
package id.mit.ineom.m.android

import app.ticket.ScrollDirectionListener
import app.ticket.ViewAnimationHelper

class CommandCenterActionBarAnimator(
    val activity: CommandCenterActivity
) : ScrollDirectionListener(activity) {
    override fun onLoadNextPage() {
        ViewAnimationHelper.slideOut(activity.binding.actionBarContainer)
    }

    override fun onLoadPreviousPage() {
        ViewAnimationHelper.slideIn(activity.binding.actionBarContainer)
    }
}
