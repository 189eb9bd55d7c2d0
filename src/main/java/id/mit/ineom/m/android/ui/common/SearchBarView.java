package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchBarView extends FrameLayout {
    public SearchBarView(Context context) {
        super(context);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
