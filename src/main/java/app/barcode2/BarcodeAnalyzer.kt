/*
 * Turns camera frames into ZXing decode attempts and reports each outcome to a scan listener. The
 * constructor picks one reader for the analyzer's lifetime: a dedicated reader when exactly one
 * known type name is given, otherwise a MultiFormatReader limited by a POSSIBLE_FORMATS hint. For
 * each frame, analyze copies the luminance plane into a tightly packed array and rotates it
 * upright by the frame's rotation degrees. It then wraps the array in a binarized bitmap and
 * decodes it on a background coroutine after a half-second delay. The frame stays open until that
 * coroutine completes.
 */
package app.barcode2

import android.annotation.SuppressLint
import android.os.Build
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.camera6.ScannerLauncher
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.Result
import com.google.zxing.aztec.AztecReader
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.datamatrix.DataMatrixReader
import com.google.zxing.maxicode.MaxiCodeReader
import com.google.zxing.oned.Code128Reader
import com.google.zxing.oned.Code39Reader
import com.google.zxing.oned.Code93Reader
import com.google.zxing.oned.EAN13Reader
import com.google.zxing.oned.EAN8Reader
import com.google.zxing.oned.ITFReader
import com.google.zxing.oned.UPCAReader
import com.google.zxing.oned.UPCEReader
import com.google.zxing.oned.rss.RSS14Reader
import com.google.zxing.oned.rss.expanded.RSSExpandedReader
import com.google.zxing.pdf417.PDF417Reader
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.SupervisorJob
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both constructor parameters may be null: a null type list selects all sixteen formats listed in
 * init, and a null listener means results and errors are silently dropped.
 */
class BarcodeAnalyzer(barcodeType: List<String>?, qrCodesListener: ScannerLauncher.ScanListener?) : ImageAnalysis.Analyzer {
    private val listener = qrCodesListener
    private val barcodeTypes = barcodeType
    private val formatCodes = mutableListOf( // YUV_420_888
        0x00000023,
    )

    /**
     * Decodes run on the Default dispatcher under a SupervisorJob, so one failed decode coroutine
     * does not cancel the scope or later launches.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val formats: List<BarcodeFormat>

    private val reader: Reader

    init {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val supportedYuvCodes = listOf(
                0x00000027, // YUV_422_888
                0x00000028, // YUV_444_888
            )
            formatCodes.addAll(supportedYuvCodes)
        }

        // Each name must match a BarcodeFormat constant exactly; valueOf throws
        // IllegalArgumentException otherwise, so a misspelled type fails construction.
        formats = if (barcodeType != null) {
            barcodeType.map { type ->
                var barcode = BarcodeFormat.valueOf(type)
                barcode
            }
        } else {
            listOf(
                BarcodeFormat.AZTEC,
                BarcodeFormat.CODABAR,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128,
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.ITF,
                BarcodeFormat.MAXICODE,
                BarcodeFormat.PDF_417,
                BarcodeFormat.QR_CODE,
                BarcodeFormat.RSS_14,
                BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E)
        }

        // A lone type gets its own reader and skips MultiFormatReader's dispatch, so ["QR_CODE"]
        // yields a QRCodeReader while ["QR_CODE", "EAN_13"] yields a MultiFormatReader hinted with
        // both; CODABAR has no branch below and takes the hinted path like any longer list.
        reader = if (barcodeTypes.isNullOrEmpty()) {
            buildHints(formats)
        } else {
            if (barcodeTypes.size == 1) {
                when (BarcodeFormat.valueOf(barcodeTypes[0])) {
                    BarcodeFormat.AZTEC -> AztecReader()
                    BarcodeFormat.CODE_39 -> Code39Reader()
                    BarcodeFormat.CODE_93 -> Code93Reader()
                    BarcodeFormat.CODE_128 -> Code128Reader()
                    BarcodeFormat.DATA_MATRIX -> DataMatrixReader()
                    BarcodeFormat.EAN_8 -> EAN8Reader()
                    BarcodeFormat.EAN_13 -> EAN13Reader()
                    BarcodeFormat.ITF -> ITFReader()
                    BarcodeFormat.MAXICODE -> MaxiCodeReader()
                    BarcodeFormat.PDF_417 -> PDF417Reader()
                    BarcodeFormat.QR_CODE -> QRCodeReader()
                    BarcodeFormat.RSS_14 -> RSS14Reader()
                    BarcodeFormat.RSS_EXPANDED -> RSSExpandedReader()
                    BarcodeFormat.UPC_A -> UPCAReader()
                    BarcodeFormat.UPC_E -> UPCEReader()
                    else -> buildHints(formats)
                }
            } else {
                buildHints(formats)
            }
        }
    }

    override fun getDefaultTargetResolution(): Size? {
        return super.getDefaultTargetResolution()
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // YUV_420_888, YUV_422_888, YUV_444_888
        val isSupportedFormat = image.format == 0x00000023 || image.format == 0x00000027 || image.format == 0x00000028

        if (isSupportedFormat) {
            val planes = image.planes

            // Only frames with exactly three planes are decoded; anything else falls through
            // without any listener call.
            if(planes.size == 3 && isSupportedFormat) {
                val lumaBytes = toLumaBytes(image)
                // The buffer is mutable so rotateImage can swap in the rotated bytes and exchange
                // width and height in place.
                val imageToTransform = ImageBuffer(lumaBytes, image.width, image.height)

                rotateImage(imageToTransform, image.imageInfo.rotationDegrees)

                // The crop spans the whole rotated buffer from (0,0), and false means no
                // horizontal mirror; the dimensions are read back from the buffer because they
                // must match the packed row length after rotation.
                val source = PlanarYUVLuminanceSource(
                    imageToTransform.bytes,
                    imageToTransform.width,
                    imageToTransform.height,
                    0,
                    0,
                    imageToTransform.width,
                    imageToTransform.height,
                    false
                )
                // HybridBinarizer thresholds the luminance block by block, producing the
                // black-and-white bitmap the ZXing readers consume.
                val binarizer = HybridBinarizer(source)
                val binaryBitmap = BinaryBitmap(binarizer)


                // Decoding is asynchronous, so analyze returns at once; invokeOnCompletion closes
                // the frame whether the coroutine succeeds, fails or is cancelled.
                scope.launch {
                    try {
                        val result = decodeQRCode(binaryBitmap)
                        listener?.onScanResult(result)

                        // Close should be called during success case.
                        image.close()
                    } catch (e: Exception) {
                        // A frame with no readable code also ends here, because ZXing readers
                        // signal that case with NotFoundException.
                        listener?.onScanError(Exception("An error occurred", e))
                    }
                }.invokeOnCompletion {
                    image.close()
                }
            }
        }
    }
    
    /**
     * The 500 ms delay precedes every decode, so each result reaches the listener at least half a
     * second after its frame was handed over.
     */
    private suspend fun decodeQRCode(binaryBitmap: BinaryBitmap): Result =
        withContext(Dispatchers.Default) {
            delay(500L)

            // MultiFormatReader is called through decodeWithState because its plain decode resets
            // the hints, which would drop the format limit set in buildHints; single-format
            // readers take the plain decode path.
            return@withContext (reader as? MultiFormatReader)?.decodeWithState(binaryBitmap)
                ?: reader.decode(binaryBitmap)
        }

    /**
     * Keeps only the Y plane and drops row padding and pixel gaps, so the result is exactly
     * width*height bytes in row order.
     */
    private fun toLumaBytes(image: ImageProxy): ByteArray {
        // only one plane is used for grayscale
        val plane = image.planes[0]
        val yBuffer: ByteBuffer = plane.buffer
        val yBytes = ByteArray(yBuffer.remaining())
        yBuffer.get(yBytes)
        // Rewinding restores the buffer position after the bulk get, so the plane can be read
        // again from its start.
        yBuffer.rewind()

        val imageWidth = image.width
        val imageHeight = image.height
        val rowStride = plane.rowStride
        val pixelStride = plane.pixelStride

        // For a 640x480 frame with rowStride 704 and pixelStride 1, pixel (row 2, col 5) is read
        // from index 2*704+5 = 1413 and written to 2*640+5 = 1285.
        val finalBytes = ByteArray(imageWidth * imageHeight)
        for (row in 0 until imageHeight) {
            val toRow = row * imageWidth
            val fromRow = row * rowStride
            for (col in 0 until imageWidth) {
                finalBytes[toRow + col] = yBytes[fromRow + col * pixelStride]
            }
        }

        return finalBytes
    }

    /**
     * The returned reader is limited to the given formats through the POSSIBLE_FORMATS hint; the
     * local name hints refers to the reader, not the map.
     */
    private fun buildHints(barcodeFormatList: List<BarcodeFormat>): MultiFormatReader {
        val hints = MultiFormatReader()

        hints.setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to barcodeFormatList,
            )
        )

        return hints
    }

    /**
     * Turns the packed luminance clockwise by the given degrees, matching the clockwise turn
     * CameraX reports as rotationDegrees; zero or a value that is not a multiple of 90 leaves the
     * buffer as it is.
     */
    private fun rotateImage(
        imageToRotate: ImageBuffer,
        rotationDegrees: Int
    ) {
        if (rotationDegrees == 0) return
        // only right-angle rotations are handled
        if (rotationDegrees % 90 != 0) return

        val width = imageToRotate.width
        val height = imageToRotate.height
        val rotated = ByteArray(imageToRotate.bytes.size)

        for (y in 0 until height) { // rows
            for (x in 0 until width) { // columns
                when (rotationDegrees) {
                    270 -> {
                        rotated[x * height + y] =
                            imageToRotate.bytes[y * width + (width - x - 1)]
                    }

                    180 -> {
                        rotated[(height - y - 1) * width + (width - x - 1)] =
                            imageToRotate.bytes[y * width + x]
                    }

                    // With width 4 and height 3, source pixel (row 0, col 1) at index 1 goes to
                    // 1*3 + (3-0-1) = 5, which is row 1, col 2 of the three-wide result.
                    90 -> {
                        rotated[x * height + (height - y - 1)] =
                            imageToRotate.bytes[y * width + x]
                    }
                }
            }
        }

        imageToRotate.bytes = rotated
        // No need to change width/height if rotated by 180
        if (rotationDegrees == 180) return
        // For 90 and 270 the dimensions are swapped so the luminance source is built with the new
        // row length.
        imageToRotate.width = height
        imageToRotate.height = width
    }

    /**
     * Holds the packed luminance with its dimensions; the fields are var so rotateImage can
     * replace all three together.
     */
    private class ImageBuffer(
        var bytes: ByteArray,
        var width: Int,
        var height: Int
    )

    companion object
}
