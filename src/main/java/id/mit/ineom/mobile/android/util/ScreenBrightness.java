package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Reads and sets the brightness of one activity's window, so that a shown barcode can be lit at
 * full level and put back afterwards. The system setting is never changed.
 */
public class ScreenBrightness {

    public static float getBrightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    /**
     * While the override is on the screen is kept awake, so it does not dim under the barcode.
     */
    public static void setBrightnessOverride(Activity activity, boolean override) {
        if (override) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
