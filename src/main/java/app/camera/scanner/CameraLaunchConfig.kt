/*
 * Describes one camera launch. It combines the shared camera options from CameraRequest with the
 * intent, result launcher, result code, path and launcher type exposed through CameraResultHolder.
 * The nested Builder collects these values and build produces the config. useResultScanner must be
 * called before build, because build reads lateinit fields that only useResultScanner assigns;
 * otherwise Kotlin throws UninitializedPropertyAccessException. Barcode types go in as BarcodeType
 * values and are stored as their names.
 */
package app.camera.scanner

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.camera.barcode.BarcodeType
import app.camera6.CameraResultHolder
import app.camera5.CameraChoice
import app.camera5.CameraRequest
import app.camera5.PreviewStyle
import app.camera5.Resolution
import id.mit.mkamera.ui.CameraActivity

class CameraLaunchConfig(
    previewStyle: List<PreviewStyle>?,
    flashMode: Int?,
    cameraChoice: CameraChoice?,
    resolution: Resolution?,
    override val intent: Intent,
    override val launcher: ActivityResultLauncher<Intent>,
    override val resultCode: Int,
    override val absPath: String,
    override val launcherType: String,
    barcodeTypes: List<String>?
) : CameraRequest(previewStyle, flashMode, cameraChoice, resolution, barcodeTypes),
    CameraResultHolder {

    /**
     * Inherits activity, previewStyles, captureMode, cameraChoice and resolution from
     * CameraRequest.Builder. Its own fields add the launch target, result code and barcode filter.
     */
    class Builder(activity: FragmentActivity) : CameraRequest.Builder<Builder>(activity) {
        private lateinit var intent: Intent
        private lateinit var launcher: ActivityResultLauncher<Intent>
        /**
         * Stays 0 unless useResultScanner assigns it.
         */
        private var resultCode: Int = 0
        private lateinit var launcherType: String
        private var barcodeTypes: List<String>? = null

        /**
         * Sets intent, launcher and launcherType together, which is what makes build usable. The
         * intent always targets CameraActivity. Calling this again overwrites the earlier launcher
         * and result code.
         */
        fun useResultScanner(resultCode: Int, launcher: ActivityResultLauncher<Intent>): Builder {
            this.intent = Intent(activity, CameraActivity::class.java)
            this.launcher = launcher
            this.resultCode = resultCode
            this.launcherType = "launcher_type_intent_result_scanner"
            return this
        }

        /**
         * Maps each BarcodeType to its enum name string, so a list of two types becomes two names
         * in the same order. A null list stays null and an empty list stays empty.
         */
        fun setBarcodeTypes(barcodeTypes: List<BarcodeType>?) : Builder{
            this.barcodeTypes = barcodeTypes?.map {  item ->  item.name }
            return this
        }

        /**
         * The builder's captureMode fills the flashMode slot of the constructor. absPath is fixed
         * here as a literal and no builder method changes it.
         */
        override fun build(): CameraLaunchConfig {
            return CameraLaunchConfig(
                previewStyles,
                captureMode,
                cameraChoice,
                resolution,
                intent,
                launcher,
                resultCode,
                "",
                launcherType,
                barcodeTypes
            )
        }
    }

}
