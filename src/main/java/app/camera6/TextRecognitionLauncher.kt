/*
 * Builds an image-analysis use case that runs a text analyzer on camera frames and delivers the
 * recognized text to a listener on the main thread. setListener stores the listener and an image
 * file, and passes the file on to the analyzer only when it is non-null.
 */
package app.camera6

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.barcode2.TextAnalyzer
import app.camera5.CameraRequest
import java.io.File

class TextRecognitionLauncher(
	override val previewView: PreviewView,
	private val activityContext: Context,
	mkamera: CameraRequest?,
	override val lifecycleOwner: LifecycleOwner
) : CameraLauncher {

	override val camera: CameraRequest? = mkamera

	interface TextResultListener {
		fun onTextResult(textResult: String, image: File?)
	}

	override val context: Context
		get() = activityContext
	private val handler = Handler(Looper.getMainLooper())
	private var listener: TextResultListener? = null
	private var imageFile: File? = null

	private val analyzer = TextAnalyzer(object : TextResultListener {
		override fun onTextResult(textResult: String, image: File?) {
			// Reports 300 ms later on the main looper, passing the launcher's stored imageFile
			// rather than the image the analyzer handed in.
			handler.postDelayed({ listener?.onTextResult(textResult, imageFile) }, 300)
		}
	})
	override val useCase: UseCase =
		ImageAnalysis.Builder().setTargetResolution(Size(previewView.width, previewView.height))
			.setBackpressureStrategy(0).also { imageBuilder ->
				if (camera?.resolution != null) {
					imageBuilder.setTargetResolution(Size(camera!!.resolution!!.width, camera!!.resolution!!.height))
				}
			}.build().also {
				it.setAnalyzer(executor, analyzer)
			}

	/**
	 * A null imageFile still replaces the stored file, so later results carry null, while the
	 * analyzer keeps any file it was given before.
	 */
	fun setListener(listener: TextResultListener, imageFile: File?) {
		this.listener = listener
		this.imageFile = imageFile
		if (imageFile != null) {
			analyzer.setImageFile(imageFile)
		}
	}

}
