package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBarView extends View {
    public RangeSeekBarView(Context context) {
        super(context);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
