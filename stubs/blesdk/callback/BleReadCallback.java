// Stand-in for the 360-camera SDK's characteristic read callback (a device SDK no registry serves). CameraManager
// overrides its members.
package blesdk.callback;

import blesdk.exception.BleException;

public abstract class BleReadCallback {
    /** The read failed. */
    public abstract void onReadFailure(BleException error);

    /** The characteristic's value. */
    public abstract void onReadSuccess(byte[] data);
}
