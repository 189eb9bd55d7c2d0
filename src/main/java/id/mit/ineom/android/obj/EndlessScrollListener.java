/*
 * Asks the subclass for another page when the list is scrolled near its end, then waits for the
 * item count to grow before it asks again. Each onScrolled call finds the last visible position
 * for the layout manager's type. It compares that position and the total item count with the state
 * kept between calls (page number, count at the last load, whether a load is pending). Then it
 * decides whether to call onLoadMore.
 */
package id.mit.ineom.android.obj;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 10;
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true, so the first scroll after items appear only records previousTotal and does not
     * request a page.
     */
    private boolean loading = true;
    private final int startingPage = 0;
    RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = layoutManager.getItemCount();

        if(layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        } else if(layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if(layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // A count smaller than the recorded one is treated as a reset, for example a cleared
        // adapter. The page goes back to startingPage, and with zero items loading stays true
        // until new items arrive.
        if(totalItemCount < previousTotal) {
            this.currentPage = startingPage;
            this.previousTotal = totalItemCount;
            if(totalItemCount == 0) {
                this.loading = true;
            }
        }
        // A count larger than the recorded one means the pending page has arrived, so requests are
        // allowed again.
        if(loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // With threshold 10 and 20 items, last position 10 gives 20, which is not above 20, so
        // nothing happens. Position 11 gives 21, so page 1 is requested with total 20, and loading
        // blocks further calls until the count passes 20.
        if(!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /**
     * Returns the largest entry of the per-span positions, or 0 for an empty array.
     */
    public int findMax(int[] lastVisibleItemPositions) {
        int max = 0;
        for(int i = 0; i < lastVisibleItemPositions.length; i++) {
            if(i == 0) {
                max = lastVisibleItemPositions[i];
            } else if(lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i];
            }
        }
        return max;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
