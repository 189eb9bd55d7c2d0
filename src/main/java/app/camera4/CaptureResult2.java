package app.camera4;

/**
 * Outcome of starting a capture on the camera.
 */
public enum CaptureResult2 {
    SUCCESS,
    FAIL_CAMERA_DISCONNECTED,
    FAIL_STORE_FULL,
    FAIL_DEVICE_BUSY
}
