/*
 * Builds the Quirks for one camera. Each candidate's static check runs against the camera
 * characteristics, and an instance is added when the check passes. Checks run in a fixed order,
 * and that order is kept in the resulting list. FpsRangeQuirk, SurfaceSizeQuirk,
 * LegacyCameraQuirk, LegacyHardwareLevelQuirk and LegacyHardwareQuirk all test the same condition:
 * the hardware level is LEGACY. A legacy camera therefore gets all five of them. FpsRangeQuirk and
 * SurfaceSizeQuirk also read values from the characteristics in their constructors, so those
 * values are fixed once the quirks are created.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe the quirk information of the camera.
 */
public class CameraQuirks {

    //region @Method - default

    /**
     * Creates Quirks from the camera characteristics and camera id.
     */
    public static Quirks createQuirks(final String cameraId, final CameraCharacteristicsCompat cameraCharacteristics) {
		// The list keeps insertion order, which matches the order of the checks below.
		final List<Quirk> modelList = new ArrayList<>();
		
		// The constructor picks an FPS range at this point. It may store null if no advertised
		// range reaches 30.
		if (FpsRangeQuirk.isLegacyLimited(cameraCharacteristics)) {
			modelList.add(new FpsRangeQuirk(cameraCharacteristics));
		}
		
		// This check needs both LEGACY level and API 21, so it is a narrower case of the legacy
		// checks around it.
		if (Api21LegacyQuirk.isApi21Legacy(cameraCharacteristics)) {
			modelList.add(new Api21LegacyQuirk());
		}
		
		if (DeviceBlacklistQuirk.isBlacklistedDevice(cameraCharacteristics)) {
			modelList.add(new DeviceBlacklistQuirk());
		}
		
		if (SurfaceSizeQuirk.isLegacyLevel(cameraCharacteristics)) {
			modelList.add(new SurfaceSizeQuirk(cameraCharacteristics));
		}
		
		if (ImportFlag.isSupported(cameraCharacteristics)) {
			modelList.add(new ImportFlag());
		}
		
		if (ProgressListener.isSupported(cameraCharacteristics)) {
			modelList.add(new ProgressListener());
		}
		
		if (BaseRecyclerView.isSupported(cameraCharacteristics)) {
			modelList.add(new BaseRecyclerView());
		}
		
		if (HierarchyGroup.isSupported(cameraCharacteristics)) {
			modelList.add(new HierarchyGroup());
		}
		
		// Depends on the device brand and SDK level as well as on the lens facing, not on the
		// characteristics alone.
		if (SamsungFrontLensQuirk.isSamsungFrontLens(cameraCharacteristics)) {
			modelList.add(new SamsungFrontLensQuirk());
		}
		
		if (LegacyCameraQuirk.isLegacyCamera(cameraCharacteristics)) {
			modelList.add(new LegacyCameraQuirk());
		}
		
		if (LegacyHardwareLevelQuirk.isLegacyLevel(cameraCharacteristics)) {
			modelList.add(new LegacyHardwareLevelQuirk());
		}
		
		if (LegacyHardwareQuirk.isLegacyHardware(cameraCharacteristics)) {
			modelList.add(new LegacyHardwareQuirk());
		}
		
		if (AssetStatus.isSupported(cameraCharacteristics)) {
			modelList.add(new AssetStatus());
		}
		
		if (DeliveryOrderListCallback.isSupported(cameraCharacteristics)) {
			modelList.add(new DeliveryOrderListCallback());
		}
		
		if (NavigationNode.isSupported(cameraCharacteristics)) {
			modelList.add(new NavigationNode());
		}
		
		// If no check passes, the Quirks object wraps an empty list.
		return new Quirks(modelList);
	}
	//endregion
	
	
}
