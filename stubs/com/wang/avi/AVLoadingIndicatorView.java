// Stand-in for the AVLoadingIndicatorView view of AVLoadingIndicatorView (com.wang.avi), a library no registry serves; only what callers use.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int indicatorColor;

    /** The colour the indicator is drawn in. */
    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }
}
