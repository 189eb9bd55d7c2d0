// Stand-in for the ProgressView view of com.progress.progressview, a library no registry serves; only what callers use.
package com.progress.progressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
