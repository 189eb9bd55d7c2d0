package vellario.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Groups two plain holders for expandable group and child rows; as inner classes, they need an
 * enclosing ExpandableRowHolders instance to be created.
 */
public class ExpandableRowHolders {

    public class GroupRowHolder{
        public LinearLayout containerLayout;
        public TextView titleView;
        public View rootView;
        public View dividerView;
    }

    public class ChildRowHolder{
        public LinearLayout containerLayout;
        public TextView labelView;
        public TextView valueView;
    }
}
