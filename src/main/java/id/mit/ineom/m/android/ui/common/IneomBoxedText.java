package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IneomBoxedText extends FrameLayout {
    public IneomBoxedText(Context context) {
        super(context);
    }

    public IneomBoxedText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
