package cameraintent

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.camera5.CameraChoice
import app.camera5.CameraRequest
import app.camera5.PreviewStyle
import app.camera5.Resolution
import app.camera6.CameraResultHolder
import id.mit.mkamera.ui.CameraActivity

/**
 * A camera request whose photo is saved to absPath and handed back to the launcher as the
 * activity result (launcher type "launcher_type_intent_result_image_saved").
 */
class CameraIntentRequest(
    previewStyle: List<PreviewStyle>?,
    flashMode: Int?,
    cameraChoice: CameraChoice?,
    resolution: Resolution?,
    isShownPreviewAfterPhoto: Boolean?,
    ratio: Int?,

    override val intent: Intent,
    override val launcher: ActivityResultLauncher<Intent>,
    override val resultCode: Int,
    override val absPath: String?,
    override val launcherType: String,
) : CameraRequest(previewStyle, flashMode, cameraChoice, resolution, null, isShownPreviewAfterPhoto, ratio),
    CameraResultHolder {

    /**
     * configureCamera must run before build().
     */
    class Builder(activity: FragmentActivity) : CameraRequest.Builder<Builder>(activity) {
        private lateinit var intent: Intent
        private lateinit var launcher: ActivityResultLauncher<Intent>
        private var resultCode: Int = 0
        private var absPath: String? = null
        private var isShownPreviewAfterPhoto: Boolean? = null
        private var ratio: Int? = null

        override fun build(): CameraIntentRequest {
            return CameraIntentRequest(
                previewStyle = this.previewStyles,
                flashMode = this.captureMode,
                cameraChoice = this.cameraChoice,
                resolution = this.resolution,
                isShownPreviewAfterPhoto = isShownPreviewAfterPhoto,
                ratio = ratio,

                intent = intent,
                launcher = launcher,
                resultCode = resultCode,
                absPath = absPath,
                launcherType = "launcher_type_intent_result_image_saved"
            )
        }

        fun configureCamera(
            resultCode: Int,
            absPath: String?,
            launcher: ActivityResultLauncher<Intent>,
        ): Builder {
            intent = Intent(activity, CameraActivity::class.java)
            this.launcher = launcher
            this.resultCode = resultCode
            this.absPath = absPath
            return this
        }

        /**
         * Shows the taken photo for confirmation before it is returned; a square photo sets the
         * ratio to 1:1.
         */
        fun setOptions(showPreviewAfterPhoto: Boolean, square: Boolean): Builder {
            this.isShownPreviewAfterPhoto = showPreviewAfterPhoto
            this.ratio = if (square) 1 else null
            return this
        }
    }
}
