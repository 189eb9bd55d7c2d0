/*
 * Holds at most one open android.hardware.Camera, chosen by its facing direction, and allows flash
 * changes only when that camera reports a usable flash mode. openCamera returns the held camera
 * while one is open, so releaseCamera must run before another camera can be opened. Releasing also
 * resets the stored camera index, so the next open searches the cameras again.
 */
package app.ui;

import android.hardware.Camera;
import android.util.Log;

import java.util.List;

public class CameraHolder {
    private static final String TAG = "ENGGANO_CAMERA";

    private Camera camera = null;
    /**
     * -1 means no camera has been opened by index since the last release.
     */
    private int cameraId = -1;

    /**
     * True only when a flash mode is set and the supported list holds more than off: ["off"] gives
     * false, ["off", "torch"] gives true.
     */
    private boolean hasFlashModes() {
        boolean answer = false;
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            if (params.getFlashMode() != null) {
                List<String> supportedFlashModes = params.getSupportedFlashModes();
                if (supportedFlashModes != null && !supportedFlashModes.isEmpty() &&
                        !(supportedFlashModes.size() == 1 && supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF))) {
                    answer = true;
                }
            }
        }

        return answer;
    }

    /**
     * Synchronized so concurrent callers share one camera; forWitchCameraId is compared with
     * CameraInfo.facing, and the first matching camera that opens is kept, with locked ones logged
     * and skipped. Returns null if no camera opens.
     */
    public synchronized Camera openCamera(int forWitchCameraId) {
        if (camera != null) {
            return camera;
        }

        if (cameraId < 0) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == forWitchCameraId) {
                    try {
                        camera = Camera.open(i);
                        cameraId = i;
                        break;
                    } catch (RuntimeException e) {
                        Log.e(TAG, "setCameraInstance(): trying to open camera #" + i + " but it's locked", e);
                    }
                }
            }
        } else {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                Log.e(TAG, "setCameraInstance(): trying to re-open camera #" + cameraId + " but it's locked", e);
            }
        }
        return camera;
    }

    public int getCameraId() {
        return cameraId;
    }

    public String getFlashMode2() {
        if (camera != null) {
            Camera.Parameters cameraParams = camera.getParameters();
            return cameraParams.getFlashMode();
        } else {
            return null;
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                Log.i(TAG, "releaseCameraInstance(): tried to stop a non-existent preview, this is not an error");
            }

            // Cleared before release so no preview frames reach the callback once the camera is
            // gone.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            cameraId = -1;
            Log.i(TAG, "releaseCameraInstance(): camera has been released.");
        }
    }

    public void setFlashMode(String mode) {
        // Ignored without error when no camera is open or it offers no flash mode besides off.
        if (hasFlashModes()) {
            Camera.Parameters cameraParams = camera.getParameters();
            cameraParams.setFlashMode(mode);
            camera.setParameters(cameraParams);

            Log.d(TAG, "Camera Parameter FlashMode set to : " + mode);
        }
    }


}
