/*
 * Matches only Samsung-branded devices below API 33 whose camera faces front. The brand comparison
 * ignores case.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
 * Quirk for the front lens of Samsung devices running below API 33.
 *
 */
public class SamsungFrontLensQuirk implements Quirk {

    //region @Method - default
    static boolean isSamsungFrontLens(final CameraCharacteristicsCompat cameraCharacteristics) {
        final boolean isSamsungDevice = Build.BRAND.equalsIgnoreCase("SAMSUNG");
        final boolean isBelowSdkUpperBound = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;

        // && stops early, so lens facing is read only after the brand and SDK checks have both
        // passed.
        return isSamsungDevice && isBelowSdkUpperBound
                && cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT;
    }
    //endregion
}
