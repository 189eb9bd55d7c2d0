package app.barcode2

import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.camera6.TextRecognitionLauncher
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import java.io.File
import java.io.FileOutputStream

/**
 * Reads text from camera frames with the on-device text recognizer, one frame at a time. A frame
 * with text is saved as JPEG to the file given by setImageFile (when there is one) and the text,
 * lines joined by newlines, goes to the listener with that file.
 */
class TextAnalyzer(private val listener: TextRecognitionLauncher.TextResultListener) : ImageAnalysis.Analyzer {
    private var imageFile: File? = null

    @Volatile
    private var busy = false

    fun setImageFile(imageFile: File) {
        this.imageFile = imageFile
    }

    override fun analyze(image: ImageProxy) {
        if (busy) {
            image.close()
            return
        }
        busy = true
        val bitmap = image.toBitmap()
        image.close()
        FirebaseVision.getInstance().onDeviceTextRecognizer
            .processImage(FirebaseVisionImage.fromBitmap(bitmap))
            .addOnSuccessListener { result ->
                val text = result.textBlocks.flatMap { it.lines }
                    .joinToString("\n") { line -> line.elements.joinToString(" ") { it.text } }
                if (text.isNotBlank()) {
                    val file = imageFile
                    file?.let { FileOutputStream(it).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) } }
                    listener.onTextResult(text, file)
                }
            }
            .addOnCompleteListener { busy = false }
    }
}
