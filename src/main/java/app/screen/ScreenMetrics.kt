/*
 * Reads the display size of an Activity in pixels and returns it as a Screen.
 */
package app.screen

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics

fun Activity.getScreenSize(): Screen {

    val displayMetrics = DisplayMetrics()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and above this reads the real display size, including system bars. If display
        // is null, the metrics stay 0, giving Screen(0, 0).
        display?.getRealMetrics(displayMetrics)
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
    }

    return Screen(
        width = displayMetrics.widthPixels,
        height = displayMetrics.heightPixels
    )
}
