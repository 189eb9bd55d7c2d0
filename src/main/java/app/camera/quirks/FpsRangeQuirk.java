/*
 * Applies to cameras reporting the LEGACY hardware level. At construction it picks, from the
 * camera's advertised AE target FPS ranges, the range whose upper bound is 30 after scaling and
 * whose lower bound is lowest. The choice is stored once and returned unchanged by getFpsRange. It
 * is null when the camera lists no ranges or none reaches 30.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;

/**
 * Quirk that picks an AE target FPS range with an upper bound of 30 on legacy devices.
 *
 */
public class FpsRangeQuirk implements Quirk {

    //region @Constants
    private final Range<Integer> fpsRange;
    //endregion

    //region @Constructor
    public FpsRangeQuirk(final CameraCharacteristicsCompat cameraCharacteristics) {
        fpsRange = pickFpsRange(cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES));
    }
    //endregion

    //region @Method - default
    // Bounds of 1000 or more are divided by 1000
    private Range<Integer> normalizeRange(final Range<Integer> range) {
        // Each bound is scaled on its own. For example, [15000, 30000] becomes [15, 30], and [15,
        // 30000] also becomes [15, 30].
        int upper = range.getUpper();
        int lower = range.getLower();

        if (range.getUpper() >= 1000) {
            upper = range.getUpper() / 1000;
        }

        if (range.getLower() >= 1000) {
            lower = range.getLower() / 1000;
        }

        return new Range<>(lower, upper);
    }

    private Range<Integer> pickFpsRange(final Range<Integer>[] availableFpsRanges) {
        // A missing or empty array yields a null range rather than an exception.
        if (availableFpsRanges == null || availableFpsRanges.length == 0) return null;

        Range<Integer> bestRange = null;
        for (Range<Integer> range : availableFpsRanges) {
            final Range<Integer> normalizedRange = normalizeRange(range);

            // Ranges whose upper bound is not 30, such as [24, 24], are skipped. From [15, 30],
            // [30, 30] and [7, 30] the loop keeps [15, 30], then replaces it with [7, 30]. The
            // strict < keeps the first of two ranges with equal lower bounds.
            if (normalizedRange.getUpper() == 30 && (bestRange == null || normalizedRange.getLower() < bestRange.getLower())) {
                bestRange = normalizedRange;
            }
        }

        // Still null if no normalized range had an upper bound of 30.
        return bestRange;
    }
    //endregion

    //region @Method - provider

    public Range<Integer> getFpsRange() {
        return fpsRange;
    }
    //endregion

    //region @Method - validator
    static boolean isLegacyLimited(final CameraCharacteristicsCompat cameraCharacteristics) {
        // A camera that does not report a hardware level counts as not legacy.
        final Integer hardwareLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return hardwareLevel != null && hardwareLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
    //endregion
}
