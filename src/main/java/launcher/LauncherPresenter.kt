package launcher

import app.camera5.CameraRequest

/**
 * What the photo preview's buttons do for the camera launcher that took the photo: the launcher
 * type from the preview's arguments and the camera request it was opened with. Confirming hands
 * the photo back through the given action.
 */
class LauncherPresenter(val launcherType: String?) {
    private var request: CameraRequest? = null

    fun setCameraRequest(cameraRequest: CameraRequest) {
        request = cameraRequest
    }

    fun confirm(onConfirmed: () -> Unit) {
        onConfirmed()
    }
}
