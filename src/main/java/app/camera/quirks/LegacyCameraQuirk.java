package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
 * A quirk for cameras reporting the legacy hardware level.
 */
public class LegacyCameraQuirk implements Quirk {

    //region @Method - default
    static boolean isLegacyCamera(final CameraCharacteristicsCompat cameraCharacteristics) {
        // A camera that reports no hardware level is treated as non-legacy.
        final Integer hardwareLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // Only the LEGACY level returns true.
        return hardwareLevel != null && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
    //endregion
}
