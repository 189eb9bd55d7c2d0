/*
 * Scales a packed ARGB color's alpha by a factor and keeps its RGB; for example, alpha 255 with
 * factor 0.1 gives 25.5, which rounds to 26.
 */
package app.common

import android.graphics.Color
import kotlin.math.roundToInt

fun Int.tintedColorOf(factor: Float): Int {
    return Color.argb(
        (Color.alpha(this) * factor).roundToInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}
