package id.mit.ineom.m.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups can open and close with an animation: the rows of the group
 * fade in after it opens, and fade out before it closes. Its adapters extend {@link AnimatedAdapter}
 * and give their child rows through getRealChildView and getRealChildrenCount.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long ANIMATION_DURATION = 300;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean expandGroupWithAnimation(final int groupPosition) {
        boolean expanded = expandGroup(groupPosition);
        post(() -> {
            for (View row : visibleChildRows(groupPosition)) {
                row.setAlpha(0f);
                row.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
            }
        });
        return expanded;
    }

    public boolean collapseGroupWithAnimation(final int groupPosition) {
        java.util.List<View> rows = visibleChildRows(groupPosition);
        if (rows.isEmpty()) return collapseGroup(groupPosition);
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            boolean last = i == rows.size() - 1;
            row.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(() -> {
                row.setAlpha(1f);
                if (last) collapseGroup(groupPosition);
            }).start();
        }
        return true;
    }

    /** The rows of the group's children that are on screen now. */
    private java.util.List<View> visibleChildRows(int groupPosition) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        if (getExpandableListAdapter() == null || !isGroupExpanded(groupPosition)) return rows;
        int count = getExpandableListAdapter().getChildrenCount(groupPosition);
        for (int child = 0; child < count; child++) {
            int flat = getFlatListPosition(getPackedPositionForChild(groupPosition, child));
            View row = getChildAt(flat - getFirstVisiblePosition());
            if (row != null) rows.add(row);
        }
        return rows;
    }

    /** Adapter of the list: children come from the getReal* methods. */
    public static abstract class AnimatedAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        public int getRealChildType(int groupPosition, int childPosition) {
            return 0;
        }

        public int getRealChildTypeCount() {
            return 1;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            return getRealChildType(groupPosition, childPosition);
        }

        @Override
        public int getChildTypeCount() {
            return getRealChildTypeCount();
        }
    }
}
