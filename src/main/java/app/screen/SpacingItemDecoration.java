package app.screen;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every grid cell fixed side insets, a tall top inset on the first row, and a negative
 * bottom inset that pulls rows closer together.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;
    public SpacingItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }
    @Override
    public void getItemOffsets(@NonNull Rect r, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        r.bottom = spacing*-2;
        // With spacing 10, first-row cells get 40 on top and every row overlaps the next by 20.
        r.top = position < spanCount ? spacing*4 : 0 ;
        r.left = spacing;
        r.right = spacing;
    }
}
