package app.tooltipview;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The scroller that CustomViewPager puts in place of ViewPager's own: each page scroll takes its
 * duration times the factor set (1 keeps ViewPager's timing, 2 makes it twice as slow).
 */
public class FixedSpeedScroller extends Scroller {

    private double scrollFactor = 1;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDurationFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
    }
}
