/*
 * Controls how a SwipeRevealLayout is dragged through ViewDragHelper. It limits how far the main
 * view can move, starts a capture from the edge that matches layout.dragEdge, moves the secondary
 * view along during a drag, and settles the layout open or closed on release. It reads and writes
 * the layout's fields directly, so mainView, secondaryView and dragHelper must be set before any
 * touch reaches it, or the !! dereferences throw. dragEdge values 1 and 2 move along x, and 4 and
 * 8 along y.
 */
package id.mit.ineom.m.android.ui.common

import android.view.View
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.max
import kotlin.math.min

class SwipeDragCallback internal constructor(
    private val layout: SwipeRevealLayout
) : ViewDragHelper.Callback() {

    /**
     * Keeps the main view's left within one secondaryView width. Edge 1 allows closedRect.left up
     * to closedRect.left + width, and edge 2 allows closedRect.left - width up to closedRect.left.
     * Example: with closed left 0, width 200 and edge 1, a requested left of 250 becomes 200.
     * Vertical edges return child.left, so the view does not move sideways.
     */
    override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
        return when (layout.dragEdge) {
            1 -> {
                max(
                    min(left, layout.closedRect.left + layout.secondaryView!!.width),
                    layout.closedRect.left
                )
            }
            2 -> {
                max(
                    min(left, layout.closedRect.left),
                    layout.closedRect.left - layout.secondaryView!!.width
                )
            }
            else -> {
                child.left
            }
        }
    }

    /**
     * Works like the horizontal clamp on the other axis. Edge 4 allows closedRect.top up to
     * closedRect.top + height, and edge 8 allows closedRect.top - height up to closedRect.top.
     * Horizontal edges keep top unchanged.
     */
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        return when (layout.dragEdge) {
            4 -> {
                max(
                    min(top, layout.closedRect.top + layout.secondaryView!!.height),
                    layout.closedRect.top
                )
            }
            8 -> {
                max(
                    min(top, layout.closedRect.top),
                    layout.closedRect.top - layout.secondaryView!!.height
                )
            }
            else -> {
                child.top
            }
        }
    }

    override fun onEdgeDragStarted(edgeFlags: Int, pointerId: Int) {
        super.onEdgeDragStarted(edgeFlags, pointerId)
        // A locked layout ignores edge drags entirely.
        if (layout.isLocked()) return

        // Starts a capture only when the touched edge pairs with dragEdge: 2 with EDGE_LEFT, 1
        // with EDGE_RIGHT, 8 with EDGE_TOP, or 4 with EDGE_BOTTOM.
        val edgeStartLeft: Boolean =
            layout.dragEdge == 2 && edgeFlags == ViewDragHelper.EDGE_LEFT
        val edgeStartRight: Boolean =
            layout.dragEdge == 1 && edgeFlags == ViewDragHelper.EDGE_RIGHT
        val edgeStartTop: Boolean =
            layout.dragEdge == 8 && edgeFlags == ViewDragHelper.EDGE_TOP
        val edgeStartBottom: Boolean =
            layout.dragEdge == 4 && edgeFlags == ViewDragHelper.EDGE_BOTTOM
        if (edgeStartLeft || edgeStartRight || edgeStartTop || edgeStartBottom) {
            layout.dragHelper!!.captureChildView(layout.mainView!!, pointerId)
        }
    }

    override fun onViewDragStateChanged(newState: Int) {
        super.onViewDragStateChanged(newState)

        // Records the state before the update, so the listener fires only when the state really
        // changes.
        val prevState = layout.state

        // When motion stops, the state depends only on whether the main view sits at closedRect on
        // the active axis. Any other resting position counts as open.
        if (newState == ViewDragHelper.STATE_IDLE) {
            var isClosed = true
            when (layout.dragEdge) {
                1, 2 -> {
                    isClosed = layout.mainView!!.left == layout.closedRect.left
                }
                else -> {
                    isClosed = layout.mainView!!.top == layout.closedRect.top
                }
            }
            // layout state 0 is closed, 2 is open
            layout.updateState(if (isClosed) 0 else 2)
        }

        // suppressStateCallback lets the layout change state without notifying the listener.
        if (layout.stateListener != null && !layout.suppressStateCallback) {
            if (prevState != layout.state) layout.stateListener!!.onStateChanged(layout.state)
        }
    }

    override fun onViewPositionChanged(
        changedView: View,
        left: Int,
        top: Int,
        dx: Int,
        dy: Int
    ) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)

        // During a drag, the secondary view is shifted by the same dx or dy so the two views move
        // together.
        if (layout.dragState == ViewDragHelper.STATE_DRAGGING) {
            when (layout.dragEdge) {
                1, 2 -> {
                    layout.secondaryView!!.offsetLeftAndRight(dx)
                }
                else -> {
                    layout.secondaryView!!.offsetTopAndBottom(dy)
                }
            }
        }

        // Compares the position with settledLeft and settledTop. While the main view is still at
        // that settled position, the state below is left unchanged.
        val isMoving = layout.mainView!!.left != layout.settledLeft || layout.mainView!!.top != layout.settledTop

        layout.updateProgress()

        layout.updateProgress()

        // layout state 0 is closed, 2 is open, 4 is in between
        if (isMoving) {
            // An exact match with closedRect gives 0, an exact match with openRect gives 2, and
            // any position in between gives 4.
            if (layout.mainView!!.left == layout.closedRect.left && layout.mainView!!.top == layout.closedRect.top)
                layout.updateState(0)
            else if (layout.mainView!!.left == layout.openRect.left && layout.mainView!!.top == layout.openRect.top)
                layout.updateState(2)
            else layout.updateState(4)
        }

        // Stores the position for the layout to read, then schedules a redraw on the next
        // animation frame.
        layout.lastLeft = layout.mainView!!.left
        layout.lastTop = layout.mainView!!.top
        ViewCompat.postInvalidateOnAnimation(layout)
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {

        // Passes each velocity through directedVelocity and tests it against minFlingVelocity in
        // both directions. A fast enough fling decides the result before position is considered.
        val directedXVel: Boolean = layout.directedVelocity(xvel.toInt()) >= layout.minFlingVelocity
        val directedXVelNeg: Boolean = layout.directedVelocity(xvel.toInt()) <= -layout.minFlingVelocity
        val directedYVelNeg: Boolean = layout.directedVelocity(yvel.toInt()) <= -layout.minFlingVelocity
        val directedYVel: Boolean = layout.directedVelocity(yvel.toInt()) >= layout.minFlingVelocity
        // These midpoints are the thresholds used when the release is too slow to count as a
        // fling.
        val halfRight = layout.horizontalMidpoint
        val halfBottom = layout.verticalMidpoint

        when (layout.dragEdge) {
            // For edge 2, a positive fling closes and a negative one opens. Otherwise the layout
            // opens when mainView.right is left of the horizontal midpoint.
            2 -> {
                when {
                    directedXVel -> layout.close(true)
                    directedXVelNeg -> layout.open(true)
                    else -> when {
                        layout.mainView!!.right < halfRight -> layout.open(true)
                        else -> layout.close(true)
                    }
                }
            }
            // For edge 1, a positive fling opens and a negative one closes. Otherwise the layout
            // closes when mainView.left is left of the midpoint.
            1 -> {
                when {
                    directedXVel -> layout.open(true)
                    directedXVelNeg -> layout.close(true)
                    else -> when {
                        layout.mainView!!.left < halfRight -> layout.close(true)
                        else -> layout.open(true)
                    }
                }
            }
            // For edge 4, an upward fling closes and a downward one opens. Otherwise the layout
            // closes when mainView.top is above the vertical midpoint.
            4 -> {
                when {
                    directedYVelNeg -> layout.close(true)
                    directedYVel -> layout.open(true)
                    else -> when {
                        layout.mainView!!.top < halfBottom -> layout.close(true)
                        else -> layout.open(true)
                    }
                }
            }
            // For edge 8, an upward fling opens and a downward one closes. Otherwise the layout
            // opens when mainView.bottom is above the vertical midpoint.
            8 -> {
                when {
                    directedYVelNeg -> layout.open(true)
                    directedYVel -> layout.close(true)
                    else -> when {
                        layout.mainView!!.bottom < halfBottom -> layout.open(true)
                        else -> layout.close(true)
                    }
                }
            }
        }
    }

    /**
     * Clears the drag-in-progress flag and, unless the layout is locked, captures mainView
     * whichever child was touched. Capture happens through captureChildView, so returning false
     * only stops ViewDragHelper from capturing the touched child itself.
     */
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        layout.setDragInProgress(false)
        if (layout.isLocked()) return false
        layout.dragHelper!!.captureChildView(layout.mainView!!, pointerId)
        return false
    }
}
