package app.maintenance

import android.view.View
import android.view.ViewGroup
import app.base2.BaseActivity

object FormJsonUtil {
    /**
     * Moves the view into the container: it leaves the parent it had, so a view kept across a
     * re-created layout can be attached again.
     */
    @JvmStatic
    fun attachToContainer(view: View, container: ViewGroup) {
        if (view.parent === container) return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
    }

    /**
     * Shows [message] with [progress] of [total] in the activity's progress dialog: opens it when
     * none is showing, else updates its text.
     */
    @JvmStatic
    fun showProgress(activity: BaseActivity, message: String, progress: Int, total: Int, cancelable: Boolean = false) {
        if (activity.isProgressShowing) activity.setProgressMessage(message)
        else activity.showProgress(message, cancelable)
        activity.setProgressWithMax(progress, total)
    }

    /** Closes the activity's progress dialog. */
    @JvmStatic
    fun hideProgress(activity: BaseActivity) {
        activity.showEmptyState()
    }
}
