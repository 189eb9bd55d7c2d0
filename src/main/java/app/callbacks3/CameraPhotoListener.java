/*
 * Extends the camera listener with a callback that receives a captured Camera360 photo.
 */
package app.callbacks3;

import app.camera.CameraListener;
import id.mit.ineom.m.android.db.Camera360;

public interface CameraPhotoListener extends CameraListener {
    void onCameraPhoto(Camera360 camera360);
}
