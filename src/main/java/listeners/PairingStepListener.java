package listeners;

import blesdk.data.BleDevice;
import blesdk.exception.BleException;

/**
 * Steps of bonding with a camera: the attempt starts, then the device is paired or the attempt
 * fails with an error.
 */
public interface PairingStepListener {
    void onPairingStarted();

    void onPaired(BleDevice device);

    void onPairingFailed(BleDevice device, BleException error);
}
