package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoTimeLineView extends View {
    public VideoTimeLineView(Context context) {
        super(context);
    }

    public VideoTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
