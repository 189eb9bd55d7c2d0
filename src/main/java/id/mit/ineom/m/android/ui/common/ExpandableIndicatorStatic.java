/*
 * Inflates the same indicator layout into the parent and shows a fixed expand-less or expand-more
 * icon; init must run before setExpanded.
 */
package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.res3.DrawableIds;
import app.res3.ViewIds;
import app.res3.LayoutIds;

class ExpandableIndicatorStatic extends ExpandableItemIndicator.Delegate {

    private AppCompatImageView indicatorView;

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final boolean isRootParent = true;

        final View rootView = layoutInflater.inflate(
                LayoutIds.widget_expandable_item_indicator,
                parent,
                isRootParent);

        this.indicatorView = rootView.findViewById(ViewIds.image_expandable_indicator);
    }

    @Override
    public void setExpanded(boolean active, boolean animate) {
        this.indicatorView.setImageResource(active
                ? DrawableIds.flowui_ic_expand_less
                : DrawableIds.flowui_ic_expand_more);
    }
}
