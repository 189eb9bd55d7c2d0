package listeners;

import app.bledevice.BleDevice;
import app.bleresponse.BleResponse;

/**
 * Steps of bonding with a camera: the attempt starts, then the device is paired or the attempt
 * fails with an error.
 */
public interface PairingStepListener {
    void onPairingStarted();

    void onPaired(BleDevice device);

    void onPairingFailed(BleDevice device, BleResponse error);
}
