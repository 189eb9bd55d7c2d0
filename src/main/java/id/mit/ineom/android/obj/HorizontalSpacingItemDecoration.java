/*
 * Sets offsets for a horizontal list. The first item gets edgeSpacing on its left and the last
 * item gets it on its right. Every other side uses leftSpacing or rightSpacing. The two-argument
 * constructor sets edgeSpacing to 0, leftSpacing to spacing and rightSpacing to halfSpacing.
 */
package id.mit.ineom.android.obj;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftSpacing;
    private final int rightSpacing;
    /**
     * topSpacing and bottomSpacing are private and never assigned, so every item gets 0 top and
     * bottom offsets.
     */
    private int topSpacing;
    private int bottomSpacing;
    private final int edgeSpacing;

    public HorizontalSpacingItemDecoration(int spacing, int halfSpacing) {
        this(0, spacing, halfSpacing);
    }

    public HorizontalSpacingItemDecoration(int edgeSpacing, int leftSpacing, int rightSpacing) {
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;
        // With (24, 8, 8) the first item gets 24 and 8, middle items get 8 and 8, and the last
        // item gets 8 and 24. A one-item list matches position 0 first, so it gets rightSpacing on
        // its right, not edgeSpacing.
        if (position == 0) {
            outRect.left = edgeSpacing;
            outRect.right = rightSpacing;
        } else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.left = leftSpacing;
            outRect.right = edgeSpacing;
        } else {
            outRect.left = leftSpacing;
            outRect.right = rightSpacing;
        }
    }
}
