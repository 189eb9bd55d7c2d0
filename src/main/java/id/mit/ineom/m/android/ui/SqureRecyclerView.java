/*
 * Lays out its items in a grid whose column count follows the measured width. The optional
 * columnWidth XML attribute is read once at construction. Each measure pass then divides the width
 * by it and sets the span count on the grid manager created here.
 */
package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SqureRecyclerView extends RecyclerView {

    private GridLayoutManager layoutManager;

    /**
     * -1 means unset, and span counts are then never changed.
     */
    private int columnWidth = -1;

    public SqureRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupAttributes(context, attrs);
    }

    private void setupAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            this.columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        this.layoutManager = new GridLayoutManager(this.getContext(), 1);
        this.setLayoutManager(this.layoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (this.columnWidth > 0) {
            // Integer division: 1080 / 300 gives 3 spans, and a width below one column gives 0,
            // raised to 1.
            final int spanCount = Math.max(1, this.getMeasuredWidth()/ this.columnWidth);
            this.layoutManager.setSpanCount(spanCount);
        }
    }
}
