/*
 * Scroll listener that turns vertical RecyclerView scrolls into next-page or previous-page
 * callbacks for subclasses. Each scroll event reads the adapter position of the first attached
 * child and compares it with the position seen on the previous event. It also checks the scroll
 * step against a 10 dp threshold.
 */
package app.ticket

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import app.dialog.DimensionUtils

abstract class ScrollDirectionListener(context: Context) : RecyclerView.OnScrollListener() {

    /**
     * Pixel threshold, converted once by DimensionUtils at construction.
     */
    private val threshold = DimensionUtils.dpToPx(10, context)
    private var firstVisiblePosition = 0
    private var lastPosition = 0

    abstract fun onLoadNextPage()

    abstract fun onLoadPreviousPage()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            handleScrollDown(recyclerView, dy)
        } else if (dy < 0) {
            handleScrollUp(recyclerView, dy)
        }
    }

    private fun handleScrollUp(it: RecyclerView, dy: Int) {
        firstVisiblePosition = it.getChildAdapterPosition(it.getChildAt(0))
        if (isScrollUpThreshold(dy, firstVisiblePosition == 0)) {
            onLoadPreviousPage()
        }
        lastPosition = firstVisiblePosition
    }

    private fun handleScrollDown(it: RecyclerView, dy: Int) {
        firstVisiblePosition = it.getChildAdapterPosition(it.getChildAt(0))
        if (isScrollDownThreshold(dy)) {
            onLoadNextPage()
        }
        lastPosition = firstVisiblePosition
    }

    /**
     * Scrolling down fires only once the first visible item is past position 0. It then fires on a
     * step of at least the threshold, or when the first visible position advanced.
     */
    private fun isScrollDownThreshold(dy: Int) = firstVisiblePosition > 0
            && ((dy.absoluteValue >= threshold) || (firstVisiblePosition > lastPosition))

    /**
     * Scrolling up fires on a step of at least the threshold, or at the top when position 0
     * differs from the last recorded position. Nothing debounces, so consecutive events can repeat
     * the callbacks.
     */
    private fun isScrollUpThreshold(dy: Int, firstPositionItem: Boolean) =
        (dy.absoluteValue >= threshold) || (firstPositionItem && (firstVisiblePosition != lastPosition))

    companion object
}
