package id.mit.ineom.m.android

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference

/** Sequences the launcher: the screen prepares, then proceeds once its wait is over. */
object MenuHelper {
    private var prepared: WeakReference<Activity>? = null

    @JvmStatic
    fun prepare(activity: Activity) {
        prepared = WeakReference(activity)
    }

    /** Runs [next] for the prepared screen, unless it has been closed in the meantime. */
    @JvmStatic
    fun proceed(activity: Activity, next: () -> Unit) {
        if (prepared?.get() !== activity || activity.isFinishing) return
        prepared = null
        next()
    }

    /** On sign-out: no waiting screen may proceed; [next] (the screen started instead) starts afresh. */
    @JvmStatic
    fun clearMenuState(next: Intent) {
        prepared = null
    }
}
