/*
 * Adds the same item_margin pixel size on all four sides of every RecyclerView item, so adjacent
 * items end up separated by twice that margin.
 */
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.DimenResources;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public SpacingItemDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(DimenResources.item_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
