package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class AnimatedExpandableListView extends ExpandableListView {
    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
