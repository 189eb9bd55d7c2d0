package id.mit.ineom.m.android.ui.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * A row whose main view (the second child) slides aside to reveal the secondary view (the first
 * child) at dragEdge: 1 left, 2 right, 4 top, 8 bottom. The secondary view sits just outside the
 * main view's edge and moves with it. Dragging is handled by SwipeDragCallback, the gesture
 * tracking by SwipeGestureListener. state is 0 closed, 2 open and 4 in between.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface StateListener {
        fun onStateChanged(state: Int)
    }

    internal var dragEdge: Int = 2
    internal val closedRect = Rect()
    internal val openRect = Rect()
    internal var mainView: View? = null
    internal var secondaryView: View? = null
    internal var dragHelper: ViewDragHelper? = null
    internal var state: Int = 0
        private set
    var stateListener: StateListener? = null
    internal var suppressStateCallback = false
    internal var settledLeft = 0
    internal var settledTop = 0
    internal var lastLeft = 0
    internal var lastTop = 0

    /** dp per second a release must reach to count as a fling. */
    internal val minFlingVelocity = 300

    internal val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /** How far the current gesture has moved sideways from where it went down. */
    internal var horizontalScrollOffset = 0
        private set

    /** How far the main view is open, from 0 (closed) to 1 (open). */
    private var progress = 0f
    private var lockDrag = false
    private var dragInProgress = false
    private var scrolling = false
    private var downX = 0f
    private val gestureDetector = GestureDetectorCompat(context, SwipeGestureListener(this))

    init {
        dragHelper = ViewDragHelper.create(this, 1f, SwipeDragCallback(this)).apply {
            setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL)
        }
    }

    val isOpened: Boolean
        get() = state == 2

    internal val dragState: Int
        get() = dragHelper?.viewDragState ?: ViewDragHelper.STATE_IDLE

    /** The main view's left (edge 1) or right (edge 2) past which a release opens the row. */
    internal val horizontalMidpoint: Int
        get() {
            val half = (secondaryView?.width ?: 0) / 2
            return if (dragEdge == 1) closedRect.left + half else closedRect.right - half
        }

    /** The main view's top (edge 4) or bottom (edge 8) past which a release opens the row. */
    internal val verticalMidpoint: Int
        get() {
            val half = (secondaryView?.height ?: 0) / 2
            return if (dragEdge == 4) closedRect.top + half else closedRect.bottom - half
        }

    fun setLockDrag(lock: Boolean) {
        lockDrag = lock
    }

    internal fun isLocked(): Boolean = lockDrag

    internal fun setDragInProgress(inProgress: Boolean) {
        dragInProgress = inProgress
    }

    internal fun setScrolling(isScrolling: Boolean) {
        scrolling = isScrolling
    }

    /** A velocity in px/s as dp/s. */
    internal fun directedVelocity(velocity: Int): Int =
        (velocity / resources.displayMetrics.density).toInt()

    /** Records the new state; a closed or open row remembers where the main view rests. */
    internal fun updateState(newState: Int) {
        state = newState
        if (newState == 0 || newState == 2) {
            mainView?.let {
                settledLeft = it.left
                settledTop = it.top
            }
        }
    }

    internal fun updateProgress() {
        val main = mainView ?: return
        val secondary = secondaryView ?: return
        progress = when (dragEdge) {
            1, 2 -> if (secondary.width == 0) 0f else abs(main.left - closedRect.left).toFloat() / secondary.width
            else -> if (secondary.height == 0) 0f else abs(main.top - closedRect.top).toFloat() / secondary.height
        }
    }

    fun open(animate: Boolean) = moveTo(openRect, 2, animate)

    fun close(animate: Boolean) = moveTo(closedRect, 0, animate)

    private fun moveTo(target: Rect, targetState: Int, animate: Boolean) {
        val main = mainView ?: return
        if (animate) {
            // The state follows when the slide settles (SwipeDragCallback.onViewDragStateChanged).
            dragHelper?.smoothSlideViewTo(main, target.left, target.top)
        } else {
            dragHelper?.abort()
            main.layout(target.left, target.top, target.right, target.bottom)
            alignSecondary()
            val prevState = state
            updateState(targetState)
            updateProgress()
            if (prevState != state && !suppressStateCallback) stateListener?.onStateChanged(state)
        }
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount >= 2) {
            secondaryView = getChildAt(0)
            mainView = getChildAt(1)
        } else if (childCount == 1) {
            mainView = getChildAt(0)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val main = mainView ?: return
        closedRect.set(main.left, main.top, main.right, main.bottom)
        val secondary = secondaryView
        val w = secondary?.width ?: 0
        val h = secondary?.height ?: 0
        openRect.set(closedRect)
        when (dragEdge) {
            1 -> openRect.offset(w, 0)
            2 -> openRect.offset(-w, 0)
            4 -> openRect.offset(0, h)
            8 -> openRect.offset(0, -h)
        }
        // A row laid out again keeps its open or closed place.
        if (state == 2) main.layout(openRect.left, openRect.top, openRect.right, openRect.bottom)
        alignSecondary()
        updateState(if (state == 2) 2 else 0)
        lastLeft = main.left
        lastTop = main.top
    }

    /** Puts the secondary view against the main view's edge. */
    private fun alignSecondary() {
        val main = mainView ?: return
        val secondary = secondaryView ?: return
        val w = secondary.width
        val h = secondary.height
        when (dragEdge) {
            1 -> secondary.layout(main.left - w, main.top, main.left, main.top + h)
            2 -> secondary.layout(main.right, main.top, main.right + w, main.top + h)
            4 -> secondary.layout(main.left, main.top - h, main.left + w, main.top)
            8 -> secondary.layout(main.left, main.bottom, main.left + w, main.bottom + h)
        }
    }

    override fun computeScroll() {
        if (dragHelper?.continueSettling(true) == true) {
            alignSecondary()
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private fun trackTouch(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                horizontalScrollOffset = 0
            }
            MotionEvent.ACTION_MOVE -> horizontalScrollOffset = abs(ev.x - downX).toInt()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isLocked() || mainView == null) return super.onInterceptTouchEvent(ev)
        val helper = dragHelper!!
        trackTouch(ev)
        helper.processTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        // A sideways scroll past the slop, or a slide still settling, belongs to this row.
        return helper.shouldInterceptTouchEvent(ev) ||
            helper.viewDragState == ViewDragHelper.STATE_SETTLING ||
            (scrolling && horizontalScrollOffset >= touchSlop)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLocked() || mainView == null) return super.onTouchEvent(event)
        trackTouch(event)
        gestureDetector.onTouchEvent(event)
        dragHelper!!.processTouchEvent(event)
        return true
    }
}
