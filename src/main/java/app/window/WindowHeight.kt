/*
 * Gives the height in pixels of the fragment's activity window, and throws if the fragment has no
 * activity.
 */
package app.window

import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.fragment.app.Fragment

val Fragment.windowHeight: Int
    get() {
        val height: Int
        // On API 30 and later, the system bars are subtracted: bounds of 2400 with bars of 80 and
        // 48 give 2272.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            // Calculate height without system bars
            height = windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            // Before API 30, the display metrics height is used as it is.
            val displayMetrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            height = displayMetrics.heightPixels
        }
        return height
    }
