/*
 * View helpers: layout inflaters taken from a view's or a binding root's context, a setter for
 * size and margins that can convert dp to pixels, and a suspending wait until a view has a
 * positive height. setSizeAndMargins edits the existing MarginLayoutParams and then assigns them
 * back, so the view requests a new layout.
 */
package app.common

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import app.util.units.intDpToPx
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

val View.layoutInflater: LayoutInflater
    get() {
        return LayoutInflater.from(context)
    }

val ViewBinding.layoutInflater: LayoutInflater
    get() {
        return root.layoutInflater
    }

fun View.setSizeAndMargins(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
    sourceUnit: Int = TypedValue.COMPLEX_UNIT_DIP,
) {
    // If the view's params are missing or are not MarginLayoutParams, the view is left unchanged.
    val layoutParams =
        this.layoutParams as? ViewGroup.MarginLayoutParams ?: return

    // Width and height are never converted; they are written as given, either as pixels or as the
    // WRAP_CONTENT and MATCH_PARENT constants.
    layoutParams.width = width
    layoutParams.height = height

    // Margins are converted only when sourceUnit is COMPLEX_UNIT_DIP; any other unit passes them
    // through as raw pixels.
    val startSdpToPx = startDpToPx(left, sourceUnit)
    val topSdpToPx = topDpToPx(top, sourceUnit)
    val endSdpToPx = endDpToPx(right, sourceUnit)
    val bottomSdpToPx = bottomDpToPx(bottom, sourceUnit)

    layoutParams.setMargins(startSdpToPx, topSdpToPx, endSdpToPx, bottomSdpToPx)

    // Assigning the params back makes the view call requestLayout; changing the object alone does
    // not.
    this.layoutParams = layoutParams
}

private fun View.topDpToPx(top: Int, units: Int): Int {
    return if (units == TypedValue.COMPLEX_UNIT_DIP) top.intDpToPx(context) else top
}

private fun View.bottomDpToPx(bottom: Int, units: Int): Int {
    return if (units == TypedValue.COMPLEX_UNIT_DIP) bottom.intDpToPx(context) else bottom
}

private fun View.endDpToPx(end: Int, units: Int): Int {
    return if (units == TypedValue.COMPLEX_UNIT_DIP) end.intDpToPx(context) else end
}

private fun View.startDpToPx(start: Int, units: Int): Int {
    return if (units == TypedValue.COMPLEX_UNIT_DIP) start.intDpToPx(context) else start
}

suspend fun View.awaitHeight(): Int {
    // The coroutine stays suspended until a global layout pass sees a height above zero. A view
    // that is already laid out still waits for the next layout pass.
    return suspendCoroutine { c ->
        viewTreeObserver.addOnGlobalLayoutListener(object:
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (this@awaitHeight.height > 0) {
                    // The listener is removed before resuming so that later layout passes cannot
                    // resume the continuation a second time, which would throw.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    c.resume(this@awaitHeight.height)
                }
            }
        })
    }
}
