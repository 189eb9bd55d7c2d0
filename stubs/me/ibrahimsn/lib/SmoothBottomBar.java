// Stand-in for the SmoothBottomBar view of SmoothBottomBar (me.ibrahimsn), a library no registry serves; only what callers use.
package me.ibrahimsn.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SmoothBottomBar extends View {
    public SmoothBottomBar(Context context) {
        super(context);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
