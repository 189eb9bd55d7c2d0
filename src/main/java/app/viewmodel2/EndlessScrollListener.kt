/*
 * Drives paging for a RecyclerView with a LinearLayoutManager. Each scroll event reports the
 * running vertical offset through onPositionChanged. Unless the subclass says it is loading or on
 * the last page, it then calls onLoadMore when the end of the list is visible.
 */
package app.viewmodel2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
        private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    /**
     * Sum of every dy since this listener was created; it is never reset.
     */
    private var scrollOffset = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        scrollOffset += dy

        onPositionChanged(scrollOffset)

        // Subclasses must report isLoading true as soon as a load starts, or every later scroll
        // event at the end calls onLoadMore again.
        if (!isLoading() && !isLastPage()) {
            // Request the next page once the end of a list with at least two items is visible
            if (visibleItemCount + firstVisibleItem >= totalItemCount
                    && firstVisibleItem >= 0
                    && totalItemCount >= 2) {
                onLoadMore(firstVisibleItem, totalItemCount)
            }
        }
    }
    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
    protected abstract fun onLoadMore(position: Int, totalItemCount: Int)
    protected abstract fun onPositionChanged(yPosition: Int)
}
