/*
 * Applies one auto-white-balance metering rectangle to the camera request when metering starts,
 * then marks the action's state. The region is sent only when an area is given and the device
 * reports at least one supported AWB region. The state is set in every case, so metering ends even
 * when nothing was sent.
 */
package app.camera3;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import com.otaliastudios.cameraview.CameraLogger;

import com.otaliastudios.cameraview.engine.action.ActionHolder;
import com.otaliastudios.cameraview.engine.meter.BaseReset;

/**
 * Controller that applies an AWB metering area when started.
 */
public class AwbMeteringController extends  BaseReset{
    private static final  CameraLogger LOG = CameraLogger.create(AwbMeteringController.class.getSimpleName());

    public AwbMeteringController() {
        super(true);
    }

    @Override
    protected void onStarted(ActionHolder controller, MeteringRectangle area) {
        LOG.i("onStarted:", "with area:", area);
        // Falls back to 0 when the characteristic is absent, and 0 skips the region update.
        int maxRegions = readCharacteristic(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        if (area != null && maxRegions > 0) {
            // Set AWB area.
            controller.getBuilder(this).set(CaptureRequest.CONTROL_AWB_REGIONS, new MeteringRectangle[]{area});
            // Send new request.
            controller.applyBuilder(this);
        }
        // Runs on both branches, so the state is set even when no region was applied.
        setState(Integer.MAX_VALUE);
    }
}
