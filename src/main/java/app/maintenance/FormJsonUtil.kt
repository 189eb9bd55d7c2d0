package app.maintenance

import android.view.View
import android.view.ViewGroup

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
}
