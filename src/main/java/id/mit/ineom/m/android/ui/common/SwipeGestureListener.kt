/*
 * Passes gesture events to a SwipeRevealLayout. Each new touch clears its scrolling flag, flings
 * and scrolls set it, and scrolls ask the parent to stop intercepting once the horizontal offset
 * reaches touchSlop.
 */
package id.mit.ineom.m.android.ui.common

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeGestureListener internal constructor(
    private val layout: SwipeRevealLayout
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Once true, it stays true for the rest of the gesture, so the parent keeps being told not to
     * intercept even if the offset falls back below touchSlop.
     */
    private var dragStarted = false

    override fun onDown(e: MotionEvent): Boolean {
        layout.setScrolling(false)
        dragStarted = false
        // Returning true claims the down event, so the later scroll and fling callbacks are
        // delivered.
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        layout.setScrolling(true)
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        layout.setScrolling(true)
        if (layout.parent != null) {
            val shouldDisallowIntercept = dragStarted || layout.horizontalScrollOffset >= layout.touchSlop
            if (shouldDisallowIntercept) {
                dragStarted = true
            }
            layout.parent.requestDisallowInterceptTouchEvent(shouldDisallowIntercept)
        }
        return false
    }
}
