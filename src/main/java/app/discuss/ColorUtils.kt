/*
 * Converts colors between RGB and HSL so their lightness can be shifted, and adds view helpers for
 * text color and a height callback. adjustLightness calls toHsl, changes the third component, and
 * rebuilds the color with toColor, which uses hueToRgb for each channel.
 */
package app.discuss

import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

object ColorUtils {

    fun TextView.applyTextColor(color: Int) {
        setTextColor(color)
    }

    /**
     * Adds value to the lightness and clamps the result to 0..1. For example, pure red (h 0, s 1,
     * l 0.5) with value -0.2 gives l 0.3 and rgb(153, 0, 0). Alpha is not carried over, so the
     * result is opaque.
     */
    fun adjustLightness(color: Int, value: Float): Int {
        val hsl = toHsl(color)
        hsl[2] += value
        hsl[2] = Math.max(0f, Math.min(hsl[2], 1f))
        return toColor(hsl)
    }


    private fun toColor(hsl: FloatArray): Int {
        val h = hsl[0]
        val s = hsl[1]
        val l = hsl[2]
        var r: Float
        var g: Float
        var b: Float

        // Zero saturation means gray, so every channel equals the lightness.
        if (s == 0f) {
            r = l
            g = l
            b = l
        } else {
            val q: Float = if (l < 0.5f) l * (1 + s) else l + s - l * s
            val p = 2 * l - q
            r = hueToRgb(p, q, h + 1f / 3f)
            g = hueToRgb(p, q, h)
            b = hueToRgb(p, q, h - 1f / 3f)
        }

        // Channels are truncated, not rounded, when they are scaled to 0..255.
        return Color.rgb((r * 255).toInt(), (g * 255).toInt(), (b * 255).toInt())
    }


    private fun hueToRgb(p: Float, q: Float, t: Float): Float {
        var t = t
        // Wraps the shifted hue back into 0..1 before the segment is picked.
        if (t < 0f) t += 1f
        if (t > 1f) t -= 1f
        if (t < 1f / 6f) return p + (q - p) * 6f * t
        if (t < 1f / 2f) return q
        return if (t < 2f / 3f) p + (q - p) * (2f / 3f - t) * 6f else p
    }

    private fun toHsl(color: Int, hsl: FloatArray = FloatArray(3)): FloatArray {
        val r = Color.red(color) / 255f
        val g = Color.green(color) / 255f
        val b = Color.blue(color) / 255f
        val max = Math.max(r, Math.max(g, b))
        val min = Math.min(r, Math.min(g, b))
        var h: Float
        val s: Float
        val l = (max + min) / 2f

        if (max == min) {
            h = 0f
            s = 0f
        } else {
            val d = max - min
            s = if (l > 0.5f) d / (2f - max - min) else d / (max + min)
            h = when {
                max == r -> (g - b) / d + (if (g < b) 6 else 0)
                max == g -> (b - r) / d + 2
                max == b -> (r - g) / d + 4
                else -> 0f
            }
            // Dividing by 6 maps the hue sector offset into the range 0..1.
            h/= 6f
        }

        hsl[0] = h
        hsl[1] = s
        hsl[2] = l
        return hsl
    }

    // Calls function with the view's height, waiting for the first layout pass if it is not measured yet
    fun <T: View> T.onHeightReady(function: (Int) -> Unit) {
        if (height == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the callback run only once, on the first
                    // layout pass, where the height is read.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    function(height)
                }
            })
        } else {
            function(height)
        }
    }
}
