/*
 * Shows an expand/collapse indicator through a delegate chosen at construction, animated or static
 * depending on useAnimation, and forwards setExpanded to it. Instance state is saved and restored
 * for this view only, not for the children the delegate inflates.
 */
package id.mit.ineom.m.android.ui.common;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

public class ExpandableItemIndicator extends FrameLayout {

    private Delegate delegate;

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initDelegate(context, attrs, 0);
    }

    protected void initDelegate(Context context, AttributeSet attrs, int defStyleAttr) {
        if (this.useAnimation(context, attrs, defStyleAttr)) {
            this.delegate = new ExpandableIndicatorAnimated();
        } else {
            this.delegate = new ExpandableIndicatorStatic();
        }
        this.delegate.init(context, attrs, defStyleAttr, this);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        this.delegate.setExpanded(expanded, animate);
    }

    /**
     * Always true here, so the animated delegate is used unless a subclass overrides this. It runs
     * from the constructor, before any subclass field initializers.
     */
    protected boolean useAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        return true;
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Children's state is neither restored nor saved, so the icon changes only through
        // setExpanded.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    /**
     * Each delegate gets init once, with this view as parent, before any setExpanded call.
     */
    abstract static class Delegate {
        public abstract void init(Context context, AttributeSet attrs, int defStyleAttr, ExpandableItemIndicator parent);
        public abstract void setExpanded(boolean expanded, boolean animate);
    }
}
