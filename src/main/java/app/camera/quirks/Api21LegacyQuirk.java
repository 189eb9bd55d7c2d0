package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
 * Quirk for devices running API 21 and reporting the legacy hardware level.
 *
 */
public class Api21LegacyQuirk implements Quirk {

    //region @Method - default
    static boolean isApi21Legacy(final CameraCharacteristicsCompat cameraCharacteristics) {
        final Integer hardwareLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // Both conditions are required: the LEGACY level and exactly API 21 (LOLLIPOP). API 22 and
        // later never match.
        return hardwareLevel != null
                && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }
    //endregion

    //region @Method - provider
    public int getLevel() {
        // Always reports LEGACY, the only level this quirk is created for.
        return CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
    //endregion

}
