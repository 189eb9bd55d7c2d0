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

    private app.bottombar.ItemSelectionFilter onItemSelectedListener;
    private int itemActiveIndex;

    /** The library's item listener; app.bottombar.ItemSelectionFilter is its interface. */
    public void setOnItemSelectedListener(app.bottombar.ItemSelectionFilter listener) {
        onItemSelectedListener = listener;
    }

    public void setItemActiveIndex(int index) {
        itemActiveIndex = index;
    }

    public int getItemActiveIndex() {
        return itemActiveIndex;
    }

    /** A tap on item [index]: it becomes active when the listener accepts it. */
    public void selectItem(int index) {
        if (onItemSelectedListener == null || onItemSelectedListener.isSelected(index)) itemActiveIndex = index;
    }
}
