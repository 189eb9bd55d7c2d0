package device;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    /**
     * MediaTek chipsets report their hardware as "mt" followed by the model number, e.g. "mt6765".
     */
    public static boolean isMediatek() {
        String hardware = Build.HARDWARE;
        return hardware != null && hardware.toLowerCase().matches("mt\\d+.*");
    }
}
