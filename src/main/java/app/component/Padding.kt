package app.component

import android.view.View
import app.dialog.DimensionUtils

/**
 * Holds four padding sizes and applies them to a View after converting each one through
 * DimensionUtils.toPixels with the view's context.
 */
data class Padding(val left: Double, val top: Double, val right: Double, val bottom: Double) {
    fun applyTo(v: View) {
        // Each side is truncated to Int before conversion, so 2.9 becomes 2.
        v.setPadding(
            DimensionUtils.toPixels(left.toInt(), v.context),
            DimensionUtils.toPixels(top.toInt(), v.context),
            DimensionUtils.toPixels(right.toInt(), v.context),
            DimensionUtils.toPixels(bottom.toInt(), v.context)
        )
    }

    companion object {
        /**
         * Builds a new all-zero instance on every call.
         */
        fun zero(): Padding {
            return Padding(
                0.0, 0.0, 0.0, 0.0
            )
        }

        fun applyPaddingTo(
            view: View,
            v: Padding
        ) {
            v.applyTo(view)
        }
    }
}
