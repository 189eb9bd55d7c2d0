/*
 * Sets item offsets so that a grid of spanCount columns gets evenly split gutters. The first
 * headerCount adapter positions, and views without a position, get zero offsets. Column gutters
 * come from integer division of spacing across the columns. With includeEdge the outer edges and
 * row gaps also get spacing. Without it, rows after the first get a fixed 8 dp top gap, converted
 * through the context's display density.
 */
package id.mit.ineom.android.obj;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, spacing;
    private final boolean includeEdge;
    private final int headerCount;
    private final Context context;

    public GridSpacingItemDecoration(Context context, int spanCount, int spacing, boolean includeEdge) {
        this(context, spanCount, spacing, includeEdge, 0);
    }

    public GridSpacingItemDecoration(Context context, int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.context = context;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition returns -1 for a view with no adapter position, so such views
        // fall into the zero-offset branch along with header rows.
        int position = parent.getChildAdapterPosition(view) - headerCount; // item position without header
        if (position >= 0) {
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30: column 0 gets left 30 and right 10, column 1
                // gets 20 and 20, column 2 gets 10 and 30. Every gap between columns adds up to
                // 30, and both outer edges get 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // With spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1
                // gets 10 and 10, column 2 gets 20 and 0. Inner gaps still sum to 30, but the
                // outer edges get none.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;

                // The top gap uses a fixed 8 dp here rather than spacing, and the first row gets
                // no top gap.
                if (position >= spanCount) {
                    int topSpacing = dpToPx(8);
                    outRect.top = topSpacing; // item top
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    /**
     * Multiplies by the screen density and truncates toward zero. 8 dp at density 2.0 gives 16 px,
     * and 3 dp at density 1.5 gives 4.5, cut to 4 px.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ( (float) dp * density );
    }
}
