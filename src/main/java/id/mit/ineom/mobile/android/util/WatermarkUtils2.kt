package id.mit.ineom.mobile.android.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * Photo watermarks (an information band added below the photo: text lines, an optional label on
 * the right and optionally the app's icon), EXIF rotation, and Base64 of files and images.
 */
object WatermarkUtils2 {

    private const val TAG = "WatermarkUtils2"

    /** Text size of the band: 3% of the photo width, at least 12 px. */
    private fun textSize(width: Int): Float = maxOf(12f, width * 0.03f)

    private fun bandHeight(width: Int, lineCount: Int): Int {
        val size = textSize(width)
        return (lineCount * size * 1.4f + size).toInt()
    }

    @JvmStatic
    fun measureWatermarkHeight(context: Context?, width: Int, line1: String?, line2: String?): Int =
        bandHeight(width, listOfNotNull(line1, line2).size.coerceAtLeast(1))

    @JvmStatic
    fun getWatermarkHeight(context: Context?, width: Int, line1: String?, line2: String?): Int =
        measureWatermarkHeight(context, width, line1, line2)

    /** The photo with a band below it: the lines on the left, the label on the right, the icon first. */
    private fun withBand(context: Context?, bitmap: Bitmap, lines: List<String>, label: String?, icon: Boolean,
                         size: Float = textSize(bitmap.width)): Bitmap {
        val band = (lines.size.coerceAtLeast(1) * size * 1.4f + size).toInt()
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height + band, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.BLACK)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = size
            typeface = Typeface.DEFAULT_BOLD
        }
        var left = size / 2
        if (icon && context != null) {
            val drawable = context.applicationInfo.loadIcon(context.packageManager)
            val iconSize = (band - size).toInt()
            drawable.bounds = Rect(left.toInt(), bitmap.height + (size / 2).toInt(), left.toInt() + iconSize, bitmap.height + (size / 2).toInt() + iconSize)
            drawable.draw(canvas)
            left += iconSize + size / 2
        }
        lines.forEachIndexed { i, line ->
            canvas.drawText(line, left, bitmap.height + size * (1.2f + i * 1.4f), paint)
        }
        if (!label.isNullOrEmpty()) {
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(label, bitmap.width - size / 2, bitmap.height + size * 1.2f, paint)
        }
        return result
    }

    @JvmStatic
    fun addLogoFooterWatermark(resources: Resources, bitmap: Bitmap, line1: String, line2: String, label: String?, context: Context?): Bitmap =
        withBand(context, bitmap, listOf(line1, line2), label, true)

    @JvmStatic
    fun addLogoWatermarkWithFooter(context: Context?, bitmap: Bitmap, headerLine1: String, headerLine2: String, footerText: String?): Bitmap =
        withBand(context, bitmap, listOfNotNull(headerLine1, headerLine2, footerText), null, true)

    @JvmStatic
    fun addWatermark(resources: Resources, bitmap: Bitmap, line1: String, line2: String, label: String?, context: Context?): Bitmap =
        withBand(context, bitmap, listOf(line1, line2), label, false)

    /**
     * Writes the photo at [path] back scaled to at most [maxSize] pixels on its longer side, with
     * the [meta] lines (labels, values) as its watermark, as JPEG of [quality].
     */
    @Throws(java.io.IOException::class)
    fun addWatermark(resources: Resources, path: String?, meta: id.mit.ineom.android.obj.ParcelableStringArray, maxSize: Int, quality: Int, context: Context?) {
        val source = BitmapFactory.decodeFile(path) ?: throw java.io.IOException("Cannot read $path")
        val scale = minOf(1f, maxSize.toFloat() / maxOf(source.width, source.height))
        val scaled = Bitmap.createScaledBitmap(source, (source.width * scale).toInt(), (source.height * scale).toInt(), true)
        val marked = addWatermark(resources, scaled, meta.items[0], meta.items.getOrElse(1) { "" }, meta.name, context)
        FileOutputStream(path).use { marked.compress(Bitmap.CompressFormat.JPEG, quality, it) }
    }

    @JvmStatic
    fun drawWatermark(resources: Resources, bitmap: Bitmap, line1: String, line2: String, photoCode: String?, context: Context?): Bitmap =
        withBand(context, bitmap, listOf(line1, line2), photoCode, true)

    @JvmStatic
    fun drawLabelWatermark(resources: Resources, bitmap: Bitmap, line1: String, line2: String, label: String?, context: Context?): Bitmap =
        withBand(context, bitmap, listOf(line1, line2), label, false)

    /** A band with a header and a text line, the header size given in dp, the icon when asked. */
    @JvmStatic
    fun addBannerIconWatermark(bitmap: Bitmap, header: String, text: String, textSizeDp: Int, icon: Boolean, context: Context?): Bitmap {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return withBand(context, bitmap, listOf(header, text), null, icon, textSizeDp * density)
    }

    @JvmStatic
    fun drawableResourceToImage(context: Context, drawableRes: Int): BitmapDescriptor {
        val drawable = ContextCompat.getDrawable(context, drawableRes)!!
        return BitmapDescriptorFactory.fromBitmap(DeviceUtils.drawableToBitmap(drawable))
    }

    // ----- rotation -----

    @JvmStatic
    fun getExifRotation(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    @JvmStatic
    fun rotateBitmap(degrees: Int, bitmap: Bitmap): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    // ----- Base64 -----

    /** The file's bytes in Base64 without line breaks, streamed; "" when it cannot be read. */
    @JvmStatic
    fun fileToBase64Stream(path: String?): String {
        if (path == null) return ""
        return try {
            val out = ByteArrayOutputStream()
            FileInputStream(path).use { input ->
                Base64OutputStream(out, Base64.NO_WRAP).use { input.copyTo(it) }
            }
            out.toString("US-ASCII")
        } catch (e: Exception) {
            Log.e(TAG, "base64 of $path", e)
            ""
        }
    }

    @JvmStatic
    fun fileToBase64(path: String?): String = fileToBase64Stream(path)

    @JvmStatic
    fun fileToEncodedBase64(path: String?): String = fileToBase64Stream(path)

    @JvmStatic
    fun encodeFile(path: String?): String = fileToBase64Stream(path)

    /** The image re-encoded as JPEG (quality 50) in Base64; "" when it cannot be decoded. */
    @JvmStatic
    fun encodeImage(path: String?): String {
        val bitmap = path?.let { BitmapFactory.decodeFile(it) } ?: return ""
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decodeBase64Image(base64: String?): Bitmap? = try {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: Exception) {
        null
    }

    /** Writes Base64 data to the path as a file; false when it is not valid Base64 or cannot be written. */
    @JvmStatic
    fun saveBase64Image(base64: String?, path: String): Boolean = try {
        File(path).parentFile?.mkdirs()
        FileOutputStream(path).use { it.write(Base64.decode(base64, Base64.DEFAULT)) }
        true
    } catch (e: Exception) {
        Log.e(TAG, "save $path", e)
        false
    }
}
