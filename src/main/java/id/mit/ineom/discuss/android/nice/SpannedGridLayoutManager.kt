package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.SizeInfo

/**
 * Grid layout manager whose items take several cells. spanSizeLookup gives each item's SizeInfo:
 * its width and height in cells of a grid [spans] columns wide, and optionally its height in
 * pixels (otherwise cells are square). Each item goes to the first free place, row by row.
 */
class SpannedGridLayoutManager(
    context: Context,
    val orientation: Orientation,
    val spans: Int,
) : RecyclerView.LayoutManager() {

    enum class Orientation { VERTICAL }

    fun interface SpanSizeLookup {
        fun getSpanSize(position: Int): SizeInfo
    }

    var spanSizeLookup: SpanSizeLookup? = null
        set(value) {
            field = value
            requestLayout()
        }

    /** Each item's place in pixels, from the top of the content. */
    private val frames = mutableListOf<Rect>()
    private var contentHeight = 0
    private var scrollOffset = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = maxScroll() > 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        computeFrames(state.itemCount)
        scrollOffset = scrollOffset.coerceIn(0, maxScroll())
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollOffset + dy).coerceIn(0, maxScroll())
        val consumed = target - scrollOffset
        scrollOffset = target
        fill(recycler)
        // Views scrolled out of sight go back to the pool.
        recycler.scrapList.map { it.itemView }.forEach { recycler.recycleView(it) }
        return consumed
    }

    private fun verticalSpace() = height - paddingTop - paddingBottom

    private fun maxScroll() =
        if (heightMode == View.MeasureSpec.UNSPECIFIED) 0 else (contentHeight - verticalSpace()).coerceAtLeast(0)

    private fun computeFrames(itemCount: Int) {
        frames.clear()
        val columns = spans.coerceAtLeast(1)
        val cellWidth = (width - paddingLeft - paddingRight) / columns
        val taken = mutableListOf<BooleanArray>()
        val rowHeights = mutableListOf<Int>()
        val cells = mutableListOf<Rect>()
        for (position in 0 until itemCount) {
            val size = spanSizeLookup?.getSpanSize(position) ?: SizeInfo(1, 1)
            val spanWidth = size.width.coerceIn(1, columns)
            val spanHeight = size.height.coerceAtLeast(1)
            val cell = findFreeCell(taken, spanWidth, spanHeight, columns)
            while (taken.size < cell.bottom) {
                taken.add(BooleanArray(columns))
                rowHeights.add(0)
            }
            val rowHeight = if (size.spanHeight > 0f) (size.spanHeight / spanHeight).toInt() else cellWidth
            for (row in cell.top until cell.bottom) {
                for (column in cell.left until cell.right) taken[row][column] = true
                rowHeights[row] = maxOf(rowHeights[row], rowHeight)
            }
            cells.add(cell)
        }
        val rowTops = IntArray(rowHeights.size + 1)
        rowHeights.forEachIndexed { row, rowHeight -> rowTops[row + 1] = rowTops[row] + rowHeight }
        contentHeight = rowTops.last()
        cells.forEach { frames.add(Rect(it.left * cellWidth, rowTops[it.top], it.right * cellWidth, rowTops[it.bottom])) }
    }

    /** The first place, row by row and then column by column, where spanWidth x spanHeight cells are free. */
    private fun findFreeCell(taken: List<BooleanArray>, spanWidth: Int, spanHeight: Int, columns: Int): Rect {
        var row = 0
        while (true) {
            for (column in 0..columns - spanWidth) {
                val free = (row until row + spanHeight).all { r ->
                    r >= taken.size || (column until column + spanWidth).none { taken[r][it] }
                }
                if (free) return Rect(column, row, column + spanWidth, row + spanHeight)
            }
            row++
        }
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val visibleBottom =
            if (heightMode == View.MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else scrollOffset + verticalSpace()
        frames.forEachIndexed { position, frame ->
            if (frame.bottom <= scrollOffset || frame.top >= visibleBottom) return@forEachIndexed
            val view = recycler.getViewForPosition(position)
            addView(view)
            val insets = Rect()
            calculateItemDecorationsForChild(view, insets)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val childWidth = frame.width() - insets.left - insets.right - params.leftMargin - params.rightMargin
            val childHeight = frame.height() - insets.top - insets.bottom - params.topMargin - params.bottomMargin
            view.measure(
                View.MeasureSpec.makeMeasureSpec(childWidth.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(childHeight.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
            )
            val left = paddingLeft + frame.left
            val top = paddingTop + frame.top - scrollOffset
            layoutDecoratedWithMargins(view, left, top, left + frame.width(), top + frame.height())
        }
    }
}
