package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
 * A quirk for cameras reporting the legacy hardware level.
 *
 */
public class LegacyHardwareLevelQuirk implements Quirk {

    //region @Method - default
    static boolean isLegacyLevel(final CameraCharacteristicsCompat cameraCharacteristics) {
        final Integer level = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);

        // A camera that reports no hardware level is treated as non-legacy.
        if (level == null) return false;

        // Only LEGACY matches; LIMITED, FULL and higher levels return false.
        return level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
    //endregion

}
