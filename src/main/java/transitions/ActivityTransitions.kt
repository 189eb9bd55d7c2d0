package transitions

import android.app.Activity
import android.content.Context

/** The slide the app plays when one of its screens opens another. */
object ActivityTransitions {
    /** Only an Activity can play a transition; any other context is left alone. */
    @JvmStatic
    fun applyTransition(context: Context?) {
        (context as? Activity)?.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }
}
