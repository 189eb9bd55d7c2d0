package app.camera.quirks;

import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import androidx.camera.core.impl.Quirk;

/**
 * Quirk for a fixed list of devices, matched by device name.
 *
 */
public final class DeviceBlacklistQuirk implements Quirk {
	
	//region @Constants
	private static final Set<String> BLACKLISTED_DEVICES = new HashSet<>(Arrays.asList(
		"heroqltevzw", "heroqltetmo",
		"k61v1_basic_ref"
	));
	//endregion
	
	//region @Method - validator
	static boolean isBlacklistedDevice(final CameraCharacteristicsCompat cameraCharacteristics) {
		// Build.DEVICE is lowercased with Locale.US, so matching does not depend on the default
		// locale. Entries in the set must be lowercase.
		return BLACKLISTED_DEVICES.contains(Build.DEVICE.toLowerCase(Locale.US));
	}
	//endregion
	
	
}
