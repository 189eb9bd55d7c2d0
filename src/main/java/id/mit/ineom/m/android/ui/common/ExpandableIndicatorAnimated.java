/*
 * Inflates the shared indicator layout into the parent and switches its image between expanded and
 * collapsed, playing an animated transition when asked. init must run before setExpanded, which
 * uses the image view found there.
 */
package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.res3.DrawableIds;
import app.res3.ViewIds;
import app.res3.LayoutIds;

class ExpandableIndicatorAnimated extends ExpandableItemIndicator.Delegate {

    private AppCompatImageView indicatorView;

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to the parent makes inflate return the parent, so the lookup below searches
        // the whole indicator.
        final boolean isRootParent = true;

        final View rootView = layoutInflater.inflate(
                LayoutIds.widget_expandable_item_indicator,
                parent,
                isRootParent);

        this.indicatorView = rootView.findViewById(ViewIds.image_expandable_indicator);
    }

    @Override
    public void setExpanded(boolean expanded, boolean animate) {
        if (animate) {
            this.indicatorView.setImageResource(expanded
                    ? DrawableIds.flowui_ic_expand_more_to_expand_less
                    : DrawableIds.flowui_ic_expand_less_to_expand_more);

            // Assumes the transition drawables implement Animatable; each call starts the
            // transition once.
            final Animatable indicatorDrawable = (Animatable) this.indicatorView.getDrawable();
            indicatorDrawable.start();
        } else {
            // Without animation the end-state icon is shown directly.
            this.indicatorView.setImageResource(expanded
                    ? DrawableIds.flowui_ic_expand_less
                    : DrawableIds.flowui_ic_expand_more);
        }
    }
}
