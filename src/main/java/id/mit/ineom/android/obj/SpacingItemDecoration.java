/*
 * Gives RecyclerView items fixed left and right insets, plus top and bottom gaps that depend on
 * the item's position in the adapter. When there is more than one item, the first gets only bottom
 * spacing and the last only top spacing. Middle items and a lone item get both.
 */
package id.mit.ineom.android.obj;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int topSpacing;
    private final int bottomSpacing;
    /**
     * Left and right insets stay 0 when the two-argument constructor is used.
     */
    private int leftSpacing;
    private int rightSpacing;

    public SpacingItemDecoration(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }
    public SpacingItemDecoration(int top, int bottom, int left, int right){
        this(top,bottom);
        leftSpacing = left;
        rightSpacing = right;
    }

    @Override public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        final int vPos = parent.getChildAdapterPosition(itemView);
        int itemCount = parent.getAdapter().getItemCount();
        outRect.left = leftSpacing;
        outRect.right = rightSpacing;
        // With three items, position 0 gets bottom only, 1 gets both and 2 gets top only. The gap
        // between two neighbours is the bottom spacing of the upper item plus the top spacing of
        // the lower one.
        if (itemCount > 1) {
            if (vPos == 0) {
                outRect.bottom = bottomSpacing;
            } else if (vPos == parent.getAdapter().getItemCount() - 1) {
                outRect.top = topSpacing;
            } else {
                outRect.top = topSpacing;
                outRect.bottom = bottomSpacing;
            }
        } else {
            outRect.top = topSpacing;
            outRect.bottom = bottomSpacing;
        }
    }

}
