package realmHelper

import android.view.View

object LayoutUtils {
    /**
     * Drops a view animation still attached to the view, so a visibility set right after it takes
     * effect at once instead of waiting for that animation to end.
     */
    fun resetLayout(view: View) {
        if (view.animation != null) {
            view.clearAnimation()
        }
    }
}
