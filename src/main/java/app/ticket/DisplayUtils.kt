/*
 * Derives a side padding, in dp, from the display width minus fixed margin and padding allowances.
 */
package app.ticket

import android.app.Activity
import android.util.DisplayMetrics

object DisplayUtils {
    @JvmStatic
    fun getSidePadding(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val margin = 16
        val padding = 140
        val density = activity.resources.displayMetrics.density
        val dpWidth = displayMetrics.widthPixels / density
        // E.g. 1080 px at density 3 is 360 dp, so (360 - 32 - 280) / 2 = 24; narrower screens give
        // a negative result.
        return ((dpWidth - (margin * 2)).toInt() - (padding * 2)) / 2
    }
}
