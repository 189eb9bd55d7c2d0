// Stand-in for the SubtitleCollapsingToolbarLayout view of SubtitleCollapsingToolbarLayout (com.hendraanggrian.material), a library no registry serves; only what callers use.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SubtitleCollapsingToolbarLayout extends FrameLayout {
    public SubtitleCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
