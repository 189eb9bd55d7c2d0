/*
 * Forwards the carousel's last visible item position to GeneralAppsHome on each scroll state
 * change, so its dot is highlighted; the position is -1 when no item is visible.
 */
package id.mit.ineom.discuss.android.nice

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollListener
(
    private val layoutManager: LinearLayoutManager,
    private val home: GeneralAppsHome,
): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val position = layoutManager.findLastVisibleItemPosition()
        Log.d("SCROLL_POSITION", "$position")
        home.onScrollPositionChanged(home, position)
    }
}
