// Stand-in for the 360-camera SDK's characteristic write callback (a device SDK no registry serves). The members keep
// the short names CameraManager overrides.
package n6;

import app.bleresponse.BleResponse;

public abstract class ServiceDiscoveryCallback {
    /** The write failed. */
    public abstract void e(BleResponse error);

    /** A packet was written: its number, the packet count and the bytes written. */
    public abstract void f(int current, int total, byte[] written);
}
