package app.camera6

import android.content.Context
import android.util.Size
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.camera5.CameraRequest

/**
 * The photo launcher (launcher_type_intent_result_image_saved): binds an image capture use case
 * beside the preview, at the requested resolution when there is one.
 */
class ImageSavedLauncher(
    override val previewView: PreviewView,
    private val activityContext: Context,
    mkamera: CameraRequest?,
    override val lifecycleOwner: LifecycleOwner
) : CameraLauncher {

    override val camera: CameraRequest? = mkamera

    override val context: Context
        get() = activityContext

    override val useCase: UseCase = ImageCapture.Builder().also { builder ->
        camera?.resolution?.let { builder.setTargetResolution(Size(it.width, it.height)) }
    }.build()
}
