/*
 * Draws an information band with a logo beneath a photo and returns the result as a new bitmap.
 * createWatermarkedBitmap decodes the image and, for OVERLAP, first strips a band recognised by
 * the same yellow it fills its own band with. It then applies the EXIF rotation and, outside HD
 * mode, limits the size to 1000 px. Finally it extends the canvas downward and draws black labels,
 * a colon column and values, the logo on the right and a red-tinted ic_clear_black icon in the
 * middle of the photo.
 */
package id.mit.ineom.mobile.android.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import id.mit.ineom.m.android.DrawableResources
import kotlin.math.roundToInt
import app.res.ColorRes

object WatermarkUtils {

    enum class WatermarkPosition {
        OVERLAP,
        EXTEND
    }

    /**
     * Fits the longer side into 1000 px while keeping the aspect ratio: 4000x3000 gives r = 4 and
     * 1000x750, 2000x4000 gives 500x1000, and a square 2000x2000 takes the else branch and becomes
     * 1000x1000; images already within 1000x1000 keep their size.
     */
    private fun scaleDown(bitmap: Bitmap): Bitmap {
        val maxLengthSize = 1000
        val maxHeightSize = 1000
        var newWidth = bitmap.width
        var newHeight = bitmap.height

        if (bitmap.width <= maxLengthSize && bitmap.height <= maxHeightSize) {
            newWidth = bitmap.width
            newHeight = bitmap.height
        } else if (bitmap.width > bitmap.height) {
            val r = bitmap.width.toFloat() / maxLengthSize
            newWidth = maxLengthSize
            newHeight = (bitmap.height / r).toInt()
        } else {
            val r = bitmap.height.toFloat() / maxHeightSize
            newHeight = maxHeightSize
            newWidth = (bitmap.width / r).toInt()
        }

        return Bitmap.createScaledBitmap(
            bitmap,
            newWidth,
            newHeight,
            true
        )
    }

    /**
     * Converts using the display density, e.g. 11 dp at density 3.0 gives 33 px after rounding.
     */
    private fun dpToPx(resources: Resources, dp: Int): Int {
        val displayMetrics = resources.displayMetrics
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            displayMetrics
        )

        return px.roundToInt()
    }

    // Crop a previously drawn watermark
    //
    // The watermark sits at the bottom of the image and always uses the same background color
    private fun cropWatermark(bitmap: Bitmap, backgroundColor: Int): Bitmap {
        // Check whether the bottom row of the image has the watermark's background color.
        val left = (0 until minOf(bitmap.width, 6)).all { i ->
            bitmap.getPixel(i, bitmap.height - 1) == backgroundColor
        }

        // Same check on the six rightmost pixels of the bottom row; both ends must match before a
        // band is assumed present.
        val right = ((bitmap.width - 1) downTo maxOf(bitmap.width - 6, 0)).all { i ->
            bitmap.getPixel(i, bitmap.height - 1) == backgroundColor
        }

        if (!(left && right)) {
            Logger.info("CymelioWatermarkUtils", "Bitmap does not contain expected watermark, returning the original bitmap")
            return bitmap
        }

        // Scans column 0 upward from the bottom for the first pixel that differs from the band
        // colour and takes the row above it as the crop height; e.g. in a 1200-row image whose
        // rows 1000 to 1199 are yellow, row 999 differs and the crop keeps 998 rows.
        var endPositionY = -1
        for (i in bitmap.height - 1 downTo 0) {
            val pixel = bitmap.getPixel(0, i)
            if (pixel != backgroundColor) {
                endPositionY = i - 1
                break
            }
        }

        // Stays -1 when the whole column is band colour, and also when the first differing pixel
        // is in row 0.
        if (endPositionY == -1) {
            Logger.info("CymelioWatermarkUtils", "Cannot detect the end point of watermark, returning the original bitmap")
            return bitmap
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, endPositionY)
    }

    private fun drawMultilineText(
        str: String,
        x: Float,
        y: Float,
        paint: Paint,
        canvas: Canvas
    ) {
        val lines = str.split("\n").toTypedArray()

        val bounds = Rect()
        // Line spacing comes from the bounds of the first two characters, Ex, so it depends only
        // on text size and typeface, not on the text drawn.
        paint.getTextBounds("Example", 0, 2, bounds)

        val lineHeight = (bounds.height() * 1.5).toInt()
        var yOffset = 0

        for (line in lines) {
            canvas.drawText(line, x, y + yOffset, paint)
            yOffset += lineHeight
        }
    }

    /**
     * Returns the index of the first line with the most characters, ties keeping the earlier one;
     * e.g. Lat, Longitude, Address gives 1, and an empty array gives 0.
     */
    private fun longestLineIndex(arr: Array<String>): Int {
        var maxIdx = 0
        var maxStrLength = arr.firstOrNull()?.length ?: 0
        var strLength: Int

        for (i in arr.indices) {
            if (i > 0) {
                strLength = arr[i].length
                if (strLength > maxStrLength) {
                    maxStrLength = strLength
                    maxIdx = i
                }
            }
        }

        return maxIdx
    }

    @JvmStatic
    fun createWatermarkedBitmap(
        resources: Resources,
        customCompanyLogoBitmap: Bitmap?,
        imagePath: String,
        isHdMode: Boolean,
        scaleFactor: Float,
        information: String,
        informationContent: String,
        type: Boolean,
        watermarkPosition: WatermarkPosition,
    ): Bitmap {
        val backgroundColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(ColorRes.yellow_A200, null)
        } else {
            resources.getColor(ColorRes.yellow_A200)
        }
        // A column of colon separators, three lines when type is true and two otherwise, drawn
        // between labels and values.
        val asterisks = if (type) ":\n:\n:" else ":\n:"

        var bitmap = BitmapFactory.decodeFile(imagePath)

        // If there's a watermark at the bottom, crop it
        if (watermarkPosition == WatermarkPosition.OVERLAP) {
            bitmap = cropWatermark(bitmap, backgroundColor)
        }

        bitmap = WatermarkUtils2.rotateBitmap(
            WatermarkUtils2.getExifRotation(imagePath),
            bitmap,
        )

        if (!isHdMode) {
            bitmap = scaleDown(bitmap)
        }

        var height = bitmap.height
        val width = bitmap.width
        // Text size is 2.5 percent of the longer side times scaleFactor, e.g. 1000x750 with factor
        // 1 gives 25 px.
        var textSize = (0.025 * maxOf(height, width)).toFloat()
        textSize *= scaleFactor

        val strArr = information.split("\n").toTypedArray()
        // Band text height is line count times text size plus 20 percent, e.g. 3 lines at 25 px
        // gives 90.
        val biggerRectSize = ((strArr.size * textSize).toDouble() * 1.2)

        val paint = Paint()

        val index = longestLineIndex(strArr)

        // Change the size of the bitmap image to insert the biggerRect
        height += (biggerRectSize + bitmap.height * 0.013000000000000001).toInt()

        // With those numbers the canvas grows by (90 + 750 * 0.013).toInt() = 99 rows, from 750 to
        // 849, and the width stays that of the photo.
        val resultBitmap = Bitmap.createBitmap(
            bitmap.width,
            height,
            Bitmap.Config.ARGB_8888)

        val canvas = Canvas(resultBitmap)

        // Copy the existing image
        canvas.drawBitmap(
            bitmap,
            0f,
            0f,
            null
        )

        // Create a bound for writing text
        val resultTextBounds = Point()
        resultTextBounds.set(resultBitmap.width / 2, resultBitmap.height)

        // Fill the rect
        paint.textSize = textSize
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        val rect = Rect()
        val textFirstLineResult = strArr[0]
        paint.getTextBounds(textFirstLineResult, 0, textFirstLineResult.length, rect)
        paint.color = backgroundColor

        // Draw background rectangle
        val smallerRect = Rect(
            0,
            bitmap.height,
            width,
            resultTextBounds.y
        )

        // Layout in fractions of the width, e.g. at 1000 px labels start at 33, colons at 46 and
        // values at 66, the last two also shifted right by the width of the longest label;
        // textXPosition serves as the baseline y of the first line, 30 percent down the band.
        val labelX = (width * 0.033).toFloat()
        val colonX = (width * 0.046).toFloat()
        val itemWidth = (smallerRect.width() * 0.066).toFloat()
        val textXPosition = (smallerRect.top + smallerRect.height() * 0.30).toFloat()
        val textYPosition = itemWidth

        canvas.drawRect(smallerRect, paint)

        // Update color to black
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            paint.color = resources.getColor(ColorRes.black, null)
        } else {
            paint.color = resources.getColor(ColorRes.black)
        }

        // Draw the information
        drawMultilineText(
            information,
            labelX,
            textXPosition,
            paint,
            canvas
        )
        // Colons and values are offset by the measured width of the label with the most
        // characters, so they start to the right of that label.
        drawMultilineText(
            asterisks,
            colonX + paint.measureText(strArr[index]),
            textXPosition,
            paint,
            canvas
        )

        drawMultilineText(
            informationContent,
            textYPosition + paint.measureText(strArr[index]),
            textXPosition,
            paint,
            canvas
        )

        // Draw Logo
        var logo: Bitmap? = null

        if (customCompanyLogoBitmap == null) {
            logo = BitmapFactory.decodeResource(resources, DrawableResources.customer_logo_with_text)
        } else {
            logo = customCompanyLogoBitmap
        }

        // Paint logo
        paint.colorFilter = null

        // The logo is stretched to 30 percent of the band width and the full band height, without
        // keeping its aspect ratio.
        logo = Bitmap.createScaledBitmap(
            logo!!,
            (
                    smallerRect.width() - (
                            smallerRect.width() * 0.7
                            )
                    ).toInt(),
            smallerRect.height(),
            true,
        )

        // The right edge sits 1.9 percent of the width in from the image edge, and the logo is
        // centred vertically in the band.
        val targetLeft = width - logo.width - (width * 0.019)
        val targetTop = smallerRect.centerY() - logo.height / 2

        canvas.drawBitmap(
            logo,
            targetLeft.toFloat(),
            targetTop.toFloat(),
            paint,
        )

        paint.color = resources.getColor(android.R.color.holo_red_light)

        // Draw x
        var bmp = BitmapFactory.decodeResource(resources, DrawableResources.ic_clear_black)
        // Icon side comes from 1.5 percent of the photo height taken as dp, e.g. 750 rows gives 11
        // dp, which is 33 px at density 3.
        val s = dpToPx(resources, (0.015 * bitmap.height).toInt())

        bmp = Bitmap.createScaledBitmap(
            bmp,
            s,
            s,
            true,
        )

        paint.colorFilter = PorterDuffColorFilter(
            resources.getColor(ColorRes.red_800),
            PorterDuff.Mode.SRC_IN,
        )
        // Centred on the photo area rather than the whole result, so the icon lands inside the
        // picture above the band.
        canvas.drawBitmap(
            bmp,
            ((bitmap.width - bmp.width) / 2).toFloat(),
            ((bitmap.height - bmp.height) / 2).toFloat(),
            paint,
        )

        return resultBitmap
    }

}
