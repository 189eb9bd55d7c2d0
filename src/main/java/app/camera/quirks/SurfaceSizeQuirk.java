/*
 * Applies to cameras reporting the LEGACY hardware level. It keeps the stream configuration map
 * that the characteristics returned when the quirk was created.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.camera2.internal.compat.StreamConfigurationMapCompat;
import androidx.camera.core.impl.Quirk;

import java.util.List;

/**
 * Quirk for legacy-level cameras that keeps the camera's stream configuration map.
 *
 */
public class SurfaceSizeQuirk implements Quirk {

    //region @Constants
    private final StreamConfigurationMapCompat sizeProvider;
    /**
     * Starts as null and is not set anywhere in this class.
     */
    private List<Size> surfaceSizes = null;
    //endregion

    //region @Constructor
    public SurfaceSizeQuirk(final CameraCharacteristicsCompat cameraCharacteristics) {
        // The map is read once here, so later changes to the characteristics object are not seen.
        sizeProvider = cameraCharacteristics.getStreamConfigurationMapCompat();
    }
    //endregion

    //region @Method - validator
    static boolean isLegacyLevel(final CameraCharacteristicsCompat cameraCharacteristics) {
        // A missing hardware level counts as not legacy.
        final Integer level = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
    //endregion
}
