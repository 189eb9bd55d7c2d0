/*
 * Packs a camera request into a Bundle and launches it, but only when the request is also a
 * CameraResultHolder. The holder supplies the launcher type, path, result code, intent and
 * launcher. For any other request the bundle is built and then dropped.
 */
package app.camera5

import android.os.Bundle
import app.camera6.CameraResultHolder

object CameraLauncher {
    @JvmStatic
    fun launch(mkameraRequest: CameraRequest) {
        val bundle = Bundle()
        // The request itself goes in under "mkamera", so the launched intent carries the whole
        // parcelled request alongside the holder's extras.
        bundle.putParcelable("mkamera", mkameraRequest)
        if (mkameraRequest is CameraResultHolder) {
            val cameraResultHolder = mkameraRequest as CameraResultHolder
            bundle.putString("launcher_type", cameraResultHolder.launcherType)
            bundle.putString(
                "key_extra_intent_result_absolute_path",
                cameraResultHolder.absPath
            )
            bundle.putInt(
                "key_extra_intent_result_request_code",
                cameraResultHolder.resultCode
            )
            val launcher = cameraResultHolder.launcher
            val intent = cameraResultHolder.intent
            // The bundle is merged into the holder's own intent before that intent is handed to
            // the holder's launcher.
            intent.putExtras(bundle)
            launcher.launch(intent)
        }
    }
}
