package common

import android.view.View
import android.view.ViewTreeObserver

/** View helpers; written from its caller (DiscussContentInfo). */
object ViewUtils {
    /** Calls [action] with the view's height once, after its next layout. */
    fun onHeightReady(view: View, action: (Int) -> Unit) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action(view.height)
            }
        })
    }
}
