/*
 * Makes tabs share the measured width equally by giving every tab view in the strip a minimum
 * width before the normal TabLayout measuring runs.
 */
package id.mit.ineom.m.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

class SpannableTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val linearLayout = getChildAt(0) as ViewGroup

        if (linearLayout.childCount > 0) {

            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: 1080 px across 4 tabs gives each a 270 px minimum; integer division drops
            // any remainder.
            val tabWidth = width / linearLayout.childCount

            linearLayout.children.forEach { tab ->

                tab.minimumWidth = tabWidth

            }

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

}
