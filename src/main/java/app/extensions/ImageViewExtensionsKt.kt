package app.extensions

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.res.ColorRes

/**
 * Sets the tint color of the ImageView based on its enabled state.
 *
 * This extension function is a convenience wrapper around [ImageView.setColorFilter]
 * that changes the image's color tint. If [enabled] is false, a tint (grey by default) is applied
 * to visually indicate that the view is disabled. If [enabled] is true, any existing
 * color tint is removed by setting the color filter to `null`.
 *
 * @param enabled A boolean indicating whether the view is enabled or disabled. If true, the
 * tint is removed and the original image color is used. If false, the disabled tint is applied.
 * @param disableTintList The color applied as tint while the view is disabled.
 */
fun ImageView.setTintEnabled(enabled: Boolean, disableTintList: Int = ContextCompat.getColor(context, ColorRes.neutral_grey_400)) {

    // SRC_ATOP paints the colour only over the image's non-transparent pixels, so the icon's shape
    // stays and the background is untouched.
    if (enabled.not()) {
        setColorFilter(disableTintList, PorterDuff.Mode.SRC_ATOP)
    } else {
        // Removing the filter shows the drawable's own colours rather than a second tint.
        setColorFilter(null)
    }
}
