/*
 * Binds a CameraX preview and an implementor-supplied use case to a lifecycle, and builds one of
 * three launcher types from a string key. Implementors provide the preview view, lifecycle owner,
 * context, optional camera request and the extra use case, and the default methods here do the
 * binding. bindCamera and unbindCamera both get the process camera provider asynchronously and run
 * their work on executor, which defaults to the context's main executor. Each bind first unbinds
 * all use cases, so afterwards only the preview and this launcher's use case are bound.
 */
package app.camera6

import android.content.Context
import android.util.Size
import android.widget.Toast
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.camera5.CameraRequest
import app.camera5.StringIds
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import java.util.concurrent.Executor

/**
 * Binds a preview on [previewView] together with the launcher's own [useCase] to [lifecycleOwner]
 */
interface CameraLauncher {
    /**
     * Bound alongside the preview in bindCamera; ScannerLauncher and TextRecognitionLauncher
     * supply an ImageAnalysis here.
     */
    val useCase: UseCase

    val previewView: PreviewView

    /**
     * Optional request whose resolution or ratio shapes the preview; when null, the preview
     * builder keeps its defaults.
     */
    val camera: CameraRequest?

    val lifecycleOwner: LifecycleOwner

    /**
     * Main executor of [context], in case that implementor doesn't implement
     * specific executor
     */
    val executor: Executor
        get() = ContextCompat.getMainExecutor(context)

    /**
     * Expose the Context that was given when creating the launcher
     */
    val context: Context

    /**
     * must specify the camera use when launching it (`true` for back facing camera, `false` for
     * front facing camera)
     *
     * Example usage: `bindCamera(true)`
     */
    fun bindCamera(isUsingBackCamera: Boolean, callback : ((Camera) -> Unit)? = null) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The provider is usable only once the future completes, so the binding runs in this
        // listener on executor rather than inline.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

            val previewBuilder = Preview.Builder()
            // A requested resolution takes precedence; the ratio is used only when resolution is
            // null, and with neither the preview keeps its defaults.
            val resolution = camera?.resolution
            if (resolution != null) {
                previewBuilder.setTargetResolution(Size(resolution.width, resolution.height))
            } else {
                camera?.ratio?.let { ratio ->
                    previewBuilder.setTargetAspectRatio(ratio.toInt())
                }
            }
            val preview: Preview = previewBuilder.build()

            preview.setSurfaceProvider(previewView.surfaceProvider)
            try {
                // Clears every use case bound through the provider before binding the new pair.
                cameraProvider.unbindAll()
                val usedCamera = if (isUsingBackCamera) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
                // This local camera is the bound Camera, not the camera request property it
                // shadows.
                val camera = cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    usedCamera,
                    preview,
                    useCase
                )
                // The callback runs only after a successful bind; on an exception the user sees a
                // toast and the callback is not invoked.
                callback?.invoke(camera)
            } catch (t: Exception) {
                Toast.makeText(
                    context,
                    context.getString(StringIds.fail_to_open_camera),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }, executor)
    }

    /**
     * Release the camera when it's no longer needed
     *
     * Example usage: `value.unbindCamera()` Where `value` is the launcher
     */
    fun unbindCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
            cameraProvider.unbindAll()
        }, executor)
    }

    companion object {
        fun create(launcherType: String, mkamera: CameraRequest, previewView: PreviewView, lifecycleOwner: LifecycleOwner, activityContext : Context) : CameraLauncher {
            // Maps the launcher type key to an implementation; any other key throws
            // IllegalStateException.
            return when (launcherType) {
                "launcher_type_intent_result_scanner" -> {
                    ScannerLauncher(previewView, activityContext, mkamera, lifecycleOwner)
                }
                "launcher_type_ocr_result_text_recognizer" -> {
                    TextRecognitionLauncher(previewView, activityContext, mkamera, lifecycleOwner)
                }
                "launcher_type_intent_result_image_saved" -> {
                    ImageSavedLauncher(previewView, activityContext, mkamera, lifecycleOwner)
                }
                else -> throw IllegalStateException("unsupported camera mode")
            }
        }
    }

}
