/*
 * A ViewPager whose page-scroll animation duration can be scaled. During construction it swaps the
 * pager's internal scroller for a FixedSpeedScroller, built with the pager's own interpolator, and
 * setScrollDurationFactor forwards to that scroller.
 */
package id.mit.ineom.m.android.ui_components

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import app.tooltipview.FixedSpeedScroller

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs){

    private var scroller: FixedSpeedScroller? = null
    private var viewContext: Context? = null

    init {
        viewContext = context
        // Reflection method
        try {
            // These are private members of ViewPager. If any reflective step throws, the exception
            // is swallowed and scroller stays null.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator")

            mScroller.isAccessible = true
            interpolator.isAccessible = true

            val viewServiceContext = this.context

            // Reading with a null receiver works because sInterpolator is a static field.
            val interVal = interpolator.get(null) as Interpolator

            scroller = FixedSpeedScroller(viewServiceContext, interVal)
            mScroller.set(this, scroller)

        } catch (ex: Exception) {
        }
    }

    /**
     * Does nothing when the scroller was not installed.
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        scroller?.setScrollDurationFactor(scrollFactor)
    }

}
