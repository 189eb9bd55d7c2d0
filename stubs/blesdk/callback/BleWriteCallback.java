// Stand-in for the 360-camera SDK's characteristic write callback (a device SDK no registry serves). CameraManager
// overrides its members.
package blesdk.callback;

import blesdk.exception.BleException;

public abstract class BleWriteCallback {
    /** The write failed. */
    public abstract void onWriteFailure(BleException error);

    /** A packet was written: its number, the packet count and the bytes written. */
    public abstract void onWriteSuccess(int current, int total, byte[] written);
}
