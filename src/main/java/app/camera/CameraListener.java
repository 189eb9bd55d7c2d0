package app.camera;

import blesdk.data.BleDevice;
import blesdk.exception.BleException;

/**
 * Progress of pairing with a camera, as CameraManager.pairDevice reports it: the attempt starts,
 * the camera is found, or pairing fails on a device with an error.
 */
public interface CameraListener {
    void onTimeout();

    void onDeviceFound(BleDevice device);

    void onPairError(BleDevice device, BleException error);
}
