/*
 * Builds an image-analysis use case that feeds camera frames to a barcode analyzer and relays the
 * analyzer's results to a listener. The analyzer gets a fixed inner listener that forwards to
 * whatever listener setListener last stored, so results that arrive before setListener is called
 * are dropped.
 */
package app.camera6

import android.content.Context
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.barcode2.BarcodeAnalyzer
import app.camera5.CameraRequest
import com.google.zxing.Result as ScanResult

class ScannerLauncher(
    override val previewView: PreviewView,
    private val activityContext : Context,
    mkamera: CameraRequest?,
    override val lifecycleOwner: LifecycleOwner,
) : CameraLauncher {

    override val camera: CameraRequest? = mkamera

    override val context: Context
        get() = activityContext

    interface ScanListener {
        fun onScanResult(scanResult: ScanResult)
        fun onScanError(e: Exception)
    }

    private var listener: ScanListener? = null

    /**
     * Must be declared before useCase, whose initializer passes it to setAnalyzer; with the order
     * swapped it would still be uninitialized there.
     */
    private val scanner = BarcodeAnalyzer(camera?.barcodeTypes, object : ScanListener {
        override fun onScanResult(scanResult: ScanResult) {
            listener?.onScanResult(scanResult)
        }

        override fun onScanError(e: Exception) {
            listener?.onScanError(e)
        }

    })

    /**
     * Target resolution starts from the preview view's size at construction time and is replaced
     * by the request's resolution when one is given.
     */
    override val useCase: UseCase = ImageAnalysis.Builder()
        .setTargetResolution(Size(previewView.width, previewView.height))
        .setBackpressureStrategy(0).also { imageBuilder ->
            if (camera?.resolution != null) {
                imageBuilder.setTargetResolution(Size(camera!!.resolution!!.width, camera!!.resolution!!.height))
            }
        }.build().also {
            it.setAnalyzer(executor, scanner)
         }

    fun setListener(listener: ScanListener) {
        this.listener = listener
    }

}
