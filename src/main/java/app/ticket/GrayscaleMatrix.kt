/*
 * Builds a ColorMatrix that first removes all saturation, then scales each colour channel by 1.5
 * and shifts it by 255 × -0.25 = -63.75, leaving alpha unchanged.
 */
package app.ticket

import android.graphics.ColorMatrix

object GrayscaleMatrix {

    @JvmStatic
    fun createGrayscaleMatrix(): ColorMatrix {
        val cm = ColorMatrix()
        cm.setSaturation(0f)

        val contrast = 1.5f
        val brightness = -0.25f

        val contrastMatrix = ColorMatrix(
            floatArrayOf(
                contrast,
                0f,
                0f,
                0f,
                255 * brightness,
                0f,
                contrast,
                0f,
                0f,
                255 * brightness,
                0f,
                0f,
                contrast,
                0f,
                255 * brightness,
                0f,
                0f,
                0f,
                1f,
                0f
            )
        )

        // postConcat applies contrast after desaturation, so grey 128 becomes 128 × 1.5 − 63.75 =
        // 128.25.
        cm.postConcat(ColorMatrix(contrastMatrix))
        return cm
    }
}
