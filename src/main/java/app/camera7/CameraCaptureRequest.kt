/*
 * Assembles a camera capture request that pairs the camera options held by CameraRequest (preview
 * styles, flash mode, camera choice, resolution) with the launch data CameraResultHolder exposes:
 * intent, launcher, result code, path and launcher type. CameraCaptureRequestBuilder collects
 * both. Callers set camera options through the inherited builder, then call configureCamera, then
 * build, which copies everything into a new request.
 */
package app.camera7

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.camera5.CameraChoice
import app.camera5.CameraRequest
import app.camera5.PreviewStyle
import app.camera5.Resolution
import app.camera6.CameraResultHolder
import id.mit.mkamera.ui.CameraActivity

class CameraCaptureRequest(
    previewStyle: List<PreviewStyle>?,
    flashMode: Int?,
    cameraChoice: CameraChoice?,
    resolution: Resolution?,

    override val intent: Intent,
    override val launcher: ActivityResultLauncher<Intent>,
    override val resultCode: Int,
    override val absPath: String?,
    override val launcherType: String,
) : CameraRequest(previewStyle, flashMode, cameraChoice, resolution),
    CameraResultHolder {

    class CameraCaptureRequestBuilder(activity: FragmentActivity) :
        CameraRequest.Builder<CameraCaptureRequestBuilder>(activity) {
        /**
         * Intent, launcher and launcherType are lateinit and only configureCamera assigns them, so
         * calling build before it throws UninitializedPropertyAccessException.
         */
        private lateinit var intent: Intent
        private lateinit var launcher: ActivityResultLauncher<Intent>
        private var resultCode: Int = 0
        private var absPath: String? = null
        private lateinit var launcherType: String

        override fun build(): CameraCaptureRequest {
            // The flashMode parameter is filled from the builder's captureMode field.
            return CameraCaptureRequest(
                previewStyle = this.previewStyles,
                flashMode = this.captureMode,
                cameraChoice = this.cameraChoice,
                resolution = this.resolution,

                intent = intent,
                launcher = launcher,
                resultCode = resultCode,
                absPath = absPath,
                launcherType = launcherType
            )
        }

        fun configureCamera(
            resultCode: Int,
            absPath: String?,
            launcher: ActivityResultLauncher<Intent>,
        ): CameraCaptureRequestBuilder {
            // The intent only names CameraActivity as its target; nothing here starts it, which is
            // left to whoever calls launch on the stored launcher.
            intent = Intent(activity, CameraActivity::class.java)
            this.launcher = launcher
            this.resultCode = resultCode
            this.absPath = absPath
            // launcherType is always set to this fixed string, whatever arguments are passed.
            this.launcherType = "launcher_type_ocr_result_text_recognizer"
            return this
        }
    }
}
