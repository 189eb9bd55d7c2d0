/*
 * Scroll listener that makes the given ListView redraw its visible rows each time scrolling comes
 * to rest.
 */
package id.mit.ineom.android.fragment.operationalsupport

import android.widget.AbsListView
import android.widget.ListView

internal class ListScrollListener(private val listView: ListView) : AbsListView.OnScrollListener {
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Redraw the rows once scrolling has stopped
            listView.invalidateViews()
        }
    }

    /**
     * Scroll progress is ignored; only the change to the idle state triggers a redraw.
     */
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
}
